/*
 * Stand-in for the LINE game SDK's request parameters (a game-server client): query parameters,
 * headers and the entity to post.
 */
package com.linecorp.game.network.android.http.domain;

import java.util.Map;

public class HttpReqParams {

	private final Map<String, String> params;
	private final Map<String, String> headers;
	private final String entity;

	public HttpReqParams(Map<String, String> params, Map<String, String> headers, String entity) {
		this.params = params;
		this.headers = headers;
		this.entity = entity;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public String getEntity() {
		return entity;
	}
}
