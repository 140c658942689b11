/*
 * Hilt-injected ViewModel that takes SyncDataRepository as a bare constructor parameter rather
 * than a property; it has no members.
 */
package com.selteza.nmms.view_model

import androidx.lifecycle.ViewModel
import com.selteza.nmms.repository.SyncDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SyncDataViewModel @Inject constructor(repository: SyncDataRepository) : ViewModel() {


}
