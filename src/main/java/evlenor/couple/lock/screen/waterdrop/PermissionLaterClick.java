/*
 * Only dismisses the dialog; the permission is not asked for again.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * "Later" in the settings menu's permission dialog: closes it.
 */
class PermissionLaterClick implements View.OnClickListener {
	private final Dialog dialog;
	final SettingActivity settings;

	PermissionLaterClick(SettingActivity settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
