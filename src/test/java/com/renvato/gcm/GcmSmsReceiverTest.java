/*
 * Drives a GCM message through the receiver and GCMSMSNotificationIntentService under Robolectric,
 * reads the posted notification's custom view, and replays its tap intent into FootballActivity to
 * check which link opens. handle runs the service directly on one intent and returns only the
 * notification that call added. shown renders the view so that tests compare title and content as
 * one string.
 */
package com.renvato.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dornero.bet.football.R;
import com.renvato.eurobet.FootballActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** A GCM message becomes a notification that opens the game and its link. */
@RunWith(RobolectricTestRunner.class)
public class GcmSmsReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Notifications are snapshotted before the service runs, so the result is the one new
	 * notification, or null when the service posted none.
	 */
	private Notification handle(Intent message) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		var before = shadowOf(manager).getAllNotifications();
		Robolectric.buildIntentService(GCMSMSNotificationIntentService.class, message).create().handleIntent();
		return shadowOf(manager).getAllNotifications().stream().filter(n -> !before.contains(n)).findFirst().orElse(null);
	}

	/** Title and content of a notification's custom view, as it shows. */
	public static String shown(Notification notification) {
		// The RemoteViews are inflated with a null parent. Joining with "|" makes an empty title
		// and an empty content read as "|". ServiceNotifyTest also uses this method.
		View view = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
		return ((TextView) view.findViewById(R.id.noti_title)).getText() + "|"
				+ ((TextView) view.findViewById(R.id.noti_content)).getText();
	}

	@Test
	public void pushMessagePostsNotificationThatOpensGameAndLink() {
		Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message",
				"Match#Kickoff soon#http://localhost/match");
		// An ordered broadcast lets the receiver start the service. Robolectric does not run
		// started services, so the next started intent is passed to handle by hand.
		app.sendOrderedBroadcast(gcm, null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// A wake lock is expected to be held between the receive and the service, and the next
		// assertions check that it is released once the intent is handled.
		assertTrue("under a wake lock", ShadowPowerManager.getLatestWakeLock().isHeld());

		Notification notification = handle(started);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("Match|Kickoff soon", shown(notification));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(FootballActivity.class.getName(), tap.getComponent().getClassName());

		// The saved tap intent is fed to a new activity, which checks end to end that the
		// message's third '#' part reaches an ACTION_VIEW intent.
		FootballActivity game = Robolectric.buildActivity(FootballActivity.class, tap).setup().get();
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://localhost/match", opened.getDataString());
	}

	@Test
	public void twoPushesKeepTwoNotificationsEachWithItsLink() {
		// After two messages in a row, the test expects two notifications. The first
		// notification's intent must still carry its own link, so the second post must not have
		// replaced it.
		Notification first = handle(new Intent().putExtra("message", "A#a#http://localhost/a"));
		handle(new Intent().putExtra("message", "B#b#http://localhost/b"));
		assertEquals(2, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		Intent tap = shadowOf(first.contentIntent).getSavedIntent();
		assertEquals("http://localhost/a", shadowOf(Robolectric.buildActivity(FootballActivity.class, tap).setup().get())
				.getNextStartedActivity().getDataString());
	}

	@Test
	public void messageFormats() {
		// A message with no '#' is expected to get "Football Game" as its title and the whole text
		// as its content.
		assertEquals("Football Game|Kickoff soon", shown(handle(new Intent().putExtra("message", "Kickoff soon"))));
		// Four '#'-separated parts are expected to give an empty title and content, and a tap
		// intent with no link, so the game starts nothing.
		Notification tooMany = handle(new Intent().putExtra("message", "a#b#c#d"));
		assertEquals("|", shown(tooMany));
		Intent noLink = shadowOf(tooMany.contentIntent).getSavedIntent();
		assertNull(shadowOf(Robolectric.buildActivity(FootballActivity.class, noLink).setup().get()).getNextStartedActivity());

		// GoogleCloudMessaging returns the message_type extra when it is present, so this message
		// reads as a send error, and no notification is expected.
		assertNull(handle(new Intent().putExtra("message_type", "send_error").putExtra("message", "x")));
	}
}
