/*
 * Base for settings screens built on a single-choice list. A subclass supplies the labels, the
 * stored position and how to save a tap, and onCreate wires them into a titled layout. onCreate
 * calls choices() before storedChoice(), so a subclass may fill its fields in choices() and use
 * them in the other two methods; TimeColorActivity relies on this. Each tap is saved at once, with
 * no separate save step.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A settings screen that lists choices under its title, shows the stored one checked and stores
 * the one tapped through PrefsHelper.
 */
abstract class ChoiceListActivity extends Activity implements AdapterView.OnItemClickListener {
	abstract CharSequence[] choices();

	/** The position of the stored choice, -1 for none. */
	abstract int storedChoice();

	abstract void storeChoice(int position);

	/**
	 * Subclasses override this to use a layout of their own, which must still contain title_screen
	 * and list views.
	 */
	int layout() {
		return R.layout.choice_list;
	}

	/** "name 1" to "name count". */
	static CharSequence[] numbered(String name, int count) {
		// numbered("Ring ", 3) gives "Ring 1", "Ring 2", "Ring 3". A count of 0 gives an empty
		// array.
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < count; i++) {
			choices[i] = name + (i + 1);
		}
		return choices;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(layout());
		TextView title = (TextView) findViewById(R.id.title_screen);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "mypassion.otf"));
		title.setText(getTitle());
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_single_choice, choices()));
		// Runs after setAdapter, so the stored position is checked among the rows just built.
		list.setItemChecked(storedChoice(), true);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		storeChoice(position);
	}

	@Override
	public void onPause() {
		// The hold and fade pair mirrors the opening transition in onCreate, so the screen fades
		// out over the one below.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}
}
