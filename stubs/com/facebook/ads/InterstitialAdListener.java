package com.facebook.ads;

/** Stand-in for Facebook Audience Network's interstitial listener (the SDK is not part of this project). */
public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
