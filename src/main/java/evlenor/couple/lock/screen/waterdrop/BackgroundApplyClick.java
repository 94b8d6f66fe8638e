/*
 * Click handler for the photo dialog. It snapshots the given layout as a bitmap and shows it on
 * the male or female view, chosen by the photo screen's state. It stores the bitmap encoded in
 * preferences and then closes the dialog.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

class BackgroundApplyClick implements View.OnClickListener {
	final Couple_Photo photo;
	private final Dialog dialog;
	private final RelativeLayout layout;

	BackgroundApplyClick(Couple_Photo photo, RelativeLayout layout, Dialog dialog) {
		this.photo = photo;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// The whole layout is captured, so the saved image is what the dialog's layout shows at
		// the moment of the click.
		Bitmap returnedBitmap = Couple_Photo.bitmapFromView(layout);

		BitmapDrawable background = new BitmapDrawable(photo.getResources(), returnedBitmap);
		// MalePhotoClick sets state 1 and FemalePhotoClick sets state 2 after a pick. Any other
		// value only updates the male view and saves nothing.
		if (photo.state == 1) {
			photo.male.setBackgroundDrawable(background);
			String malephoto = ImageUtils.encodeBitmap(returnedBitmap);
			photo.prefsEditor.putString("malephoto", malephoto);
			photo.prefsEditor.commit();

		} else if (photo.state == 2) {
			photo.female.setBackgroundDrawable(background);
			String femalephoto = ImageUtils.encodeBitmap(returnedBitmap);
			photo.prefsEditor.putString("femalephoto", femalephoto);
			photo.prefsEditor.commit();

		} else {
			photo.male.setBackgroundDrawable(background);
		}
		dialog.dismiss();
	}

}
