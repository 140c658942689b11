package com.selteza.nmms.core.shared_preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selteza.nmms.utilities.Constants;
import com.selteza.nmms.utilities.UserDetails;

/**
 * Shared preference manager for session management.
 */
public class PreferenceManager {


    /**
     * These fields are static and are set only in the private constructor, which runs once through
     * getSharedPreference.
     */
    private static PreferenceManager preferenceManager;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;


    /**
     * Singleton implementation to obtain only one instance of SharedPreference Manager class.
     *
     * @param context: Context.
     * @return: Instance of PreferenceManager Class.
     */
    public static PreferenceManager getSharedPreference(Context context) {
        // Only the first caller's context is used to open the preferences; later contexts are
        // ignored because the instance is already built.
        if (preferenceManager == null)
            preferenceManager = new PreferenceManager(context);

        return preferenceManager;
    }

    /**
     * Constructor of SharedPreference Manager Class.
     *
     * @param context: Context.
     */
    private PreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // One editor is shared by every setter, and each put is followed by commit, so the write
        // reaches disk before the setter returns.
        editor = sharedPreferences.edit();
    }

    /**
     * This method will return the language code, that is set by the user by other language mode.
     *
     * @return: @{@link String} language code
     */
    public String getPreferredLanguage() {
        // Returns an empty string until a language code has been set.
        return sharedPreferences.getString("language", "");
    }

    /**
     * This method will set the language code.
     *
     * @param languageCode: @{@link String}.
     */
    public void setPreferredLanguage(String languageCode) {
        editor.putString("language", languageCode).commit();
    }

    /**
     * This method will return true, if the user is already verified, otherwise return false
     *
     * @return: @{@link Boolean} verification status
     */
    public boolean isVerified() {
        return sharedPreferences.getBoolean("isVerified", false);
    }

    /**
     * This method sets verification status of user.
     *
     * @param verificationStatus: Verification status of user.
     */
    public void setIsVerified(boolean verificationStatus) {
        editor.putBoolean("isVerified", verificationStatus).commit();
    }

    /**
     * This method returns User Details Object.
     *
     * @return: @{@link UserDetails}
     */
    public UserDetails getUserDetails() {

        UserDetails userDetails = null;
        String userDetailsStr = sharedPreferences.getString("userDetails", "");
        // Returns null when nothing has been stored yet or the stored text is empty.
        if (!TextUtils.isEmpty(userDetailsStr)) {
            Gson gson = new Gson();
            userDetails = gson.fromJson(userDetailsStr, UserDetails.class);
        }
        return userDetails;

    }

    /**
     * This method sets user details onto session.
     *
     * @param userDetails: {@link UserDetails}.
     */
    public void setUserDetails(UserDetails userDetails) {

        // Gson writes a null argument as the text "null", which reads back as null in
        // getUserDetails.
        Gson gson = new Gson();
        String userDetailsStr = gson.toJson(userDetails);
        editor.putString("userDetails", userDetailsStr).commit();
    }

    /**
     * This method will return the timestamp of the latest log-in.
     *
     * @return: Login Time in milliseconds.
     */
    public long getLoggedInTime() {

        // Returns 0 when no login time has been saved.
        return sharedPreferences.getLong("loggedInTime", 0);
    }

    /**
     * This method will set the log-in time in millisecond.
     *
     * @param timeInMillis: milliseconds
     */
    public void setLoggedInTime(long timeInMillis) {

        editor.putLong("loggedInTime", timeInMillis).commit();
    }
}
