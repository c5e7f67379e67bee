/*
 * Stand-in for the game's C++ side (cocos2d-x, not rebuilt here): libsanguoJP.so with only the
 * natives that the Java side calls. The other libraries that SanguoJP loads are built empty.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_syvito_AppManager_IsReleaseMode(JNIEnv *env, jclass cls)
{
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_syvito_AppManager_HockeyAppId(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "0123456789abcdef0123456789abcdef");
}

JNIEXPORT void JNICALL Java_com_syvito_AppManager_setUpBreakpad(JNIEnv *env, jobject self, jstring outDir)
{
}

JNIEXPORT jboolean JNICALL Java_com_syvito_VideoPlayer_videoFinishedCallback(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_syvito_WebViewDelegate_OnBackButton(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}
