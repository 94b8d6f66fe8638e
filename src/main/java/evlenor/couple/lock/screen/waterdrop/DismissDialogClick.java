/*
 * Click handler that closes the dialog it was built with, leaving any picked photo and stored
 * preferences untouched.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
	final PhotoSetActivity photoPicker;
	private final Dialog dialog;

	DismissDialogClick(PhotoSetActivity photoPicker, Dialog dialog) {
		this.photoPicker = photoPicker;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
