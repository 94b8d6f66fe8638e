/*
 * Calls the shared showQuestion with show false, which hides the question panel and shows the PIN
 * prompt and keypad again.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

/**
 * Cancel under the security question: back to the PIN prompt and keypad.
 */
class PasscodeCancelListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PasscodeCancelListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PasscodeForgotListener.showQuestion(adapter, false, adapter.enterPasscodeLayout, adapter.keypadLayout);
	}
}
