/*
 * Holds a worker's name, gender and date of birth together with the owning dialog and its sheet.
 * On click it shows loading and launches a save task in the background. Hiding the loader is left
 * to that task or to later observers.
 */
package com.selteza.nmms.ui.ekyc;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveWorkerDetailsClickListener implements View.OnClickListener {
    public final DialogWorkersDetails owner;
    public final BottomSheetDialog dialog;
    public final String name;
    public final String gender;
    public final String dob;

    public SaveWorkerDetailsClickListener(DialogWorkersDetails owner, BottomSheetDialog dialog, String name, String gender, String dob) {
        this.owner = owner;
        this.dialog = dialog;
        this.name = name;
        this.gender = gender;
        this.dob = dob;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        DialogWorkersDetails dialogWorkersDetails = this.owner;
        dialogWorkersDetails.getBaseActivity().showLoading();
        // The task receives the sheet together with the three fields, so it can act on the sheet
        // once the save finishes.
        SaveWorkerDetailsTask saveTask = new SaveWorkerDetailsTask(dialogWorkersDetails, this.dialog, this.name, this.gender, this.dob, null);
        // Using the fragment's lifecycle scope cancels the save if the dialog is destroyed first,
        // and the IO dispatcher keeps the work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialogWorkersDetails), Dispatchers.getIO(), CoroutineStart.DEFAULT, saveTask);
    }
}
