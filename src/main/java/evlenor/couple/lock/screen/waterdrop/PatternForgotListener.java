/*
 * Calls showQuestion with show true, passing the pattern view and its text as the views to hide.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

/**
 * "Forgot" on the pattern page: the stored security question takes the place of the pattern.
 */
class PatternForgotListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PatternForgotListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PasscodeForgotListener.showQuestion(adapter, true, adapter.patternView, adapter.patternText);
	}
}
