// Stand-in for the collage library's touch listener, which is not served: one finger drags the
// view, two fingers pinch-zoom it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {
	private float lastX, lastY, lastSpan;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float x = event.getRawX(), y = event.getRawY();
		if (event.getPointerCount() > 1) {
			float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
				view.setScaleX(view.getScaleX() * span / lastSpan);
				view.setScaleY(view.getScaleY() * span / lastSpan);
			}
			lastSpan = span;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			view.setTranslationX(view.getTranslationX() + x - lastX);
			view.setTranslationY(view.getTranslationY() + y - lastY);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			lastSpan = 0;
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
