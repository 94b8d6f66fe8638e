/*
 * Once the storage check passes, points the crop save step at the photo4 view and key, then starts
 * picking an image.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class PhotoSlot4Click implements View.OnClickListener {
	final PhotoSetActivity photoPicker;

	PhotoSlot4Click(PhotoSetActivity photoPicker) {
		this.photoPicker = photoPicker;
	}

	@Override
	public void onClick(View v) {
		if (photoPicker.checkStoragePermission()) {
			photoPicker.previewImage = photoPicker.photo4View;
			photoPicker.photoName = "photo4";
			photoPicker.startImagePick();
		}
	}
}
