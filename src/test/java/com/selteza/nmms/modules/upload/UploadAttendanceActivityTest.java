/*
 * Runs UploadAttendanceActivity's upload, download and error flows against StubServer, with
 * attendance written straight into the app database through UploadScreens. setUp moves the clock
 * to about 10:00 and keeps the previous zone for tearDown; today is computed after that move.
 * savedMorningA writes roll 1001's morning capture, rows and details read it back, and
 * uploadMorningA sends it through UploadAttendanceConsumer without a screen, so a test can upload
 * a roll before opening the activity. Screen tests open the activity, pick a work code and roll
 * with UploadScreens.choose, wait for the applicants, press a button, then poll for the dialog,
 * database or DataStore change the asynchronous upload makes.
 */
package com.selteza.nmms.modules.upload;

import static com.selteza.nmms.modules.upload.UploadScreens.MSR_A;
import static com.selteza.nmms.modules.upload.UploadScreens.MSR_B;
import static com.selteza.nmms.modules.upload.UploadScreens.USER;
import static com.selteza.nmms.modules.upload.UploadScreens.WORKERS_A;
import static com.selteza.nmms.modules.upload.UploadScreens.WORKERS_B;
import static com.selteza.nmms.modules.upload.UploadScreens.WORK_A;
import static com.selteza.nmms.modules.upload.UploadScreens.WORK_B;
import static com.selteza.nmms.modules.upload.UploadScreens.app;
import static com.selteza.nmms.modules.upload.UploadScreens.db;
import static com.selteza.nmms.modules.upload.UploadScreens.usDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.modules.view_uploaded_attendance.ViewUploadedAttendanceRepository;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkerAttendanceDetails;
import com.selteza.nmms.utilities.Constants;
import com.selteza.nmms.utilities.Utility;

