/*
 * Stand-in for libnmms, the native library behind com.selteza.nmms.utilities.Helper.
 *
 * The app's own libnmms is absent. This stand-in answers each native method of Helper from a
 * settings file of this project (stubs/nmms.properties: the server stand-in's base URL, this
 * project's own test key and IV, thresholds). It decodes nothing and holds none of the app's
 * values: every answer is read from the settings file at the time of the call.
 *
 * The settings file is found, in this order, by the Java system property `nmms.settings`, the
 * environment variable NMMS_SETTINGS, or the path stubs/nmms.properties relative to the working
 * directory (the project root when the tests or the app run).
 *
 * Keys: a method with an argument first looks up `name.<argument>`, then the plain `name`.
 * Built by gcc during the build (pom.xml, execution jni-gcc) into <buildDir>/native/libnmms.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define LINE_MAX_LEN 2048

/* The settings file's path: system property nmms.settings, env NMMS_SETTINGS, default path. */
static void settings_path(JNIEnv *env, char *out, size_t size) {
    const char *fallback = getenv("NMMS_SETTINGS");
    snprintf(out, size, "%s", fallback != NULL && *fallback ? fallback : "stubs/nmms.properties");
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) { (*env)->ExceptionClear(env); return; }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) { (*env)->ExceptionClear(env); return; }
    jstring name = (*env)->NewStringUTF(env, "nmms.settings");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); value = NULL; }
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        if (chars != NULL && *chars) snprintf(out, size, "%s", chars);
        if (chars != NULL) (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == ' ' || s[n - 1] == '\t' || s[n - 1] == '\r' || s[n - 1] == '\n')) s[--n] = '\0';
    return s;
}

/* Copies the value of `key` into out; returns 1 when the file has the key. */
static int lookup(JNIEnv *env, const char *key, char *out, size_t size) {
    char path[4096];
    settings_path(env, path, sizeof path);
    FILE *file = fopen(path, "r");
    if (file == NULL) return 0;
    char line[LINE_MAX_LEN];
    int found = 0;
    while (!found && fgets(line, sizeof line, file) != NULL) {
        char *text = trim(line);
        if (*text == '#' || *text == '!' || *text == '\0') continue;
        char *eq = strchr(text, '=');
        if (eq == NULL) continue;
        *eq = '\0';
        if (strcmp(trim(text), key) == 0) {
            snprintf(out, size, "%s", trim(eq + 1));
            found = 1;
        }
    }
    fclose(file);
    return found;
}

/* `name.<argument>` when the file has it, else `name`; an absent key throws IllegalStateException. */
static int setting(JNIEnv *env, const char *name, const char *argument, char *out, size_t size) {
    if (argument != NULL && *argument) {
        char key[512];
        snprintf(key, sizeof key, "%s.%s", name, argument);
        if (lookup(env, key, out, size)) return 1;
    }
    if (lookup(env, name, out, size)) return 1;
    char path[4096], message[4608];
    settings_path(env, path, sizeof path);
    snprintf(message, sizeof message, "libnmms stand-in: no setting '%s' in %s", name, path);
    jclass error = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (error != NULL) (*env)->ThrowNew(env, error, message);
    return 0;
}

/* The UTF-8 characters of a Java string argument ("" for null), copied into out. */
static void argument_text(JNIEnv *env, jstring value, char *out, size_t size) {
    out[0] = '\0';
    if (value == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    if (chars == NULL) return;
    snprintf(out, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

static jstring string_setting(JNIEnv *env, const char *name, const char *argument) {
    char value[LINE_MAX_LEN];
    if (!setting(env, name, argument, value, sizeof value)) return NULL;
    return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getAppVersion(JNIEnv *env, jclass cls) {
    return string_setting(env, "appVersion", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getAppSignature(JNIEnv *env, jclass cls) {
    return string_setting(env, "appSignature", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getAppChecksum(JNIEnv *env, jclass cls) {
    return string_setting(env, "appChecksum", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getPaddingType(JNIEnv *env, jclass cls) {
    return string_setting(env, "paddingType", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getIV(JNIEnv *env, jclass cls) {
    return string_setting(env, "IV", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getKEY(JNIEnv *env, jclass cls) {
    return string_setting(env, "KEY", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getAuthURL(JNIEnv *env, jclass cls) {
    return string_setting(env, "authURL", NULL);
}

JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getBaseURL(JNIEnv *env, jclass cls, jstring urlKey) {
    char key[512];
    argument_text(env, urlKey, key, sizeof key);
    return string_setting(env, "baseURL", key);
}

/* The endpoint's URL: the given base URL, then secureURL.path (or secureURL.path.<urlKey>), then urlKey. */
JNIEXPORT jstring JNICALL Java_com_selteza_nmms_utilities_Helper_getSecureURL(JNIEnv *env, jclass cls, jstring baseURL, jstring urlKey) {
    char base[LINE_MAX_LEN], key[512], path[LINE_MAX_LEN], url[2 * LINE_MAX_LEN + 512];
    argument_text(env, baseURL, base, sizeof base);
    argument_text(env, urlKey, key, sizeof key);
    if (!setting(env, "secureURL.path", key, path, sizeof path)) return NULL;
    snprintf(url, sizeof url, "%s%s%s", base, path, key);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jdouble JNICALL Java_com_selteza_nmms_utilities_Helper_getGeoFencingRange(JNIEnv *env, jclass cls, jstring rangeKey) {
    char key[512], value[LINE_MAX_LEN];
    argument_text(env, rangeKey, key, sizeof key);
    if (!setting(env, "geoFencingRange", key, value, sizeof value)) return 0;
    return strtod(value, NULL);
}

JNIEXPORT jfloat JNICALL Java_com_selteza_nmms_utilities_Helper_getThresholdValue(JNIEnv *env, jclass cls, jstring type) {
    char key[512], value[LINE_MAX_LEN];
    argument_text(env, type, key, sizeof key);
    if (!setting(env, "thresholdValue", key, value, sizeof value)) return 0;
    return strtof(value, NULL);
}

/* laplaceValue.<type>.<quality>, then laplaceValue.<type>, then laplaceValue. */
JNIEXPORT jint JNICALL Java_com_selteza_nmms_utilities_Helper_getLaplaceValue(JNIEnv *env, jclass cls, jstring type, jint quality) {
    char key[512], full[600], value[LINE_MAX_LEN];
    argument_text(env, type, key, sizeof key);
    snprintf(full, sizeof full, "laplaceValue.%s.%d", key, (int) quality);
    if (lookup(env, full, value, sizeof value)) return (jint) strtol(value, NULL, 10);
    if (!setting(env, "laplaceValue", key, value, sizeof value)) return 0;
    return (jint) strtol(value, NULL, 10);
}
