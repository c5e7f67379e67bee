/*
 * Wraps Android Log so that each level writes only when native IsReleaseMode returns false. In
 * release mode every message is dropped, but each call still asks native code first.
 */
package com.syvito;

import android.util.Log;

public class GumiLog {
	public static void i(String tag, String string) {
		if (!AppManager.IsReleaseMode())
			Log.i(tag, string);
	}

	public static void e(String tag, String string) {
		if (!AppManager.IsReleaseMode())
			Log.e(tag, string);
	}

	public static void d(String tag, String string) {
		if (!AppManager.IsReleaseMode())
			Log.d(tag, string);
	}

	public static void v(String tag, String string) {
		if (!AppManager.IsReleaseMode())
			Log.v(tag, string);
	}

	public static void w(String tag, String string) {
		if (!AppManager.IsReleaseMode())
			Log.w(tag, string);
	}
}
