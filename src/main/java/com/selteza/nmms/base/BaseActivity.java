/*
 * Base activity that screens extend to share dialog handling, device and network checks, locale
 * switching and an attendance time window. Each of four dialog kinds lives in its own public
 * field; every show method first dismisses the dialog already held there, then builds a fresh
 * Dialog with a transparent, title-less window from an inflated layout. Button clicks go through
 * listeners such as DialogButtonListener, which call back into the dismiss methods here or finish
 * the activity. The wrappers at the end only forward to the core methods, so behaviour lives in
 * one place.
 */
package com.selteza.nmms.base;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.selteza.nmms.R;
import com.selteza.nmms.databinding.LayoutDialogBinding;
import com.selteza.nmms.databinding.LayoutPopupDialogBinding;
import com.selteza.nmms.databinding.LayoutSuccessDialogBinding;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.io.File;
import java.time.LocalTime;
import java.util.Locale;

/**
 * Abstract, so only subclasses are created; they inherit the dialog fields and, since those are
 * public, may read or replace them directly.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_ACTION = 0;

    /**
     * Each field holds at most the latest dialog of its kind; it is reset to null only when a
     * dismiss method finds it showing, so a dialog closed some other way keeps its reference until
     * the next show call replaces it.
     */
    public Dialog progressDialog;
    public Dialog successDialog;
    public Dialog popupDialog;
    public Dialog alertDialog;

    public static void showErrorSnackbar(ConstraintLayout layout, String message) {

        // Long-duration snackbar anchored on the given layout; both recolourings happen before
        // show(), so it appears already styled with white text on a pink tint.
        Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
        // The cast assumes the first child of the snackbar view is a SnackbarContentLayout.
        View snackbarView = snackbar.getView();
        ((SnackbarContentLayout) ((ViewGroup) snackbarView).getChildAt(0))
                .getMessageView()
                .setTextColor(Color.WHITE);
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f06292")));
        snackbar.show();

    }

    // Blocks rooted devices and enabled developer options; asks for automatic date and time zone.
    public final boolean isDeviceTrusted() {

        // Any one of these paths existing counts as root access; the loop returns at the first
        // hit, so later paths are not checked.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su",
                "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su"};

        for (String path : paths) {

            if (new File(path).exists()) {
                // Returning here skips every later check, so at most one blocking dialog is raised
                // per call; code 0 makes its button dismiss the alert and finish the activity.
                showAlertDialog(Status.OTHER, new DialogData(getString(R.string.device_rooted), ""), new DialogButtonListener(this, 0));
                return false;
            }
        }

        // A missing setting reads as the default 0, so developer options count as off unless the
        // setting exists and is nonzero.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            showAlertDialog(Status.OTHER, new DialogData(getString(R.string.developer_settings_prohibit), getString(R.string.cautionary_note)), new DialogButtonListener(this, 1));
            return false;
        }

        // Code 2, like 0 and 1, ends the activity once the button is pressed.
        if (Settings.Secure.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            showAlertDialog(Status.OTHER, new DialogData(getString(R.string.developer_settings_prohibit), getString(R.string.cautionary_note)), new DialogButtonListener(this, 2));
            return false;
        }

        // Time checks only warn: codes 3 and 4 open the date settings screen and the method still
        // returns true, so callers carry on. The else-if means a device with both settings off is
        // asked about automatic time first; the time zone prompt comes on a later call, once time
        // is automatic.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) != 1) {
            showAlertDialog(Status.OTHER, new DialogData(getString(R.string.alert), getString(R.string.set_auto_time), getString(R.string.go_to_settings)), new DialogButtonListener(this, 3));
        } else if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) != 1) {
            showAlertDialog(Status.OTHER, new DialogData(getString(R.string.alert), getString(R.string.set_auto_time_zone), getString(R.string.go_to_settings)), new DialogButtonListener(this, 4));
        }

        return true;
    }

    /**
     * Shows the single alert dialog, replacing any already showing. ERROR and NO_INTERNET
     * overwrite fields of the caller's DialogData object, so the caller sees the new title and
     * message afterwards; those two stay closable by back or an outside touch, while every other
     * status blocks both and labels the button with dialogData.buttonText, or the OK string when
     * that is null or empty.
     */
    public final void showAlertDialog(Status status, DialogData dialogData, View.OnClickListener onClickListener) {

        dismissAlertDialog();
        alertDialog = new Dialog(this);

        LayoutDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_dialog, null, false, null);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(dialogBinding.getRoot());

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        switch (status) {

            case ERROR:
                dialogBinding.lottieAnimation.setAnimation(R.raw.refresh);
                dialogData.title = getString(R.string.check_network_connectivity);
                break;

            case NO_INTERNET:
                dialogBinding.lottieAnimation.setAnimation(R.raw.exception);
                dialogData.title = getString(R.string.technical_issue_reported);
                dialogData.message = getString(R.string.try_again_later);
                break;

            default:
                dialogBinding.lottieAnimation.setAnimation(R.raw.alert);
                dialogBinding.confirmButton.setText(TextUtils.isEmpty(dialogData.buttonText) ? getString(R.string.ok) : dialogData.buttonText);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                break;
        }

        // Binding runs after the switch so the overwritten title and message are the ones
        // displayed.
        dialogBinding.setDialogData(dialogData);
        // The listener decides what the button does, including whether the dialog closes; for
        // blocking statuses it is the only way out.
        dialogBinding.confirmButton.setOnClickListener(onClickListener);
        alertDialog.show();

    }

    /**
     * Dismisses the success dialog as well as any earlier popup so the two never stack. The popup
     * cannot be cancelled, leaving the close button, wired to code 5 which dismisses the popup,
     * and the caller's action listener as the only ways out.
     */
    public final void showPopupDialog(String message, String buttonText, boolean isSucceed, View.OnClickListener onClickListener) {

        dismissSuccessDialog();
        dismissPopupDialog();
        popupDialog = new Dialog(this);

        LayoutPopupDialogBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_popup_dialog, null, false, null);

        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.setContentView(popupBinding.getRoot());

        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupBinding.messageText.setText(message);

        popupBinding.actionButtonText.setText(buttonText);
        // Green text for success, bright red otherwise.
        popupBinding.messageText.setTextColor(getResources().getColor(isSucceed ? R.color.green : R.color.redBright));

        popupBinding.closeButton.setOnClickListener(new DialogButtonListener(this, 5));
        popupBinding.actionButton.setOnClickListener(onClickListener);

        popupDialog.show();

    }

    /**
     * No close button and not cancelable, so it stays until the caller's listener or a later
     * showSuccessDialog or showPopupDialog call removes it.
     */
    public final void showSuccessDialog(String successMessage, String buttonText, View.OnClickListener onClickListener) {

        dismissSuccessDialog();
        successDialog = new Dialog(this);

        LayoutSuccessDialogBinding successDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_success_dialog, null, false, null);

        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successDialog.setContentView(successDialogBinding.getRoot());

        successDialog.setCancelable(false);
        successDialog.setCanceledOnTouchOutside(false);

        successDialogBinding.messageText.setText(successMessage);
        successDialogBinding.actionButtonText.setText(buttonText);

        successDialogBinding.actionButton.setOnClickListener(onClickListener);

        successDialog.show();

    }

    /**
     * Modal spinner that ignores back and outside touches, so each showProgressDialog needs a
     * matching dismissProgressDialog or the screen stays blocked; calling it twice replaces the
     * first dialog rather than stacking a second.
     */
    public final void showProgressDialog() {

        dismissProgressDialog();
        progressDialog = new Dialog(this);

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog.setContentView(R.layout.layout_progress_dialog);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();

    }

    /**
     * cancel() also runs any cancel listener before dismissing; the field is cleared only if the
     * dialog was showing at the time.
     */
    public final void dismissProgressDialog() {

        if (progressDialog != null) {

            if (progressDialog.isShowing()) {
                progressDialog.cancel();
                progressDialog = null;
            }

        }

    }

    /**
     * Same pattern for the alert field; showAlertDialog calls this first, so a new alert always
     * replaces an old one.
     */
    public final void dismissAlertDialog() {

        if (alertDialog != null) {

            if (alertDialog.isShowing()) {
                alertDialog.cancel();
                alertDialog = null;
            }

        }

    }

    public final void dismissSuccessDialog() {

        if (successDialog != null) {

            if (successDialog.isShowing()) {
                successDialog.cancel();
                successDialog = null;
            }

        }

    }

    public final void dismissPopupDialog() {

        if (popupDialog != null) {

            if (popupDialog.isShowing()) {
                popupDialog.cancel();
                popupDialog = null;
            }

        }

    }

    /**
     * Sets both the default locale and the base context's resource locale, so strings loaded after
     * this call come in the new language; text already set on views stays until they are rebuilt.
     * The argument goes straight to the Locale constructor as a language code.
     */
    public final void setAppLocale(String stringLocale) {

        Locale myLocale = new Locale(stringLocale);
        Locale.setDefault(myLocale);

        Configuration config = new Configuration();
        config.locale = myLocale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Airplane mode returns false before any connectivity check, even if Wi-Fi has been turned
     * back on. Otherwise the result is whether the active network reports itself connected; no
     * active network gives false.
     */
    public final boolean isNetworkAvailable() {

        ContentResolver contentResolver = getContentResolver();

        if (Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();

    }

    /**
     * Uses the device's local hour with the end hour excluded: attendanceAfternoon allows 09:00 to
     * 18:59 and any other mode 05:00 to 14:59. At 15:20 the hour is 15, valid only for
     * attendanceAfternoon; at 19:00 neither mode is valid. A null mode throws
     * NullPointerException.
     */
    public static boolean isAttendanceTimeValid(String attendanceMode) {

        LocalTime localTime = LocalTime.now();
        int hour = localTime.getHour();

        boolean isValid;

        if (attendanceMode.equals("attendanceAfternoon")) {
            isValid = hour >= 9 && hour < 19;
        } else {
            isValid = hour >= 5 && hour < 15;
        }

        return isValid;

    }

    /* The names the screens call for the dialogs above. */

    public final void showStatusDialog(Status status, DialogData dialogData, View.OnClickListener onClickListener) {
        showAlertDialog(status, dialogData, onClickListener);
    }

    public final void showDialog(Status status, DialogData dialogData, View.OnClickListener onClickListener) {
        showAlertDialog(status, dialogData, onClickListener);
    }

    /**
     * Despite sharing its name with the popup method above, this overload shows the alert dialog
     * and replaces any alert already open, not the popup.
     */
    public final void showPopupDialog(Status status, DialogData dialogData, View.OnClickListener onClickListener) {
        showAlertDialog(status, dialogData, onClickListener);
    }

    public final void createAlertDialog(Status status, DialogData dialogData, View.OnClickListener onClickListener) {
        showAlertDialog(status, dialogData, onClickListener);
    }

    public final void createSuccessDialog(String successMessage, String buttonText, View.OnClickListener onClickListener) {
        showSuccessDialog(successMessage, buttonText, onClickListener);
    }

    public final void closeDialog() {
        dismissAlertDialog();
    }

    public final void dismissConfirmDialog() {
        dismissPopupDialog();
    }

    public final void showProgress() {
        showProgressDialog();
    }

    public final void hideProgress() {
        dismissProgressDialog();
    }

    public final void showLoading() {
        showProgressDialog();
    }

    public final void hideLoading() {
        dismissProgressDialog();
    }

    public final boolean isInternetAvailable() {
        return isNetworkAvailable();
    }

    /**
     * Both session methods only rerun the device checks and drop the boolean, so any blocking
     * dialog still appears but the caller cannot see the outcome.
     */
    public final void refreshSession() {
        isDeviceTrusted();
    }

    public final void validateSession() {
        isDeviceTrusted();
    }

    public static void showError(ConstraintLayout layout, String message) {
        showErrorSnackbar(layout, message);
    }

}
