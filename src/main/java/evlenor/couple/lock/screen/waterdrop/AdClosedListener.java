/*
 * Ad listener that asks the settings screen to load a fresh interstitial whenever the current ad
 * is closed.
 */
package evlenor.couple.lock.screen.waterdrop;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	final SettingActivity adManager;

	AdClosedListener(SettingActivity adManager) {
		this.adManager = adManager;
	}

	@Override
	public void onAdClosed() {
		adManager.loadInterstitial();
	}
}
