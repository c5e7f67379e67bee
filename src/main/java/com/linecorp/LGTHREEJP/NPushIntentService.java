/*
 * Turns push messages from the NPush service into system notifications. The base service calls
 * back on registration, errors, messages and unregistration. Every callback logs, but only
 * onMessage passes its message type on to setNotification as the text to show. setNotification
 * wakes the screen briefly, builds a view link that carries the message's trackId, and posts a
 * notification whose id comes from a counter shared by all instances.
 */
package com.linecorp.LGTHREEJP;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nhn.npush.NPushBaseIntentService;

import java.util.concurrent.atomic.AtomicInteger;

public class NPushIntentService extends NPushBaseIntentService {

	/**
	 * incrementAndGet is atomic, so concurrent deliveries get distinct ids, and the first
	 * notification uses id 2. Distinct ids keep earlier notifications on screen instead of
	 * replacing them.
	 */
	static AtomicInteger notificationId = new AtomicInteger(1);
	
	@Override
	public void onRegistered(Context context, String registrationId, int regType) {
		Log.i ("NPushIntentService", "onRegistered(): registrationId : " + registrationId);
	}

	@Override
	protected void onError(Context context, String errorId, int regType) {
		Log.i("NPushIntentService", "onError() errorId: "+errorId + ", message: "+errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent, String messageType, int regType) {
		Log.i("NPushIntentService", "onMessage() payload: " + messageType);
		Log.i("NPushIntentService", "onMessage() getExtras: " + intent.getExtras().toString());
		
		// messageType becomes the body text of the notification.
		setNotification (context, intent, messageType);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId, int regType) {
		Log.i("NPushIntentService", "onUnregistered(): registrationId : " + registrationId);
	}
	
	public static void setNotification(Context context, Intent intent, String payload)
	{
		Log.i("NPushIntentService", "setNotification: payload : " + payload);
		PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on when the message arrives.
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.FULL_WAKE_LOCK, "NPush_GCM");
		// The timed acquire releases the lock by itself after 5000 ms, so the method never calls
		// release.
		wakeLock.acquire(5000);

		String trackId = "";
		// When the extras string is empty, trackId stays "" and the link ends at "trid=".
		if (intent.getExtras().toString().length()>0)
			trackId = intent.getExtras().getString("trackId", "");

		String compileApplicationID = "LGTHREEJP";
		String scheme = compileApplicationID + "://?trtype=push"+ "&trid=";
		String title = context.getResources().getString(R.string.app_name_jp);
		
		Log.d("GCMBaseIntentService"," title:"+title);
		Log.d("GCMBaseIntentService","prefixUri:"+scheme);
		Log.d("GCMBaseIntentService","payload:"+payload);
		Log.d("GCMBaseIntentService","trackId:"+trackId);
		
		Intent push = new Intent(android.content.Intent.ACTION_VIEW);
		push.setData(Uri.parse(scheme+trackId));
		// FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras
		// instead of keeping the old ones.
		PendingIntent appIntent = PendingIntent.getActivity(context, 0,push, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		Resources res = context.getResources();

		Log.d("GCMBaseIntentService",  context.getPackageName() +":drawable/ic_stat");
		Log.d("GCMBaseIntentService"," check title:"+title);
		
		// If the Japanese app name is empty, the title falls back to the string resource
		// "app_name", found by name in this package.
		if(title.isEmpty()){
			int resId = res.getIdentifier("app_name", "string", context.getPackageName());
			title = context.getString(resId);
			Log.d("GCMBaseIntentService"," re-set title:"+title);
		}
		// The icon is looked up by its full name, "<package>:drawable/ic_stat", so it is the one
		// bundled with the running package.
		builder.setSmallIcon(res.getIdentifier(context.getPackageName() +":drawable/ic_stat",null,null));
		builder.setTicker(title);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(title);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(payload));
		builder.setContentText(payload);
		builder.setContentIntent(appIntent);
		builder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
		// Auto-cancel removes the notification once the user taps it and the link opens.
		builder.setAutoCancel(true);

		notificationManager.notify(notificationId.incrementAndGet(), builder.build());
	}
}
