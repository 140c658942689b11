/*
 * Drives UploadExemptedAttendanceActivity against the stub server and the app database to check
 * three things. A saved day of an exempted muster roll is listed and uploaded morning and
 * afternoon. Saved days are dropped once the roll began more than 24 days ago. A roll whose dates
 * cannot be read does not crash the screen. Each test seeds the database, opens the activity,
 * picks a work code and muster roll through the spinners with choose(), and then polls with
 * UploadScreens.waitFor, because lists and uploads finish asynchronously.
 */
package com.selteza.nmms.ui.upload.exempted

import android.graphics.Color
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.Phone
import com.selteza.nmms.R
import com.selteza.nmms.core.database.table.MusterRollExemption
import com.selteza.nmms.modules.upload.UploadScreens
import com.selteza.nmms.modules.upload.UploadScreens.MSR_B
import com.selteza.nmms.modules.upload.UploadScreens.USER
import com.selteza.nmms.modules.upload.UploadScreens.WORKERS_B
import com.selteza.nmms.modules.upload.UploadScreens.WORK_B
import com.selteza.nmms.modules.upload.UploadScreens.db
import com.selteza.nmms.modules.upload.UploadScreens.usDate
import com.selteza.nmms.modules.view_uploaded_attendance.ViewUploadedAttendanceRepository
import com.selteza.nmms.utilities.Utility
import nmms.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.TimeZone

