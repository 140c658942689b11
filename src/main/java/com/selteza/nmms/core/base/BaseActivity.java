/*
 * Shared base for the app's activities. It offers static helpers for a styled snackbar and an
 * hour-based attendance check. It also checks the device for root files, emulator build
 * properties, developer options and automatic time settings, tests the network, switches the
 * locale and shows four kinds of dialog. Each dialog kind lives in its own public field, and every
 * show method first dismisses the dialog held in that field, so at most one of each kind is
 * referenced at a time. checkDeviceIntegrity reports problems through showDialog, so it needs a
 * live activity.
 */
package com.selteza.nmms.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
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

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Each field holds the dialog last built by its show method and is set back to null only when
     * it is dismissed while showing, so a hidden but uncancelled dialog stays referenced.
     */
    public Dialog loadingDialog, errorDialog, successDialog, popupDialog;
    /**
     * Serves as the fallback when a settings key is missing, so a missing developer, time or
     * airplane setting reads as 0; it is also the child index used for the snackbar's content
     * view.
     */
    public static final int DEFAULT_FLAG = 0;

    public static void showSnackbar(final View view, final String message) {

        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        BaseTransientBottomBar.SnackbarBaseLayout snackBarLayout = (BaseTransientBottomBar.SnackbarBaseLayout) snackbar.getView();
        // The first child of the snackbar layout is cast to SnackbarContentLayout so its message
        // text can be made white; a child of another type would throw ClassCastException.
        SnackbarContentLayout textview = (SnackbarContentLayout) snackBarLayout.getChildAt(DEFAULT_FLAG);
        textview.getMessageView().setTextColor(Color.WHITE);
        // A fixed background tint replaces the theme's snackbar colour.
        snackBarLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f06292")));
        snackbar.show();

    }

    /**
     * Only the hour of the device's current local time counts, so minutes are ignored: 18:59 is
     * hour 18 and inside the afternoon window, while 19:00 is outside it.
     */
    public static boolean isWithinAttendanceWindow(final String attendanceSession) {
        final LocalTime localTime = LocalTime.now();

        final int currentHour = localTime.getHour();
        final boolean isWithinAttendanceWindow;

        // Only the exact string attendanceAfternoon selects hours 9 to 18; any other value gets
        // hours 5 to 14, and a null session throws NullPointerException. At 14:30 both windows
        // hold, and at 15:10 only the afternoon one does.
        if (attendanceSession.equals("attendanceAfternoon"))
            isWithinAttendanceWindow = currentHour >= 9 && currentHour < 19;
        else
            isWithinAttendanceWindow = currentHour >= 5 && currentHour < 15;

        return isWithinAttendanceWindow;
    }

    // Returns false when the device must not be used; time settings only show a warning.
    public final boolean checkDeviceIntegrity() {
        // The checks run in this order and stop at the first hit, so a rooted emulator shows only
        // the root dialog. Each case passes its own code, 0 to 4, to DialogClickListener.
        if (isRooted()) {
            showDialog(Status.OTHER, new DialogData(getString(R.string.app_rooted), ""), new DialogClickListener(this, 0));
            return false;
        } else if (isEmulator()) {
            // The emulator case reuses the root title text and differs from the root case only in
            // its listener code.
            showDialog(Status.OTHER, new DialogData(getString(R.string.app_rooted), ""), new DialogClickListener(this, 1));
            return false;
        } else if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, DEFAULT_FLAG) != 0) {
            showDialog(Status.OTHER, new DialogData(getString(R.string.developer_options_title), getString(R.string.developer_options_desc)), new DialogClickListener(this, 2));
            return false;
        } else if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, DEFAULT_FLAG) != 1) {
            showDialog(Status.OTHER, new DialogData(getString(R.string.feature_warning), getString(R.string.disable_automatic_time), getString(R.string.settings)), new DialogClickListener(this, 3));
        } else if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, DEFAULT_FLAG) != 1) {
            showDialog(Status.OTHER, new DialogData(getString(R.string.feature_warning), getString(R.string.disable_automatic_timezone), getString(R.string.settings)), new DialogClickListener(this, 4));
        }
        return true;
    }

    private boolean isRooted() {
        // The device counts as rooted if any one of these su or Superuser paths exists.
        final String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

        for (final String path : suPaths)
            if (new File(path).exists())
                return true;
        return false;
    }

    private boolean isEmulator() {
        // A single match is enough to count as an emulator. Because && binds tighter than ||, the
        // brand and device test needs both to start with generic, and the QC_Reference_Phone board
        // counts only when the manufacturer is not Xiaomi.
        return Build.MANUFACTURER.contains("Genymotion") || Build.MODEL.contains("google_sdk") || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("sdk_gphone64_x86_64") || Build.MODEL.contains("Android SDK built for x86")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu") || Build.HARDWARE.equals("vbox86") || Build.HARDWARE.toLowerCase().contains("nox") || Build.FINGERPRINT.startsWith("generic")
                || Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk") || Build.PRODUCT.equals("sdk_x86") || Build.PRODUCT.equals("vbox86p") || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.BOARD.toLowerCase().contains("nox") || Build.BOARD.toLowerCase().contains("goldfish_x86_64")
                || Build.DEVICE.contains("emu64x") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || Build.BOARD.equals("QC_Reference_Phone") && !Build.MANUFACTURER.equals("Xiaomi")
                || Build.HOST.equals("Build2");
    }

    public final boolean isNetworkAvailable() {
        // When airplane mode is on, the method returns false without asking ConnectivityManager.
        if (Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, DEFAULT_FLAG) != 0)
            return false;

        final ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true only for an active network that reports itself connected; an absent
            // network gives false.
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }

    public final void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.cancel();
            errorDialog = null;
        }
    }

    public final void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // The Configuration starts empty and only its locale is set before the base context
        // resources are updated; the JVM default locale changes as well.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public final void dismissSuccessDialog() {
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.cancel();
            successDialog = null;
        }
    }

    public final void showLoadingDialog() {
        // Dismissing first keeps a single loading dialog. Because the dialog ignores back presses
        // and outside touches, callers must call dismissLoadingDialog to remove it.
        dismissLoadingDialog();
        loadingDialog = new Dialog(this);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.fragment_progress_bar);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * positiveButtonText is shown in the heading view, not on the button. The dialog cannot be
     * cancelled, so clickListener must close it, for example through dismissSuccessDialog.
     */
    public final void showSuccessDialog(final String positiveButtonText, final String message, final View.OnClickListener clickListener) {
        dismissSuccessDialog();
        successDialog = new Dialog(this);
        final LayoutSuccessDialogBinding layoutSuccessDialogBinding = (LayoutSuccessDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_success_dialog, null, false);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        successDialog.setContentView(layoutSuccessDialogBinding.getRoot());
        successDialog.setCancelable(false);
        successDialog.setCanceledOnTouchOutside(false);

        layoutSuccessDialogBinding.headingView.setText(positiveButtonText);
        layoutSuccessDialogBinding.messageView.setText(message);

        layoutSuccessDialogBinding.confirmButton.setOnClickListener(clickListener);
        successDialog.show();
    }

    public final void dismissPopupDialog() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.cancel();
            popupDialog = null;
        }
    }

    public final void showPopupDialog(final String titleText, final String buttonText, final boolean isGranted, final View.OnClickListener clickListener) {
        // Clears any success dialog as well as an older popup before the new popup is built.
        dismissSuccessDialog();
        dismissPopupDialog();
        popupDialog = new Dialog(this);
        final LayoutPopupDialogBinding layoutPopupDialogBinding = (LayoutPopupDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_popup_dialog, null, false);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.setContentView(layoutPopupDialogBinding.getRoot());
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        final TextView textView = layoutPopupDialogBinding.titleView;
        textView.setText(titleText);
        layoutPopupDialogBinding.buttonTextView.setText(buttonText);
        // The title uses the green colour when isGranted is true and the red one otherwise.
        textView.setTextColor(getResources().getColor(isGranted ? R.color.oldPunchedInGreen : R.color.oldRed));

        // The secondary button always gets DialogClickListener code 5, while the primary button
        // uses the caller's listener.
        layoutPopupDialogBinding.secondaryButton.setOnClickListener(new DialogClickListener(this, 5));
        layoutPopupDialogBinding.primaryButton.setOnClickListener(clickListener);

        popupDialog.show();
    }

    public final void showDialog(final Status status, final DialogData dialogData, final View.OnClickListener clickListener) {
        // ERROR and NO_INTERNET overwrite title and message on the caller's DialogData object, so the
        // caller sees the changed texts afterwards.
        final String positiveButtonText = dialogData.buttonText;
        // A fresh dialog is built on every call, replacing the one held in errorDialog. It starts
        // cancelable, and only the default branch locks it.
        dismissErrorDialog();
        errorDialog = new Dialog(this);
        final LayoutDialogBinding layoutDialogBinding = (LayoutDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_dialog, null, false);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = errorDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorDialog.setContentView(layoutDialogBinding.getRoot());
        errorDialog.setCancelable(true);
        errorDialog.setCanceledOnTouchOutside(true);

        final Button positiveButton = layoutDialogBinding.positiveButton;
        final LottieAnimationView illustration = layoutDialogBinding.illustration;

        // Two statuses bring their own animation and texts; every other one keeps the caller's texts and cannot be dismissed
        switch (status) {
            case ERROR:
                illustration.setAnimation(R.raw.error_warning);
                // ERROR replaces only the title, so the caller's message stays visible.
                dialogData.title = getString(R.string.technical_error);
                break;

            case NO_INTERNET:
                illustration.setAnimation(R.raw.unsuccess_red);
                dialogData.title = getString(R.string.oops_title);
                dialogData.message = getString(R.string.oops_message);
                break;

            default:
                illustration.setAnimation(R.raw.new_info);
                // A null or empty label falls back to the retry text. ERROR and NO_INTERNET leave the
                // button with the layout's own label.
                positiveButton.setText(TextUtils.isEmpty(positiveButtonText) ? getString(R.string.retry) : positiveButtonText);
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                break;
        }

        // Binding happens after the switch so that the texts set for ERROR and NO_INTERNET reach
        // the layout.
        layoutDialogBinding.setDialogData(dialogData);
        positiveButton.setOnClickListener(clickListener);
        errorDialog.show();
    }
}
