/*
 * Starts FootballActivity with no intent extras under Robolectric and checks what onCreate leaves
 * behind: the static activity reference, a completed Unity Ads fetch, and no started activity for
 * a link.
 */
package com.renvato.eurobet;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootballActivityTest {
	@Test
	public void startsTheGame() {
		FootballActivity activity = Robolectric.buildActivity(FootballActivity.class).setup().get();
		// The UnityAds fetch result is posted to the main looper, so it must be drained before
		// canShowAds can report true.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(activity, FootballActivity.mCFActivity);
		assertTrue("Unity Ads initialised and fetched", UnityAds.canShowAds());
		assertNull("no link to open", shadowOf(activity).getNextStartedActivity());
	}
}
