/* Stand-in for the game's native library, libcocos2dcpp.so (the Cocos2d-x C++ game is not part of
 * this project): showFullDelegate logs the ad status it was given through android.util.Log. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_renvato_util_AdsUtil_showFullDelegate(JNIEnv *env, jobject self, jint status) {
    char text[32];
    snprintf(text, sizeof text, "showFullDelegate %d", (int) status);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}
