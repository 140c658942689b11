package com.selteza.nmms.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selteza.nmms.repository.EkycRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hilt builds this view model and injects the eKYC repository.
 */
@HiltViewModel
class EkycViewModel @Inject constructor(
    val repository: EkycRepository
) : ViewModel() {

    /**
     * Starts as null, so collectors see null until a value is set.
     */
    private val _stateFlow : MutableStateFlow<Any?> = MutableStateFlow(null)

    private val _liveData = MutableLiveData<Any>()
}
