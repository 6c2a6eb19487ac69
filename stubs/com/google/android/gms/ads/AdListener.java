// Stand-in for the ad service's AdListener: the service is not rebuilt here; only what the app calls.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