import nmms.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * J14-J16 through UploadAttendanceActivity as the data-upload menu opens it, against the server
 * stand-in: the morning upload, the afternoon upload, the attendance PDF, and the rules of the
 * upload answers (the code texts, 221 already uploaded, 230 forced logout) and of no network.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAttendanceActivityTest {

    private TimeZone zone;
    private LocalDate today;

    @Before
    public void setUp() throws Exception {
        // Must run before today is computed, so today is the date at the moved clock; the returned
        // zone is the one tearDown restores.
        zone = UploadScreens.atMorning();
        StubServer.ensureStarted();
        // LocalDate.parse takes the yyyy-MM-dd form, so getTodayDate is read in that form; every
        // DAO query, saved row and PDF name below uses today's toString, which has the same form.
        today = LocalDate.parse(Utility.getTodayDate());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Today's morning of roll 1001 (from two days ago), saved by the capture screen. */
    private void savedMorningA(java.util.function.Consumer<AttendanceDetails> change) throws Exception {
        // Roll A is saved as running from two days ago to eleven days ahead, passed through usDate
        // as MM/dd/yyyy; change may edit the session record before it is inserted.
        UploadScreens.savedMorning(WORK_A, MSR_A, today.toString(), usDate(today.minusDays(2)), usDate(today.plusDays(11)),
                WORKERS_A, change);
    }

    private ArrayList<Attendance> rows(String work, String msr) throws Exception {
        // Runs the DAO query on a worker thread through UploadScreens.db and blocks for its
        // result.
        return db(dao -> dao.getPhotoAttendanceDetails(today.toString(), work, msr));
    }

    private AttendanceDetails details(String work, String msr) throws Exception {
        return db(dao -> dao.getAttendanceDetails(today.toString(), work, msr));
    }

    /** The morning rows of roll 1001 sent as the upload screen sends them; the server's answer. */
    private UploadResponse uploadMorningA() throws Exception {
        ArrayList<Attendance> rows = rows(WORK_A, MSR_A);
        MutableLiveData<UploadResponse> answer = new MutableLiveData<>();
        // Builds the consumer with the same kind of arguments as the upload screen: a gray photo,
        // the strings "1" and "3", the uploadAttendanceMorning type and the LiveData to answer on.
        // It then calls accept with the stored user and a null second argument.
        new UploadAttendanceConsumer(new UploadAttendanceRepository(), UploadScreens.photo(Color.GRAY), rows, "1", "3",
                "uploadAttendanceMorning", answer, app()).accept(DataStoreManager.getUserDetails().blockingGet(), null);
        // The answer arrives asynchronously, so the helper polls the LiveData and fails if no
        // value ever comes.
        assertTrue("no upload answer", UploadScreens.waitFor(() -> answer.getValue() != null));
        return answer.getValue();
    }

    private static String state(UploadAttendanceActivity activity) {
        // Appended to failure messages, so a timeout shows the chosen roll, how many applicants
        // loaded and the text of any open dialog.
        return " msr=" + activity.selectedMsrNo + " applicants=" + activity.applicants.size() + " dialog="
                + (activity.alertDialog != null && activity.alertDialog.isShowing() ? Phone.texts(activity.alertDialog) : "-");
    }

    /** Whether the alert dialog comes to show the text (its texts are bound on the next frame). */
    private static boolean alertShows(UploadAttendanceActivity activity, String text) {
        return UploadScreens.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing()
                && Phone.texts(activity.alertDialog).contains(text));
    }

    @Test
    public void morningUploadSendsTheCapturedRowsAndClearsThem() throws Exception {
        UploadScreens.loggedIn(USER);
        // Roll B holds two workers, so two applicants are expected; the change callback leaves the
        // record as it is.
        UploadScreens.savedMorning(WORK_B, MSR_B, today.toString(), usDate(today.minusDays(1)), usDate(today.plusDays(12)),
                WORKERS_B, details -> { });
        UploadAttendanceActivity activity = UploadScreens.open("attendanceMorning");

        UploadScreens.choose(activity, WORK_B, MSR_B);
        assertTrue("applicants not shown" + state(activity), UploadScreens.waitFor(() -> activity.applicants.size() == 2));
        assertTrue(activity.binding.btnSubmit.isShown());
        activity.binding.btnSubmit.performClick();

        assertTrue("no success dialog", UploadScreens.waitFor(() -> activity.successDialog != null && activity.successDialog.isShowing()));
        assertTrue(Phone.texts(activity.successDialog).contains(activity.getString(R.string.morning_attendance_uploaded)));
        // After a successful morning upload the local rows are deleted and the session is flagged
        // isFirstAttendanceUpload.
        assertTrue("rows not deleted", rows(WORK_B, MSR_B).isEmpty());
        assertTrue(details(WORK_B, MSR_B).isFirstAttendanceUpload);

        // Reads the roll back from the server: roll B begins yesterday, and its first worker,
        // saved as P, must read P in day_2.
        MarkerAttendanceDetails marks = new ViewUploadedAttendanceRepository().api.getMsrDetail(USER, WORK_B, MSR_B).blockingFirst();
        MarkedDetails first = marks.getMarkedAttendances().get(0);
        assertEquals("Mohan Lal", first.getName());
        assertEquals("P", first.getDay_2());
    }

    @Test
    public void afternoonUploadSendsTheGroupPhotoAndMarksTheSession() throws Exception {
        UploadScreens.loggedIn(USER);
        savedMorningA(details -> { });
        UploadResponse morning = uploadMorningA();
        // The roll may already be uploaded from an earlier test against the same server, so result
        // 221 counts as well as a success.
        assertTrue(morning.getMessage(), morning.isStatus() || morning.getResult().equals("221"));
        // The three DAO calls reshape the saved session for the afternoon: the morning rows are
        // deleted, the afternoon values 1 and 3 are stored with a dark-gray photo, and the photos
        // are removed.
        db(dao -> dao.deleteAttendance(today.toString(), WORK_A, MSR_A));
        db(dao -> dao.updateAfternoonAttendance(1, 3, WORK_A, MSR_A, today.toString(), UploadScreens.photo(Color.DKGRAY)));
        db(dao -> dao.deleteAttendancePhotos(today.toString(), WORK_A, MSR_A));
        UploadAttendanceActivity activity = UploadScreens.open("attendanceAfternoon");

        UploadScreens.choose(activity, WORK_A, MSR_A);
        assertTrue("group photo not shown", UploadScreens.waitFor(() -> activity.binding.photoView.isShown()));
        assertTrue(activity.binding.btnSubmit.isShown());
        activity.binding.btnSubmit.performClick();

        assertTrue("no success dialog", UploadScreens.waitFor(() -> activity.successDialog != null && activity.successDialog.isShowing()));
        assertTrue(Phone.texts(activity.successDialog).contains("Afternoon attendance uploaded"));
        // The flag is polled rather than read once; a DAO exception is rethrown as an
        // AssertionError because a BooleanSupplier cannot throw checked exceptions.
        assertTrue(UploadScreens.waitFor(() -> {
            try {
                return details(WORK_A, MSR_A).isSecondAttendanceUpload;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void downloadWritesTheApplicantsPdfAndNotifies() throws Exception {
        UploadScreens.loggedIn(USER);
        savedMorningA(details -> { });
        UploadAttendanceActivity activity = UploadScreens.open("attendanceMorning");
        UploadScreens.choose(activity, WORK_A, MSR_A);
        assertTrue("applicants not shown" + state(activity), UploadScreens.waitFor(() -> activity.applicants.size() == 3));

        // Constants keeps the download folder of the first test of this sandbox that loaded it; the
        // phone's external storage is that folder's, as on a phone
        File downloads = new File(Constants.downloadDirectory);
        // Two getParentFile steps up from the download folder give the storage root the shadow
        // reports, so the folder lies under external storage; the download folder must sit at
        // least two levels deep, or getParentFile yields null.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().getParentFile().toPath());
        assertTrue(activity.binding.btnDownload.isShown());
        activity.binding.btnDownload.performClick();

        assertTrue(alertShows(activity, activity.getString(R.string.download_complete)));
        // The name joins today with the work code, slashes turned to dashes, and the roll number:
        // 2712004007/LD/1001 and 1001 give 2712004007-LD-1001-1001.
        File pdf = new File(Constants.downloadDirectory, "Attendance_" + today + "_2712004007-LD-1001-1001.pdf");
        assertTrue("no PDF", pdf.length() > 0);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0 is the download's.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals(activity.getString(R.string.download_complete), shadowOf(notification).getContentTitle().toString());
        // The notification's content intent opens the PDF by its MIME type through a content URI
        // with the app's provider authority.
        Intent view = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("application/pdf", view.getType());
        assertEquals("com.selteza.nmms.provider", view.getData().getAuthority());
    }

    @Test
    public void noApplicantsGiveAFailedPdfStatus() {
        // An empty applicant list is enough for generatePdf to report success as false; no
        // activity is needed.
        assertFalse(new com.selteza.nmms.utilities.ProductListAllPDF().generatePdf(new ArrayList()).success);
    }

    @Test
    public void aServerCodeIsMappedToItsText() throws Exception {
        UploadScreens.loggedIn(USER);
        // the stored password is not the server's: the server answers 224
        DataStoreManager.saveUserDetails(new com.selteza.nmms.utilities.UserDetails(USER, "Wrong1", "PO", "27", "", "2712", "",
                "2712004", "", "2712004007", "", "UserKey-27120047", "", USER)).blockingGet();
        // The capture is saved after the wrong password, so the upload below sends those stored
        // details.
        savedMorningA(details -> { });

        UploadResponse answer = uploadMorningA();

        assertFalse(answer.isStatus());
        assertEquals("224", answer.getResult());
        // The message is compared with a string resource by its numeric id, and it must also
        // mention the password.
        assertEquals(app().getString(2131951930), answer.getMessage());
        assertTrue(answer.getMessage(), answer.getMessage().contains("password"));
        // With a null first argument, getErrorMessage joins a resource text, " - \nError Code:",
        // the code and the upper-cased message: "500" and "timeout" give Error Code:500 TIMEOUT.
        assertEquals(app().getString(2131951914) + " - \nError Code:500 TIMEOUT",
                UploadAttendanceRepository.getErrorMessage(null, app(), "timeout", "500"));
    }

    @Test
    public void alreadyUploadedMarksTheMusterRollUploaded() throws Exception {
        UploadScreens.loggedIn(USER);
        savedMorningA(details -> { });
        UploadResponse first = uploadMorningA();
        // Uploading first without the screen means the screen's own submit meets the
        // already-uploaded answer.
        assertTrue(first.getMessage(), first.isStatus() || first.getResult().equals("221"));
        UploadAttendanceActivity activity = UploadScreens.open("attendanceMorning");
        UploadScreens.choose(activity, WORK_A, MSR_A);
        assertTrue("applicants not shown" + state(activity), UploadScreens.waitFor(() -> activity.applicants.size() == 3));

        activity.binding.btnSubmit.performClick();

        // After that answer the rows are cleared and the session flagged as after a success; both
        // are polled once the dialog shows.
        assertTrue(alertShows(activity, activity.getString(2131951654)));
        assertTrue(UploadScreens.waitFor(() -> {
            try {
                return details(WORK_A, MSR_A).isFirstAttendanceUpload && rows(WORK_A, MSR_A).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void anUnknownUserIsLoggedOut() throws Exception {
        // A user id the server does not know draws the forced-logout answer.
        UploadScreens.loggedIn("2712009999");
        savedMorningA(details -> { });
        UploadAttendanceActivity activity = UploadScreens.open("attendanceMorning");
        UploadScreens.choose(activity, WORK_A, MSR_A);
        assertTrue("applicants not shown" + state(activity), UploadScreens.waitFor(() -> activity.applicants.size() == 3));

        activity.binding.btnSubmit.performClick();
        assertTrue(alertShows(activity, activity.getString(2131951747)));
        // Pressing OK on the logout dialog is what opens login.
        activity.alertDialog.findViewById(R.id.btn_ok).performClick();

        Intent login = Phone.nextStartedActivity();
        assertNotNull("login not opened", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Only the two task flags are masked and compared, so other flags may also be set on this
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Logout clears the stored user, so the user details read back as an empty string.
        assertTrue("user not cleared", UploadScreens.waitFor(() -> "".equals(DataStoreManager.getUserDetails().blockingGet())));
        assertTrue("local data not cleared", UploadScreens.waitFor(() -> {
            try {
                // The roll's rows and its session record are removed too; a null details result
                // means the record is gone.
                return rows(WORK_A, MSR_A).isEmpty() && details(WORK_A, MSR_A) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void withoutNetworkTheUploadShowsTheNetworkDialog() throws Exception {
        UploadScreens.loggedIn(USER);
        savedMorningA(details -> { });
        UploadAttendanceActivity activity = UploadScreens.open("attendanceMorning");
        UploadScreens.choose(activity, WORK_A, MSR_A);
        assertTrue("applicants not shown" + state(activity), UploadScreens.waitFor(() -> activity.applicants.size() == 3));
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the phone offline before submit is pressed.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.binding.btnSubmit.performClick();

        assertTrue(alertShows(activity, activity.getString(R.string.try_again_later)));
        // Nothing was sent: all three rows remain and the session is not flagged as uploaded.
        assertEquals(3, rows(WORK_A, MSR_A).size());
        assertFalse(details(WORK_A, MSR_A).isFirstAttendanceUpload);
    }
}
