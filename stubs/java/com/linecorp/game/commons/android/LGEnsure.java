/*
 * Stand-in for the LINE game SDK's argument helpers (a game-server client).
 */
package com.linecorp.game.commons.android;

import com.linecorp.game.commons.android.shaded.google.common.base.Optional;

public class LGEnsure {

	public static <T> T notNull(T value, T fallback) {
		return value != null ? value : fallback;
	}

	/** Logs the method with its parameters, given as name, value, name, value... */
	public static void logParams(String tag, String method, Object... namesAndValues) {
		StringBuilder line = new StringBuilder(method).append('(');
		for (int i = 0; i + 1 < namesAndValues.length; i += 2)
			line.append(i == 0 ? "" : ", ").append(namesAndValues[i]).append('=').append(namesAndValues[i + 1]);
		Log.d(tag, line.append(')').toString());
	}

	public static <T> Optional<T> optional(T value) {
		return Optional.fromNullable(value);
	}
}
