/*
 * Starts an image pick for the male photo once the storage permission check passes, then marks
 * state 1 for the apply step.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class MalePhotoClick implements View.OnClickListener {
	final Couple_Photo photo;

	MalePhotoClick(Couple_Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onClick(View view) {
		if (photo.checkStoragePermission()) {
			photo.pickImage();
			photo.state = 1;
		}
	}
}
