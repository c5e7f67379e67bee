/*
 * Stand-in for the LINE game SDK's server client (a game-server client): posts on a background
 * thread with HttpURLConnection and hands the Response to the listener.
 */
package com.linecorp.game.network.android.service;

import com.linecorp.game.network.android.http.ResultListener;
import com.linecorp.game.network.android.http.domain.Response;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ServerCommunicator {

	private int timeoutMillis = 0;

	public ServerCommunicator(Context context) {
	}

	public void setConnectionTimeout(long seconds) {
		timeoutMillis = (int) (seconds * 1000);
	}

	/** Returns null at once; the listener gets the result from the background thread. */
	public Response sendRequestAsyncPost(boolean accessToken, final String url, final String txId,
			final Map<String, String> params, final Map<String, String> headers, final String entity,
			final ResultListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				listener.recv(post(url, txId, params, headers, entity));
			}
		}).start();
		return null;
	}

	private Response post(String url, String txId, Map<String, String> params,
			Map<String, String> headers, String entity) {
		try {
			StringBuilder target = new StringBuilder(url);
			if (params != null)
				for (Map.Entry<String, String> p : params.entrySet())
					target.append(target.indexOf("?") < 0 ? '?' : '&')
							.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
			connection.setConnectTimeout(timeoutMillis);
			connection.setReadTimeout(timeoutMillis);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			for (Map.Entry<String, String> h : headers.entrySet())
				connection.setRequestProperty(h.getKey(), h.getValue());
			try (OutputStream out = connection.getOutputStream()) {
				out.write(entity.getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String body = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			return Response.create(txId, body, status, null);
		} catch (IOException e) {
			return Response.create(txId, null, -1, e.toString());
		}
	}
}
