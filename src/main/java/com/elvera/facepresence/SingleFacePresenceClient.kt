/*
 * Checks a bitmap with ML Kit face detection and two TensorFlow Lite models memory-mapped from
 * assets at construction. The spoof check mirrors the image, crops and levels the first face with
 * per-call detectors, packs it as a 256 by 256 channel-first tensor and compares two class scores.
 * The similarity check uses one shared fast detector, demands exactly one face, turns a 160 by 160
 * crop into a 512-float embedding and tests its cosine similarity with stored embeddings against
 * the Builder threshold.
 */
package com.elvera.facepresence

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark

import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.atan2
import kotlin.math.sqrt

import kotlinx.coroutines.suspendCancellableCoroutine

import org.tensorflow.lite.Interpreter

/**
 * Built from a Builder whose context supplies the assets; init opens and maps both models, so
 * construction does file I/O and throws if either asset cannot be opened.
 */
class SingleFacePresenceClient(private val builder: Builder) {
    /**
     * Used only to crop the detected face in the similarity check.
     */
    private val utils = Utils()
    /**
     * Shared detector for the similarity check only; the spoof check creates and closes its own
     * detectors on each call.
     */
    private val faceDetector: FaceDetector
    val faceNetInterpreter: Interpreter
    private val spoofInterpreter: Interpreter

