package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (the SDK is not part of this project). */
public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
