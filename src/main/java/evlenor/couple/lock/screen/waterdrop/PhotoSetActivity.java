/*
 * Photo-slot screen. onCreate fills ten image views from file paths stored in "MyPref" under
 * photo1..photo9 and photo0, attaches one click listener per slot, and stores the screen size in
 * ImageUtils. startImagePick opens the gallery with request code 1. onActivityResult copies the
 * chosen content to tempPhotoFile, decodes it with loadBitmap into the shared
 * ImageUtils.previewBitmap, and then showHintDialog displays it with a save button handled by
 * CropSaveClick. When a storage permission request is denied, showPermissionDialog is shown. Both
 * banner ads follow the activity's pause, resume and destroy.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.a;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

 /**
  * Screen with ten photo slots (keys photo1..photo9 and photo0) shown from their stored pictures. A
  * picked image is copied to a temp file and shown in a full-screen preview dialog.
  */
 public class PhotoSetActivity extends Activity
{
    /**
     * Single destination for every picked image, chosen in onCreate; each pick overwrites the
     * last.
     */
    private File tempPhotoFile;
    private ContentResolver contentResolver;
    SharedPreferences prefs;
    Dialog dialog;
    ImageView previewImage;
    RelativeLayout clearPhotoLayout;
    ImageView photo1View;
    ImageView photo2View;
    ImageView photo3View;
    ImageView photo4View;
    ImageView photo5View;
    ImageView photo6View;
    ImageView photo7View;
    ImageView photo8View;
    ImageView photo9View;
    ImageView photo0View;
    String storedPhoto;
    String photoName;
    String encodedPhoto;
    private AdView topAdView, dialogAdView;
    /**
     * Pixel bound for the longer image side that loadBitmap uses to pick a sample size.
     */
    final int maxImageSize = 1024;
    
    /**
     * Replaced in onCreate: ModernPhotoLoader from API 8 (FROYO) on, LockDefault below that.
     */
    private LockBase photoLoader = null;
    Typeface typeface;
    boolean permissionFlag;
    
