/*
 * Stand-in for the device's GL (the GPU, not had here): the framework's EGL10 makes one for its
 * EGL_NO_CONTEXT, and the framework's class needs a native library that Robolectric lacks.
 */
package com.google.android.gles_jni;

/**
 * It implements none of the GL interfaces, unlike the platform class, so a cast to GL10 fails.
 */
public class GLImpl {
}
