/*
 * Click handler for the upload screen's dialogs, where the number fixed at construction chooses
 * one reaction. `UploadAttendanceObserver` creates these listeners with the number that fits each
 * dialog it shows. Most numbers close the alert, some also clear the dependent selection fields,
 * and others retry the upload or replay the submit button. Type 8 logs out: it clears the verified
 * flag and stored user details, runs `AttendanceLoadTask` on a new thread, and lets observer type
 * 6 open the login screen when that task posts.
 */
package com.selteza.nmms.modules.upload;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.attendance.AttendanceLoadTask;

public final class UploadAttendanceClickListener implements View.OnClickListener {

    /**
     * Values 0 to 15 have their own case. Any other value, such as the 16 the observer passes
     * after a failed upload, closes the alert and replays submit.
     */
    public final int type;

    public final UploadAttendanceActivity activity;

    public UploadAttendanceClickListener(UploadAttendanceActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            // Types 0, 1, 6, 12 and 13 only close the alert dialog.
            case 0: {

                activity.dismissAlertDialog();

                break;
            }

            case 1: {

                activity.dismissAlertDialog();

                break;
            }

            // Types 2 to 5 also clear the fields that depend on the current selection, so a new
            // work code or muster roll can be chosen.
            case 2: {

                activity.dismissAlertDialog();
                activity.resetDependentFields("typeReset");

                break;
            }

            case 3: {

                activity.dismissAlertDialog();

                activity.resetDependentFields("typeReset");

                break;
            }

            case 4: {

                activity.dismissAlertDialog();

                activity.resetDependentFields("typeReset");

                break;
            }

            case 5: {

                activity.dismissAlertDialog();

                activity.resetDependentFields("typeReset");

                break;
            }

            case 6: {

                activity.dismissAlertDialog();

                break;
            }

            case 7: {

                activity.dismissAlertDialog();
                // Closing the activity leaves the upload screen after the dialog is dismissed.
                activity.finish();

                break;
            }

            case 8: {

                activity.dismissAlertDialog();

                // The progress dialog stays up until observer type 6 dismisses it, just before
                // starting the login screen.
                activity.showProgressDialog();
                DataStoreManager manager = DataStoreManager.getInstance(activity);
                // Each `subscribe()` only starts its save, and neither result is awaited before
                // the background task starts.
                manager.saveVerifiedFlag(false).subscribe();
                manager.saveUserDetails(null).subscribe();

                // Clear local data on a background thread, then return to login
                MutableLiveData liveData = new MutableLiveData<>();
                new Thread(new AttendanceLoadTask(activity, liveData, 1)).start();
                // The observer is bound to the activity's lifecycle, so it receives the task's
                // posted value while the activity is started.
                liveData.observe(activity, new UploadAttendanceObserver(activity, 6));

                break;
            }

            case 9: {

                activity.dismissAlertDialog();

                // Type 9 retries the upload after an error dialog.
                activity.uploadAttendance();

                break;
            }

            // Types 10 and 11 answer the success dialog rather than the alert.
            case 10: {

                activity.dismissSuccessDialog();

                activity.resetDependentFields("typeReset");

                break;
            }

            case 11: {

                activity.dismissSuccessDialog();

                activity.resetDependentFields("typeReset");

                // Type 11 also removes a progress dialog that may still be showing.
                activity.dismissProgressDialog();

                break;
            }

            case 12: {

                activity.dismissAlertDialog();

                break;
            }

            case 13: {

                activity.dismissAlertDialog();

                break;
            }

            case 14: {

                // Type 14 starts the upload directly and closes no dialog.
                activity.uploadAttendance();

                break;
            }

            case 15: {

                // Type 15 replays a tap on the submit button through the activity's own click
                // handler, repeating its checks.
                activity.onClick(activity.binding.btnSubmit);

                break;
            }

            default: {

                // The fallback closes the alert before replaying submit, unlike type 15.
                activity.dismissAlertDialog();

                activity.onClick(activity.binding.btnSubmit);

                break;
            }
        }
    }
}
