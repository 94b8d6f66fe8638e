/*
 * Battery broadcast receiver that keeps the home screen's battery icon and percent text in step
 * with each battery intent it gets. When the device is unplugged, the icon is picked from the
 * charge level. When any power source is plugged in, a charging icon is shown instead. The percent
 * text is set the same way in every branch.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {
	final HomeActivity homeActivity;

	BatteryReceiver(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Both extras default to 0 when missing. An intent without a plug extra is treated as
		// unplugged, and one without a level shows 0% with the lowest icon.
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		// EXTRA_PLUGGED is 0 on battery and a nonzero source code otherwise, so any charger skips
		// the level buckets entirely.
		if (plugged == 0) {
			// Buckets include their lower bound and exclude their upper one. For example, level 42
			// fails the checks for below 10, 20 and 35, then matches 35 to 49 and shows battery4.
			if (level < 10) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery1)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 10 && level < 20) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery2)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 20 && level < 35) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery3)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 35 && level < 50) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 50 && level < 70) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery5)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 70 && level < 90) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery6)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else if (level >= 90 && level <= 100) {
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			} else {
				// Reached only when level is above 100, since every lower value, negatives
				// included, matched a bucket above.
				Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
				homeActivity.batteryIcon.setImageBitmap(bitmap);
				homeActivity.batteryLevelText.setText(level + "%");
			}
		} else {
			Bitmap bitmap = ((BitmapDrawable) homeActivity.context.getResources().getDrawable(R.drawable.battery_charg)).getBitmap();
			homeActivity.batteryIcon.setImageBitmap(bitmap);
			homeActivity.batteryLevelText.setText(level + "%");
		}
	}
}
