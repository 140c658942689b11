/*
 * Handles a worker row click: it records the selection on the dialog, then starts face capture or
 * first fetches the worker's UID from a token.
 */
package com.selteza.nmms.ui.ekyc

import com.selteza.nmms.models.ActiveWorkers
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status

internal class WorkersAdapterClickHandler(private val details: DialogWorkersDetails) :
    Function2<Int, ActiveWorkers, Unit> {
    override fun invoke(position: Int, worker: ActiveWorkers) {
        // The selection is stored first because the later capture and status steps read
        // selectedWorker and selectedPosition.
        details.selectedWorker = worker
        details.selectedPosition = position
        val unmaskedUid = worker.unmaskedUid
        // A non-empty unmasked UID goes straight to face capture. Otherwise a non-empty token is
        // detokenized, and with neither an error dialog is shown.
        if (unmaskedUid.isNotEmpty()) {
            details.startFaceCapture()
        } else {
            val token = details.selectedWorker!!.token
            if (token.isNotEmpty()) {
                details.getBaseActivity().showProgressDialog()
                val detokenizeResponse = details.ekycViewModel.detokenize(
                    details.requireContext(),
                    details.selectedWorker!!.token
                )
                // Observed with the fragment itself as lifecycle owner; the result goes to
                // WorkerDetailsResultHandler with code 0.
                detokenizeResponse.observe(
                    details, WorkerDetailsResultHandler(details, 0)
                )
            } else {
                details.getBaseActivity().showStatusDialog(
                    Status.OTHER, DialogData("Aadhaar details not found"),
                    WorkerDetailsClickListener(details, 4)
                )
            }
        }
    }
}
