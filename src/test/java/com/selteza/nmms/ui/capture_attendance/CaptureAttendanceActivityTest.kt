/*
 * Tests the morning mode of CaptureAttendanceActivity at a local 10:00, with the phone placed a
 * set distance from the site. morningWithWorkers stores work with two workers, Worker A holding
 * personA's embedding unless another is given, then opens the screen and picks the work and roll.
 * verifyWithPhoto taps a worker and answers the liveness camera with a photo. A matching face
 * marks the worker P, and submitting through the confirmation popup saves the roll with the
 * unverified worker as A. Other tests check refusals for a different face, a washed-out photo, an
 * unreadable embedding, no one present, distance, the hour and a mock location, and the last one
 * checks the collage for a small photo.
 */
package com.selteza.nmms.ui.capture_attendance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.selteza.nmms.R
import com.selteza.nmms.ui.camera.EKycCameraActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.TimeZone

/**
 * J11: morning attendance of a muster roll, worker by worker verified by face, then saved; and the
 * rules on the way: the time window, the geofence, liveness and similarity, the fake location and
 * the at-least-one-present check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureAttendanceActivityTest {
    /**
     * Replaced by the zone that atLocalHour hands back, and made the default again after each
     * test.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The morning screen with the muster roll's workers listed: A (enrolled face) and B. */
    private fun morningWithWorkers(embeddingA: String = CaptureScreens.embedding(CaptureScreens.personA())): CaptureAttendanceActivity {
        zone = CaptureScreens.atLocalHour(10)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to embeddingA, "Worker B" to CaptureScreens.embedding(CaptureScreens.personB()))
        val activity = open("attendanceMorning")
        chooseWork(activity)
        chooseMusterRoll(activity)
        // Two applicants appear once the roll's workers have loaded, and every test that uses this
        // method depends on that.
        assertTrue(waitFor { activity.applicants.size == 2 })
        return activity
    }

    /** Taps a worker, checks the camera asked for, and answers it with [photo]. */
    private fun verifyWithPhoto(activity: CaptureAttendanceActivity, position: Int, photo: android.graphics.Bitmap) {
        tapWorker(activity, position)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polled until the tap has started the camera for a result.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null })
        val camera = started!!
        assertEquals(EKycCameraActivity::class.java.name, camera.intent.component!!.className)
        // The liveness camera runs under request code 992, and the answer below is routed back
        // under it.
        assertEquals(992, camera.requestCode)
        assertEquals("cameraLiveliness", camera.intent.getStringExtra("cameraType"))
        val file = CaptureScreens.file(photo, "worker$position")
        // Only image_path is returned here; no head count is sent, unlike the group photo.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_path", file.absolutePath))
    }

    @Test
    fun morningAttendanceOfAVerifiedWorkerIsSaved() {
        val activity = morningWithWorkers()
        assertEquals(listOf("Worker A", "Worker B"), activity.applicants.map { it.name })

        verifyWithPhoto(activity, 0, CaptureScreens.personA())
        // If the worker is not marked, the alert's texts are printed in the failure message.
        val marked = waitFor { activity.applicants[0].attendance == "P" }
        assertTrue(activity.alertDialog?.let { com.selteza.nmms.Phone.texts(it) }.toString(), marked)
        assertEquals("-", activity.applicants[1].attendance)

        activity.binding.btnSubmit.performClick()
        assertTrue(waitFor { activity.popupDialog?.isShowing == true })
        // A second tap on Submit replaces the confirmation; the first one leaves the screen.
        val firstPopup = activity.popupDialog!!
        activity.binding.btnSubmit.performClick()
        assertFalse(firstPopup.isShowing)
        activity.popupDialog!!.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(waitFor { activity.successDialog?.isShowing == true })

        val today = Utility.getTodayDate()
        assertTrue(db { it.isAttendanceSaved(today, WORK, MSR) })
        val rows = db { it.getPhotoAttendanceDetails(today, WORK, MSR) }
        // Worker B, never verified, showed "-" on screen and is saved as "A".
        assertEquals(mapOf("Worker A" to "P", "Worker B" to "A"), rows.associate { it.applicantName to it.attendance })
        assertTrue(db { it.getAttendanceDetails(today, WORK, MSR) }.firstAttendancePhoto.isNotEmpty())
    }

    @Test
    fun anotherFaceIsRefusedAndTheWorkerStaysUnmarked() {
        val activity = morningWithWorkers()
        // personB's face is checked against A's stored embedding, so it is refused and A stays
        // unmarked.
        verifyWithPhoto(activity, 0, CaptureScreens.personB())
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Workers face was not matched with selected person"))
        assertEquals("-", activity.applicants[0].attendance)
    }

    @Test
    fun aFlatPhotoOfTheFaceIsTakenForASpoof() {
        val activity = morningWithWorkers()
        // washed-out colour, as a face shown on a screen or paper
        verifyWithPhoto(activity, 0, CaptureScreens.photo(Color.rgb(222, 205, 192), 0.2f, 0.12f, 0.09f))
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Capture Worker Photo Again"))
        assertEquals("-", activity.applicants[0].attendance)
    }

    @Test
    fun aWorkerWhoseStoredFaceCannotBeReadIsAskedForAgain() {
        // "12345" is not a readable embedding; the activity asks for the photo again and leaves no
        // progress dialog showing.
        val activity = morningWithWorkers(embeddingA = "12345")
        verifyWithPhoto(activity, 0, CaptureScreens.personA())
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Capture Worker Photo Again"))
        assertFalse(activity.progressDialog?.isShowing == true)
        assertEquals("-", activity.applicants[0].attendance)
    }

    @Test
    fun submittingWithNobodyPresentAsksForOneWorker() {
        val activity = morningWithWorkers()
        // With no P marks, Submit brings the alert and never builds the confirmation popup, which
        // stays null.
        activity.binding.btnSubmit.performClick()
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Please mark at least 1 worker as Present"))
        assertNull(activity.popupDialog)
    }

    @Test
    fun outsideTheGeofenceTheDistanceIsShownAndNoMusterRollLoads() {
        zone = CaptureScreens.atLocalHour(10)
        // 1500 m from the site appears as 1.50 Kms in the alert, and the roll list never gains
        // MSR.
        CaptureScreens.phoneNearSite(1500.0)
        CaptureScreens.downloadedWork("Worker A" to "")
        val activity = open("attendanceMorning")
        chooseWork(activity)
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Your device is  1.50 Kms far away from the worksite"))
        assertFalse(activity.musterRolls.contains(MSR))
    }

    @Test
    fun aWorksiteWithOnlyItsLatitudeStoredStillListsItsMusterRolls() {
        zone = CaptureScreens.atLocalHour(10)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to "")
        // The stored location has an empty longitude; chooseMusterRoll is the check here, since it
        // must still find the roll.
        db { it.insertGeoLocation(com.selteza.nmms.core.database.table.WorkGeoLocation(WORK, CaptureScreens.SITE_LAT.toString(), "", "IF")) }
        val activity = open("attendanceMorning")
        chooseWork(activity)
        chooseMusterRoll(activity)
    }

    @Test
    fun afterTheMorningWindowTheScreenOnlyExplainsAndCloses() {
        // 16:00 falls outside the morning window, which the alert gives as 05:00 AM to 02:59 PM;
        // no work is listed, and tapping the alert closes the screen.
        zone = CaptureScreens.atLocalHour(16)
        CaptureScreens.phoneNearSite(50.0)
        CaptureScreens.downloadedWork("Worker A" to "")
        val activity = open("attendanceMorning")
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains(activity.getString(R.string.invalid_time)))
        assertTrue(dialog, dialog.contains(activity.getString(R.string.time_check_morning)))
        assertTrue(dialog, dialog.contains("05:00 AM and 02:59 PM"))
        assertFalse(activity.workCodes.contains(WORK))
        CaptureScreens.clickAlert(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMockLocationBlocksTheSubmission() {
        zone = CaptureScreens.atLocalHour(10)
        // mock = true marks the location as fake; isFakeLocation is set once the location arrives,
        // after which Submit is refused and the alert finishes the activity.
        CaptureScreens.phoneNearSite(50.0, mock = true)
        CaptureScreens.downloadedWork("Worker A" to "")
        val activity = open("attendanceMorning")
        assertTrue(waitFor { activity.isFakeLocation })
        activity.binding.btnSubmit.performClick()
        val dialog = alertText(activity)!!
        assertTrue(dialog, dialog.contains("Fake location detected"))
        CaptureScreens.clickAlert(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhotoThatScalesToOnePixelShortOfItsCellStillMakesTheCollage() {
        // 97 x 800/97 comes to 799 in float: the one photo's cell is 800 wide
        val applicant = com.selteza.nmms.modules.attendance.pojo.Applicant("Worker A", "1", "JC-1", "1")
        // A single 97 by 97 photo; a non-null collage from createCollage is the whole check.
        applicant.imageBase = CaptureScreens.base64(android.graphics.Bitmap.createBitmap(97, 97, android.graphics.Bitmap.Config.ARGB_8888))
        assertNotNull(com.selteza.nmms.utilities.ImageCollageCreator.createCollage("Date: 01/01/2026", arrayListOf(applicant)))
    }
}
