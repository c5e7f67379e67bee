/*
 * Sends SampleNetworkTest's HTTP POSTs to a local HttpServer and checks both the request that
 * arrives and the Response handed to the listener. The server's handler and the listener both run
 * off the test thread, so each pushes into a blocking queue. The tests poll those queues with
 * timeouts instead of sleeping. A fresh server is started before each test and stopped after it.
 */
package com.linecorp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.linecorp.game.network.android.http.ResultListener;
import com.linecorp.game.network.android.http.domain.HttpReqParams;
import com.linecorp.game.network.android.http.domain.Response;
import com.linecorp.lgcore.enums.LGCoreErrorCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleNetworkCallTest {

	private HttpServer server;
	private String serverUrl;
	private final BlockingQueue<HttpExchange> requests = new LinkedBlockingQueue<HttpExchange>();
	private final BlockingQueue<String> bodies = new LinkedBlockingQueue<String>();
	private final BlockingQueue<Response> responses = new LinkedBlockingQueue<Response>();
	private final ResultListener listener = new ResultListener() {
		@Override
		public void recv(Response response) {
			responses.add(response);
		}
	};

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which serverUrl then reads back from the bound
		// address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The body is copied first, because the stream can't be read once the exchange is
				// closed below.
				bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				requests.add(exchange);
				byte[] answer = "{\"coin\":10}".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
		serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/coin";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private SampleNetworkTest client(String url) {
		return new SampleNetworkTest(null, RuntimeEnvironment.getApplication(), url, 5);
	}

	private static HttpReqParams request(Map<String, String> headers, String entity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", "u1");
		return new HttpReqParams(params, headers, entity);
	}

	private static Map<String, String> headers() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("X-Game", "sanguo");
		headers.put("X-Token", "t1");
		return headers;
	}

	@Test
	public void postsToTheUrlThatSetServerInfoGave() throws Exception {
		// The client starts with an address where no server listens; the request reaching this
		// server shows that the URL given to setServerInfo replaces it.
		SampleNetworkTest network = client("http://127.0.0.1:9/unused");
		network.setServerInfo(serverUrl, 5);
		assertEquals(serverUrl, network.getUrl());

		// The call returns an empty result, and the answer comes later through the listener.
		assertFalse(network.callHttpPost(true, "tx-1", request(headers(), "{\"buy\":1}"), listener).isPresent());

		HttpExchange exchange = requests.poll(10, TimeUnit.SECONDS);
		assertEquals("POST", exchange.getRequestMethod());
		assertEquals("/coin", exchange.getRequestURI().getPath());
		// The params map is sent as the query string, the entity as the body, and the headers map
		// as request headers.
		assertEquals("user=u1", exchange.getRequestURI().getQuery());
		assertEquals("sanguo", exchange.getRequestHeaders().getFirst("X-Game"));
		assertEquals("t1", exchange.getRequestHeaders().getFirst("X-Token"));
		assertEquals("{\"buy\":1}", bodies.poll());

		// The response carries the transaction id that was passed in, so a caller can match it to
		// its request.
		Response response = responses.poll(10, TimeUnit.SECONDS);
		assertEquals("tx-1", response.getTxId());
		assertEquals(200, response.getCode());
		assertEquals("{\"coin\":10}", response.getBody());
	}

	@Test
	public void missingHeadersOrEntityAreInvalid() throws Exception {
		SampleNetworkTest network = client(serverUrl);
		long invalid = LGCoreErrorCode.LGCORE_ERROR_INVALID_PARAM.getCode();

		// A null headers map or a null entity each give an invalid-param response through the
		// listener, still tagged with its transaction id.
		assertFalse(network.callHttpPost(true, "tx-2", request(null, "{}"), listener).isPresent());
		assertEquals(invalid, responses.poll(10, TimeUnit.SECONDS).getCode());
		assertFalse(network.callHttpPost(true, "tx-3", request(headers(), null), listener).isPresent());
		Response response = responses.poll(10, TimeUnit.SECONDS);
		assertEquals(invalid, response.getCode());
		assertEquals("tx-3", response.getTxId());

		// Half a second with no request shows that neither invalid call reached the server.
		assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void aServerThatIsDownGivesAnError() throws Exception {
		// Stopping the server first makes the connection fail; the listener must still get a
		// Response, with its id and an error set.
		server.stop(0);
		client(serverUrl).callHttpPost(false, "tx-4", request(headers(), "{}"), listener);

		Response response = responses.poll(10, TimeUnit.SECONDS);
		assertEquals("tx-4", response.getTxId());
		assertNotNull(response.getError());
	}
}
