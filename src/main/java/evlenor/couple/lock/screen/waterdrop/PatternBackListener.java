/*
 * Empties the pattern view's joined dots and the wrong-pattern message, so the page is ready for a
 * new attempt.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

/**
 * Back on the pattern page: clears the drawing and the error text.
 */
class PatternBackListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PatternBackListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.patternView.clearPattern();
		adapter.wrongPatternText.setText("");
	}
}
