package com.selteza.nmms.ui.capture_attendance

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier1 constructor(private val activity: ComponentActivity):()-> ViewModelProvider.Factory {
    /**
     * Supplies the activity's default factory for creating view models.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
