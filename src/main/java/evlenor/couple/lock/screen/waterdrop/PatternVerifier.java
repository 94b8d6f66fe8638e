package evlenor.couple.lock.screen.waterdrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

/**
 * Handles a finished pattern. In change mode the pattern is drawn twice and then stored; otherwise
 * it is checked against the saved key.
 */
class PatternVerifier implements PatternListener {
	final LockPagerAdapter activity;

	PatternVerifier(LockPagerAdapter activity) {
		this.activity = activity;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onPatternComplete() {

		// Paging is turned back on first, whatever the outcome of the check below.
		HomeActivity.pager.setPagingEnabled(true);
		if (activity.changePasscode) {

			// A null selectedQuestion marks the first drawing of a new pattern; the next drawing
			// must equal it.
			if (activity.selectedQuestion == null) {

				// The first drawing is held and the view is cleared so the user can draw it again
				// to confirm.
				activity.selectedQuestion = activity.patternView.getPattern();
				activity.patternText.setText("Conform Pattern");
				activity.patternView.clearPattern();

			} else if (activity.selectedQuestion.equals(activity.patternView.getPattern())) {

				HomeActivity.locked = false;

				// Stores the new pattern, clears the change flag and sets SWIPE_PIN_PATTERN to 3
				// in one synchronous commit.
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putBoolean("ChangePasscode", false);
				editor.putString("Pattern", activity.selectedQuestion);
				editor.putInt("SWIPE_PIN_PATTERN", 3);
				editor.commit();

				Toast.makeText(activity.context, "Pattern set  Successfully", Toast.LENGTH_SHORT)
						.show();

				activity.patternView.clearPattern();
				LockManager.resetLock();

				// The sound comes from the stored position, which defaults to 1; positions 1 to 10
				// pick ring_01 to ring_10.
				playUnlockSound(activity);

			} else {
				// On a mismatch the held first drawing is kept, so the next try is compared with
				// it again.
				activity.wrongPatternText.setText("Wrong Pattern");
				LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.shake);
				activity.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
				Vibrator vibrator = (Vibrator) activity.context.getSystemService(Context.VIBRATOR_SERVICE);
				// Error feedback is a shake of the error text plus a 500 ms vibration, then the
				// drawn pattern is cleared.
				vibrator.vibrate(500);
				activity.patternView.clearPattern();

			}
		} else {

			// Unlock mode compares the drawing with patternKey through equals, so patternKey must
			// not be null here.
			if (activity.patternKey.equals(activity.patternView.getPattern())) {
				HomeActivity.locked = false;
				activity.patternView.clearPattern();
				// A successful unlock clears any earlier error text along with the drawing.
				activity.wrongPatternText.setText("");
				LockManager.resetLock();
				playUnlockSound(activity);
			} else {
				activity.wrongPatternText.setText("Wrong Pattern");
				LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.shake);
				activity.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
				Vibrator vibrator = (Vibrator) activity.context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(500);
				activity.patternView.clearPattern();
			}

		}
	}

	/**
	 * Plays the ring stored by the sound screen when sound is on; every unlock that sounds comes here.
	 */
	static void playUnlockSound(LockPagerAdapter activity) {
		if (AppSettings.soundEnabled) {
			activity.layoutVariant = PrefsHelper.getSoundPosition(activity.context);
			if (activity.layoutVariant == 1) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_01);
			} else if (activity.layoutVariant == 2) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_02);
			} else if (activity.layoutVariant == 3) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_03);
			} else if (activity.layoutVariant == 4) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_04);
			} else if (activity.layoutVariant == 5) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_05);
			} else if (activity.layoutVariant == 6) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_06);
			} else if (activity.layoutVariant == 7) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_07);
			} else if (activity.layoutVariant == 8) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_08);
			} else if (activity.layoutVariant == 9) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_09);
			} else if (activity.layoutVariant == 10) {
				activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_10);
			}
			activity.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			activity.mediaPlayer.start();
		}
	}
}
