package com.selteza.nmms.ui.ekyc;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows the loading indicator, then hands the dialog and the three texts to the save task, run
 * against the fragment's lifecycle scope.
 */
public final class SaveWorkerDetailsClickListener implements View.OnClickListener {
    public final DialogWorkersDetails owner;
    public final BottomSheetDialog dialog;
    public final String text1;
    public final String text2;
    public final String text3;

    public SaveWorkerDetailsClickListener(DialogWorkersDetails owner, BottomSheetDialog dialog, String text1, String text2, String text3) {
        this.owner = owner;
        this.dialog = dialog;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        DialogWorkersDetails dialogWorkersDetails = this.owner;
        dialogWorkersDetails.getBaseActivity().showLoading();
        // The texts are the values captured at construction. They are not read again from any view
        // on click.
        DialogWorkersDetails$openSaveWorkerDetailsDialog$2$1 saveTask = new DialogWorkersDetails$openSaveWorkerDetailsDialog$2$1(dialogWorkersDetails, this.dialog, this.text1, this.text2, this.text3, null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialogWorkersDetails), Dispatchers.getIO(), CoroutineStart.DEFAULT, saveTask);
    }
}
