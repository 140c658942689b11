/*
 * Feeds CameraActivity two image files of the same face, eyes open then eyes closed, through the
 * nmms.camera.images system property. It then waits for the overlay text and the activity's
 * result. The After method clears the property so later tests get no frames. The activity is
 * expected to finish with an image path to a non-empty file and a head count of 1.
 */
package com.selteza.nmms.modules.camera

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
 * The group-photo camera runs its own analysis on the camera stand-in's frames: faces are counted,
 * and a frame in which a face has its eyes closed is the blink that takes the photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    @After
    fun noFrames() {
        System.clearProperty("nmms.camera.images")
    }

    @Test
    fun aBlinkInTheFramesTakesThePhotoWithTheHeadCount() {
        val open = CaptureScreens.file(CaptureScreens.personA(), "frame-open")
        val closed = CaptureScreens.file(CaptureScreens.personA(eyesOpen = false), "frame-closed")
        System.setProperty("nmms.camera.images", "${open.absolutePath},${closed.absolutePath}")
        Phone.normalSettings()
        // ML Kit's context is set up for the application before the activity is built and starts
        // on its frames.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(CaptureScreens.app)
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().visible().get()

        // The overlay is polled until the blink text appears. The count in it matches the one face
        // in each frame.
        assertTrue(CaptureScreens.waitFor { activity.binding.overlayText.text.startsWith("Blink detected") })
        assertEquals("Blink detected, capturing 1 faces", activity.binding.overlayText.text.toString())
        assertTrue("no photo returned", CaptureScreens.waitFor { activity.isFinishing })
        val result = org.robolectric.Shadows.shadowOf(activity).resultIntent
        assertTrue(java.io.File(result.getStringExtra("image_path")!!).length() > 0)
        assertEquals(1, result.getIntExtra("head_count", 0))
    }
}
