package com.selteza.nmms.modules.upload;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.selteza.nmms.Phone;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * What the upload tests share: the logged-in user of the server stand-in's data, saved attendance
 * of its two muster rolls written through the app's DAO, the phone's clock, and the upload screen
 * as the data-upload menu starts it.
 */
public final class UploadScreens {
    public static final String USER = "2712004007";
    /** Muster roll 1001 of the stand-in's data: from two days ago, not exempted. */
    public static final String WORK_A = "2712004007/LD/1001";
    public static final String MSR_A = "1001";
    /** Muster roll 1002: from yesterday, exempted. */
    public static final String WORK_B = "2712004007/RC/1002";
    public static final String MSR_B = "1002";
    /** The workers of each roll: job card, applicant number, name. */
    public static final String[][] WORKERS_A = {
            {"DS-04-07-001/11", "1", "Asha Devi"}, {"DS-04-07-001/11", "2", "Ramesh Kumar"}, {"DS-04-07-002/12", "1", "Sunita Bai"}};
    public static final String[][] WORKERS_B = {{"DS-04-07-003/13", "1", "Mohan Lal"}, {"DS-04-07-004/14", "1", "Geeta Rani"}};

    private UploadScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Moves the phone's zone so that its clock reads about 10:00 (the upload screens refuse before 05:00). */
    public static TimeZone atMorning() {
        TimeZone previous = TimeZone.getDefault();
        int offset = 10 - LocalTime.now(ZoneOffset.UTC).getHour();
        if (offset > 14) offset -= 24;
        if (offset < -12) offset += 24;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        return previous;
    }

    /** The stand-in's first user as login stores them. */
    public static void loggedIn(String userId) {
        DataStoreManager.getInstance(app());
        UserDetails user = new UserDetails(userId, "Ab3xY9", "PO", "27", "Demo State", "2712", "Demo District",
                "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                Utility.sha512Hex("Ab3xY9"), userId);
        DataStoreManager.saveUserDetails(user).blockingGet();
    }

    public static <T> T db(java.util.function.Function<OnDataBaseAction, T> block) throws Exception {
        Callable<T> call = () -> block.apply(DatabaseClient.getInstance(app()).appDatabase.onDataBaseAction());
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    public static String usDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    /** A small JPEG in Base64, as the capture screens store their photos. */
    public static String photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The morning capture of a muster roll on a day (yyyy-MM-dd), as the capture screen saves it:
     * the session record with the group photo, and one row a worker (the first present, the rest
     * absent). rollFrom/rollTo are the roll's dates (MM/dd/yyyy).
     */
    public static void savedMorning(String work, String msr, String date, String rollFrom, String rollTo,
                                    String[][] workers, Consumer<AttendanceDetails> change) throws Exception {
        db(dao -> {
            AttendanceDetails details = new AttendanceDetails(work, msr, date, "09:00", photo(Color.GRAY), "",
                    "19.0760", "72.8777", true, false, false, false, "1", String.valueOf(workers.length));
            change.accept(details);
            dao.insertAttendanceDetails(details);
            for (int i = 0; i < workers.length; i++) {
                dao.insertAttendance(new Attendance("2712004", "2712004007", work, msr, rollFrom, rollTo,
                        workers[i][0], workers[i][1], workers[i][2], date, "1", i == 0 ? "P" : "A", "19.0760", "72.8777",
                        date + " 09:00:00", "I", "", "N", "Y", "N", "", false));
            }
            return null;
        });
    }

    /** Runs the main looper and its clock (the spinners report their selection on layout) until the condition holds, 20 s at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        return Phone.waitWhileTimePasses(condition);
    }

    public static UploadAttendanceActivity open(String attendanceType) {
        Phone.normalSettings();
        Intent intent = new Intent(app(), UploadAttendanceActivity.class).putExtra("attendanceType", attendanceType);
        return Robolectric.buildActivity(UploadAttendanceActivity.class, intent).setup().visible().get();
    }

    /**
     * Picks the work code and then the muster roll once the screen lists them. setSelection(int,
     * boolean) lets the spinner report the pick once, on layout, as on a phone (Robolectric's
     * setSelection(int) also calls the listener at once).
     */
    public static void choose(UploadAttendanceActivity activity, String work, String msr) {
        assertTrue("work code not listed: " + activity.workCodes, waitFor(() -> activity.workCodes.contains(work)));
        activity.binding.spWorkCode.setSelection(activity.workCodes.indexOf(work), false);
        assertTrue("muster roll not listed: " + activity.msrNumbers, waitFor(() -> activity.msrNumbers.contains(msr)));
        activity.binding.spMsrNumber.setSelection(activity.msrNumbers.indexOf(msr), false);
    }
}
