/*
 * Exercises the Room DAO queries that the attendance jobs depend on. Each test uses a fresh
 * in-memory AppDatabase that allows main-thread queries, so the calls run inline. Helpers build
 * MasterData, AttendanceDetails and Attendance rows for one work code and muster roll. The tests
 * insert these rows, then check the counts that the delete and update queries return and what the
 * lookups read afterwards. The last test uses the app's DatabaseClient database instead, which
 * refuses the main thread, and drives the logout task on a separate thread through offMainThread.
 */
package com.selteza.nmms.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.core.database.table.WorkerFaceData;
import com.selteza.nmms.modules.attendance.AttendanceLoadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The DAO rules the jobs rest on, on the app's Room schema (AppDatabase_Impl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnDataBaseActionTest {
    /**
     * WORK and MSR key most rows. TODAY and YESTERDAY are ISO dates, the form the attendance
     * tables are queried with, while the MasterData and exemption rows carry MM/dd/yyyy text.
     */
    private static final String WORK = "3401003/IF/1111";
    private static final String MSR = "1001";
    private static final String TODAY = "2026-12-16";
    private static final String YESTERDAY = "2026-12-15";

    private AppDatabase database;
    private OnDataBaseAction dao;

    @Before
    public void open() {
        // A new in-memory database per test means no test sees another's rows, and
        // allowMainThreadQueries lets the DAO calls below run on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.onDataBaseAction();
    }

    @After
    public void close() {
        // Closing releases the in-memory database, and its contents go with it.
        database.close();
    }

    /**
     * Builds one worker row of a muster roll. Only the work code, muster roll, job card and end
     * date vary, and the end date is what deleteEndedMasterData compares.
     */
    private static MasterData worker(String work, String msr, String jobCard, String dateTo) {
        return new MasterData("3401", work, "3401003", msr, "12/01/2026", dateTo, jobCard, "1", "Worker " + jobCard,
                "12/16/2026", "16", "P", "http://127.0.0.1/photo.jpg", "N", "Y", "N", "");
    }

    /**
     * A session record with only the first of the four flags set and a first photo. It therefore
     * counts as saved and appears in the photo list until the photos are deleted.
     */
    private static AttendanceDetails morning(String date, String msr) {
        return new AttendanceDetails(WORK, msr, date, "09:15", "collage", "", "", "", true, false, false, false, "2", "3");
    }

    /**
     * One worker's attendance mark for the given ISO date; the same date is used in its timestamp
     * text.
     */
    private static Attendance mark(String date, String msr, String jobCard) {
        return new Attendance("3401", "3401003", WORK, msr, "12/01/2026", "12/31/2026", jobCard, "1", "Worker", date, "16", "P",
                "21.1", "79.1", date + " 09:15:00", "I", "", "N", "Y", "N", "", false);
    }

    @Test
    public void morningSaveCountsAsSavedNotUploaded() {
        // Before any insert, neither lookup finds the day.
        assertFalse(dao.isAttendanceAvailable(TODAY, WORK, MSR));
        assertFalse(dao.isAttendanceSaved(TODAY, WORK, MSR));

        dao.insertAttendanceDetails(morning(TODAY, MSR));
        dao.insertAttendance(mark(TODAY, MSR, "JC1"));

        // Both lookups turn true after the morning save. isAttendanceUploaded stays false until
        // the morning upload's deletes in the next test, and the day before is not matched.
        assertTrue(dao.isAttendanceAvailable(TODAY, WORK, MSR));
        assertTrue(dao.isAttendanceSaved(TODAY, WORK, MSR));
        assertFalse(dao.isAttendanceUploaded(TODAY, WORK, MSR));
        assertFalse(dao.isAttendanceSaved(YESTERDAY, WORK, MSR));
        // The morning list holds the muster roll and the afternoon list is empty, since only the
        // first session flag is set.
        assertEquals(Arrays.asList(MSR), dao.getMorningAttendanceList(TODAY, WORK));
        assertTrue(dao.getAfternoonAttendanceList(TODAY, WORK).isEmpty());
        assertEquals(Arrays.asList(WORK), dao.getWorkList(TODAY));
        AttendanceDetails stored = dao.getAttendanceDetails(TODAY, WORK, MSR);
        assertEquals("09:15", stored.morningAttendanceCapturedTime);
        assertEquals("collage", stored.firstAttendancePhoto);
        // The stored morning photo makes one entry in the photo list.
        assertEquals(1, dao.getPhotoAttendanceDetails(TODAY, WORK, MSR).size());
    }

    @Test
    public void uploadsMarkTheSessionsAndDropTheUploadedRows() {
        dao.insertAttendanceDetails(morning(TODAY, MSR));
        dao.insertAttendance(mark(TODAY, MSR, "JC1"));
        dao.insertAttendance(mark(TODAY, MSR, "JC2"));

        // after the morning upload (AttendanceDbTask operation 8)
        assertEquals(2, dao.deleteAttendance(TODAY, WORK, MSR));
        // Two marks went in (JC1 and JC2), so deleteAttendance returns 2. Clearing the photo of
        // the single session record returns 1. After both deletes, the day reads as uploaded, the
        // photo list is empty and the first photo is the empty string.
        assertEquals(1, dao.deleteAttendancePhotos(TODAY, WORK, MSR));
        assertTrue(dao.isAttendanceUploaded(TODAY, WORK, MSR));
        assertTrue(dao.getPhotoAttendanceDetails(TODAY, WORK, MSR).isEmpty());
        assertEquals("", dao.getAttendanceDetails(TODAY, WORK, MSR).firstAttendancePhoto);

        // the afternoon photo, then its upload (operation 7)
        assertEquals(1, dao.updateAfternoonAttendance(2, 3, WORK, MSR, TODAY, "group"));
        assertEquals(Arrays.asList(WORK), dao.getAfternoonWorkList(TODAY));
        // updateAttendance marks the second session uploaded, and the record keeps the afternoon
        // photo and head count set just before.
        assertEquals(1, dao.updateAttendance(TODAY, WORK, MSR));
        AttendanceDetails details = dao.getAttendanceDetails(TODAY, WORK, MSR);
        assertTrue(details.isSecondAttendanceCaptured);
        assertTrue(details.isSecondAttendanceUpload);
        assertEquals("group", details.secondAttendancePhoto);
        assertEquals("3", details.headCount);
    }

    @Test
    public void exemptedMusterRollsKeepTheirRowsUntilPurged() {
        // MSR's exemption carries Y and roll 1002's carries N. Only the Y work and roll come back
        // from the exempted lookups below.
        dao.insertExemption(new MusterRollExemption(WORK, MSR, "11/20/2026", "12/03/2026", "Y"));
        dao.insertExemption(new MusterRollExemption(WORK, "1002", "12/01/2026", "12/14/2026", "N"));
        // the download repeats the exemption row for each worker: it replaces, it does not fail
        dao.insertExemption(new MusterRollExemption(WORK, MSR, "11/20/2026", "12/03/2026", "Y"));
        // Two session records on consecutive days of the exempted roll and one mark. The purge
        // below deletes all three.
        dao.insertAttendanceDetails(morning("2026-11-25", MSR));
        dao.insertAttendanceDetails(morning("2026-11-26", MSR));
        dao.insertAttendance(mark("2026-11-25", MSR, "JC1"));

        assertEquals(Arrays.asList(WORK), dao.getExemptedWorkCodes());
        assertEquals(Arrays.asList(MSR), dao.getExemptedMusterRolls(WORK));
        // The date-from comes back as the MM/dd/yyyy text stored for the roll.
        assertEquals("11/20/2026", dao.getMusterRollDateFrom(WORK, MSR));
        // Both session records of the roll come back, across dates rather than for a single day.
        List<AttendanceDetails> rows = dao.getAttendanceList(WORK, MSR);
        assertEquals(2, rows.size());
        assertEquals("2026-11-25", rows.get(0).attendanceDate);

        // past the 24-day window the repository purges the muster roll's rows
        assertEquals(1, dao.deleteMusterRollAttendance(WORK, MSR));
        // The purge removes the one mark and both session records, after which the roll lists
        // none.
        assertEquals(2, dao.deleteMusterRollAttendanceDetails(WORK, MSR));
        assertTrue(dao.getAttendanceList(WORK, MSR).isEmpty());
    }

    @Test
    public void dailyHousekeepingDropsEndedRollsAndOldDays() {
        // The third roll's end date starts with 01. As text it would sort before today's
        // 12-prefixed date and be deleted. The count of 1 shows that only the roll ending the day
        // before today goes.
        dao.insertMasterData(worker(WORK, MSR, "JC1", "12/31/2026"));
        dao.insertMasterData(worker(WORK, "1002", "JC2", "12/15/2026"));
        dao.insertMasterData(worker("3401003/IF/2222", "1003", "JC3", "01/05/2027"));
        // rolls ending before today (12/16/2026, compared as dates, not as MM/dd text)
        assertEquals(1, dao.deleteEndedMasterData("12/16/2026"));
        // Both surviving works remain, and WORK keeps only MSR because roll 1002 has ended.
        assertEquals(Arrays.asList(WORK, "3401003/IF/2222"), dao.getDownloadedWorkCodes());
        assertEquals(Arrays.asList(MSR), dao.getDownloadedMusterRolls(WORK));

        // Session records for three days and marks for two days.
        dao.insertAttendanceDetails(morning("2026-12-14", MSR));
        dao.insertAttendanceDetails(morning(YESTERDAY, MSR));
        dao.insertAttendanceDetails(morning(TODAY, MSR));
        dao.insertAttendance(mark(YESTERDAY, MSR, "JC1"));
        dao.insertAttendance(mark(TODAY, MSR, "JC1"));
        // worker rows: only today's stay; session records: today's and yesterday's stay
        assertEquals(1, dao.deleteOtherDaysAttendance(TODAY, WORK, MSR));
        assertEquals(1, dao.deleteOldAttendanceDetails(TODAY, YESTERDAY, WORK, MSR));
        assertTrue(dao.isAttendanceAvailable(YESTERDAY, WORK, MSR));
        assertFalse(dao.isAttendanceAvailable("2026-12-14", WORK, MSR));
        assertTrue(dao.getPhotoAttendanceDetails(YESTERDAY, WORK, MSR).isEmpty());
        assertEquals(1, dao.getPhotoAttendanceDetails(TODAY, WORK, MSR).size());
    }

    @Test
    public void faceSyncReadsWorkersAndStoresTheirEmbedding() {
        dao.insertMasterData(worker(WORK, MSR, "JC1", "12/31/2026"));
        // The worker row maps to face data as follows: reg_no is the job card, imagePath is the
        // photo path given to worker(), and photo_add starts empty.
        List<WorkerFaceData> workers = dao.getWorkerFaceData(WORK, MSR);
        assertEquals(1, workers.size());
        WorkerFaceData worker = workers.get(0);
        assertEquals("JC1", worker.reg_no);
        assertEquals("", worker.photo_add);
        assertEquals("http://127.0.0.1/photo.jpg", worker.imagePath);

        // updateEmbeddings is keyed by the three identifiers read above and changes exactly that
        // one row. The value is then read back both as photo_add and as the applicant's
        // embeddings.
        assertEquals(1, dao.updateEmbeddings("AAEC", worker.reg_no, worker.applicant_id, worker.id));
        assertEquals("AAEC", dao.getWorkerFaceData(WORK, MSR).get(0).photo_add);
        assertEquals("AAEC", dao.getApplicants(WORK, MSR).get(0).embeddings);
    }

    /** Runs the work on a thread of its own, as the app does (Room refuses the main thread). */
    private static void offMainThread(Runnable work) throws Exception {
        // The one-slot array carries any Throwable out of the lambda, since a thrown error would
        // otherwise end only the worker thread. After join, the failure is rethrown on the test
        // thread, so assertions made inside still fail the test.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    @Test
    public void logoutTaskClearsEveryTable() throws Exception {
        // the app's client and the task the logout runs (AttendanceLoadTask operation 1)
        OnDataBaseAction appDao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.onDataBaseAction();
        offMainThread(() -> {
            appDao.insertMasterData(worker(WORK, MSR, "JC1", "12/31/2026"));
            appDao.insertExemption(new MusterRollExemption(WORK, MSR, "12/01/2026", "12/31/2026", "N"));
            appDao.insertGeoLocation(new WorkGeoLocation(WORK, "21.1", "79.1", "IF"));
            appDao.insertAttendanceDetails(morning(TODAY, MSR));
            appDao.insertAttendance(mark(TODAY, MSR, "JC1"));
        });

        MutableLiveData<Object> result = new MutableLiveData<>();
        // The main looper is idled after the task so a result delivered through it reaches the
        // LiveData before getValue reads it.
        offMainThread(new AttendanceLoadTask(RuntimeEnvironment.getApplication(), result, 1));
        shadowOf(Looper.getMainLooper()).idle();

        // one row in each of the five tables
        assertEquals(Boolean.TRUE, result.getValue());
        // Each of the five tables is checked empty through a different lookup.
        offMainThread(() -> {
            assertTrue(appDao.getDownloadedWorkCodes().isEmpty());
            assertNull(appDao.getGeoLocation(WORK));
            assertNull(appDao.getMusterRollExemption(WORK, MSR));
            assertNull(appDao.getAttendanceDetails(TODAY, WORK, MSR));
            assertTrue(appDao.getPhotoAttendanceDetails(TODAY, WORK, MSR).isEmpty());
        });
    }
}
