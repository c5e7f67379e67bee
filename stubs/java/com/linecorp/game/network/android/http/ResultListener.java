/*
 * Stand-in for the LINE game SDK's result callback (a game-server client).
 */
package com.linecorp.game.network.android.http;

import com.linecorp.game.network.android.http.domain.Response;

public interface ResultListener {
	void recv(Response response);
}
