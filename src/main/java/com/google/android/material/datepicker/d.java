package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.attendance.AttendanceLoadTask;
import com.selteza.nmms.modules.dashboard.DashboardActivity;
import com.selteza.nmms.modules.login.LoginActivity;

/**
 * App code that R8 merged into a library package: a click action chosen by its branch number.
 * Branch 1 is the action of the dashboard drawer's logout popup (DashboardActivity,
 * `new d(this, 1)`). It logs out as the app's other two logout flows do (UploadAttendanceClickListener
 * type 8 with UploadAttendanceObserver type 6, WorkerDetailsClickListener with LogoutObserver):
 * the verified flag and the user details are cleared, local data is cleared on a background
 * thread, then login opens as a new task. The other branch numbers were the library's own merged
 * lambdas; nothing in the app uses them.
 */
public final class d implements View.OnClickListener {
    public final Object owner;
    public final int branch;

    public d(Object owner, int branch) {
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
