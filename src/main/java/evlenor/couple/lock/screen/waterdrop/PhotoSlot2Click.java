/*
 * Once the storage check passes, points the crop save step at the photo2 view and key, then starts
 * picking an image.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class PhotoSlot2Click implements View.OnClickListener {
	final PhotoSetActivity photoPicker;

	PhotoSlot2Click(PhotoSetActivity photoPicker) {
		this.photoPicker = photoPicker;
	}

	@Override
	public void onClick(View v) {
		if (photoPicker.checkStoragePermission()) {
			photoPicker.previewImage = photoPicker.photo2View;
			photoPicker.photoName = "photo2";
			photoPicker.startImagePick();
		}
	}
}
