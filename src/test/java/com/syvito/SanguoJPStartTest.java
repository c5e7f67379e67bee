/*
 * Starts SanguoJP once and checks what its start sets up: the GL view's surface format and EGL
 * log, a device id, and the activity handed to DeviceManager and VideoPlayer.
 */
package com.syvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.ViewGroup;

import com.linecorp.LGTHREEJP.SanguoJP;

import java.util.UUID;

import jp.co.gu3.device.DeviceManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SanguoJPStartTest {

	@Test
	public void startSetsUpTheGame() {
		SanguoJP activity = Robolectric.buildActivity(SanguoJP.class).setup().get();

		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// FAST_ALPHA_STENCIL found the stand-in GPU's RGBA8888 config, so no type failed before it
		assertEquals(PixelFormat.RGBA_8888, shadowOf(view).getFakeSurfaceHolder().getRequestedFormat());
		// No line under the SyviToAppManager tag may be at error level or above.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyviToAppManager"))
			assertTrue(item.msg, item.type < Log.ERROR);
		assertTrue(ShadowLog.getLogsForTag("SyviToAppManager").toString().contains("EGL_STENCIL_SIZE  = 8"));

		// The id must be a UUID already in its canonical string form, so parsing it and printing
		// it back gives the same text.
		assertEquals(AppManager.GetDeviceId(), UUID.fromString(AppManager.GetDeviceId()).toString());
		assertSame(activity, DeviceManager.getCurrentActivity());
		assertSame(activity, VideoPlayer.GetInstance().m_activity);
	}
}
