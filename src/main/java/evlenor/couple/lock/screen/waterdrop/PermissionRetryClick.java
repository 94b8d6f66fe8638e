/*
 * Dismisses the dialog first and then calls SettingActivity.checkStoragePermission, so the check
 * runs after this dialog is gone.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * The other button of the settings menu's permission dialog: closes it and asks for the permission again.
 */
class PermissionRetryClick implements View.OnClickListener {
	final SettingActivity settings;
	private final Dialog dialog;

	PermissionRetryClick(SettingActivity settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		settings.checkStoragePermission();
	}
}
