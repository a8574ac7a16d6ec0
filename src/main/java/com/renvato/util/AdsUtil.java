/*
 * Runs a fallback chain of full-screen ads and reports the outcome to native code. showAdVideo
 * starts with Unity Ads, a Facebook interstitial or an AdMob interstitial. Unity falls back to
 * Facebook when no fetched ad can be shown, and a Facebook error falls back to AdMob. Results
 * reach the native showFullDelegate on the GL thread of FootballActivity.mCFActivity: 3 when a
 * Unity video completes or a callback-mode ad is dismissed, 7 when a Unity video is hidden before
 * completing, and 2 when AdMob fails to load in callback mode.
 */
package com.renvato.util;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.renvato.eurobet.FootballActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class AdsUtil implements IUnityAdsListener {
	/**
	 * Lazily created singleton; the same object is registered as the Unity listener in
	 * initAdUnity.
	 */
	private static AdsUtil instance = null;

	public static AdsUtil getInstance() {
		if (instance == null) {
			instance = new AdsUtil();
		}
		return instance;
	}

	/**
	 * Unity fetch state: -1 before any fetch result, 1 after onFetchCompleted, 2 after
	 * onFetchFailed; only 1 lets showUnityAds try Unity.
	 */
	private int statusUnityAds = -1;
	/**
	 * Set when a Unity video ends and consumed by onHide to choose between status 3 and 7.
	 */
	private boolean isFinishVideo = false;
	private int indexClick = 0;

	/**
	 * Posts the status to the GL thread so the native showFullDelegate runs there rather than on
	 * the calling thread.
	 */
	public void callbackStatus(final int status) {
		FootballActivity.mCFActivity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				showFullDelegate(status);
			}
		});
	}

	/**
	 * Types other than 0, 1 and 2 show nothing and send no status.
	 */
	public void showAdVideo(int type) {
		if (type == 0) {// unity
			showUnityAds();
		} else if (type == 1) {// facebook
			showAdFacebook(true);
		} else if (type == 2) { // admob
			showAdmobStart(true);
		}
	}

	/**
	 * Must run before type 0 can use Unity; until a fetch completes, showAdVideo(0) goes straight
	 * to Facebook.
	 */
	public void initAdUnity(Activity activity) {
		UnityAds.init(activity, "YOUR_UNITY_GAME_ID", this);
	}

	private void showUnityAds() {
		if (statusUnityAds == 1) {// UnityAds.FetchCompleted
			if (UnityAds.canShowAds()) {
				UnityAds.show();
			} else {
				showAdFacebook(true);
			}
		} else {
			showAdFacebook(true);
		}
	}

	@Override
	public void onVideoStarted() {

	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// Set whatever the skipped flag is, so onHide then reports 3.
		isFinishVideo = true;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {
		if (isFinishVideo) {
			isFinishVideo = false;
			callbackStatus(3);// video watched to the end: reward
		} else {
			callbackStatus(7);// callbackStatus_SkipAds
		}
	}

	@Override
	public void onFetchFailed() {
		statusUnityAds = 2;
	}

	@Override
	public void onFetchCompleted() {
		statusUnityAds = 1;// UnityAds.FetchCompleted;
	}

	/**
	 * Implemented in native code and called only through callbackStatus.
	 */
	public native void showFullDelegate(int status);

	// Shows a Facebook interstitial, falling back to AdMob on error.
	public void showAdFacebook(final boolean isCallback) {
		// A new interstitial is built for each request and shown as soon as it loads.
		final InterstitialAd interstitialAd = new InterstitialAd(FootballActivity.mCFActivity, "YOUR_FACEBOOK_PLACEMENT_ID");
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				interstitialAd.show();
			}

			@Override
			public void onError(Ad ad, AdError error) {
				// fall back to AdMob
				showAdmobStart(isCallback);
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				if (isCallback) {
					AdsUtil.this.callbackStatus(3);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}
		});
		interstitialAd.loadAd();
	}

	private void showAdmobStart(final boolean isCallback) {
		String adUnitId = "";
		// Callback mode picks the reward unit id and enables status reports; otherwise the ad
		// shows without reporting.
		if (isCallback) {
			adUnitId = "YOUR_ADMOB_REWARD_AD_UNIT_ID";
		} else {
			adUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
		}
		final com.google.android.gms.ads.InterstitialAd interstitialAdMob = new com.google.android.gms.ads.InterstitialAd(
				FootballActivity.mCFActivity);
		interstitialAdMob.setAdUnitId(adUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdMob.loadAd(adRequest);
		interstitialAdMob.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (isCallback) {
					// reward callback
					AdsUtil.this.callbackStatus(3);
				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitialAdMob.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Only callback mode reports a load failure, as status 2.
				if (isCallback) {
					AdsUtil.this.callbackStatus(2);
				}
			}
		});
	}
}
