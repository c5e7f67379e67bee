/*
 * Passes every broadcast it receives to two receivers in turn, first the mobile app tracker's
 * Tracker and then SccInstallReferrerReceiver. Both get the same context and intent, and a new
 * instance of each is made for every broadcast.
 */
package com.linecorp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.linecorp.common.android.scc.SccInstallReferrerReceiver;
import com.mobileapptracker.Tracker;

public class MATReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent){
    	Log.d(" MATReceiver\u200b\u200b:", "onReveive :intent=" + intent.toString());
        
        //MAT SDK InstallReferrerReceiver class
        Tracker tracker = new Tracker();        
        tracker.onReceive(context, intent);
        
        //InstallReferrerReceiver
        SccInstallReferrerReceiver sccReceiver = new SccInstallReferrerReceiver();
        sccReceiver.onReceive(context, intent);
    }       
}
