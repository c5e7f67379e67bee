/*
 * Stand-in for LINE's install-referrer receiver (part of the LINE game SDK): it logs the referrer.
 */
package com.linecorp.common.android.scc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SccInstallReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("SccInstallReferrerReceiver", "referrer: " + intent.getStringExtra("referrer"));
	}
}
