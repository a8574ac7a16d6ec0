package com.unity3d.ads.android;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Unity Ads 1.x SDK (not part of this project): init fetches, which completes when
 * the device is online and fails when it is not; a shown video plays through to its close. Each
 * answer comes later on the main thread.
 */
public class UnityAds {
	private static IUnityAdsListener listener;
	private static String gameId;
	private static boolean fetched;

	public static void init(final Activity activity, String gameId, final IUnityAdsListener listener) {
		UnityAds.gameId = gameId;
		UnityAds.listener = listener;
		fetched = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			fetched = network != null && network.isConnected();
			if (fetched) {
				listener.onFetchCompleted();
			} else {
				listener.onFetchFailed();
			}
		});
	}

	public static boolean canShowAds() {
		return fetched;
	}

	public static void show() {
		Log.i("UnityAds", "video shown: " + gameId);
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onShow();
			listener.onVideoStarted();
			listener.onVideoCompleted(null, false);
			listener.onHide();
		});
	}
}
