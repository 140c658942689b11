/*
 * Checks a captured worker photo for liveness and spoofing, then switches to Main to dismiss the
 * progress dialog and pick one outcome: a retake dialog, marking the worker present directly, or
 * verification through verifyWorker. Each retake dialog carries its own CaptureActionClickListener
 * code, so the click handler can tell the cases apart: 21 for a spoof flag, 22 for a failed
 * liveness check and 23 for an exception. saveAttendance sends the muster data and passes the
 * observed result to CaptureAttendanceHandler with code 13. showSaveError reports a failure with
 * code 26.
 */
package com.selteza.nmms.ui.capture_attendance

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.Observer
import com.selteza.nmms.modules.attendance.saveAttendance
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CaptureAttendanceActivity.checkSpoofingResultViaAreaOfficerModel(bitmap: Bitmap) {
    try {
        // Liveness is checked first, and the spoof model runs only on a photo that passes it.
        if (CaptureAttendanceActivity.isLiveFace(this, bitmap)) {
            val faceClient = singleFacePresenceClient
            val checkIfSpoofedNewModel = faceClient.checkIfSpoofedNewModel(this, bitmap)
            // Every dialog call below needs the main thread, so each branch switches to Main
            // before touching the UI.
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // A true first element of the returned pair sends the user back to recapture
                // instead of saving.
                if (checkIfSpoofedNewModel.first) {
                    showDialog(
                        Status.OTHER,
                        DialogData(
                            "Capture Worker Photo Again",
                            "Note: Please capture a image of a worker from different position or angle."
                        ),
                        CaptureActionClickListener(this@checkSpoofingResultViaAreaOfficerModel, 21)
                    )
                } else if (selectedWorker.isEkycDone == "N" && (selectedWorker.isBlind == "Y" || selectedWorker.isEkycExempted == "Y")) {
                    // Reached only when eKYC is still "N" and the worker is blind or eKYC-exempted
                    // ("Y"). Such workers skip verifyWorker and are marked present with the photo
                    // itself.
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 50 keeps the encoded payload small. Base64.DEFAULT puts line breaks
                    // in the string.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
                    CaptureAttendanceActivity.markPresent(
                        this@checkSpoofingResultViaAreaOfficerModel,
                        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                    )
                } else {
                    // The progress dialog was dismissed above, so it is shown again while
                    // verifyWorker runs on Default, away from the main thread; what it throws
                    // reaches the catch below.
                    showProgressDialog()
                    withContext(Dispatchers.Default) {
                        verifyWorker(this@checkSpoofingResultViaAreaOfficerModel, bitmap)
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                showDialog(
                    Status.OTHER,
                    DialogData(
                        "Capture Worker Photo Again",
                        "Note: Please capture a image of a worker from different position or angle."
                    ),
                    CaptureActionClickListener(this@checkSpoofingResultViaAreaOfficerModel, 22)
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions from the liveness check, the spoof model and verifyWorker all land here,
        // because withContext rethrows what its block throws.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
            showDialog(
                Status.OTHER,
                DialogData(
                    "Capture Worker Photo Again",
                    "Error: ${e.message}"
                ),
                CaptureActionClickListener(this@checkSpoofingResultViaAreaOfficerModel, 23)
            )
        }
    }
}


/**
 * Only the reference's element is read, at the moment of the call.
 */
fun saveAttendance(
    activity: CaptureAttendanceActivity,
    mobileModel: Ref.ObjectRef<String>
) {
    // The result is observed with the activity as lifecycle owner, and CaptureAttendanceHandler
    // with code 13 receives each value it emits.
    activity.attendanceViewModel.saveAttendance(
        activity = activity,
        serverDate = activity.serverDate,
        workCode = activity.selectedWorkCode,
        musterRoll = activity.selectedMusterRoll,
        mobileModel = mobileModel.element,
        latitude = activity.latitude,
        longitude = activity.longitude,
        applicants = activity.applicantAdapter.markUnmarkedAsAbsent(),
        presentApplicants = activity.presentCount,
        headCount = activity.headCount
    ).observe(activity, Observer(CaptureAttendanceHandler(activity, 13)))
}

fun showSaveError(activity: CaptureAttendanceActivity, e: Exception) {
    // Dismissing first keeps the progress dialog from staying on screen under the error dialog.
    activity.dismissProgressDialog()
    activity.showDialog(
        Status.ERROR,
        DialogData("Unexpected error occurred: ${e.message}"),
        CaptureActionClickListener(activity, 26)
    )
}
