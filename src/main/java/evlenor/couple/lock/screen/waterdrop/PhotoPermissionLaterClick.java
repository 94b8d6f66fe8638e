/*
 * Only dismisses the dialog; the permission is not asked for again.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * "Later" in the couple photo screen's permission dialog: closes it.
 */
class PhotoPermissionLaterClick implements View.OnClickListener {
	final Couple_Photo photo;
	private final Dialog dialog;

	PhotoPermissionLaterClick(Couple_Photo photo, Dialog dialog) {
		this.photo = photo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