    /**
     * Renders a view into a new ARGB_8888 bitmap. A view not yet measured is measured with
     * WRAP_CONTENT for both specs and laid out at the origin. Otherwise its current size and position are used.
     * Bitmap.createBitmap throws if either dimension is still zero.
     */
    public static Bitmap captureView(View view)
    {
    	Bitmap bitmap;
        if(view.getMeasuredHeight() <= 0)
        {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else
        {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }
        return bitmap;
    }
    
    
    /**
     * Decodes in two passes: a bounds-only pass reads the size, and a second pass decodes with a
     * power-of-two inSampleSize. It returns null on a missing file or an I/O error, and also when
     * BitmapFactory cannot decode the data; callers check for null.
     */
    private Bitmap loadBitmap(String filePath)
    {
        int scale = 1;
        Uri uri = toFileUri(filePath);
        try {
        	  InputStream tmpStream = contentResolver.openInputStream(uri);
        	  BitmapFactory.Options options = new BitmapFactory.Options();
        	  options.inJustDecodeBounds = true;
        	  BitmapFactory.decodeStream(tmpStream, null, options);
        	  // The bounds pass has consumed the stream, so it is closed here and the file is
        	  // opened again for the real decode.
        	  tmpStream.close();
        	  if (options.outHeight > maxImageSize || options.outWidth > maxImageSize) {
        	    // The sample size is 2 raised to log2(longer side / 1024), rounded. For 3000x2000:
        	    // log2(2.93) is 1.55, which rounds to 2, so scale 4 gives 750x500. For 2800 px:
        	    // log2(2.73) is 1.45, which rounds to 1, so scale 2 gives 1400, which is still
        	    // above 1024.
        	    scale = (int) Math.pow(2, (int) Math.round(Math.log(maxImageSize / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
        	  }
        	  BitmapFactory.Options options2 = new BitmapFactory.Options();
        	  options2.inSampleSize = scale;
        	  tmpStream = contentResolver.openInputStream(uri);
        	  Bitmap bitmap = BitmapFactory.decodeStream(tmpStream, null, options2);
        	  tmpStream.close();

        	  return bitmap;
        	  } catch(FileNotFoundException e) {
        	} catch (IOException e) {
        	}
        	return null;
    }
    
    /**
     * Copies in 1 KB chunks until read returns -1 and closes neither stream; the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException
    {
        byte buffer[] = new byte[1024];
        do
        {
            int bytesRead = input.read(buffer);
            if(bytesRead != -1)
                output.write(buffer, 0, bytesRead);
            else
                return;
        } while(true);
    }
    
    
    private Uri toFileUri(String filePath)
    {
        return Uri.fromFile(new File(filePath));
    }
    
    /**
     * Returns true below API 23 or when write access is already granted.
     * Otherwise it requests the permission with code 1 and returns false, and the answer arrives
     * in onRequestPermissionsResult.
     */
    @SuppressLint("NewApi") public boolean checkStoragePermission() {
    	  boolean hasPermission = true;
    	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    	    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
    	      ActivityCompat.requestPermissions(this, new String[] {
    	        Manifest.permission.WRITE_EXTERNAL_STORAGE
    	      }, 1);
    	      hasPermission = false;
    	    }
    	  }
    	  return hasPermission;
    }

    
    /**
     * Request code 1 is the onActivityResult case that copies the chosen image to tempPhotoFile.
     */
    final void startImagePick()
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    
    
    /**
     * Full-screen dialog with a transparent background that does not close on an outside touch.
     * Both buttons receive the dialog so their listeners can dismiss it.
     */
    private void showPermissionDialog() {
 	     final Dialog dialog1;
 	      dialog1 = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
 	      dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
 	      dialog1.setContentView(R.layout.permission_dialog);
 	      dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 	      dialog1.setCanceledOnTouchOutside(false);
 	      Button btn_later = (Button) dialog1.findViewById(R.id.btn_later);
 	      Button btn_letdothis = (Button) dialog1.findViewById(R.id.btn_letdothis);
 	      
 	     
 	      btn_later.setOnClickListener(new DismissDialogClick(this, dialog1));
 	      btn_letdothis.setOnClickListener(new PermissionClickListener(this, dialog1));
 	      dialog1.show();
 	}

    
    /**
     * Scales x and y by separate factors, so the aspect ratio can change: 800x600 to 400x400 uses
     * 0.5 and about 0.667. The input bitmap is recycled, so the caller must not use it afterwards.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) 
    {
      int bitmapWidth = bitmap.getWidth();
      int bitmapHeight = bitmap.getHeight();
      Matrix m = new Matrix();
      m.postScale((float) newWidth/ bitmapWidth, (float) newHeight / bitmapHeight);
      Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, false);
      bitmap.recycle();
      return scaledBitmap;
    }  
    
    public void showHintDialog(){
	  	 // Kept in a field and made non-cancelable, so only its own controls can close it.
	  	 dialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	  	 dialog.setCancelable(false);
	  	 dialog.setCanceledOnTouchOutside(false);
	  	 dialog.setContentView(R.layout.dialog_1);
		 RelativeLayout cropLayout = (RelativeLayout) dialog.findViewById(R.id.rel1);
		 Button cropbtn = (Button) dialog.findViewById(R.id.for_save_view);
		 TextView title_screen_dialog = (TextView) dialog.findViewById(R.id.title_screen_dialog);
		 TextView txthint = (TextView) dialog.findViewById(R.id.txthint);
		 title_screen_dialog.setTypeface(typeface);
		 txthint.setTypeface(typeface);
		 cropbtn.setTypeface(typeface);
		 
		 // Any previous dialog banner is destroyed before the new one replaces it, so the
		 // lifecycle methods only track the latest.
		 if (dialogAdView != null) {
		 	dialogAdView.destroy();
		 }
		 dialogAdView = (AdView) dialog.findViewById(R.id.banner);
		 AdRequest adRequest = new AdRequest.Builder()
			 	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		 dialogAdView.loadAd(adRequest);
		 ImageView previewView = (ImageView) dialog.findViewById(R.id.km2);
		 previewView.setOnTouchListener(new a());
		 // Relies on ImageUtils.previewBitmap having been set; both callers in onActivityResult
		 // check it for null first.
		 previewView.setImageBitmap(ImageUtils.previewBitmap);
		 cropbtn.setOnClickListener(new CropSaveClick(this, cropLayout));
		 dialog.show();
	 }

    
    
     /**
      * Only the first result is checked, and the request code is ignored. An empty result array,
      * as with an interrupted request, shows no dialog.
      */
     @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
     super.onRequestPermissionsResult(requestCode, permissions, grantResults);
     if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        showPermissionDialog();
     }
    }

