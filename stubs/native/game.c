/*
 * Stand-in for libgame.so, the game's native code and engine, which are not part of this project: it binds
 * TowerDefense's nativePaySuccess and nativePayFail and reports each call to the Android log (tag "game").
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *name, jint type) {
	char message[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(message, sizeof message, "%s %d", name, (int) type);
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_valroto_htower_bbx_TowerDefense_nativePaySuccess(JNIEnv *env, jclass cls, jint type) {
	report(env, "nativePaySuccess", type);
}

JNIEXPORT void JNICALL Java_com_valroto_htower_bbx_TowerDefense_nativePayFail(JNIEnv *env, jclass cls, jint type) {
	report(env, "nativePayFail", type);
}
