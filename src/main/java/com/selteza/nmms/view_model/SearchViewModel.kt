/*
 * Hilt-injected ViewModel exposing SearchRepository as a public property; it declares only a
 * private MutableLiveData and no methods.
 */
package com.selteza.nmms.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selteza.nmms.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: SearchRepository
) : ViewModel() {

    private val _liveData = MutableLiveData<Any>()

}
