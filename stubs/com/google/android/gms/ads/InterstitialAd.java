// Stand-in for the ad service's interstitial: the service is not rebuilt here. A load finishes
// later on the main thread, as the service's does; show() uses the loaded ad up and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Loads always succeed here, even with no ad unit ID set, unlike the real class.
	 */
	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
