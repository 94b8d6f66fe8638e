/*
 * Puts the stored slide text into an edit field. Save stores any non-empty text through
 * PrefsHelper and closes the screen. The clock page then shows that text under its slide text
 * view.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edits the slide text of the clock page; an empty text is refused.
 */
public class Set_Editttext extends Activity implements View.OnClickListener {
	private EditText slideText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.set_edittext);
		TextView title = (TextView) findViewById(R.id.title_screen);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "mypassion.otf"));
		slideText = (EditText) findViewById(R.id.edt_slide);
		slideText.setText(PrefsHelper.getSlideToUnlockText(this));
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = slideText.getText().toString();
		// Only an empty text is refused; whitespace such as " " is stored as typed.
		if (text.length() == 0) {
			Toast.makeText(this, "Please enter valid Text.!!", Toast.LENGTH_LONG).show();
		} else {
			PrefsHelper.setSlideToUnlockText(this, text);
			Toast.makeText(this, "Slide text saved.", Toast.LENGTH_LONG).show();
			// Finishing returns to the previous settings screen.
			finish();
		}
	}

	@Override
	public void onPause() {
		// The hold and fade pair mirrors the fade-in set in onCreate.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}
}
