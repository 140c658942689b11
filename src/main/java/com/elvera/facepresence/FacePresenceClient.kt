/*
 * Detects faces in bitmaps with ML Kit and turns the first face found into a 512-float embedding
 * using a TFLite model read from the facenet.tflite asset. It can store the embedding as a row in
 * the SQLite worker table. The constructor maps the model, builds the detector and opens the
 * database helper once, and getInstance shares that client per application. The suspend methods
 * wrap the detector's Task listeners in coroutines. They resume with Result.failure when no face
 * is found, and they throw when detection itself fails.
 */
package com.elvera.facepresence

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.tensorflow.lite.Interpreter

/**
 * Construction maps the model and opens the database, so getInstance keeps one instance per
 * application; Builder supplies only the context.
 */
class FacePresenceClient(builder: Builder) {

    private val utils = Utils()
    private val interpreter: Interpreter
    private val faceDetector: FaceDetector
    /**
     * Public, and every write from saveEnrollment goes through this helper's writable database.
     */
    val dbHelper: DatabaseHelper

    init {
        val interpreterOptions = Interpreter.Options()

        // Load the TFLite model
        var fileDescriptor = builder.context.assets.openFd("facenet.tflite")
        var inputStream = FileInputStream(fileDescriptor.fileDescriptor)
        var fileChannel = inputStream.channel
        var startOffset = fileDescriptor.startOffset
        var declaredLength = fileDescriptor.declaredLength
        // A read-only mapping lets the interpreter use the model bytes in place rather than
        // copying them onto the heap.
        var mappedByteBuffer =
            fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        // The mapping stays valid after the stream and descriptor are closed.
        inputStream.close()
        fileDescriptor.close()

        interpreter = Interpreter(mappedByteBuffer, interpreterOptions)

        // Later code reads only bounding boxes, so landmarks and classification are off and fast
        // mode is chosen.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .build()

        faceDetector = FaceDetection.getClient(options)

        // Initialize SQLite Database
        dbHelper = DatabaseHelper(builder.context)
    }

    /**
     * Inserts one worker row, with the embedding already converted to bytes and the face rectangle
     * split into four int columns.
     */
    private fun saveEnrollment(
        workerName: String,
        workCode: String,
        musterRollId: Long,
        workerImage: ByteArray,
        rectLeft: Int,
        rectTop: Int,
        rectRight: Int,
        rectBottom: Int,
        embedding: ByteArray,
    ) {
        val db = dbHelper.writableDatabase
        val values = ContentValues().apply {
            put("worker_name", workerName)
            put("muster_roll_id", musterRollId)
            put("work_code", workCode)
            put("worker_image", workerImage)
            put("rect_left", rectLeft)
            put("rect_top", rectTop)
            put("rect_right", rectRight)
            put("rect_bottom", rectBottom)
            put("embedding", embedding)
        }
        db.insert("worker", null, values)
    }

    /**
     * Crops the bounding box with utils.cropBitmap, scales the crop to 160x160, and runs the model
     * on it; the result is the model's 512 output floats.
     */
    private fun computeEmbedding(bitmap: Bitmap, face: Face): FloatArray {
        val croppedBitmap = utils.cropBitmap(bitmap, face.boundingBox)
        val resized = Bitmap.createScaledBitmap(croppedBitmap, 160, 160, true)
        // Holds one 160x160 RGB image of 4-byte floats, 1*160*160*3*4 = 307200 bytes; native byte
        // order makes the interpreter read the floats as they were written.
        val input = ByteBuffer.allocateDirect(1 * 160 * 160 * 3 * 4).apply {
            order(ByteOrder.nativeOrder())
        }

        val intValues = IntArray(160 * 160)
        // Each int is packed ARGB; the loop below keeps R, G and B and drops alpha.
        resized.getPixels(intValues, 0, 160, 0, 0, 160, 160)

        // Scale each channel from [0, 255] to [-1, 1]
        intValues.forEach { pixel ->
            input.putFloat(((pixel shr 16) and 0xFF) / 127.5f - 1.0f)  // Red
            // Pixels are written row by row, three floats each. For example, a channel value of 51
            // becomes 51 / 127.5 - 1 = -0.6, 0 becomes -1, and 255 becomes 1.
            input.putFloat(((pixel shr 8) and 0xFF) / 127.5f - 1.0f)   // Green
            input.putFloat((pixel and 0xFF) / 127.5f - 1.0f)           // Blue
        }

        // The output shape is [1][512], and only that single row is returned.
        val output = Array(1) { FloatArray(512) }
        interpreter.run(input, output)
        return output[0]
    }

