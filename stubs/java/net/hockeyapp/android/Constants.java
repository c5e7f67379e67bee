/*
 * Stand-in for HockeyApp's constants (a retired crash-report service): only the path where the
 * native crash dumps are kept.
 */
package net.hockeyapp.android;

import android.content.Context;

public class Constants {

	public static String FILES_PATH = null;

	public static void loadFromContext(Context context) {
		// Sets only FILES_PATH, while HockeyApp's class also reads package and device details
		// here.
		FILES_PATH = context.getFilesDir().getAbsolutePath();
	}
}