	@Override
	@SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.set_photo);
        // The banner is loaded only when online; otherwise topAdView stays null and the lifecycle
        // methods skip it.
        if(AppSettings.isNetworkAvailable(getApplicationContext())){
        	  
			 
			 topAdView = (AdView) findViewById(R.id.banner);
			 AdRequest adRequest = new AdRequest.Builder()
			 	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
			 topAdView.loadAd(adRequest);
        }
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		TextView title_screen = (TextView) findViewById(R.id.title_screen);
		TextView txt_clear_photo = (TextView) findViewById(R.id.txt_clear_photo);
		
		title_screen.setTypeface(typeface);
		txt_clear_photo.setTypeface(typeface);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Saved in ImageUtils statics so code outside this activity can read the display size.
		ImageUtils.screenWidth = size.x;
		ImageUtils.screenHeight = size.y;
		
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		contentResolver = getContentResolver();		
		// External storage when mounted, otherwise the app's internal files directory is
		// used. The fixed name means each pick overwrites the previous one.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		else
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		photoLoader = new LockDefault();
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.FROYO) {
			photoLoader = new ModernPhotoLoader();
  		} else {
  			photoLoader = new LockDefault();
  		}
        photo1View = (ImageView)findViewById(R.id.photo1);
        photo2View = (ImageView)findViewById(R.id.photo2);
        photo3View = (ImageView)findViewById(R.id.photo3);
        photo4View = (ImageView)findViewById(R.id.photo4);
        photo5View = (ImageView)findViewById(R.id.photo5);
        photo6View = (ImageView)findViewById(R.id.photo6);
        photo7View = (ImageView)findViewById(R.id.photo7);
        photo8View = (ImageView)findViewById(R.id.photo8);
        photo9View = (ImageView)findViewById(R.id.photo9);
        photo0View = (ImageView)findViewById(R.id.photo0);
        // A slot with no stored picture yields "1", which is passed to ImageUtils.loadBitmap
        // unchanged.
        storedPhoto = prefs.getString("photo1", "1");
        photo1View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo2", "1");
        photo2View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo3", "1");
        photo3View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo4", "1");
        photo4View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo5", "1");
        photo5View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo6", "1");
        photo6View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo7", "1");
        photo7View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo8", "1");
        photo8View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo9", "1");
        photo9View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));
        storedPhoto = prefs.getString("photo0", "1");
        photo0View.setImageBitmap(ImageUtils.loadBitmap(storedPhoto));        
       
              
        // Each slot has its own listener class, built with this activity.
        photo1View.setOnClickListener(new PhotoSlot1Click(this));
        photo2View.setOnClickListener(new PhotoSlot2Click(this));
        photo3View.setOnClickListener(new PhotoSlot3Click(this));
        photo4View.setOnClickListener(new PhotoSlot4Click(this));
        photo5View.setOnClickListener(new PhotoSlot5Click(this));
        photo6View.setOnClickListener(new PhotoSlot6Click(this));
        photo7View.setOnClickListener(new PhotoSlot7Click(this));
        photo8View.setOnClickListener(new PhotoSlot8Click(this));
        photo9View.setOnClickListener(new PhotoSlot9Click(this));
        photo0View.setOnClickListener(new PhotoSlot0Click(this));
        
        clearPhotoLayout = (RelativeLayout)findViewById(R.id.rel_clear_photo);
        // The clear row is handled by ResetPhotosClick, built with this activity.
        clearPhotoLayout.setOnClickListener(new ResetPhotosClick(this));
      
    }

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result code other than RESULT_OK skips all handling.
        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
            case 2:
                // Case 2 decodes whatever is already in tempPhotoFile; nothing is copied first.
                ImageUtils.previewBitmap = loadBitmap(tempPhotoFile.getPath());
                if(ImageUtils.previewBitmap != null)
                	showHintDialog();
        		else
        			Toast.makeText(PhotoSetActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();                
                break;

            case 3:
                BitmapFactory.decodeFile(tempPhotoFile.getPath());        
                break;

            case 1:
                // A null data intent makes getData throw inside the try, so the user gets the same
                // toast as for a failed copy.
                try(InputStream stream = getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileoutputstream = new FileOutputStream(tempPhotoFile))
                {
                    copyStream(stream, fileoutputstream);
                    // The output is closed before loadBitmap reads the file, so all bytes are
                    // flushed to disk; the try-with-resources closes both streams again
                    // afterwards.
                    fileoutputstream.close();
                    stream.close();
                    ImageUtils.previewBitmap = loadBitmap(tempPhotoFile.getPath());
                    if(ImageUtils.previewBitmap != null)
                		showHintDialog();
            		else
            			Toast.makeText(PhotoSetActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();
                    
                }
                catch(Exception exception) {
                    Toast.makeText(PhotoSetActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();
                }
                break;
            }
            
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	
    @Override
	  public void onDestroy() {
	    // Both banners are released; the dialog banner exists only if showHintDialog has run.
	    if (topAdView != null) {
	      topAdView.destroy();
	    }
	    if (dialogAdView != null) {
	    	dialogAdView.destroy();
	      }

	    super.onDestroy();
	  }
    
    @Override
	  public void onPause() {
	    if (topAdView != null) {
	      topAdView.pause();
	    }
	    if (dialogAdView != null) {
	    	dialogAdView.pause();
	      }
	    // Sets the hold and fade-out exit animation before pausing.
	    overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
	    super.onPause();

	}
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    // Both banners are null-checked, because either may never have been created.
	    if (topAdView != null) {
		      topAdView.resume();
		    }
	    if (dialogAdView != null) {
	    	dialogAdView.resume();
		      }
	  }
	  
}
