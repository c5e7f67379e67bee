/*
 * Stand-in for HockeyApp's crash manager (a retired crash-report service): it only logs the
 * registration.
 */
package net.hockeyapp.android;

import android.content.Context;
import android.util.Log;

public class CrashManager {

	public static void register(Context context, String appIdentifier) {
		// Finds and sends no crash reports, unlike HockeyApp's.
		Log.i("HockeyApp", "CrashManager registered: " + appIdentifier);
	}
}
