/*
 * Feeds EKycCameraActivity image files named in the nmms.camera.images system property and watches
 * its hint text. camera writes one face image per eyesOpen flag and joins their paths with commas
 * into that property. It then initialises the ML Kit context and launches the activity with the
 * cameraLiveliness type and the exemption flag. One test expects open, closed, open eyes to give
 * "Blink detected" and a non-empty result file; the other expects an exempted worker's single
 * frame to enable the button.
 */
package com.selteza.nmms.ui.camera

import android.content.Intent
import com.selteza.nmms.Phone
import com.selteza.nmms.ui.capture_attendance.CaptureScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The worker camera runs its analyzer on the camera stand-in's frames: eyes open, closed, open
 * again is the blink that takes the photo; an exempted worker's single face enables the button
 * instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EKycCameraActivityTest {

    @After
    fun noFrames() {
        // Clears the property so later tests see no frames from this one.
        System.clearProperty("nmms.camera.images")
    }

    private fun camera(exempted: Boolean, vararg eyesOpen: Boolean): EKycCameraActivity {
        // Writes one frame per flag; each file name carries its index and flag, so repeated flags
        // still give distinct files.
        val frames = eyesOpen.mapIndexed { i, open -> CaptureScreens.file(CaptureScreens.personA(open), "ekyc-$i-$open") }
        System.setProperty("nmms.camera.images", frames.joinToString(",") { it.absolutePath })
        Phone.normalSettings()
        // ML Kit is initialised against the test application before the activity's analyzer uses
        // it.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(CaptureScreens.app)
        org.robolectric.shadows.ShadowLog.stream = System.out
        val intent = Intent(CaptureScreens.app, EKycCameraActivity::class.java)
            .putExtra("cameraType", "cameraLiveliness")
            .putExtra("isWorkerExempted", exempted)
            .putExtra("cameraDisplayMessage", "Please Capture photo of\nWorker A")
        return Robolectric.buildActivity(EKycCameraActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aBlinkTakesThePhoto() {
        val activity = camera(false, true, false, true)
        assertEquals("Please Capture photo of\nWorker A", activity.binding.captionView.text.toString())
        // Every hint seen while waiting is collected and printed if the blink never shows, so a
        // failure reveals how far the analyzer got.
        val seen = LinkedHashSet<String>()
        val blinked = CaptureScreens.waitFor { seen.add(activity.binding.hintView.text.toString()); activity.binding.hintView.text.toString() == "Blink detected" }
        assertTrue(seen.toString(), blinked)
        assertTrue("no photo returned", CaptureScreens.waitFor { activity.isFinishing })
        // The photo's path comes back in the result intent under image_path.
        val photo = org.robolectric.Shadows.shadowOf(activity).resultIntent.getStringExtra("image_path")
        assertTrue(java.io.File(photo!!).length() > 0)
    }

    @Test
    fun anExemptedWorkersFaceEnablesTheButton() {
        val activity = camera(true, true)
        assertTrue(CaptureScreens.waitFor { activity.binding.button.isEnabled })
        assertEquals("Face detected, press capture", activity.binding.hintView.text.toString())
    }
}
