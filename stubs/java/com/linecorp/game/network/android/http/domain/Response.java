/*
 * Stand-in for the LINE game SDK's response (a game-server client): the body and HTTP status of a
 * request, or the error that stopped it.
 */
package com.linecorp.game.network.android.http.domain;

public class Response {

	private final String txId;
	private final String body;
	private final long code;
	private final String error;

	private Response(String txId, String body, long code, String error) {
		this.txId = txId;
		this.body = body;
		this.code = code;
		this.error = error;
	}

	public static Response create(String txId, String body, long code, String error) {
		return new Response(txId, body, code, error);
	}

	public String getTxId() {
		return txId;
	}

	public String getBody() {
		return body;
	}

	public long getCode() {
		return code;
	}

	public String getError() {
		return error;
	}
}
