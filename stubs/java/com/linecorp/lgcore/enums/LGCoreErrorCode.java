/*
 * Stand-in for the LINE game SDK's error codes (a game-server client): the one code used here.
 */
package com.linecorp.lgcore.enums;

public enum LGCoreErrorCode {
	LGCORE_ERROR_INVALID_PARAM(2);

	private final Integer code;

	LGCoreErrorCode(int code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
