/*
 * Hilt-injected ViewModel that hands e-KYC work to EkycRepository: looking up workers,
 * detokenizing a token, storing applicant details and authenticating a face. Each method returns
 * the repository's LiveData, so threading, caching and error handling depend wholly on the
 * repository.
 */
package com.selteza.nmms.view_model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selteza.nmms.model.FaceAuthResponse
import com.selteza.nmms.models.ActiveWorkers
import com.selteza.nmms.models.ApplicantEKycDetails
import com.selteza.nmms.models.ApplicantEKycResponse
import com.selteza.nmms.repository.EkycRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class EkycViewModel @Inject constructor(
    val repository: EkycRepository
) : ViewModel() {

    private val _stateFlow : MutableStateFlow<Any?> = MutableStateFlow(null)

    private val _liveData = MutableLiveData<Any>()

    fun getWorkersDetails(context: Context, villageCode: String, jobCard: String): LiveData<ArrayList<ActiveWorkers>> =
        repository.getWorkersDetails(context, villageCode, jobCard)

    fun detokenize(context: Context, token: String): LiveData<String?> = repository.detokenize(context, token)

    /**
     * If the repository's LiveData carries another element type, this cast still succeeds because
     * of type erasure, and a ClassCastException appears only when an observer reads a value.
     */
    @Suppress("UNCHECKED_CAST")
    fun storeApplicantEKycDetails(context: Context, details: ApplicantEKycDetails): LiveData<ApplicantEKycResponse> =
        repository.storeApplicantEKycDetails(context, details) as LiveData<ApplicantEKycResponse>

    /**
     * Unlike the other calls, this one takes no Context and passes the request string unchanged.
     */
    fun authenticateFaceDetails(eKycRequest: String): LiveData<FaceAuthResponse?> =
        repository.authenticateFaceDetails(eKycRequest)
}
