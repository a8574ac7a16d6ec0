/*
 * Checks that starting FootballActivity schedules ServiceNotify a day ahead, and that running that
 * service posts the login notification. The notification's title and content are read with
 * GcmSmsReceiverTest.shown.
 */
package com.renvato.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.renvato.eurobet.FootballActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The login reminder: scheduled by the game's start, posted by ServiceNotify. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNotifyTest {
	@Test
	public void gameStartSchedulesReminderThatPostsLoginNotification() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Robolectric.buildActivity(FootballActivity.class).setup();
		// Two starts leave one alarm because each creates an equal PendingIntent for
		// ServiceNotify, and AlarmManager.set replaces an alarm whose operation is equal.
		Robolectric.buildActivity(FootballActivity.class).setup();
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// Sixty seconds of tolerance covers the time between the activity's clock read and this
		// one.
		assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs(), 60_000);
		assertEquals(ServiceNotify.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// The service is run directly rather than by firing the alarm.
		Robolectric.buildIntentService(ServiceNotify.class).create().handleIntent();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		// The expected title is "Football Game", the same default that a GCM message without '#'
		// gets.
		assertEquals("Football Game|" + app.getString(com.dornero.bet.football.R.string.notify_login),
				com.renvato.gcm.GcmSmsReceiverTest.shown(notification));
	}
}
