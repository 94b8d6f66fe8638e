/*
 * Custom view that turns touches on a 3x3 dot grid into an ordered string of dot digits. A finger
 * down starts a fresh pattern, each dot the finger passes near is appended, and a finger up tells
 * the listener. onDraw draws lines between consecutive dots and colours the joined ones. The
 * listener must be set before the first touch ends.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 grid of dots, numbered 0 to 8 row by row, that the finger joins. The pattern is the joined
 * dots in order, as a String such as "0148".
 */
public class PatternView extends View {
	/**
	 * Each dot is appended at most once, so the pattern holds 0 to 9 distinct digits.
	 */
	private final StringBuilder pattern = new StringBuilder();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PatternListener listener;

	public PatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stroke width in pixels for the joining lines.
		paint.setStrokeWidth(8);
	}

	public String getPattern() {
		return pattern.toString();
	}

	public void clearPattern() {
		pattern.setLength(0);
		invalidate();
	}

	public void setListener(PatternListener listener) {
		this.listener = listener;
	}

	private float centerX(int dot) {
		// The column is dot % 3, with centres at 1/6, 3/6 and 5/6 of the width. Dot 5 is in column
		// 2, so its centre is at 5/6 of the width.
		return getWidth() * (dot % 3 * 2 + 1) / 6f;
	}

	private float centerY(int dot) {
		// The row is dot / 3. Dot 5 is in row 1, so its centre is at half the height.
		return getHeight() * (dot / 3 * 2 + 1) / 6f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Drawing must not turn the page; PatternVerifier turns paging back on.
			HomeActivity.pager.setPagingEnabled(false);
			clearPattern();
		}
		// A dot joins when the finger comes within a third of a cell of its centre.
		for (int dot = 0; dot < 9; dot++) {
			// The radius is width/9. On a 900 px wide view a dot joins within 100 px of its
			// centre, a third of the 300 px cell.
			if (Math.hypot(event.getX() - centerX(dot), event.getY() - centerY(dot)) < getWidth() / 9f
					&& pattern.indexOf(String.valueOf(dot)) < 0) {
				pattern.append(dot);
				invalidate();
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Runs after the final position is checked, so a dot under the lifting finger still
			// counts.
			listener.onPatternComplete();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		for (int i = 1; i < pattern.length(); i++) {
			// Subtracting '0' turns each stored digit character back into a dot index.
			int from = pattern.charAt(i - 1) - '0', to = pattern.charAt(i) - '0';
			canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
		}
		for (int dot = 0; dot < 9; dot++) {
			paint.setColor(pattern.indexOf(String.valueOf(dot)) < 0 ? Color.GRAY : Color.CYAN);
			// The dot radius is width/18, half the joining radius.
			canvas.drawCircle(centerX(dot), centerY(dot), getWidth() / 18f, paint);
		}
	}
}
