/*
 * Dismisses the dialog first and then calls Couple_Photo.checkStoragePermission, so the check runs
 * after this dialog is gone.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * The other button of the couple photo screen's permission dialog: closes it and asks for the permission again.
 */
class PhotoPermissionRetryClick implements View.OnClickListener {
	final Couple_Photo photo;
	private final Dialog dialog;

	PhotoPermissionRetryClick(Couple_Photo photo, Dialog dialog) {
		this.photo = photo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		photo.checkStoragePermission();
	}
}