/**
 * J17 through UploadExemptedAttendanceActivity against the server stand-in: the saved days of an
 * exempted muster roll listed, a day's morning sheet, then each day's morning and afternoon
 * uploaded in turn; and the 24-day window after which a roll's saved days are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class UploadExemptedAttendanceActivityTest {
    /**
     * Starts as the current default, so restoreZone still has a zone to set if setUp fails before
     * replacing it.
     */
    private var zone: TimeZone = TimeZone.getDefault()
    /**
     * Read after the zone is set in setUp, so every date the tests derive uses the same day the
     * app sees.
     */
    private lateinit var today: LocalDate

    @Before
    fun setUp() {
        zone = UploadScreens.atMorning()
        StubServer.ensureStarted()
        Phone.normalSettings()
        UploadScreens.loggedIn(USER)
        today = LocalDate.parse(Utility.getTodayDate())
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * The exemption ends 13 days after it begins. For example, a start of 1 March gives an end of
     * 14 March.
     */
    private fun exempted(msr: String, from: LocalDate) = db { dao ->
        dao.insertExemption(MusterRollExemption(WORK_B, msr, usDate(from), usDate(from.plusDays(13)), "Y"))
    }

    /**
     * visible() attaches the window so the RecyclerViews lay out, which
     * findViewHolderForAdapterPosition and the click on a row depend on.
     */
    private fun open(): UploadExemptedAttendanceActivity =
        Robolectric.buildActivity(UploadExemptedAttendanceActivity::class.java).setup().visible().get()

    /**
     * Each spinner is filled asynchronously, so the code waits for the wanted entry before
     * selecting it. Otherwise indexOf would give -1. The muster rolls are awaited only after the
     * work code is chosen.
     */
    private fun choose(activity: UploadExemptedAttendanceActivity, msr: String) {
        assertTrue("work codes: ${activity.workCodes}", UploadScreens.waitFor { activity.workCodes.contains(WORK_B) })
        activity.findViewById<Spinner>(R.id.spinnerWorkCode).setSelection(activity.workCodes.indexOf(WORK_B), false)
        assertTrue("muster rolls: ${activity.musterRolls}", UploadScreens.waitFor { activity.musterRolls.contains(msr) })
        activity.findViewById<Spinner>(R.id.spinnerMusterRoll).setSelection(activity.musterRolls.indexOf(msr), false)
    }

    private fun rows(activity: UploadExemptedAttendanceActivity) = activity.findViewById<RecyclerView>(R.id.rv_exempted)

    @Test
    fun eachSavedDayIsUploadedMorningThenAfternoon() {
        // roll 1002 began yesterday; its first day was captured morning and afternoon, nothing uploaded
        val yesterday = today.minusDays(1)
        // The roll begins yesterday, so yesterday is its day 1, which the day_1 mark checked at
        // the end relies on.
        exempted(MSR_B, yesterday)
        UploadScreens.savedMorning(WORK_B, MSR_B, yesterday.toString(), usDate(yesterday), usDate(yesterday.plusDays(13)), WORKERS_B) {
            // Marking the second attendance as captured, with its photo, gives the day an
            // afternoon to upload after the morning.
            it.isSecondAttendanceCaptured = true
            it.secondAttendancePhoto = UploadScreens.photo(Color.DKGRAY)
        }
        val activity = open()
        choose(activity, MSR_B)
        val button = activity.findViewById<View>(R.id.btn_upload)
        // Exactly one row is expected, the single saved day.
        assertTrue("day not listed", UploadScreens.waitFor { rows(activity).adapter!!.itemCount == 1 && button.visibility == View.VISIBLE })

        // the day's morning sheet lists the captured workers
        assertTrue(UploadScreens.waitFor { rows(activity).findViewHolderForAdapterPosition(0) != null })
        // Tapping the row's date opens a bottom sheet listing the workers captured that morning.
        rows(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.dateText).performClick()
        assertTrue(UploadScreens.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog })
        val sheet = ShadowDialog.getLatestDialog()
        val workers = sheet.findViewById<RecyclerView>(R.id.rvApplicants)
        assertTrue(UploadScreens.waitFor { workers.adapter?.itemCount == 2 })
        // The sheet is closed so the upload button is clicked on the activity itself.
        sheet.dismiss()

        button.performClick()

        assertTrue("not finished", UploadScreens.waitFor { ShadowToast.getTextOfLatestToast() == "All attendance uploaded successfully !!" })
        assertEquals(View.VISIBLE, button.visibility)
        val details = db { it.getAttendanceDetails(yesterday.toString(), WORK_B, MSR_B) }
        // After the upload, both halves of the day are flagged as uploaded and the day's photo
        // rows are removed.
        assertTrue(details.isFirstAttendanceUpload)
        assertTrue(details.isSecondAttendanceUpload)
        assertTrue(db { it.getPhotoAttendanceDetails(yesterday.toString(), WORK_B, MSR_B) }.isEmpty())
        // The stub server's record of the roll confirms the morning mark reached it as present on
        // day 1.
        val marks = ViewUploadedAttendanceRepository().api.getMsrDetail(USER, WORK_B, MSR_B).blockingFirst()
        assertEquals("P", marks.markedAttendances.first { it.name == "Mohan Lal" }.day_1)
    }

    @Test
    fun savedDaysAreKeptFor24DaysAfterTheRollBegins() {
        // Roll 2001 began 24 days ago and 2002 began 25 days ago, so only 2002 is past the window.
        exempted("2001", today.minusDays(24))
        exempted("2002", today.minusDays(25))
        for (msr in listOf("2001", "2002")) {
            // Both rolls get the same saved day and dates, so only the exemption's start decides
            // which is kept.
            UploadScreens.savedMorning(WORK_B, msr, today.minusDays(3).toString(), usDate(today.minusDays(24)), usDate(today), WORKERS_B) { }
        }
        val activity = open()

        choose(activity, "2001")
        assertTrue("day not listed", UploadScreens.waitFor { rows(activity).adapter!!.itemCount == 1 })

        choose(activity, "2002")
        // For the expired roll, the screen shows no rows, hides the upload button and deletes that
        // roll's saved records, while 2001's one record stays.
        assertTrue(UploadScreens.waitFor { ShadowToast.getTextOfLatestToast() == "No Attendance details is saved." })
        assertEquals(0, rows(activity).adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_upload).visibility)
        assertEquals(null, db { it.getAttendanceDetails(today.minusDays(3).toString(), WORK_B, "2002") })
        assertTrue(db { it.getPhotoAttendanceDetails(today.minusDays(3).toString(), WORK_B, "2002") }.isEmpty())
        assertEquals(1, db { it.getAttendanceList(WORK_B, "2001") }.size)
    }

    @Test
    fun aRollWhoseDateCannotBeReadListsNothingAndTheAppGoesOn() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions on any thread, background loaders included, are collected instead of
        // ending the run. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Roll 2003's exemption has from and to dates that cannot be parsed.
            db { it.insertExemption(MusterRollExemption(WORK_B, "2003", "", "", "Y")) }
            exempted("2001", today.minusDays(1))
            UploadScreens.savedMorning(WORK_B, "2001", today.minusDays(1).toString(), usDate(today.minusDays(1)), usDate(today), WORKERS_B) { }
            val activity = open()
            // Choosing 2003 first and then 2001 shows that the screen still lists a valid roll's
            // day after the unreadable one.
            choose(activity, "2003")
            choose(activity, "2001")
            assertTrue("day not listed", UploadScreens.waitFor { rows(activity).adapter!!.itemCount == 1 })
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
