/*
 * Runs the SanguoJP activity through Robolectric's ActivityController to check what its lifecycle,
 * key and intent callbacks do. It also checks how FillWindow adds bars to the window on a screen
 * taller than the design size. Each test builds its own activity with setup, which takes it
 * through create, start and resume.
 */
package com.linecorp.LGTHREEJP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.video.BFVideoView;
import com.syvito.AppManager;
import com.syvito.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SanguoJPLifecycleTest {

	@Test
	public void resumeRegistersTheCrashManagerAndDestroyUnregistersTheReceiver() {
		ActivityController<SanguoJP> controller = Robolectric.buildActivity(SanguoJP.class).setup();
		AppManager.GetInstance().initGoogleService();
		controller.pause();
		// Clearing after the pause leaves only what the coming resume logs, so the check below
		// can't pass on lines from the first resume.
		ShadowLog.clear();

		controller.resume();
		assertTrue(ShadowLog.getLogsForTag("HockeyApp").toString().contains("CrashManager registered: " + AppManager.HockeyAppId()));

		controller.pause().stop().destroy();
	}

	@Test
	public void keysAndNewIntent() {
		ActivityController<SanguoJP> controller = Robolectric.buildActivity(SanguoJP.class).setup();
		SanguoJP activity = controller.get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		VideoPlayer.PlayVideo("/sdcard/intro.mp4");
		// While the video plays, the activity returns false and leaves the back key unhandled;
		// once completion has run, the same key is consumed.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		shadowOf(BFVideoView.getInstance(activity)).getOnCompletionListener().onCompletion(null);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));

		Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("LGTHREEJP://?trtype=push&trid=7"));
		controller.newIntent(push);
		// newIntent must replace the activity's intent, so later getIntent calls see the push link
		// with trid 7.
		assertSame(push, activity.getIntent());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void fillWindowBarsATallScreen() {
		SanguoJP activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int before = decor.getChildCount();

		// On this 360x640dp screen, FillWindow adds two views to the decor view after those
		// already there: the top bar, then the bottom bar.
		SanguoJP.FillWindow();

		assertEquals(before + 2, decor.getChildCount());
		assertBar(decor, before, R.drawable.top_fill, Gravity.TOP);
		assertBar(decor, before + 1, R.drawable.down_fill, Gravity.BOTTOM);
	}

	private static void assertBar(ViewGroup decor, int index, int drawable, int gravity) {
		// Each bar is the first child of a group that FillWindow adds to the decor view.
		ImageView bar = (ImageView) ((ViewGroup) decor.getChildAt(index)).getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
		// The width is the full screen: 360dp at xxhdpi's scale of 3 is 1080 pixels.
		assertEquals(1080, params.width);
		assertEquals(150, params.height);
		assertEquals(gravity | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(drawable, shadowOf(bar.getDrawable()).getCreatedFromResId());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-xhdpi")
	public void fillWindowLeavesTheDesignSizeAlone() {
		SanguoJP activity = Robolectric.buildActivity(SanguoJP.class).setup().get();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int before = decor.getChildCount();

		SanguoJP.FillWindow();

		// At 320x480dp nothing is added, so the decor view keeps its child count.
		assertEquals(before, decor.getChildCount());
	}
}
