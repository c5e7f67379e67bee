/*
 * Sends POST requests to one configured server URL through a ServerCommunicator. The constructor
 * and setServerInfo set the URL and the connection timeout. callHttpPost checks the request first:
 * if headers or entity are missing, it reports an invalid-parameter error to the listener.
 */
package com.linecorp;

import android.content.Context;

import com.linecorp.game.authadapter.android.service.Server;
import com.linecorp.game.commons.android.LGEnsure;
import com.linecorp.game.commons.android.Log;
import com.linecorp.game.commons.android.shaded.google.common.base.Optional;
import com.linecorp.game.network.android.http.ResultListener;
import com.linecorp.game.network.android.http.domain.HttpReqParams;
import com.linecorp.game.network.android.http.domain.Response;
import com.linecorp.game.network.android.service.ServerCommunicator;
import com.linecorp.lgcore.LGCoreApplication;
import com.linecorp.lgcore.enums.LGCoreErrorCode;

public class SampleNetworkTest {

	private static final String TAG = LGEnsure.notNull(Server.class.getName(), "");
	private ServerCommunicator communicator;
	private String serverUrl = "";

	SampleNetworkTest(LGCoreApplication app, Context ctx,
			String serverUrl, long connectionTimeSec) {
		this.communicator = new ServerCommunicator(null);
		communicator.setConnectionTimeout(connectionTimeSec);
		this.serverUrl = serverUrl;
	}

	/**
	 * Replaces the URL and the timeout together, and only later calls use the new values.
	 */
	public void setServerInfo(String url, int connectionTimeOutSec) {
		this.serverUrl = url;
		communicator.setConnectionTimeout(connectionTimeOutSec);
	}

	public String getUrl() {
		return this.serverUrl;
	}

	/**
	 * Hands the listener an error response with the invalid-parameter code and null data, then
	 * returns absent.
	 */
	private Optional<Response> invalidParameterResponse(String txid, ResultListener listener) {
		listener.recv(Response.create(txid, null, LGCoreErrorCode.LGCORE_ERROR_INVALID_PARAM.getCode().intValue(), null));
		return Optional.absent();
	}

	/**
	 * Headers and entity must be non-null, but params are not checked. A null httpReqParams
	 * throws during the parameter logging.
	 */
	public Optional<Response> callHttpPost(
			final boolean accessToken,
			final String txId, final HttpReqParams httpReqParams, final ResultListener resultListener) 
	{
		LGEnsure.logParams(TAG, "callHttpPost",
				"httpReqParams.getHeaders()",	httpReqParams.getHeaders(),
				"httpReqParams.getEntity()",	httpReqParams.getEntity(),
				"serverUrl",					serverUrl,
				"listener",						resultListener
				);

		Optional<Response> res;

		// Headers and entity are the only fields checked; params may be null and are passed on as
		// they are.
		if( null == httpReqParams.getHeaders() 
				|| null == httpReqParams.getEntity() ) {
			res = invalidParameterResponse(txId, resultListener);
		} else {

			// Copies the URL into a local so the logged URL and the sent URL are the same.
			final String url = serverUrl;
			Log.d(TAG, "callHttpPost url:" + url);
			res = LGEnsure.optional(communicator.sendRequestAsyncPost(accessToken, url, txId,  
					httpReqParams.getParams(), httpReqParams.getHeaders(),httpReqParams.getEntity(), resultListener));
		}
		return res;
	}
}
