/*
 * Forwards video playback requests to a BFVideoView on the UI thread of one activity. The
 * singleton is created on first use and must get init once before PlayVideo or playVideo run,
 * because the posted task reads that activity.
 */
package com.syvito;

import com.linecorp.video.BFVideoView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VideoPlayer {

	private static final String TAG = "VideoPlayer";

	static VideoPlayer s_instance = null;

	Cocos2dxActivity m_activity = null;

	private VideoPlayer() {

	}

	public static VideoPlayer GetInstance() {
		if (s_instance == null)
			s_instance = new VideoPlayer();

		return s_instance;
	}

	public void init(Cocos2dxActivity activity) throws Exception {

		// A second init throws instead of replacing the stored activity.
		if (m_activity != null)
			throw new Exception("VideoPlayer already be initialized");

		m_activity = activity;
	}

	public static void PlayVideo(String fileName) {
		GumiLog.d("PlayVideo",  "fileName:" + fileName);
		GetInstance().playVideo(fileName);
	}

	public void playVideo(final String fileName) {
		GumiLog.d("playVideo",  "fileName:" + fileName);
		// View work must run on the UI thread, so the call is posted there. fileName is final so
		// the Runnable can capture it.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BFVideoView.getInstance(m_activity).playVideo(fileName);
			}
		});
	}

	public static native boolean videoFinishedCallback();
}
