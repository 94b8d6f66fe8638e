/*
 * A settings menu that opens one sub-screen per tapped row. onCreate creates the interstitial ad
 * and starts its load, then fills or collapses the banner slot. initViews then applies the asset
 * font to the labels and registers this activity as the click listener on ten row layouts. onClick
 * dispatches on view id: most branches start a screen and then call showInterstitial. The photo
 * and wallpaper rows first pass checkStoragePermission, and the photo row also needs the stored
 * passcode flag. A denied permission answer opens a full-screen dialog whose buttons are handled
 * by separate listener classes.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SettingActivity extends Activity implements View.OnClickListener {

	private TextView wallpaper, theme, timecolor, datecolor, passcode, photo, sound, systemlock, rain, editslide,titleView;
	private RelativeLayout wallpaperLayout, themeLayout, timeColorLayout, datecolorLayout, passcodeLayout;
	private RelativeLayout photoLayout, soundLayout, systemlockLayout, rainLayout, textLayout;
	Typeface fontTypeface;
	private NativeExpressAdView adView;
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Must run after setContentView, since every lookup here reads the inflated setting layout;
	 * onCreate calls it last.
	 */
	private void initViews() {
		
	//typeface
			fontTypeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		
		//TextViews
		titleView = (TextView)findViewById(R.id.title_screen);
		wallpaper = (TextView) findViewById(R.id.txtWallpaper);
		theme = (TextView) findViewById(R.id.TxtTheme);
				
		timecolor = (TextView) findViewById(R.id.txtTimeColor);
		datecolor = (TextView) findViewById(R.id.txtDateColor);
		passcode = (TextView) findViewById(R.id.txtPasscode);
		photo = (TextView) findViewById(R.id.txtPhoto);
		sound = (TextView) findViewById(R.id.txtSound);

		rain = (TextView) findViewById(R.id.rain_setting); 
		editslide = (TextView) findViewById(R.id.Txtedit_slide);   
	
		systemlock = (TextView) findViewById(R.id.txtSystemLock);
		
	
			
			titleView.setTypeface(fontTypeface);
			wallpaper.setTypeface(fontTypeface);
			theme.setTypeface(fontTypeface);
			timecolor.setTypeface(fontTypeface);
			datecolor.setTypeface(fontTypeface);
			sound.setTypeface(fontTypeface);
			systemlock.setTypeface(fontTypeface);
			rain.setTypeface(fontTypeface);
			passcode.setTypeface(fontTypeface);
			photo.setTypeface(fontTypeface);
			editslide.setTypeface(fontTypeface);
		//Layouts
		passcodeLayout = (RelativeLayout) findViewById(R.id.Passcode);
		photoLayout = (RelativeLayout) findViewById(R.id.Photo);
		wallpaperLayout = (RelativeLayout) findViewById(R.id.Wallpaper);
		themeLayout = (RelativeLayout) findViewById(R.id.Theme);
		textLayout = (RelativeLayout) findViewById(R.id.rel_edit_slide);
		timeColorLayout = (RelativeLayout) findViewById(R.id.TimeColor);
		datecolorLayout = (RelativeLayout) findViewById(R.id.DateColor);
		soundLayout = (RelativeLayout) findViewById(R.id.Sound);
		rainLayout = (RelativeLayout) findViewById(R.id.Rain_layout);
		systemlockLayout = (RelativeLayout) findViewById(R.id.SystemLock);
				
		passcodeLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		wallpaperLayout.setOnClickListener(this);
		themeLayout.setOnClickListener(this);
		textLayout.setOnClickListener(this);
		timeColorLayout.setOnClickListener(this);
		datecolorLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		systemlockLayout.setOnClickListener(this);
		rainLayout.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) 
	{
		// Each branch that starts a screen sets the fade-in/hold transition right after it. The
		// system lock branch is the only one that never calls showInterstitial.
		if (v.getId() == R.id.Rain_layout) {
			startActivity(new Intent(SettingActivity.this,RainSettingActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		} 
		else if (v.getId() == R.id.Passcode) 
		{
			startActivity(new Intent(SettingActivity.this,PasscodeSettingsActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
			
		} 
		else if (v.getId() == R.id.Photo) 
		{
			// Without the permission, this tap only triggers the request; the user must tap again
			// after granting to open anything.
			if(checkStoragePermission())
			{
			SharedPreferences sharedPreferences = getApplicationContext()
					.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			// Reads setPasscode_Enable, false when absent, and copies it into the static
			// AppSettings.passcodeEnabled before deciding.
			AppSettings.passcodeEnabled = sharedPreferences.getBoolean("setPasscode_Enable", false);
			if(AppSettings.passcodeEnabled)
			{
			startActivity(new Intent(SettingActivity.this, PhotoSetActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);		
			}
			
			else
			{
				Toast.makeText(SettingActivity.this,"Please Enable Passcode First.!!", Toast.LENGTH_LONG).show();
			}
         // Runs whether or not the passcode check passed, as long as the permission was already
         // held.
         showInterstitial();
			}
			
		} 
		else if (v.getId() == R.id.Wallpaper) 
		{
			// Same gating as the photo row: neither Couple_Photo nor the interstitial opens until
			// the permission is already held.
			if(checkStoragePermission())
			{
          startActivity(new Intent(SettingActivity.this,Couple_Photo.class));
          overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
          showInterstitial();
			}
		} 
		else if (v.getId() == R.id.Theme)
		{
			startActivity(new Intent(SettingActivity.this, ThemeActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		} 
		else if (v.getId() == R.id.rel_edit_slide)
		{
			startActivity(new Intent(SettingActivity.this, Set_Editttext.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		} 
		else if (v.getId() == R.id.TimeColor) 
		{
			startActivity(new Intent(SettingActivity.this, TimeColorActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
			
		} 
		else if (v.getId() == R.id.DateColor) 
		{
			startActivity(new Intent(SettingActivity.this, DateColorActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		} 
		else if (v.getId() == R.id.Sound) 
		{
			startActivity(new Intent(SettingActivity.this, SoundActivity.class));
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
			showInterstitial();
		} 
		else if (v.getId() == R.id.SystemLock) {

			// Opens the system screen for setting a device lock through
			// DevicePolicyManager.ACTION_SET_NEW_PASSWORD.
			Intent intent = new Intent();
			intent.setAction(android.app.admin.DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setting);
		// The ad object gets its unit id and listener before loadInterstitial runs, because
		// loadInterstitial dereferences interstitialAd without a null check.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		//INTERSTITIAL AD
		interstitialAd.setAdListener(new AdClosedListener(SettingActivity.this));
		loadInterstitial();
		// The banner loads when online; otherwise the slot shrinks to height 0. An exception is
		// swallowed and adView may stay null, but initViews still runs afterwards.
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
		initViews();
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
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }
	@Override
	protected void onRestart() {
		super.onRestart();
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
	private void showInterstitial() 
	{
        // Shows the ad only if a load has finished. Otherwise this tap shows nothing and only
        // starts a load for a later tap.
        if (interstitialAd != null && interstitialAd.isLoaded()) 
        {
        	interstitialAd.show();
        } 
        
        else 
        {
        	loadInterstitial();
        }
    }

	 final void loadInterstitial() 
	 {
	        // Skips the request when an ad is already loaded, so a ready ad is not replaced by a
	        // new request.
	        if (!interstitialAd.isLoaded()) 
	        {
	            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
	            interstitialAd.loadAd(adRequest);
	        }
	 }
	 
	 private void showPermissionDialog()
		{
			// A full-screen transparent dialog not dismissed by an outside touch.
			// PermissionLaterClick and PermissionRetryClick receive both the activity and the
			// dialog.
			final Dialog dialog = new Dialog(SettingActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.permission_dialog);
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
	                Color.TRANSPARENT));
	        dialog.setCanceledOnTouchOutside(false);

	        Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
	        Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);


	        btn_later.setOnClickListener(new PermissionLaterClick(SettingActivity.this, dialog));

	        btn_letdothis.setOnClickListener(new PermissionRetryClick(SettingActivity.this,dialog));

	        dialog.show();

		}
	 
	  @SuppressLint("NewApi")
	     public boolean checkStoragePermission() 
		    {
		        // Returns true below API 23 or when the permission is granted. Otherwise it starts
		        // the request with code 1 and returns false immediately, before the user answers.
		        boolean hasPermission = true;
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
		                && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
		                != PackageManager.PERMISSION_GRANTED)
		        {
		            ActivityCompat.requestPermissions(this,
		                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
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
		        // Only the first entry is checked and the request code is ignored. An empty
		        // result, as on a cancelled request, shows no dialog.
		        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		        {
		            showPermissionDialog();
		        }
		    }
		    
		    
		    @SuppressLint("NewApi")
			@Override
			public void onBackPressed() 
			{
				super.onBackPressed();
			}

}
