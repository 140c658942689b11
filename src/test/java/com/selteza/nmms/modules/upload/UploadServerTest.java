/*
 * Runs UploadAttendanceConsumer end to end. Each test builds Attendance rows for one muster roll
 * and hands the consumer a UserDetails serialised by Gson through accept. It then polls the
 * MutableLiveData that the consumer fills with an UploadResponse. setUp starts StubServer before
 * each test, so the consumer's request is answered. One test shows that a second upload of the
 * same roll and day is refused with result "221", and the other shows that a row with an
 * unreadable attendance date is answered with the sw_error string.
 */
package com.selteza.nmms.modules.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

import nmms.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/**
 * The morning upload as UploadAttendanceConsumer builds and posts it and UploadAttendanceRepository
 * maps the answer, against the server stand-in. The repository needs nothing of the app's start,
 * so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadServerTest {

    /**
     * The Robolectric application context builds the consumer and also resolves the expected
     * message strings.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // This runs before every test, so the server is reachable before the consumer sends its
        // first request.
        StubServer.ensureStarted();
        context = RuntimeEnvironment.getApplication();
    }

    /** A worker's morning row of muster roll 1001 (stubs/data), taken yesterday. */
    private static Attendance row(String applicantNumber, String applicantName, String mark) {
        // dateFrom and dateTo use this month-first pattern, while attendanceDate further down
        // takes the year-first form of LocalDate.toString; the second test overwrites only
        // attendanceDate.
        DateTimeFormatter us = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        LocalDate today = LocalDate.now();
        Attendance attendance = new Attendance();
        attendance.blockCode = "2712004";
        attendance.panchayatCode = "2712004007";
        attendance.workCode = "2712004007/LD/1001";
        attendance.musterRollNumber = "1001";
        // The roll runs from two days back to eleven days ahead, so yesterday, the attendance day,
        // falls inside it as the roll's second day.
        attendance.dateFrom = us.format(today.minusDays(2));
        attendance.dateTo = us.format(today.plusDays(11));
        attendance.jobCardNumber = "DS-04-07-001/11";
        attendance.applicantNumber = applicantNumber;
        attendance.applicantName = applicantName;
        attendance.attendanceDate = today.minusDays(1).toString();
        attendance.attendance = mark;
        attendance.latitude = "19.0761";
        attendance.longitude = "72.8778";
        attendance.captureDateTime = "09:30";
        attendance.isBlind = "N";
        attendance.isEkycDone = "N";
        attendance.isEkycExempted = "N";
        attendance.embeddings = "";
        return attendance;
    }

    /**
     * Uploads two rows of the same roll and day, one P and one A, then blocks until the consumer
     * posts an answer; the test fails if Phone.waitFor gives up first.
     */
    private UploadResponse upload(String userDetailsJson) {
        ArrayList<Attendance> rows = new ArrayList<>();
        rows.add(row("1", "Asha Devi", "P"));
        rows.add(row("2", "Ramesh Kumar", "A"));
        MutableLiveData<UploadResponse> result = new MutableLiveData<>();
        // The consumer reports through result instead of returning a value, so the wait below is
        // the only way to see its answer.
        new UploadAttendanceConsumer(new UploadAttendanceRepository(), "", rows, "1", "1",
                "uploadAttendanceMorning", result, context).accept(userDetailsJson, null);
        assertTrue("no upload answer", Phone.waitFor(() -> result.getValue() != null));
        return result.getValue();
    }

    /**
     * The last two UserDetails fields come from the other inputs: Utility.sha512Hex of the
     * password and the user id passed through Utility.encryptToHexSymmetric with Helper.getKEY().
     * A change to either input therefore changes these fields too.
     */
    private static String userDetails(String userId, String password) {
        return new Gson().toJson(new UserDetails(userId, password, "PO", "27", "Demo State", "2712", "Demo District",
                "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                Utility.sha512Hex(password), Utility.encryptToHexSymmetric(Helper.getKEY(), userId)));
    }

    @Test
    public void theSameMusterRollAndDayUploadedAgainIsAnswered221() {
        // Both uploads use this same user JSON and, through row, the same roll and day, so the
        // second upload repeats the first.
        String user = userDetails("2712004007", "Ab3xY9");
        UploadResponse first = upload(user);
        assertTrue(first.getMessage(), first.isStatus());

        // The repeat must fail with result "221", and its message must match the string at that
        // resource id.
        UploadResponse second = upload(user);
        assertFalse(second.isStatus());
        assertEquals("221", second.getResult());
        assertEquals(context.getString(2131951654), second.getMessage());
    }

    @Test
    public void aRowWhoseDateCannotBeReadIsNotUploaded() {
        ArrayList<Attendance> rows = new ArrayList<>();
        rows.add(row("1", "Asha Devi", "P"));
        // "yesterday" is not a date, so the consumer answers with status false and
        // R.string.sw_error.
        rows.get(0).attendanceDate = "yesterday";
        MutableLiveData<UploadResponse> result = new MutableLiveData<>();
        new UploadAttendanceConsumer(new UploadAttendanceRepository(), "", rows, "1", "1",
                "uploadAttendanceMorning", result, context).accept(userDetails("2712004007", "Ab3xY9"), null);
        assertTrue("no upload answer", Phone.waitFor(() -> result.getValue() != null));
        assertFalse(result.getValue().isStatus());
        assertEquals(context.getString(R.string.sw_error), result.getValue().getMessage());
    }
}
