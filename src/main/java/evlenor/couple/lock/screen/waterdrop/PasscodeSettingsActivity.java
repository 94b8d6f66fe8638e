/*
 * Settings screen for choosing the lock mode (swipe, PIN or pattern) and reaching the passcode and
 * security-question screens. The mode is kept as an int under "SWIPE_PIN_PATTERN" in the "MyPref"
 * preferences and mirrored into the static AppSettings.patternMode. onCreate loads the
 * preferences, the ad, the views and the font, routes every tap to onClick and draws the three
 * switches from the stored mode. onClick dispatches on the view ID; a mode change is written only
 * when "Security" is true, and otherwise Change_Security_Questions is opened. The lifecycle
 * overrides pass pause, resume and destroy on to the ad view.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class PasscodeSettingsActivity extends Activity implements View.OnClickListener{
	/**
	 * Tappable rows; onCreate registers all six with this activity, and onClick tells them apart
	 * by view ID.
	 */
	RelativeLayout patternLayout,pinLayout,swipeLayout,passcodeLayout,changeQuestionsLayout,moreAppsLayout;	
	
	private TextView titleText,pinText,patternText,swipeText,passcodeText,changeQuestionsText,moreAppsText;
	Typeface typeface;
	/**
	 * Switch buttons whose background is switch_on or switch_off; for a stored mode of 1, 2 or 3
	 * exactly one of them is drawn on.
	 */
	private Button patternButton,swipeButton,pinButton;
	SharedPreferences prefs;
	/**
	 * A single editor is created in onCreate and reused by all three mode branches, each of which
	 * commits its own puts.
	 */
	SharedPreferences.Editor prefsEditor;
	/**
	 * Stays null if the lookup or the cast in onCreate throws, which is why every lifecycle method
	 * checks it first.
	 */
	private NativeExpressAdView adView;
	
	// Lock modes stored under "SWIPE_PIN_PATTERN": 1 = swipe, 2 = PIN, 3 = pattern
	@Override
	public void onClick(View v) {
		  // The more-apps row checks for a network first, so an offline tap only shows a toast and
		  // starts no activity.
		  if(v.getId() == R.id.relmoreappfunda){
			  if (AppSettings.isNetworkAvailable(PasscodeSettingsActivity.this)) {
					try {			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(ImageUtils.moreAppsUrl)));
					}
					catch (Exception e) {
						Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!",
								Toast.LENGTH_LONG).show();
					}

				}

				else {
					Toast.makeText(getApplicationContext(),
							"Opps !! Require internet connection",
							Toast.LENGTH_SHORT).show();
				}

		  }
		  else if(v.getId() == R.id.rel_pattern || v.getId() == R.id.btn_pattern)
			{		
				// The stored mode is reread on each tap instead of relying on the static. Tapping
				// the mode that is already active does nothing: stored 3 plus a tap on pattern
				// skips the whole branch.
				AppSettings.patternMode = prefs.getInt("SWIPE_PIN_PATTERN", 1);
				if(AppSettings.patternMode != 3){
					// The static changes to 3 even when "Security" is false, while the preference
					// keeps its old value; onRestart reloads the static from the preference.
					AppSettings.patternMode = 3;	
					// Mode changes are written only once "Security" is true. Until then the user
					// is sent to Change_Security_Questions and no preference changes.
					if (prefs.getBoolean("Security", false)){
						// LockService is started before the new values are written and applied.
						startService(new Intent(this, LockService.class));
						// set the Preferences
							prefsEditor.putBoolean("ChangePasscode", true);
							// setPasscode_Enable is true for pattern and PIN and false for swipe;
							// the passcode row checks it before allowing a passcode change.
							prefsEditor.putBoolean("setPasscode_Enable",true);
							prefsEditor.putInt("SWIPE_PIN_PATTERN", 3);
							prefsEditor.commit();
				              // Runs only after commit has written the new mode and flags.
				              LockManager.applySettings();	
					}
					else{        		   
		        		    Intent intent=new Intent(PasscodeSettingsActivity.this, Change_Security_Questions.class);
		                    startActivity(intent);
		        	}
				}
			}
		else if(v.getId() == R.id.rel_swipe || v.getId() == R.id.btn_swipe)
			{
				AppSettings.patternMode = prefs.getInt("SWIPE_PIN_PATTERN", 1);
				if(AppSettings.patternMode != 1){
					AppSettings.patternMode = 1;			
					if (prefs.getBoolean("Security", false)){
						startService(new Intent(this, LockService.class));
						// set the Preferences
							prefsEditor.putBoolean("ChangePasscode", true);
							prefsEditor.putBoolean("setPasscode_Enable",false);
							prefsEditor.putInt("SWIPE_PIN_PATTERN", 1);
							prefsEditor.commit();
					        // Unlike the other two mode branches, this one redraws the three
					        // switches at once.
					        swipeButton.setBackgroundResource(R.drawable.switch_on);
					        pinButton.setBackgroundResource(R.drawable.switch_off);
							patternButton.setBackgroundResource(R.drawable.switch_off);
				              LockManager.applySettings();	
					}
					else{        		   
		        		    Intent intent=new Intent(PasscodeSettingsActivity.this, Change_Security_Questions.class);
		                    startActivity(intent);
		        	}
				}
			}
		else if(v.getId() == R.id.rel_pin || v.getId() == R.id.btn_pin)
			{
				AppSettings.patternMode = prefs.getInt("SWIPE_PIN_PATTERN", 1);
				if(AppSettings.patternMode != 2){
					AppSettings.patternMode = 2;	
					if (prefs.getBoolean("Security", false)){
						startService(new Intent(this, LockService.class));
						prefsEditor.putBoolean("ChangePasscode", true);
						prefsEditor.putBoolean("setPasscode_Enable",true);
						prefsEditor.putInt("SWIPE_PIN_PATTERN", 2);
						prefsEditor.commit();
			              LockManager.applySettings();	
				   		
					}
					else{        		   
		        		    Intent intent=new Intent(PasscodeSettingsActivity.this, Change_Security_Questions.class);
		                    startActivity(intent);
		        	}		
				}
		   }else if(v.getId() == R.id.rel_passcode){		   		
		   
	   	// A passcode change is only flagged when a PIN or pattern mode has set setPasscode_Enable.
	   	// In swipe mode the flag is false, so the toast is shown instead.
	   	AppSettings.passcodeEnabled = prefs.getBoolean("setPasscode_Enable",false);
	   	if(AppSettings.passcodeEnabled){
		    	SharedPreferences.Editor editor = prefs.edit();
		    	editor.putBoolean("ChangePasscode", true);
		    	editor.commit();
		        LockManager.applySettings();
		   }else{
		   		Toast.makeText(this, "First Enable PIN / Pattern", Toast.LENGTH_SHORT).show();	   	
		   }
		  }else if(v.getId() == R.id.rel_changeQuestions){
	    	  // This row opens the question screen whatever the value of "Security".
	    	  Intent intent=new Intent(PasscodeSettingsActivity.this, Change_Security_Questions.class);
			  startActivity(intent);			
	      }
}
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.setpasscode);
		
		// Holds the same private "MyPref" file that onRestart opens again by name.
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		try{
		// Online, a native express ad is requested with child-directed treatment. Offline, the ad
		// view's height is set to 0 so it takes no space. Any exception is swallowed, so setup
		// carries on without an ad.
		if(AppSettings.isNetworkAvailable(getApplicationContext())){
			adView = (NativeExpressAdView) findViewById(R.id.adView);
			 AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
			 adView.loadAd(adRequest);
			  
		}else{
			adView = (NativeExpressAdView) findViewById(R.id.adView);
			adView.getLayoutParams().height = 0;
			
		}
		}catch(Exception e){}
		patternLayout = (RelativeLayout)findViewById(R.id.rel_pattern);
		pinLayout = (RelativeLayout)findViewById(R.id.rel_pin);
		swipeLayout = (RelativeLayout)findViewById(R.id.rel_swipe);
		passcodeLayout = (RelativeLayout)findViewById(R.id.rel_passcode);
		changeQuestionsLayout = (RelativeLayout)findViewById(R.id.rel_changeQuestions);
		moreAppsLayout = (RelativeLayout)findViewById(R.id.relmoreappfunda);
		
		
		titleText = (TextView) findViewById(R.id.title_screen);		
		
		
		patternText = (TextView) findViewById(R.id.txt_pattern);
		pinText = (TextView) findViewById(R.id.txt_pin);
		swipeText = (TextView) findViewById(R.id.txt_swipe);
		passcodeText = (TextView) findViewById(R.id.txtpasscode);
		changeQuestionsText = (TextView) findViewById(R.id.txtchangeQuestions);
		moreAppsText = (TextView) findViewById(R.id.txtmoreapps);

		
		
		patternButton = (Button) findViewById(R.id.btn_pattern);
		swipeButton = (Button) findViewById(R.id.btn_swipe);
		pinButton = (Button) findViewById(R.id.btn_pin);
		
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		
		
		patternText.setTypeface(typeface);
		pinText.setTypeface(typeface);
		swipeText.setTypeface(typeface);
		passcodeText.setTypeface(typeface);
		changeQuestionsText.setTypeface(typeface);
		moreAppsText.setTypeface(typeface);
	    titleText.setTypeface(typeface);
		
		// Buttons and rows share one listener, so a tap on the row or on its button reaches the
		// same onClick branch.
		patternButton.setOnClickListener(this);
		swipeButton.setOnClickListener(this);
		pinButton.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		passcodeLayout.setOnClickListener(this);
		changeQuestionsLayout.setOnClickListener(this);
		swipeLayout.setOnClickListener(this);
		pinLayout.setOnClickListener(this);
		patternLayout.setOnClickListener(this);
        // Defaults to 1 (swipe) when no mode has been stored yet. Any other value leaves the
        // switch backgrounds as the layout defines them.
        AppSettings.patternMode = prefs.getInt("SWIPE_PIN_PATTERN", 1);
        if(AppSettings.patternMode == 1)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_on);
			patternButton.setBackgroundResource(R.drawable.switch_off);
			pinButton.setBackgroundResource(R.drawable.switch_off);
        }
        else if(AppSettings.patternMode == 2)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_off);
			patternButton.setBackgroundResource(R.drawable.switch_off);
			pinButton.setBackgroundResource(R.drawable.switch_on);
      
        }
        else if(AppSettings.patternMode == 3)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_off);
			patternButton.setBackgroundResource(R.drawable.switch_on);
			pinButton.setBackgroundResource(R.drawable.switch_off);
   
        }
        
	}
	
	@Override
	public void onDestroy() {
	  // Releases the ad before the activity is torn down.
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
	    super.onPause();

	}
	@Override
	  protected void onRestart() {
	    super.onRestart(); // Always call the superclass method first
	    // Repeats the switch drawing from onCreate, so returning from Change_Security_Questions or
	    // another screen shows the mode stored meanwhile.
	    AppSettings.patternMode = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getInt("SWIPE_PIN_PATTERN", 1);
        // Same three cases as in onCreate, and again an unknown mode leaves the switches
        // untouched.
        if(AppSettings.patternMode == 1)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_on);
			patternButton.setBackgroundResource(R.drawable.switch_off);
			pinButton.setBackgroundResource(R.drawable.switch_off);
        }
        else if(AppSettings.patternMode == 2)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_off);
			patternButton.setBackgroundResource(R.drawable.switch_off);
			pinButton.setBackgroundResource(R.drawable.switch_on);
      
        }
        else if(AppSettings.patternMode == 3)
        {
        	swipeButton.setBackgroundResource(R.drawable.switch_off);
			patternButton.setBackgroundResource(R.drawable.switch_on);
			pinButton.setBackgroundResource(R.drawable.switch_off);
   
        }
	}
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    // Restarts the ad that onPause paused.
	    if (adView != null) {
		      adView.resume();
		    }
	  }
	 
	
}
