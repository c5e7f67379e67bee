/*
 * Plays videos through VideoPlayer on a SanguoJP activity and follows the single BFVideoView
 * through two plays, one that ends normally and one that fails. assertEnded checks the three signs
 * of an end, then clears the log so that the next end is judged only on its own lines.
 */
package com.linecorp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.linecorp.LGTHREEJP.SanguoJP;
import com.linecorp.LineManager;
import com.syvito.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {

	@Test
	public void playsOverTheGameUntilTheVideoEnds() {
		SanguoJP activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);

		VideoPlayer.PlayVideo("/sdcard/opening.mp4");
		// playVideo adds the view as the last child of the content, which is where it is found.
		BFVideoView view = (BFVideoView) content.getChildAt(content.getChildCount() - 1);
		ShadowVideoView video = shadowOf(view);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
		assertEquals("/sdcard/opening.mp4", video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertTrue(LineManager.GetInstance().getIsPlayVideo());
		// The back key is not consumed while the video is up.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		video.getOnCompletionListener().onCompletion(null);
		assertEnded(view);

		VideoPlayer.PlayVideo("/sdcard/ending.mp4");
		// The second play reuses the same view: it is attached again to the same content group,
		// with its path replaced.
		assertSame(content, view.getParent());
		assertEquals("/sdcard/ending.mp4", video.getVideoPath());
		assertTrue(LineManager.GetInstance().getIsPlayVideo());

		// a video that fails ends the same way, and no completion follows
		assertTrue(video.getOnErrorListener().onError(null, 1, 0));
		assertEnded(view);
	}

	private static void assertEnded(BFVideoView view) {
		assertNull(view.getParent());
		assertFalse(LineManager.GetInstance().getIsPlayVideo());
		// finishVideo logs the callback's return value, and this check needs that value to be
		// true.
		assertTrue(ShadowLog.getLogsForTag("BFVideoView").toString().contains("videoFinishedCallback:true"));
		ShadowLog.clear();
	}
}
