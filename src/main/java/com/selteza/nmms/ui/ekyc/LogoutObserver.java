/*
 * Reacts to any emitted value, ignoring its content. It hides the owning dialog's loading
 * indicator and then opens LoginActivity as a fresh task.
 */
package com.selteza.nmms.ui.ekyc;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selteza.nmms.modules.login.LoginActivity;

public final class LogoutObserver implements Observer {
    public final DialogWorkersDetails owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DialogWorkersDetails dialogWorkersDetails = this.owner;
        dialogWorkersDetails.getBaseActivity().hideLoading();
        Intent intent = new Intent(dialogWorkersDetails.requireContext(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so back
        // navigation cannot return past the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialogWorkersDetails.startActivity(intent);
    }

    public LogoutObserver(DialogWorkersDetails owner) {
        this.owner = owner;
    }
}
