/*
 * Static accessors for settings kept in the app's private preferences file, which is named after
 * the package. Every call opens that file from the given context, and each setter commits before
 * returning. Keys are private static strings, and getters supply defaults when nothing is stored:
 * 1 for the sound and time theme positions, white for both clock colors, false for flags and 0 for
 * the background.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.Context;
import android.graphics.Color;

public class PrefsHelper {
	private  static String passcodeKey;
	private static String clockColor1 = "clockcolor1";
	private static String clockColor2 = "clockcolor2";
	private static String clockSize = "clocksize";
	private static String clockKey = "clock";
	private static String background1 = "background1";
	private static String lockEnabled = "LockEnnabe";
	private static String sound = "Sound";
	private static String vibrate = "vibrate";

	private static String soundPosition = "Sound_position";
	private static String timeThemePosition = "TimeThemepos";
	private static String slideToUnlockText = ">> Slide To Unlock";
	private static String photo="Photo";
	

	public static Boolean isPasscodeSet(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(passcodeKey, false);
	}

	

	public static void setSoundPosition(Context context, int value) {
		// commit writes synchronously and its boolean result is not checked; a later
		// getSoundPosition reads the new value.
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(soundPosition, value).commit();
	}

	

	public static void setSound(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(sound, value).commit();
	}

	

	public static void setSlideToUnlockText(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(slideToUnlockText, value).commit();
	}

	

	public static Boolean isSound(Context context) {
		// The sound and vibrate flags both read false until set, and this class offers a setter
		// only for sound.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(sound, false);
	}

	

	public static void setTimeThemePosition(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(timeThemePosition, value).commit();
	}

	

	public static Boolean isVibrate(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(vibrate, false);
	}

	

	public static void setClockColor1(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(clockColor1, value).commit();
	}

	public static int getBackground1(Context context) {
		// Returns 0 when no background has been stored.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(background1, 0);
	}

	public static void setClockColor2(Context context, int value) {
				context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(clockColor2, value).commit();
	}
	
	

	public static int getSoundPosition(Context context) {
		// Defaults to 1, so the first ring is used before any choice is saved.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(soundPosition, 1);
	}

	
	public static int getTimeThemePosition(Context context) {
		// The time theme position also starts at 1 when unset.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(timeThemePosition, 1);
	}
	
	public static String getSlideToUnlockText(Context context) {
		// When unset, the key string itself is returned, so the label reads >> Slide To Unlock.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(slideToUnlockText, slideToUnlockText);
	}
	
	public static int getClockColor1(Context context) {
		// Returns an ARGB color int, white when unset; getClockColor2 behaves the same for its own
		// key.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(clockColor1, Color.WHITE);
	}
	
	
	public static int getClockColor2(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(clockColor2, Color.WHITE);
	}



	
}
