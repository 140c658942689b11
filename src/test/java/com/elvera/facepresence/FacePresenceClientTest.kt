package com.elvera.facepresence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer

/**
 * Enrolment through FacePresenceClient, then the similarity check of SingleFacePresenceClient
 * against the stored embedding: the same face in another photo matches, another face does not.
 * Faces follow the convention of the ML Kit and TFLite stand-ins (a skin-coloured ellipse with two
 * dark eyes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class FacePresenceClientTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The phone starts ML Kit's init provider (declared in the manifest) before the app runs. */
    @Before
    fun startMlKit() {
        MlKitContext.initializeIfNeeded(context)
    }

    /** A face photo: ellipse of the given skin colour, eyes at (±eyeDx, eyeDy) of the face size. */
    private fun photo(width: Int, height: Int, faceWidth: Float, skin: Int, eyeDx: Float, eyeDy: Float, eyeRadius: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(200, 210, 230))
        val paint = Paint()
        val cx = width * 0.45f
        val cy = height * 0.5f
        val faceHeight = faceWidth * 1.3f
        paint.color = skin
        canvas.drawOval(RectF(cx - faceWidth / 2, cy - faceHeight / 2, cx + faceWidth / 2, cy + faceHeight / 2), paint)
        paint.color = Color.rgb(20, 20, 20)
        canvas.drawCircle(cx - eyeDx * faceWidth, cy - eyeDy * faceHeight, eyeRadius * faceWidth, paint)
        canvas.drawCircle(cx + eyeDx * faceWidth, cy - eyeDy * faceHeight, eyeRadius * faceWidth, paint)
        return bitmap
    }

    private fun personA(width: Int, height: Int, faceWidth: Float) =
        photo(width, height, faceWidth, Color.rgb(222, 170, 135), 0.2f, 0.12f, 0.09f)

    private fun personB(width: Int, height: Int, faceWidth: Float) =
        photo(width, height, faceWidth, Color.rgb(160, 100, 70), 0.26f, 0.2f, 0.12f)

    /** The clients answer through Task listeners on the main looper, so the work runs elsewhere. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun enrolledFaceMatchesItselfAndNotAnother() {
        val client = FacePresenceClient(FacePresenceClient.Builder(context))
        val enrolled = await { client.enrollUser("JC-1/1/7", 1001L, "WC-1", personA(400, 500, 220f)) }
        assertTrue(enrolled.isSuccess)
        val rect = enrolled.getOrThrow().faceRect
        assertTrue(rect.width() in 200..240)

        val cursor = client.dbHelper.readableDatabase.rawQuery(
            "SELECT embedding, muster_roll_id FROM worker WHERE worker_name = ?", arrayOf("JC-1/1/7"))
        assertTrue(cursor.moveToFirst())
        val stored = cursor.getBlob(0)
        assertEquals(1001L, cursor.getLong(1))
        cursor.close()
        // big-endian floats, read back the way the capture screen reads stored embeddings
        val floats = ByteBuffer.wrap(stored).asFloatBuffer()
        val embedding = FloatArray(floats.limit()).also { floats.get(it) }
        assertEquals(512, embedding.size)

        val matcher = SingleFacePresenceClient(SingleFacePresenceClient.Builder(context, 80f))
        val same = await { matcher.detectSinglePresenceWithSimilarity(embedding, personA(640, 480, 300f)) }
        assertTrue(same.getOrThrow().single().isPresent)
        val other = await { matcher.detectSinglePresenceWithSimilarity(embedding, personB(640, 480, 300f)) }
        assertTrue(other.getOrThrow().isEmpty())
    }

    @Test
    fun photoWithoutFaceIsNotEnrolled() {
        val client = FacePresenceClient(FacePresenceClient.Builder(context))
        val empty = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 210, 230)) }
        val result = await { client.enrollUser("JC-2/1/8", 1001L, "WC-1", empty) }
        assertEquals("No face detected.", result.exceptionOrNull()?.message)
    }
}
