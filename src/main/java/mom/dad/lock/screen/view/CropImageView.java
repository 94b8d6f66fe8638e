/*
 * ImageView that moves itself with the finger's raw movement by changing its translation, and
 * tells a DoneListener on finger up. lastX and lastY are updated on every event, including the
 * finger down, so the first move is measured from where the touch began.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture the user drags inside its crop frame; what stays inside the frame is what is kept.
 */
public class CropImageView extends ImageView {
	private float lastX, lastY;
	private DoneListener cropCallback;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCropCallback(DoneListener cropCallback) {
		this.cropCallback = cropCallback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw coordinates, since the view itself moves under the finger.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// A finger moving from raw x 100 to 130 adds 30 px to translationX.
			setTranslationX(getTranslationX() + event.getRawX() - lastX);
			setTranslationY(getTranslationY() + event.getRawY() - lastY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The callback must be set before the first touch ends.
			cropCallback.onCallbackDone();
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