    companion object {
        /**
         * Maps the asset region read-only straight from the APK; openFd works only for assets
         * stored uncompressed, and the mapping stays valid after the stream and descriptor are
         * closed.
         */
        private fun loadModelFile(context: Context, fileName: String): MappedByteBuffer {
            val fileDescriptor = context.assets.openFd(fileName)
            val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
            val fileChannel = inputStream.channel
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, fileDescriptor.startOffset, fileDescriptor.declaredLength)
                .also { inputStream.close(); fileDescriptor.close() }
        }
    }

    init {
        val options = Interpreter.Options();

        faceNetInterpreter = Interpreter(loadModelFile(builder.context, "facenet.tflite"), options)
        spoofInterpreter = Interpreter(loadModelFile(builder.context, "AreaOfficerspoofdetect.tflite"), options)

        val realTimeOpts = FaceDetectorOptions.Builder()
            .apply {
                // Fast mode with no landmarks or classification, since the similarity check reads
                // only each face's bounding box.
                setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            }
            .build()

        faceDetector = FaceDetection.getClient(realTimeOpts)
    }

    /**
     * Returns (isSpoofed, realScore, spoofScore); each detector step suspends until its task ends,
     * and a failed step falls back to the previous bitmap instead of failing.
     */
    suspend fun checkIfSpoofedNewModel(context: Context, originalBitmap: Bitmap): Triple<Boolean, Float, Float> {
        // prepare the spoof detection model
        spoofInterpreter.allocateTensors()

        // handle the original bitmap and flip it to set it in correct orientation for model inference
        val matrix = Matrix()
        // An x scale of -1 mirrors the image left to right; createBitmap moves the result back to
        // the origin, so the size is unchanged.
        matrix.preScale(-1f, 1f)
        val flippedBitmap =
            Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)


        // - detect the face in the bitmap
        val face = suspendCoroutine<Bitmap?> { continuation ->
            val options = FaceDetectorOptions.Builder()
                .apply {
                    setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    enableTracking()
                }
                .build()

            // A new detector per call, closed by the completion listener once the task ends either
            // way.
            val detector = FaceDetection.getClient(options)

            // Rotation 0 treats the mirrored bitmap as upright; every listener branch resumes, and
            // a null result means the whole mirrored bitmap is used instead of a crop.
            detector.process(InputImage.fromBitmap(flippedBitmap, 0))
                .addOnSuccessListener { faces ->
                    if (faces.isNotEmpty()) {
                        // Only the first face is cropped, even when several are found.
                        val boundingBox = faces[0].boundingBox

                        // The origin is clamped to 0 and the size trimmed to the bitmap edge: on a
                        // 400 px wide bitmap, a box at left 300 with width 150 gives cropWidth
                        // 100, ending at 400.
                        val cropX = if (boundingBox.left<0) 0 else boundingBox.left
                        val cropY = if (boundingBox.top < 0) 0 else boundingBox.top
                        val cropWidth = (if (boundingBox.width() > flippedBitmap.width - boundingBox.left) flippedBitmap.width - boundingBox.left else boundingBox.width())
                        val cropHeight = (if (boundingBox.height() > flippedBitmap.height - boundingBox.top) flippedBitmap.height - boundingBox.top else boundingBox.height())

                        try {
                            // Any exception from createBitmap, such as a rectangle that still
                            // extends outside the bitmap, resumes with null.
                            val croppedBitmap = Bitmap.createBitmap(flippedBitmap, cropX, cropY, cropWidth, cropHeight)
                            continuation.resume(croppedBitmap)

                        } catch (e: Exception) {
                            continuation.resume(null)
                        }
                    } else {
                        continuation.resume(null)
                    }
                }
                .addOnFailureListener {
                    continuation.resume(null)
                }
                .addOnCompleteListener { detector.close() }
        } ?: flippedBitmap



        // - align the face in the bitmap if necessary
        val alignedFace = suspendCoroutine<Bitmap?> { continuation ->
            val options = FaceDetectorOptions.Builder()
                .apply {
                    setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                }
                .build()

            val detector = FaceDetection.getClient(options)

            // Process the image
            detector.process(InputImage.fromBitmap(face, 0))
                .addOnSuccessListener { faces ->
                    if (faces.isNotEmpty()) {
                        val detectedFace = faces[0]

                        val startLandmark = detectedFace.getLandmark(FaceLandmark.LEFT_EYE)
                        val endLandmark = detectedFace.getLandmark(FaceLandmark.RIGHT_EYE)

                        if (startLandmark != null && endLandmark != null) {
                            // Compute alignment angle based on the landmark positions
                            val start = startLandmark.position
                            val end = endLandmark.position
                            // Angle of the line from left eye to right eye: eyes at (40, 50) and
                            // (80, 60) give atan2(10, 40), about 14.04 degrees.
                            val angle = Math.toDegrees(
                                atan2(
                                    end.y - start.y,
                                    end.x - start.x
                                ).toDouble()
                            ).toFloat()

                            // Rotate the bitmap to align the face
                            val matrix = Matrix()
                            matrix.postRotate(-angle) // Negative to correct tilt
                            // A rotated bitmap takes the bounds of the rotated rectangle, so it
                            // grows and gains empty corners that the 256 by 256 resize later
                            // squeezes in.
                            val alignedBitmap = Bitmap.createBitmap(
                                face,
                                0,
                                0,
                                face.width,
                                face.height,
                                matrix,
                                true
                            )

                            continuation.resume(alignedBitmap)
                        } else {
                            // Missing eye landmarks, no face or a detector failure all return the
                            // unrotated crop.
                            continuation.resume(face)
                        }
                    } else {
                        continuation.resume(face)
                    }
                }
                .addOnFailureListener {
                    continuation.resume(face)
                }
                .addOnCompleteListener { detector.close() }
        } ?: face



        // - prepare the Bitmap
        // Resize the bitmap to the model's input size
        // Resize the Bitmap to match the model input size
        var resizedBitmap = Bitmap.createScaledBitmap(alignedFace, 256, 256, true)

        // Ensure the Bitmap is valid
        if (resizedBitmap.isRecycled) {
            throw IllegalStateException("Bitmap is recycled")
        }

        // Verify the dimensions
        if (resizedBitmap.width != 256 || resizedBitmap.height != 256) {
            resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 256, 256, true)
        }

        // Ensure the Bitmap is in the correct format
        val config = resizedBitmap.config
        // Any other config, or a null one, is copied into an immutable ARGB_8888 bitmap before the
        // pixels are read.
        val correctBitmap = if (config != Bitmap.Config.ARGB_8888) {
            resizedBitmap.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            resizedBitmap
        }

        // Extract pixel values
        val width = correctBitmap.width
        val height = correctBitmap.height
        val pixels = IntArray(width * height)
        correctBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Prepare the buffer for model input (channel-first format)
        val buffer =
            ByteBuffer.allocateDirect(width * 3 * height * 4) // 3 channels of 4-byte floats per pixel
        // Native byte order matches how the interpreter reads floats from a direct buffer; 256 *
        // 256 pixels * 3 channels * 4 bytes is 786,432 bytes.
        buffer.order(ByteOrder.nativeOrder())

        // Separate channels and normalize values to [0, 1]
        for (i in 0 until width * height) {
            val pixel = pixels[i]
            // For pixel 0xFF336699 the red byte is 0x33, 51, which becomes 0.2.
            val red = ((pixel shr 16) and 0xFF) / 255.0f
            buffer.putFloat(red) // Channel 1
        }
        for (i in 0 until width * height) {
            val pixel = pixels[i]
            val green = ((pixel shr 8) and 0xFF) / 255.0f
            buffer.putFloat(green) // Channel 2
        }
        for (i in 0 until width * height) {
            val pixel = pixels[i]
            val blue = (pixel and 0xFF).toFloat() / 255.0f
            buffer.putFloat(blue) // Channel 3
        }

        // Reset the buffer's position to 0 before passing it to the interpreter
        buffer.rewind()

        // One batch row of two floats: index 0 is read as the real score, index 1 as the spoof
        // score.
        val output = Array(1) { FloatArray(2) }  // 2-class output


        // Run inference
        spoofInterpreter.run(buffer, output)
        val realScore = output[0][0]
        val spoofScore =  output[0][1]
        Log.d("TFLITE", "\uD83D\uDD39 Model output => Real: $realScore, Spoof: $spoofScore")

        // Real wins only if it beats spoof and exceeds 0.4: 0.6 vs 0.3 is real, 0.35 vs 0.2 is
        // spoofed, and a tie is spoofed.
        val isSpoofed = if (realScore > spoofScore && realScore > 0.4f) {
            false // real
        } else {
            true
        }
        return Triple(isSpoofed, realScore, spoofScore)
    }

    /** Used to generate a similarity match between a face image and known face embeddings **/
    suspend fun detectSinglePresenceWithSimilarity(
        storedEmbeddings: FloatArray,
        image: Bitmap
    ): Result<List<PresenceDetectionResult>> =
        suspendCancellableCoroutine<Result<List<PresenceDetectionResult>>> { cont ->

            // Fails if image processed is really small (eg. 20 x 20)
            if (image.width < 32 || image.height < 32) {
                // Inputs under 32 px on either side fail before detection; the early return keeps
                // the detector from being called after cont has resumed.
                cont.resume(Result.failure(Exception("- Image is too small")))
                return@suspendCancellableCoroutine
            }

            // Zero or several faces resume with a failure Result, one face goes on to scoring, and
            // a detector task failure is rethrown from the suspend call via resumeWithException.
            faceDetector.process(InputImage.fromBitmap(image, 0))
                .addOnSuccessListener { faces ->
                    if (faces.isEmpty()) {
                        cont.resume(Result.failure(Exception("No faces detected.")))
                    } else {
                        // Holds at most one result, and stays empty when the face scores below the
                        // threshold.
                        val faceResultList = arrayListOf<PresenceDetectionResult>()

                        if(faces.size > 1) {
                            cont.resume(Result.failure(Exception("Multiple faces detected.")))
                        }
                        else {
                            // The following code is for one face ONLY
                            val face = faces[0]

                            // The detector's rectangle is kept in image coordinates for faceRect,
                            // while the cropped pixels are scaled to the 160 by 160 model input.
                            val bounds = face.boundingBox
                            val croppedFace = utils.cropBitmap(image, face.boundingBox)
                            val faceImage =
                                Bitmap.createScaledBitmap(
                                    croppedFace,
                                    160,
                                    160,
                                    true
                                )

                            // Allocate a float buffer (160 * 160 image = 25600 pixels, 3 channels per pixel)
                            val buffer = ByteBuffer.allocateDirect(1 * 160 * 160 * 3 * 4)
                            // 160 * 160 * 3 * 4 = 307,200 bytes; unlike the spoof tensor, channels
                            // are interleaved per pixel as R, G, B.
                            buffer.order(ByteOrder.nativeOrder())

                            // Split and normalize the individual pixels to [-1, 1]
                            val intArray = IntArray(160 * 160)
                            faceImage.getPixels(intArray, 0, 160, 0, 0, 160, 160)
                            for (pixelValue in intArray) {
                                // x / 127.5 - 1 maps 0 to -1, 255 to 1 and 51 to -0.6.
                                val red = ((pixelValue shr 16) and 0xFF) / 127.5f - 1
                                buffer.putFloat(red)
                                val green = ((pixelValue shr 8) and 0xFF) / 127.5f - 1
                                buffer.putFloat(green)
                                val blue = (pixelValue and 0xFF) / 127.5f - 1
                                buffer.putFloat(blue)
                            }

                            // Run the buffer through Facenet
                            val embeddings = arrayOf(FloatArray(512))
                            faceNetInterpreter.run(buffer, embeddings)

                            val imageEmbeddings = embeddings[0]
                            // Cosine similarity pairs values by index, so storedEmbeddings must
                            // also hold 512 floats.
                            if (imageEmbeddings.size != storedEmbeddings.size) {
                                throw IllegalArgumentException("Embeddings must have the same size.")
                            }

                            // Cosine similarity: a = (1, 0) and b = (0.6, 0.8) give dot 0.6 over
                            // norms 1 and 1, so 0.6; a zero vector yields NaN, which fails the
                            // threshold test.
                            var dotProduct = 0.0f
                            var normA = 0.0f
                            var normB = 0.0f

                            for (i in imageEmbeddings.indices) {
                                val a = imageEmbeddings[i]
                                val b = storedEmbeddings[i]

                                dotProduct += a * b
                                normA += a * a
                                normB += b * b
                            }

                            val similarity = dotProduct / (sqrt(normA) * sqrt(normB))

                            // threshold is already a fraction, so Builder(context, 70f) accepts
                            // similarities from 0.7 upward.
                            if (similarity >= builder.threshold) {
                                faceResultList.add(
                                    PresenceDetectionResult(
                                        userId = "",
                                        isPresent = true,
                                        faceRect = bounds,
                                        precision = similarity

                                    )
                                )
                            }

                            // Success even with an empty list, so a non-match shows in the list,
                            // not the Result.
                            cont.resume(Result.success(faceResultList))
                        }

                    }
                }
                .addOnFailureListener { cont.resumeWithException(it) }
        }

    /**
     * Carries the context used to open the model assets and the match threshold into the client
     * constructor.
     */
    class Builder(context: Context, threshold: Float) {
        internal val context: Context = context

        /** Minimum similarity, given in percent and stored as a fraction. **/
        internal val threshold: Float = threshold / 100
    }
}
