/*
 * Click handler that maps an integer code to what a dialog button does in a BaseActivity: codes 0
 * to 2 close the alert and finish the activity, 3 and 4 close it and open the system date
 * settings, and any other code closes the popup.
 */
package com.selteza.nmms.base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int actionCode;
    public final BaseActivity activity;

    public DialogButtonListener(BaseActivity activity, int actionCode) {

        this.actionCode = actionCode;
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        switch (actionCode) {

            case 0:
                activity.dismissAlertDialog();
                activity.finish();
                break;

            case 1:
                activity.dismissAlertDialog();
                activity.finish();
                break;

            case 2:
                activity.dismissAlertDialog();
                activity.finish();
                break;

            case 3:
                activity.dismissAlertDialog();
                // Request code 0 is shared, so onActivityResult cannot tell code 3 from code 4.
                activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                break;

            case 4:
                activity.dismissAlertDialog();
                activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                break;

            default:
                activity.dismissPopupDialog();
                break;

        }

    }

}
