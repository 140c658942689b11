/*
 * Exposes configuration values and URLs supplied by the native library "nmms", which the static
 * initializer loads when the class is first used; every getter except getInstance is native.
 * getInstance lazily creates one shared Helper held in a public static field.
 */
package com.selteza.nmms.utilities;

public class Helper {
    public static Helper instance;
    public static native String getAppVersion();
    public static native String getAppSignature();

    public static native String getAppChecksum();
    public static native String getPaddingType();

    public static native String getIV();

    public static native String getKEY();

    public static native double getGeoFencingRange(String rangeKey);

    public static native float getThresholdValue(String type);

    public static native String getBaseURL(String urlKey);

    public static native String getSecureURL(String baseURL, String urlKey);
    public static native int getLaplaceValue(String type, int quality);

    public static native String getAuthURL();


    static {
        System.loadLibrary("nmms");
    }
        public static Helper getInstance() {
            if (instance == null) {
                instance = new Helper();
            }
            return instance;
        }

}
