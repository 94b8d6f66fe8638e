/*
 * Lets the user set two photos, shown as the backgrounds of the male and female image views, which
 * start from the strings stored under malephoto and femalephoto in MyPref. A pick started by
 * pickImage returns through onActivityResult. That method copies the chosen content into tempFile,
 * and loadScaledBitmap decodes a reduced copy into the static AppSettings.cropBitmap.
 * showCropDialog then displays it with save and rotate handlers. Storage access goes through
 * checkStoragePermission, and a denied request answer opens a full-screen permission dialog.
 * Clicks on the three text labels and on the crop and dialog buttons are handled by separate
 * listener classes that receive this activity.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mom.dad.lock.screen.view.CropImageView;

public class Couple_Photo extends Activity {
	ImageView male, female;
	LinearLayout savedlayout;
	TextView txtMale, txtFemale, txtDone;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private File tempFile;

	private ContentResolver resolver;
	private LockBase imageHelper = null;
	/**
	 * Limit, in pixels, for the longer image side before loadScaledBitmap starts subsampling.
	 */
	final int maxImageSize = 1024;
	int state = 0;
	ProgressDialog progressdialog;
	private NativeExpressAdView adView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.couple_photo);
		// The ad loads when online; otherwise the slot shrinks to height 0. Errors are swallowed
		// and may leave adView null, hence the null checks in the lifecycle methods.
		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);

			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}
		resolver = getContentResolver();
		// The temporary copy goes to external storage when it is mounted, otherwise to the app's
		// private files directory. Both use the name temp_photo.jpg, so each new pick overwrites
		// the previous copy.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");
		} 
		else
		{
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}


		imageHelper = new LockDefault();
		// API level 8 and above gets ModernPhotoLoader; older levels keep LockDefault.
		if (Build.VERSION.SDK_INT >= 8) 
		{
			imageHelper = new ModernPhotoLoader();
		} 
		else 
		{
			imageHelper = new LockDefault();
		}



		prefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		txtMale = (TextView)findViewById(R.id.txtmale);
		txtFemale = (TextView)findViewById(R.id.txtfemale);
		txtDone = (TextView)findViewById(R.id.txtdone);

		male = (ImageView) findViewById(R.id.male);
		female = (ImageView) findViewById(R.id.female);
		savedlayout = (LinearLayout) findViewById(R.id.savedbit);

		// The stored string is passed to ImageUtils.loadBitmap unchanged, and "1" is passed when
		// nothing is stored under the key yet.
		male.setBackgroundDrawable(new BitmapDrawable(getResources(), ImageUtils.loadBitmap(prefs.getString("malephoto", "1"))));
		female.setBackgroundDrawable(new BitmapDrawable(getResources(), ImageUtils.loadBitmap(prefs.getString("femalephoto", "1"))));

		txtMale.setOnClickListener(new MalePhotoClick(this));

		txtFemale.setOnClickListener(new FemalePhotoClick(this));

		txtDone.setOnClickListener(new PhotoLoadClick(this));

	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view with no measured height yet is measured
	 * with WRAP_CONTENT and laid out at the origin at that size; otherwise its current size and
	 * bounds are used. If the resulting width or height is 0, Bitmap.createBitmap throws
	 * IllegalArgumentException.
	 */
	public static Bitmap bitmapFromView(View view) 
	{
		Bitmap returnedBitmap = null;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(returnedBitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			returnedBitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(returnedBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);

		}

		return returnedBitmap;
	}

	// Loads the picture scaled down
	private Bitmap loadScaledBitmap(String filePath) {
		// Decodes in two passes through the content resolver: the first reads only the image
		// bounds, and the second decodes pixels with the chosen inSampleSize. A fresh stream is
		// opened for the second pass because the first one has already been read. On a missing or
		// unreadable file it logs and returns null, which the callers in onActivityResult turn
		// into a toast.
		Uri uri = uriFromPath(filePath);

		try {
			InputStream in = resolver.openInputStream(uri);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int scale = 1;
			if (options.outHeight > maxImageSize
					|| options.outWidth > maxImageSize) 
			{
				// Rounds log2(longer side / 1024) to a whole exponent and takes 2 to that power.
				// For 4000x3000, log2(3.91) ≈ 1.97 rounds to 2, giving scale 4 and a decode of
				// about 1000x750. For a 1400-pixel side, log2(1.37) ≈ 0.45 rounds to 0, so scale
				// stays 1 and full size is kept.
				scale = (int) Math.pow(2, (int) Math.round(Math.log(maxImageSize/ (double) Math.max(options.outHeight,options.outWidth)) / Math.log(0.5)));
			}
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scale;
			in = resolver.openInputStream(uri);
			Bitmap resizedBitmap = BitmapFactory.decodeStream(in, null,
					options2);
			in.close();
			return resizedBitmap;
		} catch (FileNotFoundException e) 
		{

			Log.e("Act_Camera_Gallary", "file " + filePath + " not found");

		} catch (IOException e)
		{

			Log.e("Act_Camera_Gallary", "file " + filePath + " not found");
		}
		return null;
	}

	//copy stream
	public static void copyStream(InputStream input, OutputStream output)throws IOException{

		// Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read
		// so the final partial chunk is exact. Neither stream is closed here; the caller owns
		// them.
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1)
		{
			output.write(buffer, 0, bytesRead);

		}
	}

	private Uri uriFromPath(String filePath)
	{
		File file = new File(filePath);
		return Uri.fromFile(file);
	}

	final void pickImage() {
		// Request code 1 routes the picked image to the copy-and-crop branch of onActivityResult.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	private void showPermissionDialog()
	{

		// A full-screen transparent dialog that an outside touch won't dismiss; both button
		// handlers receive the dialog along with the activity.
		final Dialog dialog = new Dialog(Couple_Photo.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);


		btn_later.setOnClickListener(new PhotoPermissionLaterClick(Couple_Photo.this, dialog));

		btn_letdothis.setOnClickListener(new PhotoPermissionRetryClick(Couple_Photo.this, dialog));

		dialog.show();

	}


	@SuppressLint("NewApi")
	public void showCropDialog() {
		// Expects AppSettings.cropBitmap to be set before the call, and onActivityResult calls
		// this only after a non-null decode.
		final Dialog cropDialog = new Dialog(Couple_Photo.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.screencroping);
		RelativeLayout rel_Img_Crop = (RelativeLayout) cropDialog.findViewById(R.id.relImgCrop);
		CropImageView cvPreview = (CropImageView) cropDialog.findViewById(R.id.imgCrop);

		//Get device dimensions
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int deviceWidth = size.x;
		int deviceHeight = size.y;
		// The crop container is half the screen wide and full height, for example 540x1920 on a
		// 1080x1920 display. This sized container is what the save handler receives.
		rel_Img_Crop.getLayoutParams().width = deviceWidth/2;
		rel_Img_Crop.getLayoutParams().height = deviceHeight;

		cvPreview.setImageBitmap(AppSettings.cropBitmap);
		cvPreview.setCropCallback(new CouplePhotoCallback(this));
		Button btnCrop = (Button) cropDialog.findViewById(R.id.crop_img_save);
		btnCrop.setOnClickListener(new BackgroundApplyClick(this, rel_Img_Crop, cropDialog));
		Button btnRotate = (Button) cropDialog.findViewById(R.id.crop_img_rotate);
		btnRotate.setOnClickListener(new CropRotateClick(this, cvPreview));
		cropDialog.show();
	}

	@SuppressLint("NewApi")
	public boolean checkStoragePermission()
	{
		// Returns true below API 23 or when the permission is already granted. Otherwise it starts
		// the system request with code 1 and returns false at once, so the caller does nothing
		// until the user acts again after granting.
		boolean hasPermission = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);
			hasPermission = false;
		}
		return hasPermission;
	}


	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked and the request code is ignored. An empty result array,
		// as on a cancelled request, shows nothing.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			showPermissionDialog();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// A cancelled or failed result returns before super.onActivityResult is reached.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
			case 1:
				// A null data Intent throws inside this block and ends in the catch below, the
				// same way a failed copy does.
				try(InputStream inputStream = getContentResolver().openInputStream(data.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(tempFile))
				{
					copyStream(inputStream, fileOutputStream);
					// The streams are closed before decoding so the copied bytes are fully written
					// to tempFile when loadScaledBitmap reads it; try-with-resources then closes
					// them again.
					fileOutputStream.close();
					inputStream.close();
					AppSettings.cropBitmap = loadScaledBitmap(tempFile.getPath());
					if(AppSettings.cropBitmap!=null)
					{
						showCropDialog();
					}
					else
					{
						Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {

					// A failure in the copy or decode is logged and reported like an unreadable image.
					Log.e("Act_Camera_Gallary", "Error while creating temp file", e);
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}

				break;
			case 2:
				// Unlike case 1, no copy is made here: tempFile is decoded as it already stands.
				AppSettings.cropBitmap = loadScaledBitmap(tempFile.getPath());
				if(AppSettings.cropBitmap!=null)
				{
					showCropDialog();
				}
				else
				{
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			case 3:
				BitmapFactory.decodeFile(tempFile.getPath());
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Sets the fade-out animation for leaving, paired with the fade-in set in onCreate.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}
}
