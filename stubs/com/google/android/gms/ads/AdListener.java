// Stand-in for the ads library's AdListener (ads are not rebuilt): no ad ever loads, so none
// closes and onAdClosed is never called by this stand-in.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}
}
