package com.selteza.nmms.utilities;

import android.os.Environment;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public class Constants {
    public static final Preferences.Key<String> languageKey = PreferencesKeys.a("language");
    public static final Preferences.Key<Boolean> isVerifiedKey = new Preferences.Key<>("isVerified");
    public static final Preferences.Key<String> userDetailsKey = PreferencesKeys.a("userDetails");

    static {
        PreferencesKeys.a("loggedInTime");
    }

    public static final Long sessionTimeout2 = 2000L;
    /*Database Constants*/
    public static final String databaseName = "com.selteza.nmms_database";
    public static final String dataStoreName = "com.selteza.nmms_datastore";
    /*Attendance Pdf Download directory*/
    public static final String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/NMMS Attendance/";
}
