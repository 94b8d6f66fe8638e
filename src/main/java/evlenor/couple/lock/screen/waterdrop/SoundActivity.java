/*
 * Adds an on/off switch button to the choice list. Rings are stored 1-based, while list rows are
 * 0-based.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Turns the unlock sound on or off and picks its ring, 1 to 10.
 */
public class SoundActivity extends ChoiceListActivity implements View.OnClickListener {
	private Button soundButton;

	@Override
	int layout() {
		return R.layout.sound;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		soundButton = (Button) findViewById(R.id.btn_sound);
		soundButton.setOnClickListener(this);
		showSound();
	}

	@Override
	public void onClick(View v) {
		// Toggles by reading the stored flag rather than a field, so the button always matches the
		// preferences.
		PrefsHelper.setSound(this, !PrefsHelper.isSound(this));
		showSound();
	}

	private void showSound() {
		soundButton.setBackgroundResource(PrefsHelper.isSound(this) ? R.drawable.switch_on : R.drawable.switch_off);
	}

	@Override
	CharSequence[] choices() {
		return numbered("Ring ", 10);
	}

	@Override
	int storedChoice() {
		// A stored ring of 3 checks row 2.
		return PrefsHelper.getSoundPosition(this) - 1;
	}

	@Override
	void storeChoice(int position) {
		// Row 0 stores ring 1, and row 9 stores ring 10.
		PrefsHelper.setSoundPosition(this, position + 1);
	}
}
