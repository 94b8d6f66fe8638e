/*
 * Shows the rain_setting layout with the title font and the same fade transitions as the other
 * settings screens. It reads and writes no preferences.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The rain screen. No code reads a rain setting, so it stores none.
 */
public class RainSettingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades in over the screen below, which is held in place; onPause reverses this.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.rain_setting);
		TextView title = (TextView) findViewById(R.id.title_screen);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "mypassion.otf"));
	}

	@Override
	public void onPause() {
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}
}
