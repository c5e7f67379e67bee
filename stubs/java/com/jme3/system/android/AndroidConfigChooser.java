/*
 * Stand-in for jME's EGL config chooser (an engine part that no registry serves with these
 * members): picks the first config of the display that meets the type.
 */
package com.jme3.system.android;

import android.graphics.PixelFormat;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class AndroidConfigChooser implements GLSurfaceView.EGLConfigChooser {

	public enum ConfigType {
		/** 8-bit RGBA with a stencil buffer. */
		FAST_ALPHA_STENCIL,
		/** Any ES2-renderable config. */
		ANY,
		/** Any config at all. */
		LEGACY
	}

	private final ConfigType type;
	private EGLConfig config = null;
	private int clientOpenGLESVersion = 1;
	private int pixelFormat = PixelFormat.RGB_565;

	public AndroidConfigChooser(ConfigType type) {
		this.type = type;
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		return config;
	}

	public boolean findConfig(EGL10 egl, EGLDisplay display) {
		int[] count = new int[1];
		egl.eglGetConfigs(display, null, 0, count);
		EGLConfig[] configs = new EGLConfig[count[0]];
		egl.eglGetConfigs(display, configs, configs.length, count);
		for (EGLConfig c : configs) {
			if (meets(egl, display, c)) {
				config = c;
				clientOpenGLESVersion = rendersES2(egl, display, c) ? 2 : 1;
				pixelFormat = attrib(egl, display, c, EGL10.EGL_ALPHA_SIZE) > 0 ? PixelFormat.RGBA_8888 : PixelFormat.RGB_565;
				return true;
			}
		}
		return false;
	}

	private boolean meets(EGL10 egl, EGLDisplay display, EGLConfig c) {
		switch (type) {
		case FAST_ALPHA_STENCIL:
			return attrib(egl, display, c, EGL10.EGL_RED_SIZE) == 8
					&& attrib(egl, display, c, EGL10.EGL_GREEN_SIZE) == 8
					&& attrib(egl, display, c, EGL10.EGL_BLUE_SIZE) == 8
					&& attrib(egl, display, c, EGL10.EGL_ALPHA_SIZE) == 8
					&& attrib(egl, display, c, EGL10.EGL_STENCIL_SIZE) > 0;
		case ANY:
			return rendersES2(egl, display, c);
		default:
			return true;
		}
	}

	private static boolean rendersES2(EGL10 egl, EGLDisplay display, EGLConfig c) {
		return (attrib(egl, display, c, EGL10.EGL_RENDERABLE_TYPE) & EGL14.EGL_OPENGL_ES2_BIT) != 0;
	}

	private static int attrib(EGL10 egl, EGLDisplay display, EGLConfig c, int attribute) {
		int[] value = new int[1];
		return egl.eglGetConfigAttrib(display, c, attribute, value) ? value[0] : 0;
	}

	public int getClientOpenGLESVersion() {
		return clientOpenGLESVersion;
	}

	public int getPixelFormat() {
		return pixelFormat;
	}
}
