package com.selteza.nmms.modules.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.attendance.AttendanceLoadTask;
import com.selteza.nmms.modules.login.LoginActivity;

/**
 * A click action chosen by its branch number. Branch 1 is the action of the dashboard drawer's
 * logout popup (DashboardActivity, `new LogoutClickListener(this, 1)`). It logs out as the app's
 * other two logout flows do (UploadAttendanceClickListener type 8 with UploadAttendanceObserver
 * type 6, WorkerDetailsClickListener with LogoutObserver): the verified flag and the user details
 * are cleared, local data is cleared on a background thread, then login opens as a new task. No
 * other branch number is used.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final Object owner;
    public final int branch;

    public LogoutClickListener(Object owner, int branch) {
        this.owner = owner;
        this.branch = branch;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 1: {
                DashboardActivity activity = (DashboardActivity) owner;
                activity.dismissPopupDialog();

                activity.showProgressDialog();
                DataStoreManager manager = DataStoreManager.getInstance(activity);
                manager.saveVerifiedFlag(false).subscribe();
                manager.saveUserDetails(null).subscribe();

                // Clear local data on a background thread, then return to login
                MutableLiveData liveData = new MutableLiveData<>();
                new Thread(new AttendanceLoadTask(activity, liveData, 1)).start();
                liveData.observe(activity, value -> {
                    activity.dismissProgressDialog();
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(loginIntent);
                });
                break;
            }
            default:
                break;
        }
    }
}
