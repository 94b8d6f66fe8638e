/*
 * Checks the PIN page of the lock screen by clicking the adapter's key buttons, then reading the
 * adapter's fields, the prefs and whether the activity is finishing. startLock(2, true) gives the
 * enter-and-confirm flow that stores the PIN under "userpinnns". startLock(2, false) compares
 * typed digits with the stored PIN and finishes on a match. A wrong PIN shakes the dots, vibrates
 * and blocks input until ResetTask's result clears the typed digits. Every test starts with a
 * stored security question so the forgot flow has one to show.
 */
package evlenor.couple.lock.screen.waterdrop;

import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.adapter;
import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.startLock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The PIN page: setting a PIN, unlocking, refusing, Back, "forgot" and the unlock sound. */
@RunWith(RobolectricTestRunner.class)
public class PinPageTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	@Before
	public void setUp() {
		// ResetTask's wait runs at once; its result still arrives through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Every test gets the same stored question and answer; only the forgot test reads them.
		prefs.edit().putString("Security_Que", "What is your first job?").putString("Security_Ans", "baker").commit();
	}

	static void type(String digits) {
		LockPagerAdapter adapter = adapter();
		Object[] keys = { adapter.keyButton0, adapter.keyButton1, adapter.keyButton2, adapter.keyButton3, adapter.keyButton4,
				adapter.keyButton5, adapter.keyButton6, adapter.keyButton7, adapter.keyButton8, adapter.keyButton9 };
		// digit - '0' turns each character into the index of its key. Any character other than 0
		// to 9 falls outside the array and throws.
		for (char digit : digits.toCharArray()) {
			((View) keys[digit - '0']).performClick();
		}
		// Idling after the digits lets posted work, such as the reset after a wrong PIN, run
		// before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pinTypedTwiceInChangeModeIsStoredAndThenUnlocks() {
		HomeActivity change = startLock(2, true);
		type("1234");
		// After four digits the page asks for the same PIN again and stays open.
		assertEquals("Confirm Passcode", adapter().enterPasswordText.getText().toString());
		assertFalse(change.isFinishing());
		type("1234");
		// A matching second entry stores the PIN, keeps mode 2, clears "ChangePasscode" and closes
		// the page.
		assertEquals("1234", prefs.getString("userpinnns", null));
		assertEquals(2, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertFalse(prefs.getBoolean("ChangePasscode", true));
		assertTrue(change.isFinishing());

		// Unlocking with the stored PIN finishes the screen and clears HomeActivity.locked.
		HomeActivity lock = startLock(2, false);
		type("1234");
		assertTrue(lock.isFinishing());
		assertFalse(HomeActivity.locked);
	}

	@Test
	public void mismatchedConfirmationKeepsTheFirstEntry() {
		HomeActivity change = startLock(2, true);
		type("1234");
		// A different confirmation stores nothing. The first entry stays the one to match, so
		// typing it again completes the change.
		type("5678");
		assertNull(prefs.getString("userpinnns", null));
		assertFalse(change.isFinishing());
		type("1234");
		assertEquals("1234", prefs.getString("userpinnns", null));
	}

	@Test
	public void wrongPinShakesVibratesBlocksAndClears() {
		prefs.edit().putString("userpinnns", "1234").commit();
		HomeActivity lock = startLock(2, false);
		LockPagerAdapter adapter = adapter();
		// Three digits fill the first three dots, and the fourth click completes a wrong PIN.
		type("999");
		assertEquals(R.drawable.fillpass, shadowOf(adapter.effectText2.getBackground()).getCreatedFromResId());
		adapter.keyButton9.performClick();

		// These checks run before idling: the screen is still locked, the dots layout is
		// animating, the vibrator runs and input is blocked.
		assertFalse(lock.isFinishing());
		assertTrue(HomeActivity.locked);
		assertNotNull(adapter.effectsLayout.getAnimation());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertTrue(adapter.inputBlocked);
		// A key pressed while input is blocked is ignored, so the typed text stays "9999".
		adapter.keyButton1.performClick();
		assertEquals("9999", adapter.typedPasscode);

		// Idling delivers the reset: the digits are cleared, input is open again and the first dot
		// is empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", adapter.typedPasscode);
		assertFalse(adapter.inputBlocked);
		assertEquals(R.drawable.openpass, shadowOf(adapter.effectText0.getBackground()).getCreatedFromResId());
	}

	@Test
	public void backClearsTypedDigits() {
		HomeActivity lock = startLock(2, false);
		// Back clears all typed digits at once, not just the last one.
		type("12");
		lock.findViewById(R.id.txt_back).performClick();
		assertEquals("", adapter().typedPasscode);
		type("3");
		lock.findViewById(R.id.txt_back).performClick();
		assertEquals("", adapter().typedPasscode);
		// Digits typed after Back start a fresh entry.
		type("1234");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void forgotShowsQuestionAndOnlyTheStoredAnswerUnlocks() {
		HomeActivity lock = startLock(2, false);
		LockPagerAdapter adapter = adapter();
		// Forgot hides the keypad and shows the stored question.
		lock.findViewById(R.id.txt_forgot).performClick();
		assertEquals(View.VISIBLE, adapter.forgotPatternLayout.getVisibility());
		assertEquals(View.GONE, adapter.keypadLayout.getVisibility());
		assertEquals("What is your first job?", adapter.selectedQuestionsText.getText().toString());

		// An empty answer and a wrong answer each give their own toast and leave the screen
		// locked.
		lock.findViewById(R.id.btn_submit).performClick();
		assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
		adapter.answerEdit.setText("sailor");
		lock.findViewById(R.id.btn_submit).performClick();
		assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
		assertFalse(lock.isFinishing());

		// Cancel brings the keypad back, and reopening forgot starts with an empty answer field.
		lock.findViewById(R.id.btn_cancel).performClick();
		assertEquals(View.VISIBLE, adapter.keypadLayout.getVisibility());
		assertEquals(View.GONE, adapter.forgotPatternLayout.getVisibility());

		lock.findViewById(R.id.txt_forgot).performClick();
		assertEquals("", adapter.answerEdit.getText().toString());
		adapter.answerEdit.setText("baker");
		lock.findViewById(R.id.btn_submit).performClick();
		assertTrue(lock.isFinishing());
	}

	@Test
	public void unlockPlaysTheStoredRingOnlyWhenSoundIsOn() {
		// Gives every media source a 100 ms length with no preparation delay, so ShadowMediaPlayer
		// accepts the ring resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		startLock(2, false);
		type("1234");
		// With sound off, unlocking creates no player.
		assertNull(adapter().mediaPlayer);

		// With sound on and position 3, unlocking starts a player on ring_03 from the app's raw
		// resources.
		PrefsHelper.setSound(app, true);
		PrefsHelper.setSoundPosition(app, 3);
		startLock(2, false);
		type("1234");
		ShadowMediaPlayer player = shadowOf(adapter().mediaPlayer);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ring_03)),
				player.getDataSource());
	}
}
