/*
 * Hilt-injected ViewModel with no dependencies, state or methods.
 */
package com.selteza.nmms.view_model

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {


}
