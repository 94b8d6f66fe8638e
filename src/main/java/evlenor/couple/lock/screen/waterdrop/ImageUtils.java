/*
 * Static holder for bitmaps and screen sizes used across screens. It also converts between a
 * Bitmap and the Base64-of-PNG text kept in SharedPreferences. encodeBitmap and loadBitmap are
 * inverses, so a saved string decodes back to the same pixels.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Pictures shared between the screens, and the text form in which pictures are stored in
 * preferences: Base64 of a PNG.
 */
public class ImageUtils {
	static Bitmap previewBitmap, croppedBitmap;
	/** The pictures of the PIN keys 0 to 9; null shows the default key. */
	static Bitmap key0Bitmap, key1Bitmap, key2Bitmap, key3Bitmap, key4Bitmap, key5Bitmap, key6Bitmap, key7Bitmap,
			key8Bitmap, key9Bitmap;
	static int screenWidth, screenHeight;
	static String moreAppsUrl = "https://play.google.com/store/search?q=lock%20screen&c=apps";

	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored and repeated saves lose nothing.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Decodes a string made by encodeBitmap. Anything else, such as the stored default "1", gives
	 * null.
	 */
	public static Bitmap loadBitmap(String encoded) {
		try {
			byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
			// decodeByteArray returns null rather than throwing when the bytes are not an image,
			// so valid Base64 that is not a picture also gives null.
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			// Base64.decode throws IllegalArgumentException for text that is not valid Base64.
			return null;
		}
	}
}
