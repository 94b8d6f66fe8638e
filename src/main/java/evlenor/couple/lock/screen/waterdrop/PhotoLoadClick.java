/*
 * Click handler that starts a PhotoAsyncTask for the couple photo screen with the argument 1.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.view.View;

class PhotoLoadClick implements View.OnClickListener {
	final Couple_Photo photo;

	PhotoLoadClick(Couple_Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onClick(View view) {
		new PhotoAsyncTask(photo, 1).execute();
	}
}
