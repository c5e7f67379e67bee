/*
 * Runs the game as a Cocos2d-x activity, forwarding Android lifecycle, key, intent and
 * activity-result callbacks to singleton managers. Native libraries load at class initialisation,
 * and onCreate then initialises AppManager, crash reporting, DeviceManager and LineManager in that
 * order. onCreateView builds the GL surface and picks an EGL config through AppManager. onKeyDown
 * lets LineManager suppress default key handling while a video plays.
 */
package com.linecorp.LGTHREEJP;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.AppEventsLogger;
import com.syvito.AppManager;
import com.jme3.system.android.AndroidConfigChooser;
import com.linecorp.LineManager;

import jp.co.gu3.device.DeviceManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SanguoJP extends Cocos2dxActivity{
    
    public static final String TAG = "SanguoTW:::";
    static {
        // Runs once when the class initialises, before any lifecycle method; a library that fails
        // to load throws UnsatisfiedLinkError and the activity never starts.
        System.loadLibrary("line-game-growthy-android");
        System.loadLibrary("misusl");
        System.loadLibrary("line-game-commons-android");
        System.loadLibrary("line-sdk-encryption");
        System.loadLibrary("sanguoJP");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.GetInstance().init(this, getApplicationContext());
        AppManager.GetInstance().initHockeyCrashReport();
        DeviceManager.setCurrentActivity(this);
        // A LineManager init failure is only printed, so the activity keeps running without it.
        try {
            LineManager.GetInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LineManager.GetInstance().onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		LineManager.GetInstance().onDestroy();
		AppManager.GetInstance().onDestroy();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Try config types from most to least demanding until one is accepted
        if( !AppManager.GetInstance().setEGLConfigChooser(glSurfaceView,
          		AndroidConfigChooser.ConfigType.FAST_ALPHA_STENCIL))
        {
        	// Each setEGLConfigChooser result is read as accepted or not; the LEGACY attempt's
        	// result is ignored and the view is returned either way.
        	if( !AppManager.GetInstance().setEGLConfigChooser(glSurfaceView,
          		AndroidConfigChooser.ConfigType.ANY))
        		
        		AppManager.GetInstance().setEGLConfigChooser(glSurfaceView,
          		AndroidConfigChooser.ConfigType.LEGACY);
        }
        return glSurfaceView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	Log.d(TAG, "keyCode:" + keyCode);
    	LineManager.GetInstance().onKeyDown(keyCode, event);
    	// While a video plays, returning false skips Cocos2dxActivity's own key handling;
    	// LineManager has already received the key above.
    	if (LineManager.GetInstance().getIsPlayVideo()) {
    		return false;
    	} else {
    		return super.onKeyDown(keyCode, event);
    	}
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        LineManager.GetInstance().onUserLeaveHint();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	LineManager.GetInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        LineManager.GetInstance().onResume();
        AppEventsLogger.activateApp(this);
        AppManager.GetInstance().onResume();
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
    	super.onNewIntent(intent);
    	// setIntent makes later getIntent calls return this intent rather than the launch one.
    	this.setIntent(intent);
    	LineManager.GetInstance().onNewIntent(intent);
    }
    
    /**
     * Can be called from any thread; it relies on the activity AppManager stored in onCreate and
     * posts to the UI thread because view changes must run there.
     */
    public static void FillWindow()
    {
    	AppManager.GetInstance().getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AppManager.GetInstance().fillWindow(R.drawable.top_fill, R.drawable.down_fill);
			}
		});
    }
}
