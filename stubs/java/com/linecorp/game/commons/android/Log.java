/*
 * Stand-in for the LINE game SDK's logger (a game-server client): Android's log.
 */
package com.linecorp.game.commons.android;

public class Log {

	public static void d(String tag, String message) {
		android.util.Log.d(tag, message);
	}
}
