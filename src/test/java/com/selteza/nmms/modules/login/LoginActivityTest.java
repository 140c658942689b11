/*
 * Drives LoginActivity under Robolectric against StubServer. Each test fills the username and
 * password fields through the view binding and clicks login, then waits for one of three outcomes:
 * the OTP dialog, an alert, or the next started activity. The OTP is read from standard output:
 * setUp tees it into a buffer that lastOtpFor scans, so a test can type the exact code the server
 * printed. The offline cases first write a verified flag and user details to DataStoreManager, so
 * login is decided from stored data. tearDown has to put the original System.out back after every
 * test.
 */
package com.selteza.nmms.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.dashboard.DashboardActivity;
import com.selteza.nmms.utilities.Constants;
import com.selteza.nmms.utilities.SessionManager;
import com.selteza.nmms.utilities.UserDetails;

import nmms.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J3 (online login with the server stand-in and the OTP dialog) and J4 (a verified user's offline
 * check), with the rules they rest on: the field checks, the OTP length and mismatch, the mapping of
 * the server's error answers, no network.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    // A user of stubs/data/nmms-data.json
    private static final String USER = "2712004007";
    /**
     * Six characters long; the wrong-password tests change only its last character, and its first
     * four characters alone are refused as too short.
     */
    private static final String PASSWORD = "Ab3xY9";

    private Application app;
    /**
     * The System.out in place before setUp, kept so every byte still reaches it and so tearDown
     * can restore it.
     */
    private PrintStream console;
    /** What the server stand-in prints, where it "sends" the OTP SMS. */
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Called before each test so the server is up before any login request is sent.
        StubServer.ensureStarted();
        Phone.normalSettings();
        app = RuntimeEnvironment.getApplication();
        console = System.out;
        // Tees standard output: each byte goes to the original console and, under the lock on sms,
        // into the buffer. The lock matters because the printing can happen on a thread other than
        // the one lastOtpFor reads on. Autoflush is on, so println output is pushed through at
        // once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (sms) {
                    sms.write(b);
                }
            }
        }, true));
    }

    @After
    public void tearDown() {
        // Without this, later tests would keep writing into this instance's buffer through the
        // replaced stream.
        System.setOut(console);
    }

    private LoginActivity open() {
        // setup() takes the activity through create, start and resume, so the binding is ready
        // when enter uses it.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The activity's checks run on the click, so this can be called again with new values on the
     * same activity, as the field-check test does.
     */
    private static void enter(LoginActivity activity, String user, String password) {
        activity.binding.etUsername.setText(user);
        activity.binding.etPassword.setText(password);
        activity.binding.btnLogin.performClick();
    }

    private String lastOtpFor(String user) {
        String printed;
        // Read under the same lock the tee writes under, so a write in progress on another thread
        // is never seen half done.
        synchronized (sms) {
            printed = sms.toString();
        }
        // Only exactly six digits after "OTP for <user> is" match. The loop keeps the last match,
        // so if the buffer holds 123456 and then 654321 for USER, 654321 is returned. Null means
        // no code was printed for that user during this test, since each test instance has its own
        // buffer.
        Matcher matcher = Pattern.compile("OTP for " + user + " is (\\d{6})").matcher(printed);
        String otp = null;
        while (matcher.find()) {
            otp = matcher.group(1);
        }
        return otp;
    }

    /** The OTP dialog once the server has answered. */
    private static Dialog otpDialog() {
        // The result of waitFor is not checked here. The dialog is looked up again afterwards and
        // null is returned if it never showed, so the caller's assertNotNull reports the failure.
        Phone.waitFor(() -> {
            Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etOtp) != null;
        });
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.etOtp) != null ? dialog : null;
    }

    private static void submitOtp(Dialog dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.etOtp)).setText(otp);
        dialog.findViewById(R.id.buttonSubmit).performClick();
    }

    @Test
    public void emptyAndShortFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = open();

        // The first two characters of the user id pick the server: one is too short.
        enter(activity, "2", PASSWORD);
        // getError returns a CharSequence; String.valueOf makes it a String so it can equal
        // getString's result.
        assertEquals(app.getString(R.string.field_cannot_be_blank), String.valueOf(activity.binding.tilUsername.getError()));

        // An empty username gets the same message as a one-character one.
        enter(activity, "", PASSWORD);
        assertEquals(app.getString(R.string.field_cannot_be_blank), String.valueOf(activity.binding.tilUsername.getError()));

        // The username is now valid, so the error moves to tilPassword: a four-character password
        // is refused with the same text.
        enter(activity, USER, "Ab3x");
        assertEquals(app.getString(R.string.field_cannot_be_blank), String.valueOf(activity.binding.tilPassword.getError()));
        // None of the three refused attempts led to an OTP dialog.
        assertNull(otpDialogNow());
    }

    /** The OTP dialog if one shows now (the answer that would open it has already come). */
    private static Dialog otpDialogNow() {
        // Runs only what is already queued on the main looper, without waiting or moving its
        // clock, so this sees a dialog only if the answer that opens it has already arrived.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etOtp) != null ? dialog : null;
    }

    @Test
    public void onlineLoginWithTheOtpStoresTheUserAndOpensTheDashboard() {
        LoginActivity activity = open();
        enter(activity, USER, PASSWORD);

        // The dialog opens only after the server answers, hence the polling in otpDialog.
        Dialog dialog = otpDialog();
        assertNotNull("the OTP dialog shows", dialog);
        assertTrue(Phone.texts(dialog).contains("+91 - 9000000001"));
        // Taken from the printed output rather than from the dialog.
        String otp = lastOtpFor(USER);
        assertNotNull("the server sent an OTP", otp);

        submitOtp(dialog, otp);

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags and no others, so the dashboard starts in a fresh task with the
        // login screen cleared from it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(USER, SessionManager.currentUser.getUserId());
        // The verified flag and the user details are stored for the next (offline) login.
        assertTrue(Phone.waitFor(() -> Boolean.TRUE.equals(DataStoreManager.dataStore.data().blockingFirst().get(Constants.isVerifiedKey))));
        assertTrue(Phone.waitFor(() -> DataStoreManager.dataStore.data().blockingFirst().get(Constants.userDetailsKey) != null));
        String json = DataStoreManager.dataStore.data().blockingFirst().get(Constants.userDetailsKey);
        UserDetails stored = new Gson().fromJson(json, UserDetails.class);
        assertEquals(USER, stored.getUserId());
        // For this user, the server's panchayat code is the same string as the user id.
        assertEquals("2712004007", stored.getPanchayatCode());
    }

    @Test
    public void anOtpMustHaveSixDigitsAndMatch() {
        LoginActivity activity = open();
        enter(activity, USER, PASSWORD);
        Dialog dialog = otpDialog();
        assertNotNull(dialog);
        String otp = lastOtpFor(USER);

        // Three digits are rejected without a check: the dialog stays open and no activity starts.
        // getNextStartedActivity also removes the intent it returns from Robolectric's queue.
        submitOtp(dialog, "123");
        assertTrue("a short code is not checked", dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Picks a six-digit code that cannot match the real one: 222222 if the server sent 111111,
        // otherwise 111111.
        String wrong = otp.equals("111111") ? "222222" : "111111";
        submitOtp(dialog, wrong);
        Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing());
        assertTrue(Phone.texts(activity.alertDialog).contains(app.getString(2131951748)));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Its button closes the message; the OTP dialog stays for another try.
        activity.alertDialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theOtpTimerRunsTwoMinutesAndCloseAsksForANewCode() {
        LoginActivity activity = open();
        enter(activity, USER, PASSWORD);
        Dialog dialog = otpDialog();
        assertNotNull(dialog);
        String first = lastOtpFor(USER);
        // The countdown text shown in the OTP dialog, checked as the looper clock moves.
        TextView timer = dialog.findViewById(R.id.tvResendTimer);

        // The main looper's clock moves only through idleFor. One second after the dialog opens, a
        // countdown from 02:00 reads 01:59, which starts with "01:5". The message argument shows
        // the actual text if the check fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("01:5"));
        // Another 120 seconds takes the clock past two minutes; the timer then shows a fixed text
        // and becomes clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(app.getString(2131951893), timer.getText().toString());
        assertTrue(timer.isClickable());

        // Close runs the login again: the server sends a new code.
        dialog.findViewById(R.id.buttonClose).performClick();
        // Both a printed code that differs from the first one and a new showing dialog are
        // required, which tells the second request apart from the first.
        assertTrue(Phone.waitFor(() -> {
            String otp = lastOtpFor(USER);
            Dialog next = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return otp != null && !otp.equals(first) && next != dialog && next.isShowing();
        }));
    }

    @Test
    public void aRefusedPasswordShowsTheServersAnswerAsItsMessage() {
        LoginActivity activity = open();
        // Same length as PASSWORD, so it passes the field checks and reaches the server.
        enter(activity, USER, "Zz0000");

        Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing());
        assertNotNull(activity.alertDialog);
        // "Authentication Failure" from the server maps to this message.
        assertTrue(Phone.texts(activity.alertDialog), Phone.texts(activity.alertDialog).contains(app.getString(2131951742)));
        // A refused login must not open the OTP dialog.
        assertNull(otpDialogNow());
    }

    @Test
    public void withoutNetworkNoRequestIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the activity's connectivity check fails before any request
        // is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity activity = open();
        enter(activity, USER, PASSWORD);

        Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing());
        assertNotNull(activity.alertDialog);
        assertTrue(activity.alertDialog.isShowing());
        assertNull(otpDialogNow());
        // Null means the server printed no code for USER during this test.
        assertNull(lastOtpFor(USER));
    }

    private void storeVerifiedUser() {
        // Each save is awaited with blockingGet, so the verified flag and details are stored
        // before the activity is opened. The details match the server's data for USER, with the
        // password stored as given.
        DataStoreManager.getInstance(app);
        DataStoreManager.saveVerifiedFlag(true).blockingGet();
        DataStoreManager.saveUserDetails(new UserDetails(USER, PASSWORD, "PO", "27", "Demo State", "2712",
                "Demo District", "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                "hash", "encrypted")).blockingGet();
    }

    @Test
    public void aVerifiedUserIsCheckedOfflineAgainstTheStoredDetails() {
        storeVerifiedUser();
        LoginActivity activity = open();
        enter(activity, USER, PASSWORD);

        // The dashboard opens straight from the stored details.
        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertNull("no server login", lastOtpFor(USER));
    }

    @Test
    public void aVerifiedUserWithAWrongPasswordGetsTheError() {
        storeVerifiedUser();
        LoginActivity activity = open();
        // Matches the stored password in every character but the last.
        enter(activity, USER, "Ab3xY8");

        Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing());
        assertNotNull(activity.alertDialog);
        assertTrue(Phone.texts(activity.alertDialog), Phone.texts(activity.alertDialog).contains(app.getString(2131951746)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
