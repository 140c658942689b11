/*
 * Turns a dialog button press into the next step of the attendance screen. The integer chosen at
 * construction picks which AttendanceActivity dialog is dismissed and what follows: saving,
 * retrying an upload, resetting the screen, finishing, or opening the app's settings page.
 * AttendanceObserver and GeoFenceObserver build these handlers when they show success or alert
 * dialogs, so each id ties a dialog outcome to its follow-up. Ids 0 to 20 expect an
 * AttendanceActivity as target, and any other id expects a PhotoPermissionListener.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Click listener for the dialog buttons of AttendanceActivity; actionId selects the action to run.
public final class AttendanceClickHandler implements View.OnClickListener {

    /**
     * Ids 0 to 20 each have a branch, but several share one action; for example 4, 5, 8, 9, 10 and
     * 14 all dismiss the alert and reset the screen.
     */
    public final int actionId;
    /**
     * Typed as Object because the default branch casts it to PhotoPermissionListener, while every
     * numbered branch casts it to AttendanceActivity. A mismatched pair throws ClassCastException
     * on click.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order; nothing checks
     * that the pair matches until the click.
     */
    public AttendanceClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        // In every branch the dialog that owns the pressed button is dismissed before the
        // follow-up call, so saving, resetting or finishing starts with that dialog already
        // closed.
        switch (actionId) {
            case 0: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.finish();
                break;
            }
            // Id 1 closes the confirm dialog, not the alert, before saving the group photo; id 13
            // does the same save from the alert and is AttendanceObserver's retry after a failed
            // photo upload.
            case 1: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissConfirmDialog();
                activity.saveGroupPhoto();
                break;
            }
            // AttendanceObserver attaches id 2 after a full attendance upload succeeds, id 6 after
            // a location upload succeeds and id 12 after a group photo upload succeeds; all three
            // close the success dialog and reset.
            case 2: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissSuccessDialog();
                activity.resetScreen("typeReset");
                break;
            }
            // Id 3 is the retry that AttendanceObserver attaches when the attendance upload fails.
            case 3: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.saveAttendance();
                break;
            }
            case 4: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            case 5: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            case 6: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissSuccessDialog();
                activity.resetScreen("typeReset");
                break;
            }
            // Id 7 is the retry attached when the location upload fails.
            case 7: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.saveLocation();
                break;
            }
            case 8: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            case 9: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            case 10: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            // Ids 11 and 16 only close the alert and leave the screen as it is.
            case 11:
                ((AttendanceActivity) target).dismissAlertDialog();
                break;
            case 12: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissSuccessDialog();
                activity.resetScreen("typeReset");
                break;
            }
            case 13: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.saveGroupPhoto();
                break;
            }
            case 14: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.resetScreen("typeReset");
                break;
            }
            // Same save as id 3, but started from the confirm dialog instead of the alert dialog.
            case 15: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissConfirmDialog();
                activity.saveAttendance();
                break;
            }
            case 16:
                ((AttendanceActivity) target).dismissAlertDialog();
                break;
            case 17: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                // Opens the system settings page of this app
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Android reports the return from the settings page to this activity's
                // onActivityResult with request code 997.
                activity.startActivityForResult(intent, 997);
                break;
            }
            // Id 18 closes the alert and runs the activity's permission check again.
            case 18: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.checkPermissions();
                break;
            }
            // Ids 19 and 20 repeat id 0: they close the alert and finish the activity.
            case 19: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.finish();
                break;
            }
            case 20: {
                AttendanceActivity activity = (AttendanceActivity) target;
                activity.dismissAlertDialog();
                activity.finish();
                break;
            }
            // Reached for any actionId not listed above. In that case target must be an
            // PhotoPermissionListener.
            default:
                ((PhotoPermissionListener) target).activity.dismissAlertDialog();
                break;
        }
    }
}
