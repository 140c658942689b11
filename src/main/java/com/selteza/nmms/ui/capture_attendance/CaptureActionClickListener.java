/*
 * Handles many dialog buttons of CaptureAttendanceActivity with one class, where the actionId
 * fixed at construction picks what a click does. Every case first dismisses a dialog (alert, popup
 * or success) and then may finish the activity, reset it with "typeReset", save attendance, submit
 * edited or afternoon attendance, request location permissions or open the app's system settings.
 * Ids outside 0 to 28 fall to the default branch, which acts like 28.
 */
package com.selteza.nmms.ui.capture_attendance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class CaptureActionClickListener implements View.OnClickListener {
    /**
     * Has meaning only through the switch below; an id without its own case runs the default and
     * saves attendance, so a new button needs a new case.
     */
    public final int actionId;
    public final CaptureAttendanceActivity activity;

    public CaptureActionClickListener(CaptureAttendanceActivity captureAttendanceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = captureAttendanceActivity;
    }

    @Override
    public final void onClick(View view) {
        Uri uriFromParts;
        CaptureAttendanceActivity captureAttendanceActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                captureAttendanceActivity.dismissAlertDialog();
                // Dismissing before finish keeps the dialog window from staying attached to a
                // finishing activity.
                captureAttendanceActivity.finish();
                break;
            }
            case 1: {
                // Cases 1, 2 and 4 close the popup dialog; most other cases close the alert
                // dialog.
                captureAttendanceActivity.dismissPopupDialog();
                break;
            }
            case 2: {
                captureAttendanceActivity.dismissPopupDialog();
                // Saving happens only after the popup is gone, so the save runs with no dialog
                // open.
                captureAttendanceActivity.saveAttendance();
                break;
            }
            case 3: {
                captureAttendanceActivity.dismissAlertDialog();
                break;
            }
            case 4: {
                captureAttendanceActivity.dismissPopupDialog();
                // Cases 25 and 26 make the same submission but close the alert dialog instead of
                // the popup.
                captureAttendanceActivity.submitEditedAttendance();
                break;
            }
            case 5: {
                captureAttendanceActivity.dismissAlertDialog();
                break;
            }
            case 6: {
                captureAttendanceActivity.dismissAlertDialog();
                // Cases 6, 8, 10, 13 to 16, 24 and 27 all reset with the same "typeReset"
                // argument.
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 7: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.finish();
                break;
            }
            case 8: {
                // Cases 8, 24 and 27 close the success dialog rather than the alert dialog before
                // resetting.
                captureAttendanceActivity.dismissSuccessDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 9: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.submitAfternoonAttendance();
                break;
            }
            case 10: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 11: {
                captureAttendanceActivity.dismissAlertDialog();
                break;
            }
            case 12: {
                captureAttendanceActivity.dismissAlertDialog();
                break;
            }
            case 13: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 14: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 15: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 16: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 17: {
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.finish();
                break;
            }
            case 18: {
                captureAttendanceActivity.dismissAlertDialog();
                // Open this app's system settings page
                Intent intent = new Intent();
                // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI holding the running app's package name makes the settings screen
                // open for this app.
                uriFromParts = Uri.fromParts("package", captureAttendanceActivity.getPackageName(), null);
                intent.setData(uriFromParts);
                // 997 is the request code the activity gets back in onActivityResult when the user
                // returns from settings.
                captureAttendanceActivity.startActivityForResult(intent, 997);
                break;
            }
            case 19: {
                captureAttendanceActivity.dismissAlertDialog();
                // Asks again for location access from within the activity after the alert closes.
                captureAttendanceActivity.requestLocationPermissions();
                break;
            }
            // Cases 20 to 23, like 3, 5, 11 and 12, only close the alert dialog.
            case 20:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            case 21:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            case 22:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            case 23:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            case 24: {
                captureAttendanceActivity.dismissSuccessDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 25:
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.submitEditedAttendance();
                break;
            case 26:
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.submitEditedAttendance();
                break;
            case 27: {
                captureAttendanceActivity.dismissSuccessDialog();
                captureAttendanceActivity.resetForType("typeReset");
                break;
            }
            case 28:
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.saveAttendance();
                break;
            // Any unlisted id, including negative ones, dismisses the alert and saves, exactly as
            // case 28 does.
            default:
                captureAttendanceActivity.dismissAlertDialog();
                captureAttendanceActivity.saveAttendance();
                break;
        }
    }
}
