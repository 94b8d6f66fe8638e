/*
 * Runs an endless two-second ValueAnimator that slides a gradient shader across a
 * SlideUnlockTextView. The gradient is built on the first frame from the text colour at that time,
 * so later colour changes do not reach it. The matrix is reused on every frame.
 */
package mom.dad.lock.screen.view;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;

/**
 * A white highlight, a third of the text's width, that slides across the text from left to right
 * and starts again.
 */
public class SlideTextAnimator {
	private final Matrix matrix = new Matrix();

	public void start(final SlideUnlockTextView view) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(2000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (view.getPaint().getShader() == null) {
					int color = view.getCurrentTextColor();
					// The gradient spans x from 0 to 1, with the text colour at both ends and
					// white in the middle. CLAMP keeps the text colour outside that span.
					view.getPaint().setShader(new LinearGradient(0, 0, 1, 0,
							new int[] { color, Color.WHITE, color }, null, Shader.TileMode.CLAMP));
				}
				// Stretched to a third of the width, from just left of the text to its right edge.
				float width = view.getWidth();
				matrix.setScale(width / 3, 1);
				// The offset runs from -width/3 at fraction 0 to width at fraction 1. On a 300 px
				// view the band starts at -100 and ends at 300, and at fraction 0.25 it sits at 0.
				matrix.postTranslate((animation.getAnimatedFraction() * 4 / 3 - 1f / 3) * width, 0);
				view.getPaint().getShader().setLocalMatrix(matrix);
				// Redraws so the moved shader shows.
				view.invalidate();
			}
		});
		animator.start();
	}
}
