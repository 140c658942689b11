package com.selteza.nmms.ui.capture_attendance

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.TimeZone
import kotlinx.coroutines.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugTmpTest {
    @Test
    fun debug() {
        val zone = CaptureScreens.atLocalHour(10)
        try {
            CaptureScreens.phoneNearSite(50.0)
            com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(CaptureScreens.app)
            val activity = CaptureScreens.open("attendanceMorning")
            for ((n, b) in listOf("A" to CaptureScreens.personA(), "B" to CaptureScreens.personB())) {
                val f = CaptureScreens.file(b, "dbg$n")
                val bmp = com.selteza.nmms.utilities.Utility.loadRotatedBitmap(f.absolutePath)!!
                val r = CoroutineScope(Dispatchers.IO).async {
                    val live = CaptureAttendanceActivity.isLiveFace(activity, bmp)
                    val spoof = activity.singleFacePresenceClient.checkIfSpoofedNewModel(activity, bmp)
                    val boxes = com.elvera.facepresence.newModel.mtcnn.MTCNN(activity.assets).detectFaces(bmp, bmp.width / 5)
                    "live=$live spoof=$spoof boxes=${boxes.map { it.coordinates.toList() + it.landmarks.toList() }}"
                }
                while (!r.isCompleted) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(2) }
                println("DBG $n ${runBlocking { r.await() }}")
            }
        } finally { TimeZone.setDefault(zone) }
    }
}
