/*
 * Schedules local notifications through AlarmReceiver's static methods and checks the alarms left
 * on the shadow AlarmManager. It then delivers their intents to a new AlarmReceiver to see which
 * notifications appear and which alarms are set again. Alarms are told apart by the request code
 * of their PendingIntent, which the alarm helper searches for. Timed alarms carry their settings
 * as JSON under notificationdata, while a plain message rides under notification.
 */
package com.syvito.mjsg.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.linecorp.LGTHREEJP.SanguoJP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	private SanguoJP activity;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private ScheduledAlarm alarm(int requestCode) {
		// Returns the first scheduled alarm with that request code, or null when none is left.
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
			if (shadowOf(alarm.operation).getRequestCode() == requestCode)
				return alarm;
		return null;
	}

	private static Intent intent(ScheduledAlarm alarm) {
		return shadowOf(alarm.operation).getSavedIntent();
	}

	private static Calendar time(ScheduledAlarm alarm) {
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(alarm.triggerAtTime);
		return time;
	}

	@Test
	public void notificationInSeconds() {
		long now = System.currentTimeMillis();
		// The 60 here is seconds: the alarm falls due about 60000 ms from now and is filed under
		// request code 99.
		AlarmReceiver.CreateLocalNotification(60, "msg", "act");

		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm alarm = alarm(99);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The alarm is exact and RTC_WAKEUP, so it fires at the wall-clock time even while the
		// device sleeps.
		assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
		// The 2000 ms slack covers the time between reading now and scheduling the alarm.
		assertEquals(now + 60000, alarm.triggerAtTime, 2000);
		assertEquals("msg", intent(alarm).getStringExtra("notification"));
	}

	@Test
	public void weeklyDailyAndOneTimeAlarms() throws Exception {
		AlarmReceiver.CreateLocalNotificationDate(9, 30, 15, "weekly", "tag_w", 1, AlarmReceiver.NoticationMode_Weekly, 0, 0, 0, Calendar.FRIDAY);
		AlarmReceiver.CreateLocalNotificationDate(21, 5, 0, "daily", "tag_d", 2, AlarmReceiver.NoticationMode_Dayly, 0, 0, 0, 0);
		AlarmReceiver.CreateLocalNotificationDate(8, 0, 0, "once", "tag_o", 3, AlarmReceiver.NoticationMode_OneTimes, 24, 12, 2030, 0);

		Calendar weekly = time(alarm(1));
		assertEquals(Calendar.FRIDAY, weekly.get(Calendar.DAY_OF_WEEK));
		assertEquals(9, weekly.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, weekly.get(Calendar.MINUTE));
		assertEquals(15, weekly.get(Calendar.SECOND));
		JSONObject payload = new JSONObject(intent(alarm(1)).getStringExtra("notificationdata"));
		assertEquals(Calendar.FRIDAY, payload.getInt("weekNum"));
		assertEquals("weekly", payload.getString("msg"));
		assertEquals("tag_w", payload.getString("tagName"));

		Calendar daily = time(alarm(2));
		long now = System.currentTimeMillis();
		// The daily alarm is set for the next 21:05 to come, which always lies within one day from
		// now.
		assertTrue(daily.getTimeInMillis() > now && daily.getTimeInMillis() <= now + AlarmManager.INTERVAL_DAY);
		assertEquals(21, daily.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, daily.get(Calendar.MINUTE));
		payload = new JSONObject(intent(alarm(2)).getStringExtra("notificationdata"));
		assertEquals(AlarmReceiver.NoticationMode_Dayly, payload.getInt("mode"));
		assertEquals(2, payload.getInt("requestCode"));

		Calendar once = time(alarm(3));
		assertEquals(2030, once.get(Calendar.YEAR));
		// The month given as 12 shows up as Calendar.DECEMBER, which is 11 because Calendar months
		// start at 0, while the payload below keeps the 12 that was passed.
		assertEquals(Calendar.DECEMBER, once.get(Calendar.MONTH));
		assertEquals(24, once.get(Calendar.DATE));
		assertEquals(8, once.get(Calendar.HOUR_OF_DAY));
		payload = new JSONObject(intent(alarm(3)).getStringExtra("notificationdata"));
		assertEquals(12, payload.getInt("month"));
		assertEquals(2030, payload.getInt("year"));
	}

	@Test
	public void cancelByRequestCodes() {
		AlarmReceiver.CreateLocalNotificationDate(9, 30, 0, "a", "tag_a", 3, AlarmReceiver.NoticationMode_Dayly, 0, 0, 0, 0);
		AlarmReceiver.CreateLocalNotificationDate(9, 30, 0, "b", "tag_b", 4, AlarmReceiver.NoticationMode_Dayly, 0, 0, 0, 0);
		AlarmReceiver.CreateLocalNotificationDate(9, 30, 0, "c", "tag_c", 5, AlarmReceiver.NoticationMode_Dayly, 0, 0, 0, 0);

		// The codes to cancel come as a JSON array, so 3 and 4 go while 5 stays.
		AlarmReceiver.CancelLocalNotificationDate("[3,4]");
		assertNull(alarm(3));
		assertNull(alarm(4));

		// A non-numeric entry cancels nothing, leaving only alarm 5.
		AlarmReceiver.CancelLocalNotificationDate("[\"x\"]");
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(5, shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());
	}

	@Test
	public void aNotificationExtraIsShownAtOnce() {
		Intent intent = new Intent(activity, AlarmReceiver.class).putExtra("notification", "Come back!");
		// A notification extra is shown at once, tagged with its own text under id 0 and titled
		// with app_name.
		new AlarmReceiver().onReceive(activity, intent);

		Notification shown = notifications.getNotification("Come back!", 0);
		assertEquals(activity.getString(com.linecorp.LGTHREEJP.R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back!", shown.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void payloadsShowOnlyWhenDueAndRepeatingOnesAreArmedAgainAtOnce() throws Exception {
		while (Calendar.getInstance().get(Calendar.SECOND) >= 58)
			Thread.sleep(100); // so that the minute does not turn between scheduling and receiving
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		// Second 0 of the current minute has already passed, so the daily alarm is set for the
		// same time tomorrow.
		AlarmReceiver.CreateLocalNotificationDate(hour, minute, 0, "Daily bonus", "tag_d", 6, AlarmReceiver.NoticationMode_Dayly, 0, 0, 0, 0);
		assertEquals(dayOfYearAfter(now, 1), time(alarm(6)).get(Calendar.DAY_OF_YEAR)); // today's time has passed
		AlarmReceiver.CreateLocalNotificationDate(hour, minute, 0, "Weekly quest", "tag_w", 8, AlarmReceiver.NoticationMode_Weekly, 0, 0, 0,
				now.get(Calendar.DAY_OF_WEEK));
		// This time is twelve hours away from now, whether earlier or later today, so the one-time
		// alarm is never due when it is received.
		AlarmReceiver.CreateLocalNotificationDate((hour + 12) % 24, minute, 0, "Later", "tag_l", 7, AlarmReceiver.NoticationMode_OneTimes,
				now.get(Calendar.DATE), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR), 0);
		List<Intent> delivered = new ArrayList<Intent>();
		delivered.add(intent(alarm(6)));
		delivered.add(intent(alarm(7)));
		delivered.add(intent(alarm(8)));

		for (Intent intent : delivered)
			new AlarmReceiver().onReceive(activity, intent);
		// A payload that isn't JSON must be dropped without a notification or an exception.
		new AlarmReceiver().onReceive(activity, new Intent().putExtra("notificationdata", "not json"));

		// Only the daily and weekly payloads match the current time; the one-time alarm shows
		// nothing.
		assertEquals(2, notifications.getAllNotifications().size());
		assertEquals("Daily bonus", notifications.getNotification("Daily bonus", 0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Weekly quest", notifications.getNotification("Weekly quest", 0).extras.getString(Notification.EXTRA_TEXT));

		// the next alarms are set before the receiver returns, not by a task that dies with the process
		assertEquals(dayOfYearAfter(now, 1), time(alarm(6)).get(Calendar.DAY_OF_YEAR));
		assertTrue(intent(alarm(6)).getStringExtra("notificationdata").contains("Daily bonus"));
		// The weekly alarm is set again seven days on, as the daily one is set one day on.
		assertEquals(dayOfYearAfter(now, 7), time(alarm(8)).get(Calendar.DAY_OF_YEAR));
		AlarmReceiver.CancelLocalNotificationDate("[6]");
		// The re-armed alarm keeps request code 6, so canceling that code removes it.
		assertNull(alarm(6));
	}

	private static int dayOfYearAfter(Calendar now, int days) {
		// Works on a copy so that now stays as it was read, and Calendar.add carries over month
		// and year ends before the day of year is taken.
		Calendar later = (Calendar) now.clone();
		later.add(Calendar.DATE, days);
		return later.get(Calendar.DAY_OF_YEAR);
	}
}
