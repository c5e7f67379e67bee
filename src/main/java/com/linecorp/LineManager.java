/*
 * Gives the Cocos2d-x activity one shared object to forward its callbacks to: GetInstance makes it
 * on the first call and returns that same object after. init must run once before any video is
 * played, since it binds VideoPlayer to the activity. getIsPlayVideo answers from the static state
 * that BFVideoView keeps, so the activity can ask whether a video is up without holding the view.
 */
package com.linecorp;

import android.content.Intent;
import android.view.KeyEvent;

import com.linecorp.video.BFVideoView;
import com.syvito.GumiLog;
import com.syvito.VideoPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hands the activity's events on to the LINE side. Nothing in this program takes the lifecycle
 * hooks, so they only log what they got.
 */
public class LineManager {

	private static final String TAG = "LineManager";

	private static LineManager s_instance = null;

	private LineManager() {
	}

	public static LineManager GetInstance() {
		if (s_instance == null)
			s_instance = new LineManager();

		return s_instance;
	}

	/**
	 * Throws when VideoPlayer was already initialised, as on a second launch of the activity.
	 */
	public void init(Cocos2dxActivity activity) throws Exception {
		VideoPlayer.GetInstance().init(activity);
	}

	public boolean getIsPlayVideo() {
		// False until BFVideoView.getInstance has made a view, and false again once the video
		// completes or fails.
		return BFVideoView.isVideoPlaying();
	}

	public void onPause() {
		GumiLog.d(TAG, "onPause");
	}

	public void onResume() {
		GumiLog.d(TAG, "onResume");
	}

	public void onDestroy() {
		GumiLog.d(TAG, "onDestroy");
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		GumiLog.d(TAG, "onKeyDown keyCode:" + keyCode);
	}

	public void onUserLeaveHint() {
		GumiLog.d(TAG, "onUserLeaveHint");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		GumiLog.d(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
	}

	public void onNewIntent(Intent intent) {
		GumiLog.d(TAG, "onNewIntent intent:" + intent);
	}
}
