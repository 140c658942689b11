/*
 * Handles the result of saving a worker's e-KYC, and always dismisses the progress dialog first. A
 * "True" status shows a success toast and marks the worker done. A "False" status with the message
 * "user does not exist" opens a dialog whose click goes to WorkerDetailsClickListener with index
 * 1. Any other result shows an error toast and marks the worker failed.
 */
package com.selteza.nmms.ui.ekyc

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.models.ApplicantEKycResponse
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveWorkerDetailsCallback(val dialog: BottomSheetDialog, val workersDetails: DialogWorkersDetails): (ApplicantEKycResponse) -> Unit{

    override fun invoke(response: ApplicantEKycResponse) {
        workersDetails.baseActivity.dismissProgressDialog()

        if (response.status == "True") {
            Toast.makeText(
                workersDetails.requireContext(),
                "Success: e-Kyc details are saved successfully.",
                Toast.LENGTH_SHORT
            ).show()
            // The mark methods are suspend functions, so they run in a coroutine started on the
            // main dispatcher, where UI work is allowed.
            CoroutineScope(Dispatchers.Main).launch {
                saveWorkerDetailsSuccess(dialog, workersDetails)
            }
        } else if (response.status == "False" && response.message == "user does not exist") {
            workersDetails.baseActivity.showDialog(
                Status.OTHER,
                DialogData(response.message, "", "Okay"),
                WorkerDetailsClickListener(workersDetails, 1)
            )
        } else {
            Toast.makeText(workersDetails.requireContext(), "Something went Wrong", Toast.LENGTH_SHORT)
                .show()
            CoroutineScope(Dispatchers.Main).launch {
                saveWorkerDetailsFailure(dialog, workersDetails)
            }
        }
    }
}

/**
 * These suspending wrappers pass the bottom sheet that is being shown to the dialog's mark
 * methods.
 */
internal suspend fun saveWorkerDetailsSuccess(dialog: BottomSheetDialog, workersDetails: DialogWorkersDetails) {
    workersDetails.markWorkerEKycDone(dialog)
}

internal suspend fun saveWorkerDetailsFailure(dialog: BottomSheetDialog, workersDetails: DialogWorkersDetails) {
    workersDetails.markWorkerEKycFailed(dialog)
}
