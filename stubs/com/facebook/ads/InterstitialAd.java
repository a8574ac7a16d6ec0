package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Facebook Audience Network's interstitial (the SDK is not part of this project): it
 * loads when the device is online and fails when it is not; a shown ad is displayed, then
 * dismissed. Each answer comes later on the main thread.
 */
public class InterstitialAd implements Ad {
	private final Context context;
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("FacebookAds", "ad requested: " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				listener.onAdLoaded(this);
			} else {
				listener.onError(this, AdError.NETWORK_ERROR);
			}
		});
	}

	public void show() {
		Log.i("FacebookAds", "interstitial shown: " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		});
	}
}
