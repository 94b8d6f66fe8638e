/*
 * Starts an image pick for the female photo once the storage permission check passes, then marks
 * state 2 for the apply step.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class FemalePhotoClick implements View.OnClickListener {
	final Couple_Photo photo;

	FemalePhotoClick(Couple_Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onClick(View view) {
		if (photo.checkStoragePermission()) {
			photo.pickImage();
			photo.state = 2;
		}
	}
}
