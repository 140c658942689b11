/*
 * Reacts to LiveData results from the login screen, choosing its branch by kind. Kind 0 handles a
 * LoginResponse for an OfflineLoginTask, and every other kind handles a Boolean OTP verification
 * result for a LoginActivity. On success both branches set SessionManager.currentUser and start
 * DashboardActivity with a cleared task. On failure they show a status dialog and leave the next
 * step to its listener. owner and argument are untyped, so each kind relies on the caller passing
 * matching objects: for kind 0 the argument is the UserDetails to sign in with, otherwise it is
 * the OTP Dialog to dismiss.
 */
package com.selteza.nmms.modules.login;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.dashboard.DashboardActivity;
import com.selteza.nmms.modules.login.pojo.LoginResponse;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.SessionManager;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

public final class LoginObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is the offline login result, and any other value is the
     * OTP verification result.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    @Override
    public final void onChanged(Object value) {
        Object source = this.owner, extra = this.argument;
        int kind = this.kind;
        switch (kind) {
            case 0:
                LoginResponse response = (LoginResponse) value;
                OfflineLoginTask callback = (OfflineLoginTask) source;

                boolean status = response.isStatus();
                LoginActivity loginActivity = callback.activity;
                if (status) {
                    UserDetails sessionUser = (UserDetails) extra;
                    // Set before the dashboard intent is started, so the session already holds the
                    // user that the offline check accepted.
                    SessionManager.currentUser = sessionUser;
                    Intent dashboardIntent = new Intent(loginActivity, DashboardActivity.class);
                    // NEW_TASK combined with CLEAR_TASK removes the login activity from the back
                    // stack, so Back from the dashboard does not return here.
                    dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginActivity.startActivity(dashboardIntent);
                } else {
                    // The listener is built from the task with kind 1, so what the error dialog's
                    // button does is decided by OfflineLoginDialogListener.
                    loginActivity.showStatusDialog(Status.ERROR,
                            new DialogData(response.getMessage()),
                            new OfflineLoginDialogListener(callback, 1)
                    );
                }
            break;
            default:
                Boolean verified = (Boolean) value;
                LoginActivity activity = (LoginActivity) source;
                UserDetails userDetails;

                // Dismissed before branching, so the progress dialog is gone whether the dashboard
                // or the failure dialog comes next.
                activity.dismissProgressDialog();
                // The Boolean is unboxed here, so a null value would throw NullPointerException.
                if (verified) {
                    ((Dialog) extra).dismiss();
                    Boolean flag = true;

                    // The no-argument subscribe() starts the write without waiting for its result;
                    // the dashboard is started right after.
                    DataStoreManager.saveVerifiedFlag(flag).subscribe();
                    Helper.getInstance();
                    // Builds the stored user from the username and password typed on the login
                    // screen and the location codes in loginDetails, which OtpDialogObserver
                    // filled from the login response. The password is also passed through
                    // Utility.sha512Hex, and the username through Utility.encryptToHexSymmetric
                    // with Helper.getKEY().
                    userDetails = new UserDetails(activity.username, activity.password, activity.loginDetails.getRoleCode(), activity.loginDetails.getStateCode(),
                            activity.loginDetails.getStateName(), activity.loginDetails.getDistrictCode(),
                            activity.loginDetails.getDistrictName(), activity.loginDetails.getBlockCode(),
                            activity.loginDetails.getBlockName(), activity.loginDetails.getPanchayatCode(),
                            activity.loginDetails.getPanchayatName(), activity.loginDetails.getkValue(),
                            Utility.sha512Hex(activity.password),
                            Utility.encryptToHexSymmetric(Helper.getKEY(), activity.username)
                    );
                    DataStoreManager.saveUserDetails(userDetails).subscribe();
                    SessionManager.currentUser = userDetails;
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } else {
                    // On failed verification the OTP dialog is left open and an OTHER-status
                    // dialog built from three string resources is shown, with LoginClickListener
                    // kind 1 handling it.
                    activity.showStatusDialog(Status.OTHER,
                            new DialogData(activity.getString(2131951748),
                                    activity.getString(2131951935),
                                    activity.getString(2131951877)
                            ),
                            new LoginClickListener(activity, 1)
                    );
                }
            break;
        }
    }

    public LoginObserver(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
