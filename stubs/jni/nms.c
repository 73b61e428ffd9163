/* Stand-in for the device SDK's native part: ces.a.meta keeps each value sent by type and answers
   type 222 with the bytes "type=value;" of every kept value followed by the tag. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define SLOTS 256
static char values[SLOTS][512];
static int used[SLOTS];

static void to_chars(JNIEnv *env, jobject obj, char *out, size_t size) {
    out[0] = 0;
    if (obj == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "toString", "()Ljava/lang/String;");
    jstring s = (jstring) (*env)->CallObjectMethod(env, obj, m);
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT jobject JNICALL Java_com_welvarix_ssdk_ces_a_meta(JNIEnv *env, jclass cls, jint type, jobject context, jobject obj) {
    if (type == 222) {
        static char out[SLOTS * 520];
        size_t len = 0;
        out[0] = 0;
        for (int i = 0; i < SLOTS; i++) {
            if (used[i]) len += snprintf(out + len, sizeof(out) - len, "%d=%s;", i, values[i]);
        }
        char tag[512];
        to_chars(env, obj, tag, sizeof(tag));
        len += snprintf(out + len, sizeof(out) - len, "%s", tag);
        jbyteArray bytes = (*env)->NewByteArray(env, (jsize) len);
        (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) len, (const jbyte *) out);
        return bytes;
    }
    if (type >= 0 && type < SLOTS) {
        to_chars(env, obj, values[type], sizeof(values[type]));
        used[type] = 1;
    }
    return NULL;
}
