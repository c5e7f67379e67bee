/*
 * Schedules local notifications through AlarmManager and shows them when the alarm broadcast
 * reaches this receiver. The static Create methods put either a plain message in the notification
 * extra or a JSON schedule in the notificationdata extra, under a request code that identifies the
 * PendingIntent; CancelLocalNotificationDate builds an intent for the same receiver to cancel by
 * that code. onReceive decodes the JSON, compares the current hour and minute with the stored
 * time, posts the notification, and from API 19 on re-arms weekly and daily alarms through the
 * Context overload because exact alarms fire once. A one-time alarm is cancelled after it is
 * shown.
 */
package com.syvito.mjsg.notification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.syvito.AppManager;
import com.linecorp.LGTHREEJP.R;
import com.linecorp.LGTHREEJP.SanguoJP;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every alarm set here targets this class explicitly, and onReceive runs on the main thread.
 */
public class AlarmReceiver extends BroadcastReceiver  {
	private static final String TAG = "AlarmReceiver";

	/**
	 * These values are stored in the JSON payload and compared in onReceive; any value other than
	 * 0 or 1 is handled as one-time by both sides.
	 */
	public static final int NoticationMode_Weekly = 0;
	public static final int NoticationMode_Dayly = 1;
	public static final int NoticationMode_OneTimes = 2;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onReceive(Context context, Intent intent) {
		// A missing extra, bad JSON or a missing key throws into the catch at the end, so nothing
		// is shown or re-armed.
		try {
			Bundle bundle = intent.getExtras();
			String msg = bundle.getString("notification");

			boolean needShowReceive = false;
			int requestCode = 0;
			// The plain-message path keeps these defaults, so the cleanup at the end looks up
			// request code 0 with the delivered intent.
			int msgMode = NoticationMode_OneTimes;

			// 比較時間
			if (msg != null) {
				needShowReceive = true;
			} else {
				String msgData = bundle.getString("notificationdata");
				JSONObject jsonMsgData = new JSONObject(msgData);

				requestCode = jsonMsgData.getInt("requestCode");
				msgMode = jsonMsgData.getInt("mode");
				int msgAlertTime_hour = 0;
				int msgAlertTime_minute = 0;
				int msgAlertTime_second = 0;
				int msgAlertTime_year = 0;
				int msgAlertTime_month = 0;
				int msgAlertTime_day = 0;
				int msgAlertTime_weeknum = 0;
				msg = jsonMsgData.getString("msg");
				String tagName = jsonMsgData.getString("tagName");

				// Only the keys each mode's Create call wrote are read; the one-time mode reads
				// year, month and day, but the check below compares only hour and minute.
				if (msgMode == NoticationMode_Weekly) {
					msgAlertTime_hour = jsonMsgData.getInt("hour");
					msgAlertTime_minute = jsonMsgData.getInt("minute");
					msgAlertTime_second = jsonMsgData.getInt("second");
					msgAlertTime_weeknum = jsonMsgData.getInt("weekNum");
				} else if (msgMode == NoticationMode_Dayly) {
					msgAlertTime_hour = jsonMsgData.getInt("hour");
					msgAlertTime_minute = jsonMsgData.getInt("minute");
					msgAlertTime_second = jsonMsgData.getInt("second");
				} else {
					msgAlertTime_year = jsonMsgData.getInt("year");
					msgAlertTime_month = jsonMsgData.getInt("month");
					msgAlertTime_day = jsonMsgData.getInt("day");

					msgAlertTime_hour = jsonMsgData.getInt("hour");
					msgAlertTime_minute = jsonMsgData.getInt("minute");
					msgAlertTime_second = jsonMsgData.getInt("second");
				}

				// 現在日時
				Calendar nowCalender = Calendar.getInstance();
				int hour = nowCalender.get(Calendar.HOUR_OF_DAY); // 時をFieldから取得
				int minute = nowCalender.get(Calendar.MINUTE); // 分をFieldから取得
				int nowWeek = nowCalender.get(Calendar.DAY_OF_WEEK); // 曜日をFieldから取得

				// Seconds are never compared, so a delivery anywhere within the set minute passes;
				// one delivered late, say at 09:01 for 09:00, is not shown, though from API 19 on
				// a weekly or daily alarm is still re-armed.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					if (msgMode == NoticationMode_Weekly) {
						// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the stored
						// weekNum must be at least today's value: weekNum 4 (Wednesday) passes on
						// days 1 through 4.
						if (hour == msgAlertTime_hour
								&& minute == msgAlertTime_minute
								&& msgAlertTime_weeknum >= nowWeek) {
							needShowReceive = true;
						}

						// exact alarms do not repeat, so schedule the next one
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							// The alarm is re-armed at once, so it outlives this process. That
							// overload adds 7 days before setting the weekday.
							CreateLocalNotificationDate(context,
									intent, msgAlertTime_hour,
									msgAlertTime_minute, msgAlertTime_second, msg,
									tagName, requestCode,
									msgMode, msgAlertTime_day, msgAlertTime_month,
									msgAlertTime_year, msgAlertTime_weeknum);
						}

					} else if (msgMode == NoticationMode_Dayly) {
						if (hour == msgAlertTime_hour
								&& minute == msgAlertTime_minute) {
							needShowReceive = true;
						}

						// exact alarms do not repeat, so schedule the next one
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							// The alarm is re-armed at once, so it outlives this process. For a
							// 09:00 alarm, that overload finds 09:00 passed and sets it for the
							// next day.
							CreateLocalNotificationDate(context,
									intent, msgAlertTime_hour,
									msgAlertTime_minute, msgAlertTime_second, msg,
									tagName, requestCode,
									msgMode, msgAlertTime_day, msgAlertTime_month,
									msgAlertTime_year, msgAlertTime_weeknum);
						}

					} else {
						if (hour == msgAlertTime_hour
								&& minute == msgAlertTime_minute) {
							needShowReceive = true;
						}
					}
				} else {
					if (hour == msgAlertTime_hour
							&& minute == msgAlertTime_minute) {
						needShowReceive = true;
					}
				}
			}

			if (needShowReceive) {
				// 活動設定
				Intent notificationIntent = new Intent(context,
						SanguoJP.class);
				// Request code 0 and flags 0 make every notification share one PendingIntent for
				// this activity intent.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// 將名字與圖示以及我想要的Intent放入PendingIntent
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						0, notificationIntent, 0);

				// 將狀態欄訊息放入
				PackageManager pm = context.getPackageManager();
				ApplicationInfo ai;
				try {
					ai = pm.getApplicationInfo(context.getPackageName(), 0);
				} catch (final PackageManager.NameNotFoundException e) {
					ai = null;
				}
				// A fixed label is used when the app's own package cannot be looked up.
				final String applicationName = (String) (ai != null ? pm
						.getApplicationLabel(ai) : "Sanguo");
				Notification notification;
				// From API 16 the big-text style shows the whole message when expanded; older
				// versions use the support builder, and below API 11 it uses a system icon instead
				// of the launcher icon.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					Notification.Builder builder = new Notification.Builder(
							context)
							.setContentText(msg)
							.setContentTitle(applicationName)
							.setSmallIcon(
									R.drawable.ic_launcher)
							.setAutoCancel(true)
							.setContentIntent(contentIntent)
							.setWhen(System.currentTimeMillis());

					notification = new Notification.BigTextStyle(builder)
							.bigText(msg).build();

				} else {
					notification = new NotificationCompat.Builder(context)
							.setContentText(msg)
							.setContentTitle(applicationName)
							.setSmallIcon(
									Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? R.drawable.ic_launcher
											: android.R.drawable.ic_dialog_info)
							.setAutoCancel(true)
							.setContentIntent(contentIntent)
							.setWhen(System.currentTimeMillis()).build();
				}
				// These fields are set after build, so they override what the builders set; the
				// LED is on for 300 ms and off for 3000 ms.
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.ledARGB = 0xFFF9F046;
				notification.ledOnMS = 300;
				notification.ledOffMS = 3000;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// The message text serves as the tag with id 0, so a new notification with the
				// same text replaces the old one while different texts stack.
				notificationManager.notify(msg, 0, notification);
				// Weekly and daily alarms stay set: below API 19 they repeat, and from it on they
				// were re-armed above. FLAG_NO_CREATE only looks up an existing broadcast for this
				// request code and intent; it never creates one.
				if (msgMode != NoticationMode_Weekly && msgMode != NoticationMode_Dayly) {
					PendingIntent sender = PendingIntent.getBroadcast(
							context, requestCode, intent,
							PendingIntent.FLAG_NO_CREATE);
					AlarmManager am = (AlarmManager) context
							.getSystemService(Context.ALARM_SERVICE);
					am.cancel(sender);
					// Cancelling the PendingIntent itself, not only the alarm, invalidates it, so
					// a later FLAG_NO_CREATE lookup for this code no longer finds it.
					sender.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a JSON array of request codes such as [3,5]; optInt yields 0 for an element that is
	 * not a number, so such an entry cancels request code 0.
	 */
	public static void CancelLocalNotificationDate(String requestCodeList) {

		Activity activity = AppManager.GetInstance().getActivity();
		try {

			JSONArray jsonRequestCodeList = new JSONArray(requestCodeList);

			AlarmManager am = (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);
			// Intent matching ignores extras, and CreateLocalNotificationDate sets no action, so
			// this intent matches the alarms it created for the same request code.
			Intent intent = new Intent(AppManager.GetInstance().getActivity(),
					AlarmReceiver.class);
			for (int i = 0; i < jsonRequestCodeList.length(); i++) {
				int targetRequestCode = jsonRequestCodeList.optInt(i);
				// FLAG_UPDATE_CURRENT creates the PendingIntent if none exists, so the lookup does
				// not depend on an alarm still being set; cancelling a code that has no alarm
				// changes nothing.
				PendingIntent sender = PendingIntent.getBroadcast(activity,
						targetRequestCode, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				if (sender != null)
					am.cancel(sender);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Fires sec seconds from now with a plain message, which onReceive shows without a time check.
	 * Every call uses request code 99 with the given action, so a later call with the same action
	 * replaces the earlier alarm; below API 19 the alarm also repeats daily.
	 */
	public static void CreateLocalNotification(int sec, String msg,
			String actionName) {

		Activity activity = AppManager.GetInstance().getActivity();

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, sec);
		Intent intent = new Intent(AppManager.GetInstance().getActivity(),
				AlarmReceiver.class);
		intent.putExtra("notification", msg);

		intent.setAction(actionName);
		int requestCode = 99;
		PendingIntent sender = PendingIntent.getBroadcast(activity,
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) activity
				.getSystemService(Context.ALARM_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
		} else {
			am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, sender);
		}
	}

	/**
	 * The target is built from today's date, and DAY_OF_WEEK stays within the current week. A
	 * weekly or one-time time that has already passed is therefore in the past, and AlarmManager
	 * delivers past trigger times right away. A daily time that has passed is set for tomorrow.
	 */
	public static void CreateLocalNotificationDate(final int hour,
			final int min, final int sec, final String msg,
			final String actionName, final int requestCode, final int mode,
			final int day, final int month, final int year, final int weekNum) {
		Activity activity = AppManager.GetInstance().getActivity();

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);

		if (mode == NoticationMode_Weekly) {
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.DAY_OF_WEEK, weekNum);

		} else if (mode == NoticationMode_Dayly) {
			// Compares seconds since midnight: for 09:00:00 at 10:15:30, 32400 is not greater than
			// 36930, so one day is added; an equal time also rolls over to tomorrow.
			cal.add(Calendar.DATE, hour * 3600 + min * 60 + sec > hour_of_day * 3600 + minute * 60 + cal.get(Calendar.SECOND) ? 0 : 1);
			cal.set(Calendar.HOUR_OF_DAY, hour);

		} else {
			cal.set(Calendar.YEAR, year);
			// Calendar months count from 0, so the 1-based month is reduced here but stored
			// unchanged in the JSON; month 12 becomes DECEMBER, 11.
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.DATE, day);
			cal.set(Calendar.HOUR_OF_DAY, hour);
		}
		// Minute and second are set after the branch for every mode, while milliseconds keep their
		// current value.
		cal.set(Calendar.MINUTE, min);
		cal.set(Calendar.SECOND, sec);

		try {
			Intent intent = new Intent(AppManager.GetInstance().getActivity(),
					AlarmReceiver.class);

			// onReceive reads back exactly the keys written for each mode, so the two key lists
			// must stay in step.
			JSONObject jsonMsgData = new JSONObject();
			if (mode == NoticationMode_Weekly) {
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
				jsonMsgData.put("weekNum", weekNum);
			} else if (mode == NoticationMode_Dayly) {
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
			} else {
				jsonMsgData.put("year", year);
				jsonMsgData.put("month", month);
				jsonMsgData.put("day", day);
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
			}

			jsonMsgData.put("mode", mode);
			jsonMsgData.put("msg", msg);
			jsonMsgData.put("requestCode", requestCode);
			jsonMsgData.put("tagName", actionName);

			intent.putExtra("notificationdata", jsonMsgData.toString());

			// With the same request code, FLAG_UPDATE_CURRENT replaces the extras of an existing
			// PendingIntent, so rescheduling a code overwrites both its payload and its alarm.
			PendingIntent sender = PendingIntent.getBroadcast(activity,
					requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager am = (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);

			// Below API 19 weekly alarms repeat every 7 days and daily ones every day; from API 19
			// on they fire once and onReceive re-arms them.
			if (mode == NoticationMode_Weekly) {

				am.cancel(sender);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.cancel(sender);
					am.setExact(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(), sender);
				} else {
					am.cancel(sender);
					am.setRepeating(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY * 7,
							sender);
				}

			} else if (mode == NoticationMode_Dayly) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.cancel(sender);
					am.setExact(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(), sender);
				} else {
					am.cancel(sender);
					am.setRepeating(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY,
							sender);
				}

			} else {
				// Cancelling first clears any earlier alarm held under this PendingIntent before
				// the new time is set.
				am.cancel(sender);
				// setExact needs API 19; below it set is exact already.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
							sender);
				} else {
					am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The receiver uses this to re-arm and reuses its delivered intent, overwriting the payload.
	 * Weekly adds 7 days and then sets the weekday. For example, a Wednesday alarm
	 * with weekNum 4 lands on next Wednesday. Mode 2 builds the payload but sets no alarm.
	 */
	public static void CreateLocalNotificationDate(final Context context,
			final Intent intent, final int hour, final int min, final int sec,
			final String msg, final String actionName, final int requestCode,
			final int mode, final int day, final int month, final int year,
			final int weekNum) {

		// Called from onReceive on API 19 and later, so the current time here is just after the
		// alarm fired.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
		int nowMinutes = cal.get(Calendar.MINUTE);
		int nowSecond = cal.get(Calendar.SECOND);

		if (mode == NoticationMode_Weekly) {
			cal.set(Calendar.HOUR_OF_DAY, hour);
			// Every day of next week falls after today, so the target never lands in the past,
			// whichever weekday weekNum names.
			cal.add(Calendar.DATE, 7);
			cal.set(Calendar.DAY_OF_WEEK, weekNum);

		} else if (mode == NoticationMode_Dayly) {
			// Right after a 09:00:00 alarm, at 09:00:02, 32400 is not greater than 32402, so one
			// day is added; a delivery before 09:00:00 would choose the same day again.
			cal.add(Calendar.DATE, hour * 3600 + min * 60 + sec > hour_of_day * 3600 + nowMinutes * 60 + nowSecond ? 0 : 1);
			cal.set(Calendar.HOUR_OF_DAY, hour);

		} else {
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, month - 1);
			cal.set(Calendar.DATE, day);
			cal.set(Calendar.HOUR_OF_DAY, hour);
		}
		cal.set(Calendar.MINUTE, min);
		cal.set(Calendar.SECOND, sec);

		try {

			JSONObject jsonMsgData = new JSONObject();
			if (mode == NoticationMode_Weekly) {
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
				jsonMsgData.put("weekNum", weekNum);
			} else if (mode == NoticationMode_Dayly) {
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
			} else {
				jsonMsgData.put("year", year);
				jsonMsgData.put("month", month);
				jsonMsgData.put("day", day);
				jsonMsgData.put("hour", hour);
				jsonMsgData.put("minute", min);
				jsonMsgData.put("second", sec);
			}

			jsonMsgData.put("mode", mode);
			jsonMsgData.put("msg", msg);
			jsonMsgData.put("requestCode", requestCode);
			jsonMsgData.put("tagName", actionName);

			// The delivered intent keeps its component and action, so the PendingIntent rebuilt
			// here still matches what CancelLocalNotificationDate looks up for this code.
			intent.putExtra("notificationdata", jsonMsgData.toString());

			PendingIntent sender = PendingIntent.getBroadcast(context,
					requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);

			// The cancels clear the entry of the alarm that just fired, and from API 19 on both
			// weekly and daily paths set a fresh one-shot exact alarm.
			if (mode == NoticationMode_Weekly) {

				am.cancel(sender);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.cancel(sender);
					am.setExact(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(), sender);
				} else {
					am.cancel(sender);
					am.setRepeating(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY * 7,
							sender);
				}

			} else if (mode == NoticationMode_Dayly) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					am.cancel(sender);
					am.setExact(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(), sender);
				} else {
					am.cancel(sender);
					am.setRepeating(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY,
							sender);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
