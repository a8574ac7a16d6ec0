/*
 * Exercises AdsUtil's video and interstitial calls after a FootballActivity start, which runs
 * initAdUnity. Each ad class answers by posting to the main looper, and the test expects the
 * results on the GL thread. So delegated idles the looper, then waits for the GL thread, and then
 * reads the "cocos2dcpp" log, where each showFullDelegate call appears with its value. Ad requests
 * and shows are checked through each network's own log tag.
 */
package com.renvato.util;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renvato.eurobet.FootballActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The game's reward video and plain interstitial, from FootballActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class AdsUtilTest {
	private FootballActivity game;

	/**
	 * Going offline must come before the activity is built, so that the Unity fetch posted during
	 * onCreate finds no network.
	 */
	private void startGame(boolean online) {
		if (!online) {
			goOffline();
		}
		game = Robolectric.buildActivity(FootballActivity.class).setup().get();
	}

	private static void goOffline() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network fails the network check in every ad class, because each one needs
		// a non-null, connected NetworkInfo.
		shadowOf(network).setActiveNetworkInfo(null);
	}

	/** Lets the ads answer, waits for the GL thread, and returns what reached showFullDelegate. */
	private List<String> delegated() throws InterruptedException {
		// Idling first delivers the posted ad callbacks, so any GL work they queue is queued ahead
		// of the latch task.
		shadowOf(Looper.getMainLooper()).idle();
		CountDownLatch done = new CountDownLatch(1);
		// The GL executor runs tasks in order on one thread, so once this countdown runs, every
		// task queued before it has run. The ten-second wait fails the test instead of hanging it.
		game.runOnGLThread(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return logs("cocos2dcpp");
	}

	private static List<String> logs(String tag) {
		// ShadowLog keeps every entry within one test, so each read returns the whole list so far.
		// That is why later assertions repeat earlier entries.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void unityVideoRewardsWhenWatchedAndSkipsWhenClosedEarly() throws Exception {
		startGame(true);
		// Type 0 is expected to use Unity, which has fetched because the game started online.
		AdsUtil.getInstance().showAdVideo(0);
		assertEquals(asList("showFullDelegate 3"), delegated());
		assertEquals(asList("video shown: YOUR_UNITY_GAME_ID"), logs("UnityAds"));

		// onShow followed by onHide, with no onVideoCompleted between them, is expected to add
		// showFullDelegate 7 rather than 3.
		AdsUtil.getInstance().onShow();
		AdsUtil.getInstance().onHide();
		assertEquals(asList("showFullDelegate 3", "showFullDelegate 7"), delegated());
	}

	@Test
	public void facebookAndAdmobVideosReward() throws Exception {
		startGame(true);
		// Types 1 and 2 are each expected to request and then show one interstitial, Facebook and
		// then AdMob, and each ends in showFullDelegate 3.
		AdsUtil.getInstance().showAdVideo(1);
		assertEquals(asList("showFullDelegate 3"), delegated());
		AdsUtil.getInstance().showAdVideo(2);
		assertEquals(asList("showFullDelegate 3", "showFullDelegate 3"), delegated());

		assertEquals(asList("ad requested: YOUR_FACEBOOK_PLACEMENT_ID", "interstitial shown: YOUR_FACEBOOK_PLACEMENT_ID"),
				logs("FacebookAds"));
		assertEquals(asList("ad requested: YOUR_ADMOB_REWARD_AD_UNIT_ID", "interstitial shown: YOUR_ADMOB_REWARD_AD_UNIT_ID"),
				logs("GoogleAds"));
	}

	@Test
	public void offlineVideoFallsBackFromUnityToFacebookToAdmobFailure() throws Exception {
		startGame(false);
		// Offline, Unity's fetch has failed, so nothing is shown from it. The test expects a
		// Facebook request whose error leads to an AdMob request, and that request's network error
		// ends in showFullDelegate 2.
		AdsUtil.getInstance().showAdVideo(0);
		assertEquals(asList("showFullDelegate 2"), delegated());
		assertEquals(emptyList(), logs("UnityAds"));
		assertEquals(asList("ad requested: YOUR_FACEBOOK_PLACEMENT_ID"), logs("FacebookAds"));
		assertEquals(asList("ad requested: YOUR_ADMOB_REWARD_AD_UNIT_ID"), logs("GoogleAds"));
	}

	@Test
	public void plainInterstitialNeverCallsBack() throws Exception {
		startGame(true);
		AdsUtil.getInstance().showAdFacebook(false);
		assertEquals(emptyList(), delegated());
		// Index 1 is the show that follows the request at index 0.
		assertEquals("interstitial shown: YOUR_FACEBOOK_PLACEMENT_ID", logs("FacebookAds").get(1));

		goOffline();
		// Offline, the Facebook load fails, and the test expects an AdMob request with the
		// interstitial unit. There is still no delegate call.
		AdsUtil.getInstance().showAdFacebook(false);
		assertEquals(emptyList(), delegated());
		assertEquals(asList("ad requested: YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"), logs("GoogleAds"));
	}

	@Test
	public void unknownVideoTypeShowsNothing() throws Exception {
		startGame(true);
		// Type 5 is expected to touch no ad network and to make no delegate call.
		AdsUtil.getInstance().showAdVideo(5);
		assertEquals(emptyList(), delegated());
		assertEquals(emptyList(), logs("FacebookAds"));
		assertEquals(emptyList(), logs("GoogleAds"));
		assertEquals(emptyList(), logs("UnityAds"));
	}
}
