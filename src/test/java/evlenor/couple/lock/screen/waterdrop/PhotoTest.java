/*
 * Drives the couple photo and keypad photo screens end to end. A picture is picked through a faked
 * ACTION_PICK result and edited in a dialog. It is saved as a file whose path is kept in "MyPref",
 * then read back by the screens and by the lock screen. Native graphics mode makes bitmaps hold
 * real pixels, so colours at chosen points can be checked. AsyncTasks run their background work at
 * once, their results still arrive through the main looper, and the tests idle that looper.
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
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** The couple photo (Wallpaper) and keypad photo screens, and the lock screen that shows their pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	@Before
	public void setUp() {
		// Runs AsyncTask background work on the calling thread, so no test waits on another
		// thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Answers the screen's image pick with a 300x200 picture of the given colour. */
	private Dialog pick(Activity screen, int color) throws Exception {
		// A solid 300x200 picture makes rotation and cropping visible in the width, height and
		// pixel colours.
		Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		File file = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The click before this call must have started an ACTION_PICK. The reply carries a file
		// URI to the PNG written above.
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// Idling lets the screen handle the result and show its dialog, which is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static Bitmap shown(ImageView view) {
		// Returns null when the view shows nothing; otherwise the view must hold a BitmapDrawable,
		// or the cast fails.
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void couplePhotosAreCroppedAppliedAndSavedForTheLockScreen() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Couple_Photo screen = Robolectric.buildActivity(Couple_Photo.class).setup().get();
		// The male picture goes through the crop dialog, where rotating turns 300x200 into
		// 200x300.
		screen.findViewById(R.id.txtmale).performClick();
		Dialog crop = pick(screen, Color.BLUE);
		ImageView cropView = crop.findViewById(R.id.imgCrop);
		assertEquals(300, shown(cropView).getWidth());
		crop.findViewById(R.id.crop_img_rotate).performClick();
		assertEquals(200, shown(cropView).getWidth());
		assertEquals(300, shown(cropView).getHeight());
		// Dragged half a frame to the right: the left half of the frame keeps no picture.
		float half = cropView.getWidth() / 2f;
		cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10 + half, 10, 0));
		cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10 + half, 10, 0));
		// Saving closes the dialog and stores the path of the cropped picture under "malephoto".
		crop.findViewById(R.id.crop_img_save).performClick();
		assertFalse(crop.isShowing());
		Bitmap male = ImageUtils.loadBitmap(prefs.getString("malephoto", null));
		// A quarter of the way across lies in the empty half left by the drag; three quarters
		// across lies in the blue part. The screen's male view shows the same bitmap.
		assertEquals(Color.rgb(0x33, 0x33, 0x33), male.getPixel(male.getWidth() / 4, male.getHeight() / 2));
		assertEquals(Color.BLUE, male.getPixel(male.getWidth() * 3 / 4, male.getHeight() / 2));
		assertTrue(male.sameAs(((BitmapDrawable) screen.male.getBackground()).getBitmap()));

		screen.findViewById(R.id.txtfemale).performClick();
		// The female picture is saved without editing, so its centre keeps the picked red.
		pick(screen, Color.RED).findViewById(R.id.crop_img_save).performClick();
		assertEquals(Color.RED, centre(ImageUtils.loadBitmap(prefs.getString("femalephoto", null))));

		// A new screen reloads the saved male picture from its stored path.
		Couple_Photo reopened = Robolectric.buildActivity(Couple_Photo.class).setup().get();
		assertTrue(male.sameAs(((BitmapDrawable) reopened.male.getBackground()).getBitmap()));

		// Done joins the two pictures in a task. After idling, the screen is finishing and its
		// progress dialog has closed.
		reopened.findViewById(R.id.txtdone).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(reopened.isFinishing());
		assertFalse(reopened.progressdialog.isShowing());
		Bitmap couple = ImageUtils.loadBitmap(prefs.getString("couplephoto", null));
		// 3/8 of the width lies in the left half, past its first quarter, and 3/4 lies in the
		// right half. So blue and red show the male and female pictures side by side.
		assertEquals(Color.BLUE, couple.getPixel(couple.getWidth() * 3 / 8, couple.getHeight() / 2));
		assertEquals(Color.RED, couple.getPixel(couple.getWidth() * 3 / 4, couple.getHeight() / 2));

		// The swipe lock screen (type 1) shows the joined picture.
		HomeActivity lock = LockScreenTest.startLock(1, false);
		assertTrue(couple.sameAs(shown((ImageView) lock.findViewById(R.id.couple_photo))));
	}

	@Test
	public void keypadPhotoIsSavedShownAgainOnTheKeyAndReset() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		PhotoSetActivity screen = Robolectric.buildActivity(PhotoSetActivity.class).setup().get();
		// For keypad slot 3, the picked 300x200 picture is saved through the dialog as 200x200
		// under "photo3".
		screen.findViewById(R.id.photo3).performClick();
		Dialog hint = pick(screen, Color.GREEN);
		hint.findViewById(R.id.for_save_view).performClick();
		assertFalse(hint.isShowing());
		Bitmap saved = ImageUtils.loadBitmap(prefs.getString("photo3", null));
		assertEquals(200, saved.getWidth());
		assertEquals(200, saved.getHeight());
		assertEquals(Color.GREEN, centre(saved));

		// Reopening shows slot 3 again and leaves the untouched slot 4 empty.
		PhotoSetActivity reopened = Robolectric.buildActivity(PhotoSetActivity.class).setup().get();
		assertEquals(Color.GREEN, centre(shown(reopened.photo3View)));
		assertNull(shown(reopened.photo4View));

		// The PIN lock screen (type 2) uses the saved picture as the current background of key 3
		// and in ImageUtils.key3Bitmap.
		LockScreenTest.startLock(2, false);
		StateListDrawable key = (StateListDrawable) LockScreenTest.adapter().keyButton3.getBackground();
		assertEquals(Color.GREEN, centre(((BitmapDrawable) key.getCurrent()).getBitmap()));
		assertEquals(200, ImageUtils.key3Bitmap.getWidth());

		// Reset empties every slot from 0 to 9, and the lock screen's key 3 no longer uses the
		// 200-wide saved picture.
		reopened.findViewById(R.id.rel_clear_photo).performClick();
		assertNull(shown(reopened.photo3View));
		for (int slot = 0; slot < 10; slot++) {
			assertNull(ImageUtils.loadBitmap(prefs.getString("photo" + slot, null)));
		}
		LockScreenTest.startLock(2, false);
		assertEquals(120, ImageUtils.key3Bitmap.getWidth()); // opennumber
	}

	@Test
	public void refusedPermissionDialogs() {
		// Both photo screens are checked for the same refused-permission dialog behaviour as the
		// settings menu.
		SettingsMenuTest.refusedPermissionDialogClosesOrAsksAgain(Robolectric.buildActivity(Couple_Photo.class).setup().get());
		SettingsMenuTest.refusedPermissionDialogClosesOrAsksAgain(Robolectric.buildActivity(PhotoSetActivity.class).setup().get());
	}
}
