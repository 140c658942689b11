/*
 * Hilt-injected ViewModel exposing UploadExemptedAttendanceRepository as a public property; it
 * declares no methods or state of its own.
 */
package com.selteza.nmms.view_model

import androidx.lifecycle.ViewModel
import com.selteza.nmms.repository.UploadExemptedAttendanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UploadExemptedAttendanceViewModel @Inject constructor(
    val repository: UploadExemptedAttendanceRepository,
) : ViewModel() {


}
