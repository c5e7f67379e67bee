/*
 * Checks DeviceManager's package, version, UUID and proxy answers and its screen-sleep toggle,
 * each test against an activity built fresh under Robolectric; the proxy test changes JVM-wide
 * system properties, which other tests would also see.
 */
package jp.co.gu3.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.WindowManager;

import com.linecorp.LGTHREEJP.SanguoJP;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

	private SanguoJP activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so its window is ready for
		// the flag checks.
		activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
	}

	@Test
	public void packageAndVersionFromTheManifest() {
		assertEquals("com.linecorp.LGTHREEJP", DeviceManager.getPackageName());
		assertEquals("1.0", DeviceManager.getVersionName());
		assertEquals("1", DeviceManager.getVersionCode());

		String uuid = DeviceManager.generateUUID();
		// Text survives the UUID.fromString round trip unchanged only in canonical lower-case
		// 8-4-4-4-12 form.
		assertEquals(uuid, UUID.fromString(uuid).toString());
		assertNotEquals(uuid, DeviceManager.generateUUID());
	}

	@Test
	public void autoSleepTogglesKeepScreenOn() {
		DeviceManager.setAutoSleep(false);
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DeviceManager.setAutoSleep(true);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void systemProxyUrlNeedsHostAndPort() {
		System.setProperty("http.proxyHost", "proxy.test");
		System.setProperty("http.proxyPort", "8080");
		assertEquals("proxy.test:8080", DeviceManager.getSystemProxyURL());

		System.clearProperty("http.proxyPort");
		// A host without a port gives null, not a bare host.
		assertNull(DeviceManager.getSystemProxyURL());
		System.clearProperty("http.proxyHost");
	}
}
