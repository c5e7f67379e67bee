/*
 * Stand-in for HockeyApp's native crash manager (a retired crash-report service): it finds the
 * .dmp files in Constants.FILES_PATH and logs each one that it would send.
 */
package net.hockeyapp.android;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;

public class NativeCrashManager {

	public static void handleDumpFiles(Activity activity, String identifier) {
		File[] dumps = new File(Constants.FILES_PATH).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(".dmp");
			}
		});
		// Uploads and deletes no dump, unlike HockeyApp's, so each call logs the same dumps again.
		for (int i = 0; dumps != null && i < dumps.length; i++)
			Log.i("HockeyApp", "would send " + dumps[i].getName() + " for " + identifier);
	}
}
