/*
 * Builds swatch labels from the clock_colors and clock_color_names arrays and stores the picked
 * colour value itself as the first clock colour.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Picks the colour of the clock page's time from the clock_colors swatches.
 */
public class TimeColorActivity extends ChoiceListActivity {
	int[] colors;

	@Override
	CharSequence[] choices() {
		// colors is filled here, and storedChoice, storeChoice and indexOf all read it; that works
		// because onCreate calls choices() first.
		colors = getResources().getIntArray(R.array.clock_colors);
		String[] names = getResources().getStringArray(R.array.clock_color_names);
		CharSequence[] swatches = new CharSequence[colors.length];
		for (int i = 0; i < colors.length; i++) {
			SpannableString swatch = new SpannableString("\u25A0 " + names[i]);
			// The span covers only index 0, the square, so the name keeps the default text colour.
			swatch.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, 0);
			swatches[i] = swatch;
		}
		return swatches;
	}

	int indexOf(int color) {
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] == color)
				return i;
		}
		// A stored colour that is not in the array gives -1, so no row is checked.
		return -1;
	}

	@Override
	int storedChoice() {
		return indexOf(PrefsHelper.getClockColor1(this));
	}

	@Override
	void storeChoice(int position) {
		PrefsHelper.setClockColor1(this, colors[position]);
	}
}
