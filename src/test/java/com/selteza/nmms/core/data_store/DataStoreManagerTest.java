/*
 * Checks a login and logout round trip through DataStoreManager's static store on a Robolectric
 * application. The verified flag is read back through a PreferenceMapper(1) mapping, and the user
 * details come back as a JSON string that Gson turns back into a UserDetails. The store is read
 * once before anything is saved, where a false flag and an empty details string are expected. It
 * is read again after login, and again after logout saves false and null.
 */
package com.selteza.nmms.core.data_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selteza.nmms.utilities.UserDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.PreferenceMapper;

/**
 * Login stores the verified flag and the user details; logout stores false and no details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataStoreManagerTest {

    @Test
    public void loginStoresTheUserAndLogoutClearsIt() {
        // The instance is created before the static dataStore field and the static save and get
        // methods below are used.
        DataStoreManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(DataStoreManager.dataStore.data().map(new PreferenceMapper(1)).blockingFirst());
        assertEquals("", DataStoreManager.getUserDetails().blockingGet());

        UserDetails user = new UserDetails("3401003001", "Ab1234", "R1", "34", "State", "3401", "District",
                "340100", "Block", "3401003", "Panchayat", "user-key", "hash", "enc");
        DataStoreManager.saveVerifiedFlag(true).blockingGet();
        DataStoreManager.saveUserDetails(user).blockingGet();
        assertTrue(DataStoreManager.dataStore.data().map(new PreferenceMapper(1)).blockingFirst());
        UserDetails stored = new Gson().fromJson(DataStoreManager.getUserDetails().blockingGet(), UserDetails.class);
        assertEquals("3401003001", stored.getUserId());
        assertEquals("user-key", stored.getKey());

        DataStoreManager.saveVerifiedFlag(false).blockingGet();
        // Saving null details is expected to read back as the empty string, the same value seen
        // before login.
        DataStoreManager.saveUserDetails(null).blockingGet();
        assertFalse(DataStoreManager.dataStore.data().map(new PreferenceMapper(1)).blockingFirst());
        assertEquals("", DataStoreManager.getUserDetails().blockingGet());
    }
}
