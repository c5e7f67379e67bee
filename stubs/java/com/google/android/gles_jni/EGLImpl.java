/*
 * Stand-in for the device's EGL (the GPU, not had here: the framework's class needs a native
 * library that Robolectric lacks). Compiled into the main output, it comes before android-all on
 * the class path. One display with two fixed ES2-renderable configs, RGBA8888 with depth 24 and
 * stencil 8, then RGB565 with depth 16; only the config queries answer, nothing is created.
 */
package com.google.android.gles_jni;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

	/**
	 * Any attribute outside this list, such as EGL_SAMPLES, makes eglGetConfigAttrib return false,
	 * where a real driver answers it.
	 */
	private static final int[] ATTRIBUTES = { EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE,
			EGL_ALPHA_SIZE, EGL_DEPTH_SIZE, EGL_STENCIL_SIZE, EGL_RENDERABLE_TYPE, EGL_SURFACE_TYPE };
	/** One row per config, in the order of ATTRIBUTES. */
	private static final int[][] VALUES = { { 8, 8, 8, 8, 24, 8, EGL14.EGL_OPENGL_ES2_BIT, EGL_WINDOW_BIT },
			{ 5, 6, 5, 0, 16, 0, EGL14.EGL_OPENGL_ES2_BIT, EGL_WINDOW_BIT } };

	private final EGLDisplay display = new EGLDisplay() { };
	private final EGLConfig[] configs = { new EGLConfig() { }, new EGLConfig() { } };

	@Override
	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		return display;
	}

	@Override
	public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
		if (majorMinor != null) {
			// Always reports EGL 1.4, where the platform's class reports the driver's own numbers.
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return display == this.display;
	}

	@Override
	public boolean eglTerminate(EGLDisplay display) {
		return display == this.display;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
		int n = configs == null ? this.configs.length : Math.min(configSize, this.configs.length);
		for (int i = 0; configs != null && i < n; i++)
			configs[i] = this.configs[i];
		numConfig[0] = n;
		return display == this.display;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		for (int c = 0; c < configs.length; c++)
			for (int a = 0; a < ATTRIBUTES.length; a++)
				if (configs[c] == config && ATTRIBUTES[a] == attribute) {
					value[0] = VALUES[c][a];
					return true;
				}
		return false;
	}

	@Override
	public int eglGetError() {
		// Always EGL_SUCCESS, even after a call here has failed, where the platform's class
		// reports the last error.
		return EGL_SUCCESS;
	}

	@Override
	public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
		// Never picks a config, where the platform's class fills configs with those that match
		// attribList.
		return false;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
		return false;
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
		// Null, where the platform class returns EGL_NO_CONTEXT when creation fails.
		return null;
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
		return null;
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
		return null;
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
		return null;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return false;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return false;
	}

	@Override
	public EGLContext eglGetCurrentContext() {
		return null;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		return null;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return null;
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		return false;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		return false;
	}

	@Override
	public String eglQueryString(EGLDisplay display, int name) {
		return null;
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		return false;
	}

	@Override
	public boolean eglReleaseThread() {
		return false;
	}

	@Override
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return false;
	}

	@Override
	public boolean eglWaitGL() {
		return false;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget) {
		return false;
	}
}
