/*
 * One listener class covers two click roles, chosen by the constructor used. The sheet variant
 * dismisses the bottom sheet and then asks the owning dialog to start face capture. The value
 * variant hands its stored string to the owner's retryAuthenticateFace.
 */
package com.selteza.nmms.ui.ekyc;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FaceAuthRetryClickListener implements View.OnClickListener {

    // 0: dismiss the dialog and start capture; otherwise: pass the value to the owner
    public final int action;

    public final Object target;

    public final DialogWorkersDetails owner;

    /**
     * Sets action 0, so target holds the sheet that onClick dismisses.
     */
    public FaceAuthRetryClickListener(BottomSheetDialog bottomSheetDialog, DialogWorkersDetails dialogWorkersDetails) {
        this.action = 0;
        this.target = bottomSheetDialog;
        this.owner = dialogWorkersDetails;
    }

    public FaceAuthRetryClickListener(DialogWorkersDetails dialogWorkersDetails, String value) {
        this.action = 1;
        this.owner = dialogWorkersDetails;
        this.target = value;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                BottomSheetDialog sheet = (BottomSheetDialog) this.target;
                sheet.dismiss();

                // The sheet is dismissed before capture starts.
                this.owner.startFaceCapture();
                return;
            default:
                // Every action other than 0 lands here, so target must be the String from the
                // second constructor.
                this.owner.retryAuthenticateFace((String) this.target);
                return;
        }
    }
}
