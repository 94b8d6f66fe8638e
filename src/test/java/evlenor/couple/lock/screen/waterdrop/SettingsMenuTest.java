/*
 * Checks the settings menu that the launcher opens. It covers the screen each row starts, how the
 * photo rows depend on the storage permission and an enabled passcode, the dialog after the
 * permission is refused, and the ad view offline. opens() clicks a row and reads the next recorded
 * start, skipping a permission request so that a row which asks and then opens still reports its
 * screen. refusedPermissionDialogClosesOrAsksAgain is also used for the photo screens.
 */
package evlenor.couple.lock.screen.waterdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings menu: its rows, the storage permission and its dialog, the ad view offline. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String opens(Activity activity, int row) {
		activity.findViewById(row).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent,
		// so that one is skipped to reach the screen the row opened.
		if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction()))
			started = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing else started, the action for an intent without a component,
		// and otherwise the target class name.
		return started == null ? null : started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
	}

	@Test
	public void launcherOpensTheSettingsMenu() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first activity answering the launcher intent in this package must be the settings
		// menu.
		assertEquals(SettingActivity.class.getName(), app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
	}

	@Test
	public void eachRowOpensItsScreen() {
		// Granting storage and enabling a passcode satisfy the checks on the photo rows, so every
		// row reaches its screen.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("setPasscode_Enable", true).commit();
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(RainSettingActivity.class.getName(), opens(menu, R.id.Rain_layout));
		assertEquals(PasscodeSettingsActivity.class.getName(), opens(menu, R.id.Passcode));
		assertEquals(PhotoSetActivity.class.getName(), opens(menu, R.id.Photo));
		assertEquals(Couple_Photo.class.getName(), opens(menu, R.id.Wallpaper));
		assertEquals(ThemeActivity.class.getName(), opens(menu, R.id.Theme));
		assertEquals(Set_Editttext.class.getName(), opens(menu, R.id.rel_edit_slide));
		assertEquals(TimeColorActivity.class.getName(), opens(menu, R.id.TimeColor));
		assertEquals(DateColorActivity.class.getName(), opens(menu, R.id.DateColor));
		assertEquals(SoundActivity.class.getName(), opens(menu, R.id.Sound));
		// The system lock row opens an intent without a component, so opens() returns its action.
		assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, opens(menu, R.id.SystemLock));
	}

	@Test
	public void photoRowNeedsPermissionThenAPasscode() {
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Without the permission, the photo rows only ask for it and open nothing.
		assertNull(opens(menu, R.id.Photo));
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(opens(menu, R.id.Wallpaper));

		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// With the permission but no passcode enabled, the row shows a toast instead.
		assertNull(opens(menu, R.id.Photo));
		assertEquals("Please Enable Passcode First.!!", ShadowToast.getTextOfLatestToast());
	}

	/** Refuses the permission on the screen and checks both buttons of the dialog that follows. */
	static void refusedPermissionDialogClosesOrAsksAgain(Activity activity) {
		String[] storage = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		int[] denied = { PackageManager.PERMISSION_DENIED };
		// A denial for request code 1 makes the screen show its dialog.
		activity.onRequestPermissionsResult(1, storage, denied);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Later closes the dialog and asks for nothing. The null last request also shows that
		// opening the screen asked for nothing.
		dialog.findViewById(R.id.btn_later).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getLastRequestedPermission());

		activity.onRequestPermissionsResult(1, storage, denied);
		dialog = ShadowDialog.getLatestDialog();
		// The other button closes the dialog and asks for the storage permission again.
		dialog.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(storage[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void refusedPermissionDialog() {
		refusedPermissionDialogClosesOrAsksAgain(Robolectric.buildActivity(SettingActivity.class).setup().get());
	}

	@Test
	public void adViewCollapsesOffline() {
		// With no active network, the ad view takes no height.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(0, menu.findViewById(R.id.adView).getHeight());
	}
}
