/*
 * AsyncTask that shows a progress dialog and snapshots the savedlayout view as a bitmap on the UI
 * thread. It encodes the bitmap to Base64 PNG off that thread. When done it stores the text under
 * couplephoto, dismisses the dialog and finishes Couple_Photo. The snapshot taken in onPreExecute
 * is the only input to doInBackground.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Done on the couple photo screen: saves the two photos side by side (the savedbit layout) as the
 * couple picture the lock screen shows, then closes the screen.
 */
class PhotoAsyncTask extends AsyncTask<Void, Void, String> {
	final Couple_Photo photo;
	private Bitmap couplePicture;

	/** PhotoLoadClick passes 1; no other value is used. */
	PhotoAsyncTask(Couple_Photo photo, int mode) {
		this.photo = photo;
	}

	@Override
	protected void onPreExecute() {
		photo.progressdialog = ProgressDialog.show(photo, null, "Saving...");
		// Views are drawn on the UI thread; only the encoding runs in the background.
		couplePicture = Couple_Photo.bitmapFromView(photo.savedlayout);
	}

	@Override
	protected String doInBackground(Void... params) {
		return ImageUtils.encodeBitmap(couplePicture);
	}

	@Override
	protected void onPostExecute(String encoded) {
		// couplephoto is the key HomeActivity reads for the lock screen's background picture.
		photo.prefsEditor.putString("couplephoto", encoded);
		// commit is synchronous, so the picture is saved before the screen closes.
		photo.prefsEditor.commit();
		photo.progressdialog.dismiss();
		photo.finish();
	}
}
