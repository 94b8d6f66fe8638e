/*
 * Converts between 0-based rows and stored 1-based themes: row 0 stores theme 1, and a stored
 * theme 9 checks row 8.
 */
package evlenor.couple.lock.screen.waterdrop;

/**
 * Picks the clock page's theme, 1 to 9 (layouts slideview1 to slideview9).
 */
public class ThemeActivity extends ChoiceListActivity {
	@Override
	CharSequence[] choices() {
		return numbered("Theme ", 9);
	}

	@Override
	int storedChoice() {
		return PrefsHelper.getTimeThemePosition(this) - 1;
	}

	@Override
	void storeChoice(int position) {
		PrefsHelper.setTimeThemePosition(this, position + 1);
	}
}
