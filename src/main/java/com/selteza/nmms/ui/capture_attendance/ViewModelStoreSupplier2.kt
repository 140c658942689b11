package com.selteza.nmms.ui.capture_attendance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

 class ViewModelStoreSupplier2 constructor(private val activity: ComponentActivity):()-> ViewModelStore {
    /**
     * Supplies the activity's own ViewModelStore, so view models share its lifetime.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
