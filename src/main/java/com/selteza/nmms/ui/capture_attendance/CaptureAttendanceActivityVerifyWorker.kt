/*
 * Checks a captured photo against the stored face embeddings of the activity's selected worker. It
 * then either records the worker as present or shows one of three failure dialogs. Decoding and
 * face comparison run in the caller's coroutine context. Result handling switches to the main
 * dispatcher because it dismisses the progress dialog and touches the UI. On a match, the photo
 * goes to markPresent as Base64 JPEG text.
 */
package com.selteza.nmms.ui.capture_attendance

import android.graphics.Bitmap
import android.util.Base64
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyWorker(activity: CaptureAttendanceActivity, bitmap: Bitmap) {
    val applicant = activity.selectedWorker
    // Stored embeddings are Base64-encoded floats
    val embeddingBytes = Base64.decode(applicant.embeddings, Base64.NO_WRAP)
    // ByteBuffer reads in big-endian order by default. The float view's limit is the byte count
    // divided by four, rounded down. For example, 512 decoded bytes give 128 floats, and any
    // trailing one to three bytes are dropped.
    val floatBuffer = ByteBuffer.wrap(embeddingBytes).asFloatBuffer()
    val floatArrayEmbeddings = FloatArray(floatBuffer.limit())
    floatBuffer.get(floatArrayEmbeddings)
    val attendanceResults =
        activity.faceClient.value.detectSinglePresenceWithSimilarity(floatArrayEmbeddings, bitmap)

    withContext(Dispatchers.Main) {
        activity.dismissProgressDialog()
        if (attendanceResults.isSuccess) {
            // Only the first detection result decides the outcome, and any further entries are
            // ignored.
            val faceDetectionResults = attendanceResults.getOrThrow()
            if (faceDetectionResults.isNotEmpty()) {
                if (faceDetectionResults[0].isPresent) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 50 trades image detail for a smaller payload. The Base64.DEFAULT
                    // encoding below inserts line breaks into the output.
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream
                    )
                    val image = Base64.encodeToString(
                        byteArrayOutputStream.toByteArray(), Base64.DEFAULT
                    )
                    activity.markPresent(image)
                } else {
                    // The ResetClickListener codes 0, 1 and 2 keep the three failure outcomes apart.
                    activity.showStatusDialog(Status.OTHER, DialogData(
                        "Face Mismatch", "Workers face was not matched with selected person"
                    ), ResetClickListener(activity, 0))
                }
            } else {
                activity.showStatusDialog(Status.OTHER, DialogData(
                    "No Face Mismatched", "Workers face was not matched with selected person"
                ), ResetClickListener(activity, 1))
            }
        } else {
            activity.showStatusDialog(Status.OTHER, DialogData(
                "Face Mismatched", "Workers face was not matched with selected person"
            ), ResetClickListener(activity, 2))
        }
    }
}
