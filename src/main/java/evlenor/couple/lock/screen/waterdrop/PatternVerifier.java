/*
 * Pattern-lock listener that checks each finished drawing against the stored pattern, or in change
 * mode records a new pattern over two drawings. A match clears the static locked flag, resets the
 * lock through LockManager and plays the chosen ring. A mismatch shows a shaking error text,
 * vibrates for 500 ms and clears the grid. State is shared through the pager adapter's fields and
 * preferences, and through the static HomeActivity pager and lock flag.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class PatternVerifier implements PatternListener {
	final LockPagerAdapter adapter;

	PatternVerifier(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onPatternComplete() {

		// Paging is turned back on after every drawing, whatever the outcome.
		HomeActivity.pager.setPagingEnabled(true);
		if (adapter.changePasscode) {

			// A null newPasscode marks the first drawing of a new pattern; the next drawing
			// must equal it.
			if (adapter.newPasscode == null) {

				adapter.newPasscode = adapter.patternView.getPattern();
				// The label now asks for the same pattern again; nothing is saved until the second
				// drawing matches.
				adapter.patternText.setText("Conform Pattern");
				adapter.patternView.clearPattern();

			} else if (adapter.newPasscode.equals(adapter.patternView.getPattern())) {

				HomeActivity.locked = false;

				// One commit clears the ChangePasscode flag, saves the confirmed pattern and
				// writes 3 under SWIPE_PIN_PATTERN.
				SharedPreferences.Editor editor = adapter.prefs.edit();
				editor.putBoolean("ChangePasscode", false);
				editor.putString("Pattern", adapter.newPasscode);
				editor.putInt("SWIPE_PIN_PATTERN", 3);
				editor.commit();

				Toast.makeText(adapter.context, "Pattern set  Successfully", Toast.LENGTH_SHORT)
						.show();

				adapter.patternView.clearPattern();
				LockManager.resetLock();

				playUnlockSound(adapter);

			} else {
				// A confirmation that differs keeps newPasscode, so the next drawing is still
				// compared against the first one.
				adapter.wrongPatternText.setText("Wrong Pattern");
				LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.shake);
				adapter.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
				Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(500);
				adapter.patternView.clearPattern();

			}
		} else {

			// Outside change mode the drawing must equal patternKey exactly as a string.
			if (adapter.patternKey.equals(adapter.patternView.getPattern())) {
				HomeActivity.locked = false;
				adapter.patternView.clearPattern();
				// The error text is cleared so an earlier Wrong Pattern message does not remain
				// after a successful unlock.
				adapter.wrongPatternText.setText("");
				LockManager.resetLock();
				playUnlockSound(adapter);
			} else {
				adapter.wrongPatternText.setText("Wrong Pattern");
				LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.shake);
				adapter.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
				Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(500);
				adapter.patternView.clearPattern();
			}

		}
	}

	/**
	 * Plays the ring stored by the sound screen when sound is on; every unlock that sounds comes here.
	 */
	static void playUnlockSound(LockPagerAdapter adapter) {
		// Nothing plays while sound is off.
		if (AppSettings.soundEnabled) {
			adapter.soundPosition = PrefsHelper.getSoundPosition(adapter.context);
			// Positions 1 to 10 pick ring_01 to ring_10. When no position is stored, the helper
			// returns 1, so ring_01 plays.
			if (adapter.soundPosition == 1) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_01);
			} else if (adapter.soundPosition == 2) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_02);
			} else if (adapter.soundPosition == 3) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_03);
			} else if (adapter.soundPosition == 4) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_04);
			} else if (adapter.soundPosition == 5) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_05);
			} else if (adapter.soundPosition == 6) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_06);
			} else if (adapter.soundPosition == 7) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_07);
			} else if (adapter.soundPosition == 8) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_08);
			} else if (adapter.soundPosition == 9) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_09);
			} else if (adapter.soundPosition == 10) {
				adapter.mediaPlayer = MediaPlayer.create(adapter.context, R.raw.ring_10);
			}
			// Each player releases itself when playback ends, so repeated unlocks don't keep
			// finished players alive.
			adapter.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			adapter.mediaPlayer.start();
		}
	}
}
