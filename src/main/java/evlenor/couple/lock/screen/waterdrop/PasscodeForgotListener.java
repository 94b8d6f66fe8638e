/*
 * Click handler, plus the shared switch between the unlock views and the security-question panel.
 * Each caller passes its own unlock views, so one method serves both the PIN and the pattern
 * pages.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

/**
 * "Forgot" on the PIN page: the stored security question takes the place of the prompt and keypad.
 */
class PasscodeForgotListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PasscodeForgotListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		showQuestion(adapter, true, adapter.enterPasscodeLayout, adapter.keypadLayout);
	}

	/**
	 * Shows the question views with an empty answer and hides the unlock views, or the reverse.
	 * The pattern page's listeners use it too.
	 */
	static void showQuestion(LockPagerAdapter adapter, boolean show, View... unlockViews) {
		// The question is read again on every switch and shows an empty string when none is
		// stored.
		adapter.selectedQuestionsText.setText(adapter.prefs.getString("Security_Que", ""));
		// Clearing the answer each time means text from a cancelled attempt is never kept.
		adapter.answerEdit.setText("");
		adapter.forgotPatternLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		for (View view : unlockViews) {
			view.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}
}
