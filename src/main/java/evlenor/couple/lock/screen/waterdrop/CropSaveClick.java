/*
 * Save handler for the crop dialog. It captures the layout as a bitmap, scales it to 200 by 200
 * and stores it in preferences under the current slot name. It then shows it in that slot's
 * preview image and closes the dialog.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class CropSaveClick implements View.OnClickListener {
	final PhotoSetActivity photoPicker;
	private final RelativeLayout layout;

	CropSaveClick(PhotoSetActivity photoPicker, RelativeLayout layout) {
		this.photoPicker = photoPicker;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		Bitmap croppedBitmap = PhotoSetActivity.captureView(layout);
		// A null capture skips saving, so the dialog stays open and the stored photo is unchanged.
		if (croppedBitmap != null) {
			// The scaled result is held in the static ImageUtils field and reused below for both
			// encoding and the preview.
			ImageUtils.croppedBitmap = photoPicker.scaleBitmap(croppedBitmap, 200, 200);

			SharedPreferences.Editor editor = photoPicker.prefs.edit();
			photoPicker.encodedPhoto = ImageUtils.encodeBitmap(ImageUtils.croppedBitmap);
			editor.putString(photoPicker.photoName, photoPicker.encodedPhoto);
			editor.commit();
			photoPicker.previewImage.setImageBitmap(ImageUtils.croppedBitmap);
			photoPicker.dialog.dismiss();
			photoPicker.permissionFlag = true;
			photoPicker.permissionFlag = false;
		}
		if (photoPicker.photoName.equalsIgnoreCase("photo2") || photoPicker.photoName.equalsIgnoreCase("photo5")
				|| photoPicker.photoName.equalsIgnoreCase("photo8")) {

		} else {

		}
	}
}
