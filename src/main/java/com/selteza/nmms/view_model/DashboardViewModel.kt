/*
 * Hilt-injected ViewModel holding a DashboardRepository as a public property; it defines no state
 * or methods.
 */
package com.selteza.nmms.view_model

import androidx.lifecycle.ViewModel
import com.selteza.nmms.modules.dashboard.DashboardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val repository: DashboardRepository
) : ViewModel() {


}
