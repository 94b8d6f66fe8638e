package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog; it does not show or load any ad.
 */
class AdDismissClick implements View.OnClickListener {
	private final Dialog dialog;
	final SettingActivity adManager;

	AdDismissClick(SettingActivity adManager, Dialog dialog) {
		this.adManager = adManager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
