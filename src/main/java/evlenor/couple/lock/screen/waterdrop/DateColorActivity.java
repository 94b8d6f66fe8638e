/*
 * Reuses the whole time-colour list and changes only which stored colour is read and written: the
 * second clock colour.
 */
package evlenor.couple.lock.screen.waterdrop;

/**
 * Picks the colour of the clock page's date from the same swatches as the time.
 */
public class DateColorActivity extends TimeColorActivity {
	@Override
	int storedChoice() {
		return indexOf(PrefsHelper.getClockColor2(this));
	}

	@Override
	void storeChoice(int position) {
		PrefsHelper.setClockColor2(this, colors[position]);
	}
}
