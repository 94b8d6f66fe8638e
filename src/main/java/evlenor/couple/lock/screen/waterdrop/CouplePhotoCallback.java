/*
 * Completion callback handed to the couple photo screen; its done hook does nothing.
 */
package evlenor.couple.lock.screen.waterdrop;

import mom.dad.lock.screen.view.DoneListener;

class CouplePhotoCallback implements DoneListener {
	final Couple_Photo photo;

	CouplePhotoCallback(Couple_Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onCallbackDone() {

	}
}
