/*
 * Tests the afternoon mode of CaptureAttendanceActivity at a local 15:00, with a morning
 * attendance saved some hours back. afternoonAfterMorning sets the clock, places the phone 50 m
 * from the site, stores the work and the saved morning, opens the screen and picks the work and
 * roll. groupPhoto then answers the camera request with an image and a head count. A count of zero
 * must bring the mismatch popup with no imagePath kept. A count of three is kept, and submitting
 * it marks the second attendance as captured in the database. A morning only two hours back, or an
 * afternoon already taken, brings an alert instead.
 */
package com.selteza.nmms.ui.capture_attendance

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selteza.nmms.R
import com.selteza.nmms.modules.camera.CameraActivity
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.MSR
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.WORK
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.alertText
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.chooseMusterRoll
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.chooseWork
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.db
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.open
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.waitFor
import com.selteza.nmms.utilities.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.TimeZone

/**
 * J13: the afternoon group photo of a muster roll whose morning attendance was saved four hours
 * ago or more: a photo without a detected head is refused, one with heads is saved; and the
 * "already taken" and "four hours" checks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfternoonAttendanceTest {
    /**
     * Replaced by the zone that atLocalHour hands back, and made the default again after each
     * test.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * hoursAgo sets how long before now the morning was saved; afternoonTaken stores the afternoon
     * as already taken, for the refusal test.
     */
    private fun afternoonAfterMorning(hoursAgo: Int, afternoonTaken: Boolean = false): CaptureAttendanceActivity {
        zone = CaptureScreens.atLocalHour(15)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to "", "Worker B" to "")
        CaptureScreens.savedMorning(CaptureScreens.hoursAgo(hoursAgo), afternoonTaken = afternoonTaken)
        val activity = open("attendanceAfternoon")
        chooseWork(activity)
        chooseMusterRoll(activity)
        return activity
    }

    /** Taps the photo, checks the group camera asked for, and answers it. */
    private fun groupPhoto(activity: CaptureAttendanceActivity, headCount: Int) {
        activity.binding.ivCapture.performClick()
        var camera: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polled until the click has started the camera for a result.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivityForResult?.also { camera = it } != null })
        assertEquals(CameraActivity::class.java.name, camera!!.intent.component!!.className)
        // The result below is routed back under this request code, 999, which the activity uses
        // for the group camera.
        assertEquals(999, camera!!.requestCode)
        // Every call sends the same single-face image, so only head_count differs between calls
        // and decides the outcome.
        val file = CaptureScreens.file(CaptureScreens.personA(), "group$headCount")
        shadowOf(activity).receiveResult(camera!!.intent, Activity.RESULT_OK,
            Intent().putExtra("image_path", file.absolutePath).putExtra("head_count", headCount))
    }

    @Test
    fun groupPhotoWithHeadsIsSavedAndOneWithoutIsRefused() {
        val activity = afternoonAfterMorning(hoursAgo = 5)
        assertTrue(waitFor { activity.binding.containerLayout.visibility == View.VISIBLE })

        // With zero heads the photo is refused and imagePath stays empty.
        groupPhoto(activity, 0)
        assertTrue(waitFor { activity.popupDialog?.isShowing == true })
        assertTrue(com.selteza.nmms.Phone.texts(activity.popupDialog!!).contains("Workers Count MISMATCHED"))
        assertEquals("", activity.imagePath)
        // The popup's action button closes it before the next photo is requested.
        activity.popupDialog!!.findViewById<View>(R.id.actionButton).performClick()

        groupPhoto(activity, 3)
        assertTrue(waitFor { activity.imagePath.isNotEmpty() })
        assertEquals(3, activity.headCount)

        activity.binding.btnSubmit.performClick()
        assertTrue(waitFor { activity.successDialog?.isShowing == true })
        // The saved row is read back by today's date, the work and the roll.
        val details = db { it.getAttendanceDetails(Utility.getTodayDate(), WORK, MSR) }
        assertTrue(details.isSecondAttendanceCaptured)
        assertTrue(details.secondAttendancePhoto.isNotEmpty())
    }

    @Test
    fun withinFourHoursOfTheMorningTheGroupPhotoWaits() {
        val activity = afternoonAfterMorning(hoursAgo = 2)
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains(activity.getString(R.string.attendance_in_time_message)))
        // The alert names the earliest afternoon time, which is the morning time plus four hours
        // in 12-hour form; a morning two hours back gives now plus two hours.
        assertTrue(dialog, dialog.contains(Utility.convert24To12Hour(Utility.addFourHours(CaptureScreens.hoursAgo(2)))))
    }

    @Test
    fun aTakenAfternoonAttendanceIsNotTakenAgain() {
        val activity = afternoonAfterMorning(hoursAgo = 5, afternoonTaken = true)
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains(activity.getString(R.string.attendance_alreay_taken_for_site_status)))
    }
}
