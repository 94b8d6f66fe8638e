/*
 * Compares the typed answer with Security_Ans from the adapter's preferences. On a match it clears
 * locked and finishes the lock screen.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;
import android.widget.Toast;

/**
 * Submit under the security question: the stored answer unlocks; an empty or other answer is
 * refused.
 */
class PasscodeSubmitListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	PasscodeSubmitListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String answer = adapter.answerEdit.getText().toString();
		if (answer.length() == 0) {
			Toast.makeText(adapter.context, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
		} else if (answer.equals(adapter.prefs.getString("Security_Ans", null))) {
			HomeActivity.locked = false;
			LockManager.resetLock();
		} else {
			Toast.makeText(adapter.context, "Wrong Answer", Toast.LENGTH_LONG).show();
		}
	}
}
