/*
 * Calls showQuestion with show false, hiding the question panel and showing the pattern view and
 * its text again.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

/**
 * Cancel under the security question: back to the pattern.
 */
class PatternCancelListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PatternCancelListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PasscodeForgotListener.showQuestion(adapter, false, adapter.patternView, adapter.patternText);
	}
}
