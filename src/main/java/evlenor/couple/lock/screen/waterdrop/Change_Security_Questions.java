/*
 * Lets the user pick one of six fixed security questions from a spinner and type an answer, with
 * submission handed to a SecurityAnswerClick built with this activity. The chosen question is kept
 * in selectedQuestion, and txtAnswer, prefs and editor are package-visible fields, so that handler
 * can reach them through the activity. onCreate also fills the ad slot or collapses it, and the
 * lifecycle callbacks pause, resume and destroy that ad along with the activity.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public class Change_Security_Questions extends Activity implements AdapterView.OnItemSelectedListener {
	private Spinner spinner;
	private Button btnSubmit;
	EditText txtAnswer;
	String selectedQuestion;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	Typeface typeface;
	private NativeExpressAdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_questions);
		try {
			// An ad is requested only when the network is reachable; otherwise the slot's height
			// is set to 0 so it takes no room. Any exception here is swallowed, which can leave
			// adView null, and that is why the lifecycle methods check it for null.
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
		typeface=Typeface.createFromAsset(getAssets(), "mypassion.otf");
		
		//change the font
		TextView title = (TextView)findViewById(R.id.title_screen);
		TextView txtNote = (TextView)findViewById(R.id.txt_note);
		TextView txtRemember = (TextView)findViewById(R.id.txt_rembeber);
		txtAnswer = (EditText) findViewById(R.id.edt);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		
		
		
		spinner=(Spinner)findViewById(R.id.spinner);
		
		title.setTypeface(typeface);
		txtAnswer.setTypeface(typeface);
		btnSubmit.setTypeface(typeface);
		txtNote.setTypeface(typeface);
		txtRemember.setTypeface(typeface);
		//Set preferences data
		prefs=getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		editor=prefs.edit();
		
	
		// This listener is registered before the adapter is set. The spinner's initial selection
		// of position 0 therefore reaches onItemSelected, and selectedQuestion holds the first
		// question before any tap.
		spinner.setOnItemSelectedListener(this);

		List<String> questionsList = new ArrayList<String>();

		questionsList.add("What is your pet’s name?");
        questionsList.add("What is your born place?");
		questionsList.add("What is your favorite festival");
		questionsList.add("What is your favorite movie?");
		questionsList.add("What is your first job?");
        questionsList.add("What is your favorite teacher?");
		
		ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,questionsList);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(dataAdapter);

		btnSubmit.setOnClickListener(new SecurityAnswerClick(Change_Security_Questions.this));

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// The adapter holds Strings, so toString yields the question text itself.
		selectedQuestion = parent.getItemAtPosition(position).toString();
		Toast.makeText(parent.getContext(), "Selected: " + selectedQuestion, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

		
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
        // Sets the fade-out animation used as this screen leaves.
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
