/*
 * Drives AttendanceActivity under Robolectric, using CaptureScreens helpers that set the local
 * hour, the phone's position and the downloaded data. Each test changes the default time zone, and
 * the After method sets back the zone held in zone. One test opens the morning screen and waits
 * for the work list to load. The other opens the edit mode and calls saveAttendance on a chosen
 * roll.
 */
package com.selteza.nmms.modules.attendance

import android.content.Intent
import com.selteza.nmms.Phone
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.ui.capture_attendance.CaptureScreens
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.MSR
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.WORK
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * J22: the older attendance screen, which nothing starts, opens and lists the downloaded works.
 */
@RunWith(RobolectricTestRunner::class)
class AttendanceActivityTest {
    /**
     * Starts as the current default and is replaced by what atLocalHour returns; restoreZone then
     * sets that value back as the default.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun opensWithTheDownloadedWorks() {
        zone = CaptureScreens.atLocalHour(10)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to "")
        Phone.normalSettings()
        val intent = Intent(CaptureScreens.app, AttendanceActivity::class.java).putExtra("attendanceType", "attendanceMorning")
        val activity = Robolectric.buildActivity(AttendanceActivity::class.java, intent).setup().visible().get()

        assertTrue(CaptureScreens.waitFor { activity.workCodes.contains(WORK) })
        // The spinner adapter must hold at least two entries once the work code has loaded.
        assertTrue(activity.binding.workSpinner.adapter.count >= 2)
    }

    @Test
    fun theEditSaveUpdatesTheChosenRollOfToday() {
        zone = CaptureScreens.atLocalHour(10)
        Phone.normalSettings()
        val intent = Intent(CaptureScreens.app, AttendanceActivity::class.java).putExtra("attendanceType", "attendanceMorningEdit")
        val activity = Robolectric.buildActivity(AttendanceActivity::class.java, intent).setup().visible().get()
        // Today's morning record is inserted after setup, keyed by the activity's own isoDate, so
        // the save has an existing row to update. Only the first session flag is set on it.
        CaptureScreens.db { it.insertAttendanceDetails(AttendanceDetails(WORK, MSR, activity.isoDate, "09:00", "", "", "", "", true, false, false, false, "0", "0")) }
        activity.workCode = WORK
        activity.msrNo = MSR
        activity.capturedImage = "photo"

        activity.saveAttendance()
        // The test polls until the stored record's second-session flag is set by the save.
        assertTrue(CaptureScreens.waitFor { CaptureScreens.db { it.getAttendanceDetails(activity.isoDate, WORK, MSR) }.isSecondAttendanceCaptured })
    }
}
