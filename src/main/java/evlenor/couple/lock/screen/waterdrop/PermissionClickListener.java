/*
 * Dismisses the dialog first and then calls PhotoSetActivity.checkStoragePermission, so the
 * permission check runs after this dialog is gone.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * The other button of the keypad photo screen's permission dialog: closes it and asks for the permission again.
 */
class PermissionClickListener implements View.OnClickListener {
	final PhotoSetActivity photoPicker;
	private final Dialog dialog;

	PermissionClickListener(PhotoSetActivity photoPicker, Dialog dialog) {
		this.photoPicker = photoPicker;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		photoPicker.checkStoragePermission();
	}
}
