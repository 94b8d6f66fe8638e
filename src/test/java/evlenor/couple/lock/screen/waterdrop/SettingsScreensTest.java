/*
 * Sets choices on the theme, time colour, date colour, slide text, sound and rain screens, then
 * checks where they land. The results are read from the checked list row on reopening, from
 * PrefsHelper values, and from the clock page of a lock screen opened with type 1. choose() opens
 * a list screen and clicks a row by its position. The slide text screen refuses empty text, and
 * the rain screen writes no preferences.
 */
package evlenor.couple.lock.screen.waterdrop;

import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.adapter;
import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.startLock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The theme, colour, slide text, sound and rain screens, and what the lock screen shows of them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static <T extends Activity> T choose(Class<T> screen, int position) {
		// setup() takes the screen through its full start before the item click.
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(position);
		return activity;
	}

	@Test
	public void choicesReachTheClockPage() {
		// These are theme 7, time colour 2 and date colour 5; the lock screen is checked for all
		// three below.
		choose(ThemeActivity.class, 7);
		choose(TimeColorActivity.class, 2);
		choose(DateColorActivity.class, 5);
		Set_Editttext text = Robolectric.buildActivity(Set_Editttext.class).setup().get();
		((EditText) text.findViewById(R.id.edt_slide)).setText("Swipe to us");
		text.findViewById(R.id.btn_save).performClick();
		assertTrue(text.isFinishing());

		// The chosen colour positions index into R.array.clock_colors, so entries 2 and 5 of that
		// array are expected.
		int[] colors = app.getResources().getIntArray(R.array.clock_colors);
		HomeActivity lock = startLock(1, false);
		assertEquals(96, adapter().timingText.getTextSize(), 0); // slideview8
		assertEquals(Gravity.CENTER, ((LinearLayout) adapter().timingText.getParent()).getGravity());
		assertEquals(colors[2], adapter().timingText.getCurrentTextColor());
		assertEquals(colors[5], adapter().datesText.getCurrentTextColor());
		assertEquals("Swipe to us", ((TextView) lock.findViewById(R.id.slideunlockscreen)).getText().toString());

		// Reopened list screens mark the stored choice as checked.
		ListView themes = Robolectric.buildActivity(ThemeActivity.class).setup().get().findViewById(R.id.list);
		assertEquals(7, themes.getCheckedItemPosition());
		ListView dateColors = Robolectric.buildActivity(DateColorActivity.class).setup().get().findViewById(R.id.list);
		assertEquals(5, dateColors.getCheckedItemPosition());
	}

	@Test
	public void emptySlideTextIsRefused() {
		Set_Editttext text = Robolectric.buildActivity(Set_Editttext.class).setup().get();
		// The field starts with the default slide text. Saving it empty gives a toast, keeps the
		// screen open and keeps the default stored.
		assertEquals(">> Slide To Unlock", ((EditText) text.findViewById(R.id.edt_slide)).getText().toString());
		((EditText) text.findViewById(R.id.edt_slide)).setText("");
		text.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter valid Text.!!", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
		assertEquals(">> Slide To Unlock", PrefsHelper.getSlideToUnlockText(app));
	}

	@Test
	public void soundSwitchesAndStoresTheRing() {
		// Row 6 is stored as sound position 7, one above its list index.
		SoundActivity sound = choose(SoundActivity.class, 6);
		assertEquals(7, PrefsHelper.getSoundPosition(app));
		// Choosing a ring leaves sound off; the switch toggles sound and swaps its background.
		assertEquals(R.drawable.switch_off, shadowOf(sound.findViewById(R.id.btn_sound).getBackground()).getCreatedFromResId());
		sound.findViewById(R.id.btn_sound).performClick();
		assertTrue(PrefsHelper.isSound(app));
		assertEquals(R.drawable.switch_on, shadowOf(sound.findViewById(R.id.btn_sound).getBackground()).getCreatedFromResId());
		sound.findViewById(R.id.btn_sound).performClick();
		assertFalse(PrefsHelper.isSound(app));
	}

	@Test
	public void rainScreenOpensAndStoresNothing() {
		// Opening the rain screen writes to neither the package-named preferences nor "MyPref",
		// and both start empty in each test.
		Robolectric.buildActivity(RainSettingActivity.class).setup();
		assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getAll().isEmpty());
	}
}
