/*
 * Static fields pass values from one screen to another. One helper asks the system's
 * ConnectivityManager whether a network is connected.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the screens: the lock mode being chosen, the stored lock type, the passcode
 * and sound switches last read, and the picture being cropped.
 */
public class AppSettings {
	static int patternMode, lockType;
	static boolean passcodeEnabled, soundEnabled;
	static Bitmap cropBitmap;

	/**
	 * True while the device has a connected network; the screens show ads and the store link only
	 * then.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check makes
		// that case false instead of throwing.
		return info != null && info.isConnected();
	}
}
