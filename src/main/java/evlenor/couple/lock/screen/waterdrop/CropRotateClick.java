/*
 * Click handler on the crop screen that rotates the shared AppSettings.cropBitmap by 90 degrees
 * and shows the result in the crop view. AppSettings.cropBitmap must be set before a click.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.CropImageView;

/**
 * Turns the picture being cropped a quarter turn clockwise.
 */
class CropRotateClick implements View.OnClickListener {
	final Couple_Photo photo;
	private final CropImageView cropView;

	CropRotateClick(Couple_Photo photo, CropImageView cropView) {
		this.photo = photo;
		this.cropView = cropView;
	}

	@Override
	public void onClick(View v) {
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		Bitmap bitmap = AppSettings.cropBitmap;
		// The rotated copy has width and height swapped, so 800x600 becomes 600x800. It replaces
		// the shared field, so later crop steps see the turned picture.
		AppSettings.cropBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		cropView.setImageBitmap(AppSettings.cropBitmap);
	}
}
