/*
 * Click handler that clears all ten photo slots. It writes "1" under keys photo0 to photo9 in one
 * commit, then empties each slot's image view.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.SharedPreferences;
import android.view.View;

class ResetPhotosClick implements View.OnClickListener {
	final PhotoSetActivity photoPicker;

	ResetPhotosClick(PhotoSetActivity photoPicker) {
		this.photoPicker = photoPicker;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = photoPicker.prefs.edit();
		// Each value is overwritten with the string 1 rather than removed, so every key stays
		// present after a reset.
		editor.putString("photo1", "1");
		editor.putString("photo2", "1");
		editor.putString("photo3", "1");
		editor.putString("photo4", "1");
		editor.putString("photo5", "1");
		editor.putString("photo6", "1");
		editor.putString("photo7", "1");
		editor.putString("photo8", "1");
		editor.putString("photo9", "1");
		editor.putString("photo0", "1");
		editor.commit();

		// Views are cleared only after the commit, so the screen matches what was just stored.
		photoPicker.photo1View.setImageBitmap(null);
		photoPicker.photo2View.setImageBitmap(null);
		photoPicker.photo3View.setImageBitmap(null);
		photoPicker.photo4View.setImageBitmap(null);
		photoPicker.photo5View.setImageBitmap(null);
		photoPicker.photo6View.setImageBitmap(null);
		photoPicker.photo7View.setImageBitmap(null);
		photoPicker.photo8View.setImageBitmap(null);
		photoPicker.photo9View.setImageBitmap(null);
		photoPicker.photo0View.setImageBitmap(null);



	}
}
