/*
 * Tests ViewUploadedAttendanceActivity against StubServer, with the morning clock and logged-in
 * user set up by UploadScreens. The first test uploads a morning for MSR_A through
 * UploadAttendanceConsumer and opens the activity. It then picks the work code and the muster roll
 * in the two spinners and checks the day-by-day marks in attendanceDetails and in a RecyclerView
 * holder. The other two tests log in a user with nothing uploaded. They check that workCodes holds
 * only the selectWorkCode entry, both after a plain load and after a retry from the no-network
 * dialog.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import static com.selteza.nmms.modules.upload.UploadScreens.MSR_A;
import static com.selteza.nmms.modules.upload.UploadScreens.USER;
import static com.selteza.nmms.modules.upload.UploadScreens.WORKERS_A;
import static com.selteza.nmms.modules.upload.UploadScreens.WORK_A;
import static com.selteza.nmms.modules.upload.UploadScreens.app;
import static com.selteza.nmms.modules.upload.UploadScreens.usDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.modules.upload.UploadAttendanceConsumer;
import com.selteza.nmms.modules.upload.UploadAttendanceRepository;
import com.selteza.nmms.modules.upload.UploadScreens;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.modules.view_uploaded_attendance.adapter.AttendanceDetailsAdapter;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;
import com.selteza.nmms.utilities.Utility;

import nmms.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

/**
 * J18 through ViewUploadedAttendanceActivity against the server stand-in: the marks uploaded for a
 * muster roll read back day by day, and a user with nothing uploaded (the server's remarks) sees
 * empty lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUploadedAttendanceActivityTest {

    /**
     * This is the zone handed back by UploadScreens.atMorning; tearDown makes it the default again
     * so the clock change stays inside this class.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        zone = UploadScreens.atMorning();
        StubServer.ensureStarted();
        Phone.normalSettings();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Drives the activity through its lifecycle to visible; its lists load asynchronously, so each
     * test polls the activity's fields with waitFor afterwards.
     */
    private static ViewUploadedAttendanceActivity open() {
        return Robolectric.buildActivity(ViewUploadedAttendanceActivity.class).setup().visible().get();
    }

    @Test
    public void theUploadedMarksAreReadBackDayByDay() throws Exception {
        UploadScreens.loggedIn(USER);
        // yesterday's morning of roll 1001 (its second day): the first worker present, the others absent
        LocalDate today = LocalDate.parse(Utility.getTodayDate());
        String yesterday = today.minusDays(1).toString();
        ArrayList<Attendance> rows = new ArrayList<>();
        for (int i = 0; i < WORKERS_A.length; i++) {
            // The roll runs from today minus two to today plus eleven, so yesterday is its second
            // day and lands in getDay_2. Only index 0 is marked P.
            rows.add(new Attendance("2712004", "2712004007", WORK_A, MSR_A, usDate(today.minusDays(2)), usDate(today.plusDays(11)),
                    WORKERS_A[i][0], WORKERS_A[i][1], WORKERS_A[i][2], yesterday, "2", i == 0 ? "P" : "A", "19.0760", "72.8777",
                    yesterday + " 09:00:00", "I", "", "N", "Y", "N", "", false));
        }
        MutableLiveData<UploadResponse> answer = new MutableLiveData<>();
        // The upload uses the logged-in user's stored details, read synchronously with
        // blockingGet; the photo is a plain grey image from UploadScreens.
        new UploadAttendanceConsumer(new UploadAttendanceRepository(), UploadScreens.photo(Color.GRAY), rows, "1", "3",
                "uploadAttendanceMorning", answer, app()).accept(DataStoreManager.getUserDetails().blockingGet(), null);
        assertTrue(UploadScreens.waitFor(() -> answer.getValue() != null));
        // A "221" answer passes as well, because the server refuses a repeat of the same roll and
        // day; either way the marks are on the server.
        assertTrue(answer.getValue().getMessage(), answer.getValue().isStatus() || answer.getValue().getResult().equals("221"));

        ViewUploadedAttendanceActivity activity = open();
        // The work code is chosen first; only after that does musterRolls fill with that work's
        // rolls, so the second wait depends on this selection.
        assertTrue("work codes: " + activity.workCodes, UploadScreens.waitFor(() -> activity.workCodes != null && activity.workCodes.contains(WORK_A)));
        activity.binding.secondSpinner.setSelection(activity.workCodes.indexOf(WORK_A), false);
        assertTrue("muster rolls: " + activity.musterRolls, UploadScreens.waitFor(() -> activity.musterRolls.contains(MSR_A)));
        activity.binding.firstSpinner.setSelection(activity.musterRolls.indexOf(MSR_A), false);
        // rootLayout becomes visible once marks have loaded, and it stays GONE when there are
        // none, as the second test checks.
        assertTrue("no marks", UploadScreens.waitFor(() -> activity.binding.rootLayout.getVisibility() == View.VISIBLE));

        // The header text begins with the roll's first date, converted from month-first form to
        // day-month-year, followed by " - ".
        String from = Utility.toDmyFromUsDateTime(usDate(today.minusDays(2)));
        assertTrue(activity.binding.textView.getText().toString().startsWith(from + " - "));
        // Index 0 is a header row named "Applicants", so the worker's row is searched for by name
        // below.
        assertEquals("Applicants", activity.attendanceDetails.get(0).getName());
        MarkedDetails asha = null;
        for (MarkedDetails row : activity.attendanceDetails) if ("Asha Devi".equals(row.getName())) asha = row;
        assertEquals("P", asha.getDay_2());
        // Counts the P marks over all sixteen day columns; getTotalAttendance must hold that count
        // as a string.
        int present = 0;
        for (String day : new String[]{asha.getDay_1(), asha.getDay_2(), asha.getDay_3(),
                asha.getDay_4(), asha.getDay_5(), asha.getDay_6(), asha.getDay_7(), asha.getDay_8(), asha.getDay_9(), asha.getDay_10(),
                asha.getDay_11(), asha.getDay_12(), asha.getDay_13(), asha.getDay_14(), asha.getDay_15(), asha.getDay_16()}) if ("P".equals(day)) present++;
        assertEquals(String.valueOf(present), asha.getTotalAttendance());
        // The row's index in attendanceDetails is used as its adapter position, so the list and
        // the adapter must keep the same order.
        int ashaColumn = activity.attendanceDetails.indexOf(asha);
        activity.binding.recyclerView.scrollToPosition(ashaColumn);
        // A holder exists only after the RecyclerView has laid out the position it scrolled to,
        // which is why the test waits here.
        assertTrue(UploadScreens.waitFor(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(ashaColumn) != null));
        AttendanceDetailsAdapter.AttendanceDetailsHolder holder =
                (AttendanceDetailsAdapter.AttendanceDetailsHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(ashaColumn);
        assertEquals("Asha Devi", holder.binding.nameText.getText().toString());
        assertEquals("P", holder.binding.day2Text.getText().toString());
        // day2Text sits below nameText, so each holder shows the name on top with the days under
        // it.
        assertTrue(holder.binding.day2Text.getTop() > holder.binding.nameText.getTop());
    }

    @Test
    public void remarksInTheAnswerLeaveTheListEmpty() throws Exception {
        // This user has nothing uploaded, so the answer brings no work codes.
        UploadScreens.loggedIn("2712004008");

        ViewUploadedAttendanceActivity activity = open();

        // the header goes in and the progress shows before the request; the answer dismisses it
        assertTrue(UploadScreens.waitFor(() -> activity.workCodes != null && !activity.workCodes.isEmpty() && activity.progressDialog == null));
        // Only the header entry is left, so the spinner offers nothing to pick and rootLayout
        // stays GONE.
        assertEquals(Collections.singletonList(activity.getString(R.string.selectWorkCode)), activity.workCodes);
        assertEquals(View.GONE, activity.binding.rootLayout.getVisibility());
    }

    @Test
    public void theRetryAfterNoNetworkKeepsOneHeader() throws Exception {
        UploadScreens.loggedIn("2712004008");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real active network is kept so it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the activity shows alertDialog, which the wait below expects.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ViewUploadedAttendanceActivity activity = open();
        assertTrue(UploadScreens.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing()));

        // The network is restored before OK is tapped, so the retried request goes through.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.alertDialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(UploadScreens.waitFor(() -> activity.progressDialog == null));
        // After the retry there is still exactly one header entry; a second load must not add it
        // again.
        assertEquals(Collections.singletonList(activity.getString(R.string.selectWorkCode)), activity.workCodes);
    }
}
