package com.selteza.nmms.ui.ekyc

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The save step of the eKYC sheet, which SaveWorkerDetailsClickListener launches on the fragment's
 * lifecycle scope: the worker's face is verified and the eKYC submitted with the Aadhaar name,
 * gender and date of birth.
 */
class SaveWorkerDetailsTask(
    private val owner: DialogWorkersDetails,
    private val dialog: BottomSheetDialog,
    private val name: String,
    private val gender: String,
    private val dob: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.verifyWorkerFace(dialog, name, gender, dob)
    }
}
