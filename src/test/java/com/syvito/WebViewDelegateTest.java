/*
 * Opens a WebView through WebViewDelegate on a SanguoJP activity before every test. The tests then
 * check its placement, headers, visibility, removal, density, link handling and back key. Each
 * test gets a fresh WebView added to the same overlay layout and works on the last one added.
 */
package com.syvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.linecorp.LGTHREEJP.SanguoJP;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewDelegateTest {

	private static final String URL = "https://example.test/news";

	/** WebViewDelegate keeps its overlay on the first activity that it served, as the game has one. */
	private static AbsoluteLayout layout;

	private SanguoJP activity;
	private WebView webView;

	@Before
	public void openWebView() {
		activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
		WebViewDelegate.SetHeaderData("[{\"A\":\"1\"},{\"B\":2}]");
		// The text of this second call isn't JSON, and the headers from the first call must still
		// be the ones sent.
		WebViewDelegate.SetHeaderData("not json");
		WebViewDelegate.OpenWebView(URL, 10, 20, 300, 400);
		if (layout == null) {
			ViewGroup content = activity.findViewById(android.R.id.content);
			layout = (AbsoluteLayout) content.getChildAt(content.getChildCount() - 1);
		}
		webView = (WebView) layout.getChildAt(layout.getChildCount() - 1);
	}

	@Test
	public void opensTheUrlWithTheHeadersWhereAsked() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("A", "1");
		headers.put("B", "2");
		assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
		// The array of one-key objects is merged into one map, and B's number 2 is sent as the
		// string 2.
		assertEquals(headers, shadowOf(webView).getLastAdditionalHttpHeaders());

		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) webView.getLayoutParams();
		// The four numbers given to OpenWebView become the absolute x, y, width and height.
		assertEquals(10, params.x);
		assertEquals(20, params.y);
		assertEquals(300, params.width);
		assertEquals(400, params.height);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void visibilityAndRemoval() {
		WebViewDelegate.SetVisible(false);
		assertEquals(View.GONE, webView.getVisibility());
		WebViewDelegate.SetVisible(true);
		assertEquals(View.VISIBLE, webView.getVisibility());

		WebViewDelegate.RemoveWebView();
		// RemoveWebView empties the overlay, and after that SetVisible no longer reaches the
		// removed view, which stays visible.
		assertEquals(0, layout.getChildCount());
		WebViewDelegate.SetVisible(false);
		assertEquals(View.VISIBLE, webView.getVisibility());
	}

	@Test
	public void densityAndLaunchUrl() {
		// GetDensity returns the display's dots-per-inch value, not the scale factor.
		assertEquals(activity.getResources().getDisplayMetrics().densityDpi, WebViewDelegate.GetDensity(), 0);

		WebViewDelegate.LaunchUrl(URL);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(URL), started.getData());
	}

	@Test
	public void linksToLineAndTheMarket() {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		ShadowActivity shadowActivity = shadowOf(activity);
		String line = "intent://msg/text/hi#Intent;scheme=line;package=jp.naver.line.android;end";

		// An intent link whose package isn't installed is consumed, yet it starts nothing.
		assertTrue(client.shouldOverrideUrlLoading(webView, line));
		assertNull(shadowActivity.getNextStartedActivity());

		PackageInfo lineApp = new PackageInfo();
		lineApp.packageName = "jp.naver.line.android";
		lineApp.applicationInfo = new ApplicationInfo();
		lineApp.applicationInfo.packageName = lineApp.packageName;
		shadowOf(activity.getPackageManager()).installPackage(lineApp);
		assertTrue(client.shouldOverrideUrlLoading(webView, line));
		Intent started = shadowActivity.getNextStartedActivity();
		// Once the package is installed, the link opens through an intent whose data is the line:
		// URI that the intent link describes, and that intent is marked browsable.
		assertEquals(Uri.parse("line://msg/text/hi"), started.getData());
		assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));

		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=jp.naver.line.android"));
		assertEquals(Uri.parse("market://details?id=jp.naver.line.android"), shadowActivity.getNextStartedActivity().getData());
		// A market link with launchFlags=x in its intent fragment is consumed, and nothing is
		// started.
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x#Intent;launchFlags=x;end"));
		assertNull(shadowActivity.getNextStartedActivity());

		// Plain http links return false, so the WebView loads them itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.test/other"));
	}

	@Test
	public void backGoesBackInHistoryThenToTheGame() {
		ShadowWebView shadowWebView = shadowOf(webView);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Robolectric's WebView hands no key to its listener, so the listener is called as the view would
		View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");

		shadowWebView.setCanGoBack(true);
		// With history present, back calls goBack once and is consumed.
		assertTrue(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowWebView.getGoBackInvocations());

		shadowWebView.setCanGoBack(false);
		assertTrue(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
		// Without history the key is still consumed, and goBack is not called again.
		assertEquals(1, shadowWebView.getGoBackInvocations());
	}
}
