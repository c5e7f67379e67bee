/*
 * Stand-in for the LINE game SDK's shaded copy of Guava's Optional (a game-server client), kept
 * on java.util.Optional.
 */
package com.linecorp.game.commons.android.shaded.google.common.base;

public final class Optional<T> {

	private final java.util.Optional<T> value;

	private Optional(java.util.Optional<T> value) {
		this.value = value;
	}

	public static <T> Optional<T> absent() {
		return new Optional<T>(java.util.Optional.<T>empty());
	}

	public static <T> Optional<T> fromNullable(T value) {
		return new Optional<T>(java.util.Optional.ofNullable(value));
	}

	public boolean isPresent() {
		return value.isPresent();
	}

	public T get() {
		// When absent, this throws NoSuchElementException, where Guava's Optional throws
		// IllegalStateException.
		return value.get();
	}
}