    /**
     * Embeds and stores only the first detected face, then returns its box and embedding. No face
     * yields Result.failure, while a detector error is thrown from this call rather than wrapped
     * in Result.
     */
    suspend fun enrollUser(
        workerName: String,
        musterRollId: Long,
        workCode: String,
        bitmap: Bitmap
    ): Result<EnrollmentResult> {
        return suspendCancellableCoroutine { continuation ->
            val image = InputImage.fromBitmap(bitmap, 0)
            faceDetector.process(image)
                .addOnSuccessListener { faces ->
                    if (faces.isEmpty()) {
                        continuation.resume(Result.failure(Exception("No face detected.")))
                    } else {
                        // When several faces are found, faces[0] is used; the model runs inside
                        // the success listener, on whatever thread calls that listener.
                        val embedding = computeEmbedding(bitmap, faces[0])

                        // Save image to byte array
                        val outputStream = ByteArrayOutputStream()
                        // PNG is lossless, so quality 100 has no effect; the whole original bitmap
                        // is stored, not the face crop.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val imageBytes = outputStream.toByteArray()

                        // Save to SQLite
                        saveEnrollment(
                            workerName = workerName,
                            workCode = workCode,
                            musterRollId = musterRollId,
                            workerImage = imageBytes,
                            rectLeft = faces[0].boundingBox.left,
                            rectTop = faces[0].boundingBox.top,
                            rectRight = faces[0].boundingBox.right,
                            rectBottom = faces[0].boundingBox.bottom,
                            embedding = utils.floatsToBytes(embedding)
                        )

                        continuation.resume(
                            Result.success(
                                EnrollmentResult(
                                    faceRect = faces[0].boundingBox,
                                    embedding = embedding
                                )
                            )
                        )
                    }
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    /**
     * Stores the given embedding bytes as they are, with an empty image and an all-zero rectangle;
     * no detection or model run happens.
     */
    suspend fun enrollUserFromEmbedding(
        workerName: String,
        musterRollId: Long,
        workCode: String,
        embedding: ByteArray
    ): Result<EnrollmentResult> {
        return suspendCancellableCoroutine { continuation ->
            saveEnrollment(
                workerName = workerName,
                workCode = workCode,
                musterRollId = musterRollId,
                workerImage = byteArrayOf(),
                rectLeft = 0,
                rectTop = 0,
                rectRight = 0,
                rectBottom = 0,
                embedding = embedding
            )

            // The returned result carries an empty Rect and an empty embedding, not the stored
            // values.
            continuation.resume(Result.success(EnrollmentResult(Rect(), floatArrayOf())))
        }
    }

    /**
     * Runs the same detection and embedding as enrollUser, but stores nothing.
     */
    suspend fun getFaceEmbedding(
        bitmap: Bitmap
    ): Result<EnrollmentResult> {
        return suspendCancellableCoroutine { continuation ->
            val image = InputImage.fromBitmap(bitmap, 0)
            faceDetector.process(image)
                .addOnSuccessListener { faces ->
                    if (faces.isEmpty()) {
                        continuation.resume(Result.failure(Exception("No face detected.")))
                    } else {
                        val embedding = computeEmbedding(bitmap, faces[0])
                        continuation.resume(
                            Result.success(
                                EnrollmentResult(
                                    faceRect = faces[0].boundingBox,
                                    embedding = embedding
                                )
                            )
                        )
                    }
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    /**
     * Being a data class with an array, equals and hashCode compare embedding by array identity,
     * not contents.
     */
    data class EnrollmentResult(val faceRect: Rect, val embedding: FloatArray)

    class Builder(val context: Context)

    companion object {
        /**
         * instanceContext records which application object built instance, and getInstance only
         * ever stores applicationContext here.
         */
        private var instance: FacePresenceClient? = null
        private var instanceContext: Context? = null

        /**
         * One client for the application, built on its context; a new application (as each
         * Robolectric test has) gets its own.
         */
        @Synchronized
        fun getInstance(context: Context): FacePresenceClient {
            val application = context.applicationContext
            val current = instance
            // The check is by reference, so a different application object causes a new client,
            // with a fresh model load and database helper, to replace the stored one.
            if (current != null && instanceContext === application) return current
            return FacePresenceClient(Builder(application)).also {
                instance = it
                instanceContext = application
            }
        }
    }
}
