/*
 * Builds the lock screen from the MyPref preferences. It decodes the couple picture and the ten
 * PIN key pictures into ImageUtils' static fields, then sets up a two-page pager through
 * LockPagerAdapter, opening on the clock page. The key pictures are loaded before the adapter is
 * created. The static pager and locked fields let listeners in other classes end this screen
 * through LockManager.resetLock. Clock updates run between onResume and onPause, and the battery
 * receiver lives from onCreate to onDestroy.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen: the clock page (1) and the unlock page of the stored lock type (0) over the
 * couple picture, with the battery state.
 */
public class HomeActivity extends Activity {
	/**
	 * Static, so LockManager and PatternView can reach the showing lock screen. It always points
	 * at the most recently created one.
	 */
	static CustomViewPager pager;
	/** True while a lock screen shows; each unlock path sets it false. */
	static boolean locked;

	Context context;
	ImageView batteryIcon;
	TextView batteryLevelText;
	private LockPagerAdapter adapter;
	private BatteryReceiver batteryReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Set again for every new lock screen, so an earlier unlock does not carry over.
		locked = true;
		setContentView(R.layout.home);
		SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		((ImageView) findViewById(R.id.couple_photo)).setImageBitmap(ImageUtils.loadBitmap(prefs.getString("couplephoto", "1")));
		batteryIcon = (ImageView) findViewById(R.id.battery_icon);
		batteryLevelText = (TextView) findViewById(R.id.battery_level);

		// A slot never set or reset ("1") gives null, so the adapter's default key shows.
		ImageUtils.key0Bitmap = ImageUtils.loadBitmap(prefs.getString("photo0", "1"));
		ImageUtils.key1Bitmap = ImageUtils.loadBitmap(prefs.getString("photo1", "1"));
		ImageUtils.key2Bitmap = ImageUtils.loadBitmap(prefs.getString("photo2", "1"));
		ImageUtils.key3Bitmap = ImageUtils.loadBitmap(prefs.getString("photo3", "1"));
		ImageUtils.key4Bitmap = ImageUtils.loadBitmap(prefs.getString("photo4", "1"));
		ImageUtils.key5Bitmap = ImageUtils.loadBitmap(prefs.getString("photo5", "1"));
		ImageUtils.key6Bitmap = ImageUtils.loadBitmap(prefs.getString("photo6", "1"));
		ImageUtils.key7Bitmap = ImageUtils.loadBitmap(prefs.getString("photo7", "1"));
		ImageUtils.key8Bitmap = ImageUtils.loadBitmap(prefs.getString("photo8", "1"));
		ImageUtils.key9Bitmap = ImageUtils.loadBitmap(prefs.getString("photo9", "1"));

		// Two pages, with 0 as the unlock page and 1 as the clock page.
		adapter = new LockPagerAdapter(this, new int[] { 0, 1 }, getLayoutInflater());
		pager = (CustomViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Opening on page 1 shows the clock first. In swipe mode, moving to page 0 then fires the
		// listener below.
		pager.setCurrentItem(1);
		// In swipe mode (1) sliding off the clock page unlocks.
		if (prefs.getInt("SWIPE_PIN_PATTERN", 1) == 1) {
			pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// The only other page is 0, so reaching it counts as an unlock.
					if (position != 1) {
						locked = false;
						LockManager.resetLock();
					}
				}
			});
		}
		batteryReceiver = new BatteryReceiver(this);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		// battery state to the receiver straight away.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the adapter's time updates before the first tick below, which refreshes the clock
		// at once.
		adapter.startTimeUpdates();
		// The clock page may not be built yet; once it is, each refresh schedules the next tick.
		if (adapter.timingText != null) {
			new ClockTicker(adapter).run();
		}
	}

	@Override
	protected void onPause() {
		// Stops the time updates while the screen is not in front.
		adapter.stopTimeUpdates();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; the receiver would otherwise stay registered to
		// a dead activity.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}
}
