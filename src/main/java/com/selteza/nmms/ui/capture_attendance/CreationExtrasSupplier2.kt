package com.selteza.nmms.ui.capture_attendance

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier2 constructor(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):()-> CreationExtras {
    override fun invoke(): CreationExtras {
        // Uses the producer's extras when one is given, else the activity's defaults.
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
