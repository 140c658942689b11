/*
 * Holds shared names and keys: DataStore preference keys for language, verification flag and user
 * details, storage names, and the attendance PDF folder.
 */
package com.selteza.nmms.utilities;

import android.os.Environment;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public class Constants {
    /**
     * Keys are typed, so a read with languageKey yields a String and isVerifiedKey a Boolean; the
     * string names are what identify the entries in the stored preferences.
     */
    public static final Preferences.Key<String> languageKey = PreferencesKeys.stringKey("language");
    public static final Preferences.Key<Boolean> isVerifiedKey = PreferencesKeys.booleanKey("isVerified");
    public static final Preferences.Key<String> userDetailsKey = PreferencesKeys.stringKey("userDetails");

    static {
        PreferencesKeys.stringKey("loggedInTime");
    }

    public static final Long SPLASH_SCREEN_TIME = 2000L;
    /*Database Constants*/
    public static final String databaseName = "com.selteza.nmms_database";
    public static final String dataStoreName = "com.selteza.nmms_datastore";
    public static final String SHARED_PREFERENCE_NAME = "com.selteza.nmms_preferences";
    /*Attendance Pdf Download directory*/
    public static final String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/NMMS Attendance/";
}
