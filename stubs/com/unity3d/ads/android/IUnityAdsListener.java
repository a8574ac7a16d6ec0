package com.unity3d.ads.android;

/** Stand-in for the Unity Ads 1.x listener (the SDK is not part of this project). */
public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);

	void onFetchCompleted();

	void onFetchFailed();
}
