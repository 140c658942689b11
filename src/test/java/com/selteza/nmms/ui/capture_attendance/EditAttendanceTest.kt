/*
 * Drives the capture-attendance screen in edit mode against rows seeded through CaptureScreens,
 * with the local clock moved to 11:00 and the phone 50 m north of the site. Each test seeds the
 * work's master data and a morning saved one hour earlier, opens the screen with type
 * "attendanceMorningEdit", and picks the work and then the muster roll, each pick waiting until
 * the screen lists that value. The first test answers the camera request with a photo file,
 * submits through the confirmation popup and reads the DAO back. The second seeds an uploaded
 * morning and expects an alert and no workers.
 */
package com.selteza.nmms.ui.capture_attendance

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selteza.nmms.R
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.MSR
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.WORK
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.alertText
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.chooseMusterRoll
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.chooseWork
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.db
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.open
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.tapWorker
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.waitFor
import com.selteza.nmms.utilities.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.TimeZone

/**
 * J12: editing today's saved morning attendance: the saved workers and photo come back, a worker
 * marked absent is verified and marked present, and the change is saved; an uploaded attendance
 * cannot be edited.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditAttendanceTest {
    /**
     * Holds the zone that atLocalHour replaced so that restoreZone can put it back; it starts as
     * the current default, so the After step changes nothing if a test fails before moving the
     * clock.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    /**
     * Runs after each test, passed or failed, so the moved default zone does not carry over into
     * later tests in the same JVM.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun savedMorningIsLoadedEditedAndSavedAgain() {
        // At 11:00 local, hoursAgo(1) gives 10:00, so the saved morning and the edit fall on the
        // same day and the capture time is never rolled back past midnight.
        zone = CaptureScreens.atLocalHour(11)
        CaptureScreens.phoneNearSite(50.0)
        // Both workers get empty embeddings in the master data; only worker B's saved attendance
        // row carries a real embedding, computed from personB.
        CaptureScreens.downloadedWork("Worker A" to "", "Worker B" to "")
        // Computed before the screen opens, because embedding idles the main looper itself until
        // the face client's coroutine completes.
        val embeddingB = CaptureScreens.embedding(CaptureScreens.personB())
        CaptureScreens.savedMorning(CaptureScreens.hoursAgo(1), embeddingB = embeddingB)
        // Kept so the last assertion can show that saving the edit replaced the stored first
        // photo.
        val before = db { it.getAttendanceDetails(Utility.getTodayDate(), WORK, MSR) }.firstAttendancePhoto

        val activity = open("attendanceMorningEdit")
        chooseWork(activity)
        chooseMusterRoll(activity)
        // Waits for both saved rows and the saved photo to load back; the marks P then A follow
        // the order of savedMorning's rows.
        assertTrue(waitFor { activity.applicants.size == 2 && activity.photoBitmap != null })
        assertEquals(listOf("P", "A"), activity.applicants.map { it.attendance })

        tapWorker(activity, 1)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The condition copies the first intent started for a result into started, so the intent
        // is read only once.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null })
        val camera = started!!
        assertEquals(992, camera.requestCode)
        val file = CaptureScreens.file(CaptureScreens.personB(), "workerB")
        // The answer is a JPEG of personB, the face whose embedding is stored on worker B's row.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_path", file.absolutePath))
        assertTrue(waitFor { activity.applicants[1].attendance == "P" })
        // Waits until the submit button has been laid out before clicking it.
        assertTrue(waitFor { activity.binding.btnSubmit.height > 0 })
        activity.binding.btnSubmit.performClick()
        // Submit first shows a confirmation popup; its actionButton does the save, and the success
        // dialog marks that the save finished.
        assertTrue(waitFor { activity.popupDialog?.isShowing == true })
        activity.popupDialog!!.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(waitFor { activity.successDialog?.isShowing == true })

        val today = Utility.getTodayDate()
        val rows = db { it.getPhotoAttendanceDetails(today, WORK, MSR) }
        // Both rows now read P, and presentMarked goes from the seeded "1" to "2".
        assertEquals(mapOf("Worker A" to "P", "Worker B" to "P"), rows.associate { it.applicantName to it.attendance })
        val details = db { it.getAttendanceDetails(today, WORK, MSR) }
        assertEquals("2", details.presentMarked)
        assertNotEquals(before, details.firstAttendancePhoto)
    }

    @Test
    fun anUploadedMorningCannotBeEdited() {
        zone = CaptureScreens.atLocalHour(11)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to "", "Worker B" to "")
        // uploaded = true sets the uploaded flag on the saved details row; everything else is
        // seeded as in the first test.
        CaptureScreens.savedMorning(CaptureScreens.hoursAgo(1), uploaded = true)

        val activity = open("attendanceMorningEdit")
        chooseWork(activity)
        chooseMusterRoll(activity)
        // alertText waits up to 20 s and returns null if no alert is showing, which assertNotNull
        // then reports.
        val dialog = alertText(activity)
        assertNotNull(dialog)
        assertTrue(dialog!!, dialog.contains(activity.getString(R.string.no_data_change)))
        // The refused edit leaves the worker list empty.
        assertTrue(activity.applicants.isEmpty())
    }
}
