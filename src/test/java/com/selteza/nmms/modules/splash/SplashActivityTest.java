/*
 * Starts SplashActivity under Robolectric in different device states and checks where the start
 * leads. setUp calls StubServer.ensureStarted and Phone.normalSettings; each test then changes one
 * input before building the activity: the stored language, the app version the server reports, or
 * a Settings flag. A start that goes on shows up as an intent from Phone.nextStartedActivity. A
 * blocked start shows up as a dialog from Phone.shownDialog with no started activity, and the
 * splash finishing once its OK button is clicked.
 */
package com.selteza.nmms.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.datastore.preferences.core.MutablePreferences;

import com.selteza.nmms.Phone;
import com.selteza.nmms.core.data_store.DataStoreKey;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.select_language.SelectLanguageActivity;

import io.reactivex.rxjava3.core.Single;

import nmms.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * J1: the launcher asks the server for the app version, checks that the device can be trusted,
 * then opens language selection for a new user and login for a known one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        Phone.normalSettings();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void withNoLanguageStoredTheLauncherOpensLanguageSelection() {
        // No language is written in this test, so the splash treats the user as new and must pass
        // screenType screenSplash on to language selection.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = Phone.nextStartedActivity();
        assertNotNull("the splash screen moved on", next);
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("screenSplash", next.getStringExtra("screenType"));
        // The splash finishes itself as it hands over, so it does not stay behind the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredLanguageIsAppliedAndLoginOpens() {
        // Called first for its effect before the static dataStore field is used below; its return
        // value is not kept.
        DataStoreManager.getInstance(app);
        // The write is awaited with blockingGet so the language is stored before the splash reads
        // it; without the wait the splash could find none and open language selection instead.
        DataStoreManager.dataStore.updateDataAsync(preferences -> {
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            mutablePreferences.set(DataStoreKey.LANGUAGE, "hi");
            return Single.just(mutablePreferences);
        }).blockingGet();

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hi", Locale.getDefault().getLanguage());
        // This class has no @After, so the locale the splash applied is reset here for the tests
        // that follow.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void anOlderAppVersionGetsTheBlockingUpdateDialog() throws Exception {
        // The phone holds an older build: libnmms answers getAppVersion from a copy of the
        // settings in use with another version.
        String current = System.getProperty("nmms.settings");
        // Copies the settings file the tests use (the nmms.settings property, or
        // stubs/nmms.properties when it is unset) and rewrites only the appVersion line. The (?m)
        // flag makes ^ and $ match at each line, so every other setting stays as it is.
        String settings = new String(Files.readAllBytes(Paths.get(current == null ? "stubs/nmms.properties" : current)),
                StandardCharsets.UTF_8).replaceAll("(?m)^appVersion=.*$", "appVersion=3.5.0");
        File older = File.createTempFile("nmms-older", ".properties");
        Files.write(older.toPath(), settings.getBytes(StandardCharsets.UTF_8));
        // Points the property at the temp copy for this test only; the finally block restores the
        // previous value, or clears the property when there was none.
        System.setProperty("nmms.settings", older.getPath());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            Dialog dialog = Phone.shownDialog();
            assertNotNull("the update dialog shows", dialog);
            String texts = Phone.texts(dialog);
            assertTrue(texts, texts.contains("New Update Available !"));
            // The server names the version to update to.
            assertTrue(texts, texts.contains("(v. 3.6.1-OCI)"));
            // The dialog cannot be dismissed, and nothing has started, so its OK button is the
            // only way out.
            assertFalse(shadowOf(dialog).isCancelable());
            assertNull(shadowOf(app).getNextStartedActivity());

            // OK on the update dialog finishes the splash instead of going on with the start.
            splash.alertDialog.findViewById(com.selteza.nmms.R.id.btn_ok).performClick();
            assertTrue(splash.isFinishing());
        } finally {
            if (current == null) {
                System.clearProperty("nmms.settings");
            } else {
                System.setProperty("nmms.settings", current);
            }
            // Deleted in finally so the temp copy does not outlive a failing test.
            older.delete();
        }
    }

    @Test
    public void developerOptionsStopTheStart() {
        // DEVELOPMENT_SETTINGS_ENABLED set to 1 is enough by itself to stop the start with the
        // developer-settings message.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = Phone.shownDialog();
        assertNotNull(dialog);
        assertTrue(Phone.texts(dialog).contains(app.getString(com.selteza.nmms.R.string.developer_settings_prohibit)));
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.alertDialog.findViewById(com.selteza.nmms.R.id.btn_ok).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void usbDebuggingStopsTheStart() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        // The app reads it through Settings.Secure, which a phone redirects to Global for this
        // key; Robolectric keeps the two tables apart.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        // The activity is not kept because this test does not press OK; it only checks that the
        // start stopped.
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = Phone.shownDialog();
        assertNotNull(dialog);
        assertTrue(Phone.texts(dialog).contains(app.getString(com.selteza.nmms.R.string.developer_settings_prohibit)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void manualTimeOnlyWarnsAndTheStartGoesOn() {
        // AUTO_TIME 0 means manual time. Unlike the developer checks this does not block: the test
        // expects both a started language screen and the auto-time warning dialog.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        Dialog dialog = Phone.shownDialog();
        assertNotNull(dialog);
        assertTrue(Phone.texts(dialog).contains(app.getString(com.selteza.nmms.R.string.set_auto_time)));
    }
}
