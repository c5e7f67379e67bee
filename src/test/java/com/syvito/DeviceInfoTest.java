/*
 * Checks AppManager's static device queries against values set through Robolectric shadows. They
 * cover name, version and platform from Build, an id built from several hardware ids, the network
 * type, memory, CPU times and free storage. Each test first builds a SanguoJP activity, and the
 * shadows are set on its services.
 */
package com.syvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.linecorp.LGTHREEJP.SanguoJP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private SanguoJP activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
	}

	@Test
	public void deviceNameVersionAndPlatform() {
		ShadowBuild.setManufacturer("acme");
		ShadowBuild.setModel("acme X1");
		// A model that already starts with the manufacturer is not prefixed again, and its first
		// letter is made upper case: acme plus acme X1 gives Acme X1.
		assertEquals("Acme X1", AppManager.GetDeviceName());
		ShadowBuild.setModel("X1");
		// A model without the manufacturer gets it in front: acme plus X1 gives the same Acme X1.
		assertEquals("Acme X1", AppManager.GetDeviceName());

		ShadowBuild.setVersionRelease("9.1");
		ShadowBuild.setDevice("x1board");
		assertEquals("9.1", AppManager.GetDeviceVersion());
		assertEquals("x1board", AppManager.GetDevicePlatform());
	}

	private String deviceId(String androidId, String mac, String imei) {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress(mac);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		AppManager.GetInstance().init(activity, activity.getApplicationContext());
		return AppManager.GetDeviceId();
	}

	@Test
	public void deviceIdKeepsItsPartsApartAndNeedsNoPhoneState() {
		ShadowBuild.setSerial("unknown"); // a negative hash code
		// Changing only the phone id must change the result, and so must swapping the Android id
		// with the Bluetooth address, so each part counts in its own place.
		assertNotEquals(deviceId("a1", "b2", "111"), deviceId("a1", "b2", "222"));
		assertNotEquals(deviceId("a1", "b2", "111"), deviceId("b2", "a1", "111"));

		String withoutImei = deviceId("a1", "b2", null);
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setReadPhoneStatePermission(false);
		// Without the phone-state permission the phone id is left out, so 111 gives the same id as
		// no phone id at all.
		assertEquals(withoutImei, deviceId("a1", "b2", "111"));
	}

	@Test
	public void networkMode() {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.clearAllNetworks();
		connectivity.setActiveNetworkInfo(null);
		assertEquals("NULL", AppManager.GetDeviceNetWorkMode());

		NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		connectivity.setActiveNetworkInfo(mobile);
		assertEquals("3G", AppManager.GetDeviceNetWorkMode());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		// The result becomes WIFI although the active network is still the mobile one, so a Wi-Fi
		// entry outweighs the active network.
		assertEquals("WIFI", AppManager.GetDeviceNetWorkMode());
	}

	private static NetworkInfo network(int type, String typeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
		// the framework names each type; Robolectric's NetworkInfo leaves the name null
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	@Test
	public void memory() throws IOException {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 300 × 1048576 bytes is 300 MiB, and the expected result is 300, so the method reports
		// megabytes.
		info.availMem = 300L * 1048576;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals(300, AppManager.GetAvailableMemory(), 0.001);

		String first;
		// The first line of this machine's /proc/meminfo gives total memory in kB; with every
		// non-digit stripped and the number divided by 1024, it is the megabyte figure that
		// GetPhysicalMemory must match.
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			first = reader.readLine();
		}
		long kb = Long.parseLong(first.replaceAll("[^0-9]", ""));
		assertEquals(kb / 1024d, AppManager.GetPhysicalMemory(), 0.001);

		assertTrue(AppManager.GetUsedMemory() >= 0);
	}

	@Test
	public void cpuTimes() {
		// The shadowed pid is set to this JVM's own, so the app CPU time belongs to a process that
		// exists.
		ShadowProcess.setPid((int) ProcessHandle.current().pid());
		long total = AppManager.GetTotalCpuTime();
		long app = AppManager.GetAppCpuTime();
		assertTrue(total > 0);
		assertTrue(app >= 0 && app <= total);
		assertTrue(total <= AppManager.GetTotalCpuTime());

		// The first rate is thrown away, and only the second is checked to be a share between 0
		// and 1.
		AppManager.GetProcessCpuRate();
		double rate = AppManager.GetProcessCpuRate();
		assertTrue(String.valueOf(rate), rate >= 0 && rate <= 1);
	}

	@Test
	public void storage() {
		File external = new File(activity.getCacheDir(), "sdcard");
		ShadowEnvironment.setExternalStorageDirectory(external.toPath());
		assertEquals(external.getPath(), AppManager.GetExternalStoragePath());

		ShadowStatFs.registerStats(external, 100, 50, 40);
		// Of 100 blocks, with 50 free and 40 available, the result is 40 blocks, so the available
		// count is used.
		assertEquals(40d * ShadowStatFs.BLOCK_SIZE, AppManager.GetFreeStorageByte(), 0);

		ShadowStatFs.registerStats(external, 100, 0, 0);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 30, 20);
		// With no space available on external storage, the figure comes from the data directory
		// instead: 20 blocks.
		assertEquals(20d * ShadowStatFs.BLOCK_SIZE, AppManager.GetFreeStorageByte(), 0);
	}
}
