/*
 * Checks that one install-referrer broadcast reaches two receivers and that they handle it in a
 * set order.
 */
package com.linecorp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MATReceiverTest {

	@Test
	public void theReferrerReachesBothTrackersInTurn() {
		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test");
		RuntimeEnvironment.getApplication().sendBroadcast(referrer);
		// Broadcasts are delivered on the main looper, so it must be idled before the logs are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		List<String> received = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.equals("referrer: utm_source=test"))
				received.add(item.tag);
		// Exactly two lines carry this referrer, with the Tracker tag first, so each receiver got
		// it once and in this order.
		assertEquals(2, received.size());
		assertEquals("Tracker", received.get(0));
		assertEquals("SccInstallReferrerReceiver", received.get(1));
	}
}
