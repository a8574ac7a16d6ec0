package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial (the SDK is not part of this project): a request for
 * its ad unit loads when the device is online and fails with a network error when it is not; a
 * shown ad closes when played. Each answer comes later on the main thread.
 */
public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("GoogleAds", "ad requested: " + adUnitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	public void show() {
		Log.i("GoogleAds", "interstitial shown: " + adUnitId);
		new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
	}
}
