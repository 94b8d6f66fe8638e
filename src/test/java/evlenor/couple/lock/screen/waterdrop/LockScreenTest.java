/*
 * Robolectric tests for the lock screen. startLock writes the lock type and the change flag into
 * MyPref and builds HomeActivity through setup, so create, start and resume all run. The tests
 * cover the clock page content, the battery receiver's text and icon, unlocking by sliding in
 * swipe mode only, and the screen-off service.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** The lock screen's clock page, battery, swipe unlock and the service that shows it. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	static HomeActivity startLock(int lockType, boolean changePasscode) {
		// The values are committed before the activity is built, so HomeActivity reads them in
		// onCreate.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
				.putInt("SWIPE_PIN_PATTERN", lockType).putBoolean("ChangePasscode", changePasscode).commit();
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	static LockPagerAdapter adapter() {
		// Goes through the static pager, so it returns the adapter of the most recently started
		// lock screen.
		return (LockPagerAdapter) HomeActivity.pager.getAdapter();
	}

	@Test
	public void clockPageShowsStoredThemeColoursAndText() {
		PrefsHelper.setTimeThemePosition(app, 5);
		PrefsHelper.setClockColor1(app, Color.RED);
		PrefsHelper.setClockColor2(app, Color.GREEN);
		PrefsHelper.setSlideToUnlockText(app, "Slide, love");
		HomeActivity home = startLock(1, false);

		// Page 1 is the clock page the activity opens on.
		assertEquals(1, HomeActivity.pager.getCurrentItem());
		LockPagerAdapter adapter = adapter();
		// The time is expected as two-digit hours and minutes, such as 09:05. The date is expected
		// as a word, a comma, two digits, a space and a word.
		assertTrue(adapter.timingText.getText().toString().matches("\\d\\d:\\d\\d"));
		assertTrue(adapter.datesText.getText().toString().matches("\\w+,\\d\\d \\w+"));
		assertEquals(Color.RED, adapter.timingText.getCurrentTextColor());
		assertEquals(Color.GREEN, adapter.datesText.getCurrentTextColor());
		// Theme 5 is expected to place the time's container at bottom left.
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((LinearLayout) adapter.timingText.getParent()).getGravity());
		assertEquals("Slide, love", ((TextView) home.findViewById(R.id.slideunlockscreen)).getText().toString());
	}

	/**
	 * Native graphics mode gives the decoded drawables real pixels, so iconColor can read them.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void batteryBroadcastShowsPercentAndBandIcon() {
		HomeActivity home = startLock(1, false);
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
		// Idling the main looper delivers the broadcast before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("42%", home.batteryLevelText.getText().toString());
		assertEquals(Color.rgb(240, 210, 40), iconColor(home)); // battery4

		// At 95% with a USB charger plugged in, the charging icon is expected instead of a level
		// band.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 95)
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("95%", home.batteryLevelText.getText().toString());
		assertEquals(Color.rgb(50, 140, 240), iconColor(home)); // battery_charg
	}

	private static int iconColor(HomeActivity home) {
		Bitmap icon = ((BitmapDrawable) home.batteryIcon.getDrawable()).getBitmap();
		// Reads the centre pixel, so each expected colour is the one in the middle of that icon.
		return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
	}

	@Test
	public void onlySwipeModeUnlocksWhenSlidingOffTheClock() {
		HomeActivity pin = startLock(2, false);
		// In PIN mode (2) no page listener is added, so moving to page 0 neither finishes the
		// screen nor unlocks.
		HomeActivity.pager.setCurrentItem(0);
		assertFalse(pin.isFinishing());
		assertTrue(HomeActivity.locked);

		// locked is static, so this second startLock sets it back to true before the swipe check.
		HomeActivity swipe = startLock(1, false);
		HomeActivity.pager.setCurrentItem(0);
		assertTrue(swipe.isFinishing());
		assertFalse(HomeActivity.locked);
	}

	@Test
	public void screenOffShowsLockScreenWhileServiceRuns() {
		// create registers the screen-off receiver, and startCommand runs onStartCommand like a
		// real start.
		ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
		// The service's context is not an activity, so the flag must be present.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// destroy unregisters the receiver, so the second screen-off starts nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
