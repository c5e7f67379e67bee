/*
 * Drives the push intent service through Robolectric and checks what each kind of push leaves
 * behind: a system notification for a message, and log lines for registration, unregistration and
 * errors. Every push goes through the push helper, which runs the service's handleIntent on the
 * test thread, so results can be asserted right after the call.
 */
package com.linecorp.LGTHREEJP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nhn.npush.NPushBaseIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NPushIntentServiceTest {

	private static void push(String action, String extra, String value) {
		// Every push carries trackId 42, which the message test expects back as the trid parameter
		// of the link that the notification opens.
		Intent intent = new Intent(action).putExtra(extra, value).putExtra("trackId", "42");
		Robolectric.buildIntentService(NPushIntentService.class, intent).create().handleIntent();
	}

	@Test
	public void aMessageBecomesANotificationThatOpensTheGame() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

		push(NPushBaseIntentService.ACTION_MESSAGE, NPushBaseIntentService.EXTRA_MESSAGE, "Stamina is full");

		// The title and the ticker are the app_name_jp string, while both the short and the
		// expanded text are the message itself.
		Notification shown = notifications.getAllNotifications().get(0);
		assertEquals(context.getString(R.string.app_name_jp), shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Stamina is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Stamina is full", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(context.getString(R.string.app_name_jp), shown.tickerText.toString());
		assertEquals(R.drawable.ic_stat, shown.getSmallIcon().getResId());
		// Masking with FLAG_AUTO_CANCEL checks only that bit, so the notification must go away
		// when tapped, whatever other flags are set.
		assertEquals(Notification.FLAG_AUTO_CANCEL, shown.flags & Notification.FLAG_AUTO_CANCEL);
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("LGTHREEJP://?trtype=push&trid=42"), open.getData());

		// A second message must add a notification rather than replace the first, so each is
		// looked up by its own id and both texts are still there.
		push(NPushBaseIntentService.ACTION_MESSAGE, NPushBaseIntentService.EXTRA_MESSAGE, "Event starts");
		assertEquals(2, notifications.getAllNotifications().size());
		assertEquals("Stamina is full", notifications.getNotification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Event starts", notifications.getNotification(3).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void registrationUnregistrationAndErrorsAreLogged() {
		push(NPushBaseIntentService.ACTION_REGISTERED, NPushBaseIntentService.EXTRA_REGISTRATION_ID, "reg-1");
		push(NPushBaseIntentService.ACTION_UNREGISTERED, NPushBaseIntentService.EXTRA_REGISTRATION_ID, "reg-1");
		push(NPushBaseIntentService.ACTION_ERROR, NPushBaseIntentService.EXTRA_ERROR_ID, "SERVICE_NOT_AVAILABLE");

		// The log list's toString is also the message of each assertTrue, so a failure prints
		// everything that was logged.
		String log = ShadowLog.getLogsForTag("NPushIntentService").toString();
		assertTrue(log, log.contains("onRegistered(): registrationId : reg-1"));
		assertTrue(log, log.contains("onUnregistered(): registrationId : reg-1"));
		assertTrue(log, log.contains("onError() errorId: SERVICE_NOT_AVAILABLE"));
	}
}
