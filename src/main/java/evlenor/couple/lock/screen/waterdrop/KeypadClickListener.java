/*
 * Every tap adds the key's label to the adapter's typedPasscode and fills the matching dot. All
 * entry state lives on LockPagerAdapter, so the ten keys share one entry. Once passcodeLength
 * digits are in, the entry is compared with the stored passcode or goes through the two-step
 * set-and-confirm flow, and then the screen unlocks or refuses. A refusal and the first entry in
 * change mode both block input and leave clearing it to ResetTask.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * One listener for the ten PIN keys. Each key adds its digit and fills one dot; the fourth digit
 * sets a new PIN in change mode (typed twice, like PatternVerifier does for a pattern) or is
 * checked against the stored one.
 */
class KeypadClickListener implements View.OnClickListener {
	final LockPagerAdapter adapter;

	KeypadClickListener(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until ResetTask has cleared the dots.
		if (adapter.inputBlocked)
			return;
		adapter.backPressed = false;
		// A key's text is its digit, so tapping 7 appends "7".
		adapter.typedPasscode += ((Button) v).getText();
		// The dot index is the length minus one: the first digit fills dot 0 and the fourth fills
		// dot 3.
		adapter.effectTexts[adapter.typedPasscode.length() - 1].setBackgroundResource(R.drawable.fillpass);
		if (adapter.typedPasscode.length() < adapter.passcodeLength)
			return;

		if (!adapter.changePasscode) {
			if (adapter.typedPasscode.equals(adapter.passcode)) {
				unlock();
			} else {
				refuse();
			}
		} else if (adapter.newPasscode == null) {
			// The first entry is held and the dots clear for the confirmation.
			adapter.newPasscode = adapter.typedPasscode;
			adapter.enterPasswordText.setText("Confirm Passcode");
			adapter.inputBlocked = true;
			new ResetTask(adapter).execute();
		} else if (adapter.newPasscode.equals(adapter.typedPasscode)) {
			// On a matching confirmation the new PIN is stored, change mode ends and the lock type
			// becomes 2 (PIN), all in one synchronous commit before the unlock.
			SharedPreferences.Editor editor = adapter.prefs.edit();
			editor.putBoolean("ChangePasscode", false);
			editor.putString("userpinnns", adapter.newPasscode);
			editor.putInt("SWIPE_PIN_PATTERN", 2);
			editor.commit();
			Toast.makeText(adapter.context, "Passcode set  Successfully", Toast.LENGTH_SHORT).show();
			unlock();
		} else {
			// A confirmation that differs is refused; the first entry stays held.
			refuse();
		}
	}

	private void unlock() {
		HomeActivity.locked = false;
		LockManager.resetLock();
		// The sound is started after the lock screen has been told to finish.
		PatternVerifier.playUnlockSound(adapter);
	}

	private void refuse() {
		adapter.effectsLayout.startAnimation(LockPagerAdapter.shakeAnimation);
		Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 500 ms together with the shake.
		vibrator.vibrate(500);
		// Taps stay ignored until ResetTask clears the entry and the dots.
		adapter.inputBlocked = true;
		new ResetTask(adapter).execute();
	}
}
