/*
 * Plays a video over the whole activity and reports its end back to the game through VideoPlayer.
 * getInstance makes the single view, bound to the first activity given, and ignores the argument
 * after that. playVideo attaches the view to that activity's content and starts it; the player's
 * completion and error callbacks both lead to finishVideo, which detaches the view and calls
 * VideoPlayer.videoFinishedCallback. isVideoPlaying reads the playing flag statically, so callers
 * need no reference to the view.
 */
package com.linecorp.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.syvito.GumiLog;
import com.syvito.VideoPlayer;

/**
 * One full-screen video view over the game. It counts as playing from playVideo until the video
 * completes or fails; then it takes itself off the screen and tells the game.
 */
public class BFVideoView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private static final String TAG = "BFVideoView";

	private static BFVideoView s_instance = null;

	private Activity m_activity = null;
	private boolean m_isPlaying = false;

	private BFVideoView(Activity activity) {
		super(activity);
		m_activity = activity;
		setOnCompletionListener(this);
		setOnErrorListener(this);
	}

	public static BFVideoView getInstance(Activity activity) {
		if (s_instance == null)
			s_instance = new BFVideoView(activity);

		return s_instance;
	}

	public static boolean isVideoPlaying() {
		return s_instance != null && s_instance.m_isPlaying;
	}

	/**
	 * fileName is a path or a URI.
	 */
	public void playVideo(String fileName) {
		GumiLog.d(TAG, "playVideo fileName:" + fileName);
		// Attaches only when the view is detached, because a view that already has a parent can't
		// be added again; finishVideo removes it, so each later play adds it back.
		if (getParent() == null)
			m_activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		m_isPlaying = true;
		setVideoPath(fileName);
		start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finishVideo();
	}

	/**
	 * Returns true, so no completion follows the error.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		GumiLog.e(TAG, "onError what:" + what + " extra:" + extra);
		finishVideo();
		return true;
	}

	private void finishVideo() {
		m_isPlaying = false;
		stopPlayback();
		((ViewGroup) getParent()).removeView(this);
		GumiLog.d(TAG, "videoFinishedCallback:" + VideoPlayer.videoFinishedCallback());
	}
}
