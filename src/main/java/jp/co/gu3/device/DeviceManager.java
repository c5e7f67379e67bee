/*
 * Static helpers that read from or act on the Android app through one shared Activity reference:
 * package name, package info and version, window keep-screen-on flag, plus a random UUID and the
 * system proxy address. setCurrentActivity must run before any method that goes through
 * getCurrentActivity.
 */
package jp.co.gu3.device;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.WindowManager;

import java.util.UUID;

public class DeviceManager {

    /**
     * Shared by every activity-based method here; it stays null until setCurrentActivity is
     * called.
     */
    public static Activity currentActivity = null;

    public static void setCurrentActivity(Activity cur) { currentActivity = cur; }

    public static Activity getCurrentActivity() { return currentActivity; }

    public static String getPackageName() {
        return getCurrentActivity().getPackageName();
    }

    public static String generateUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Returns null when the package manager throws NameNotFoundException for this package name.
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = getCurrentActivity().getPackageManager().getPackageInfo(getCurrentActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) { }
        return info;
    }

    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.versionName;
    }

    public static String getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        // Concatenating with an empty string turns the int versionCode into its decimal text, e.g.
        // 12 becomes "12".
        return "" + packageInfo.versionCode;
    }

    public static void setAutoSleep(final boolean flag) {
        // Captured once so the posted Runnable uses this activity even if currentActivity is
        // replaced before it runs.
        final Activity currentActivity = getCurrentActivity();
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true clears FLAG_KEEP_SCREEN_ON so the screen may sleep; false adds it to keep
                // the screen on.
                if (flag) {
                    currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    public static String getSystemProxyURL() {
        String port = System.getProperty("http.proxyPort");
        String host = System.getProperty("http.proxyHost");
        Log.e("DeviceManager", port + ":" + host);
        String proxyURL = null;
        if (port != null && host != null) {
            proxyURL =  host + ":" + port;
        }
        return proxyURL;
    }
}
