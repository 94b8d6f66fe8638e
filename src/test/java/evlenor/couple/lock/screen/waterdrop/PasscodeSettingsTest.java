/*
 * Drives the passcode settings screen and the security question screen through Robolectric, then
 * checks the "MyPref" preferences and which activities, services and toasts follow. Each test
 * builds a screen with open(), clicks rows or buttons by id, and reads the results from prefs,
 * from the app or screen shadows, or from the lock screen adapter. The lock mode is kept as an int
 * under "SWIPE_PIN_PATTERN": 1 after choosing swipe and 2 after choosing PIN. A stored "Security"
 * flag must exist before a PIN can be chosen. "setPasscode_Enable" must be true before the
 * passcode can be changed.
 */
package evlenor.couple.lock.screen.waterdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The passcode settings screen and the security question screen. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the preference file the screens write to. Robolectric gives each test a new
	 * application, so the file starts empty and each test sets only the keys it needs.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	private PasscodeSettingsActivity open() {
		return Robolectric.buildActivity(PasscodeSettingsActivity.class).setup().get();
	}

	private int switchOf(PasscodeSettingsActivity screen, int button) {
		// Returns the drawable resource the button's background was inflated from, which tells
		// switch_on from switch_off without comparing bitmaps.
		return shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId();
	}

	@Test
	public void modeNeedsASecurityQuestionFirst() {
		PasscodeSettingsActivity screen = open();
		// No "Security" flag is stored, so the PIN row sends the user to the question screen and
		// stores no mode.
		screen.findViewById(R.id.rel_pin).performClick();
		assertEquals(Change_Security_Questions.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertFalse(prefs.contains("SWIPE_PIN_PATTERN"));
	}

	@Test
	public void choosingPinStoresItAndShowsTheLockScreenInChangeMode() {
		// A stored question lets the PIN choice go through; with no mode stored yet, the swipe
		// switch shows as on.
		prefs.edit().putBoolean("Security", true).commit();
		PasscodeSettingsActivity screen = open();
		assertEquals(R.drawable.switch_on, switchOf(screen, R.id.btn_swipe));
		screen.findViewById(R.id.btn_pin).performClick();
		assertEquals(2, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertTrue(prefs.getBoolean("setPasscode_Enable", false));
		// Choosing PIN starts LockService and then the lock screen, and both are recorded on the
		// application shadow.
		assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), lock.getComponent().getClassName());
		// Building the lock screen from the captured intent shows that it arrives in change mode
		// with lock type 2, so the new PIN is set there.
		Robolectric.buildActivity(HomeActivity.class, lock).setup();
		assertTrue(LockScreenTest.adapter().changePasscode);
		assertEquals(2, AppSettings.lockType);

		// Going back to swipe stores mode 1, clears the passcode flag and swaps the two switch
		// backgrounds.
		screen.findViewById(R.id.rel_swipe).performClick();
		assertEquals(1, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertFalse(prefs.getBoolean("setPasscode_Enable", true));
		assertEquals(R.drawable.switch_on, switchOf(screen, R.id.btn_swipe));
		assertEquals(R.drawable.switch_off, switchOf(screen, R.id.btn_pin));
	}

	@Test
	public void changePasscodeNeedsPinOrPattern() {
		PasscodeSettingsActivity screen = open();
		// With "setPasscode_Enable" absent, the row only shows a toast and starts nothing.
		screen.findViewById(R.id.rel_passcode).performClick();
		assertEquals("First Enable PIN / Pattern", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		prefs.edit().putBoolean("setPasscode_Enable", true).commit();
		// Once a PIN or pattern is marked enabled, the same row sets "ChangePasscode" and opens
		// the lock screen.
		screen.findViewById(R.id.rel_passcode).performClick();
		assertTrue(prefs.getBoolean("ChangePasscode", false));
		assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppsOpensTheStoreOnlyOnline() {
		PasscodeSettingsActivity screen = open();
		// Robolectric reports an active network by default, so the row opens
		// ImageUtils.moreAppsUrl with ACTION_VIEW.
		screen.findViewById(R.id.relmoreappfunda).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(ImageUtils.moreAppsUrl, store.getDataString());

		// A null active network makes the screen treat the device as offline, so it only shows a
		// toast and starts no activity.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen.findViewById(R.id.relmoreappfunda).performClick();
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void securityQuestionIsStoredWithItsAnswerAndAnEmptyAnswerIsRefused() {
		Change_Security_Questions screen = Robolectric.buildActivity(Change_Security_Questions.class).setup().get();
		((Spinner) screen.findViewById(R.id.spinner)).setSelection(3);
		// Idling after selecting item 3 delivers the spinner's selection callback before Submit is
		// pressed. The answer is still empty, so it is refused and "Security" stays unset.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("Security", false));

		// Once there is an answer, the question text of item 3 and the answer are stored together
		// with the flag.
		screen.txtAnswer.setText("Casablanca");
		screen.findViewById(R.id.btn_submit).performClick();
		assertTrue(prefs.getBoolean("Security", false));
		assertEquals("What is your favorite movie?", prefs.getString("Security_Que", null));
		assertEquals("Casablanca", prefs.getString("Security_Ans", null));
	}
}
