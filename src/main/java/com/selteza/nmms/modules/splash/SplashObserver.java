/*
 * Reacts to LiveData emissions on the splash screen, with type choosing how to read the value.
 * Type 0 takes an UpdateResponse and either blocks with an update dialog or continues when the
 * device check passes. Any other type takes a map and opens the language picker for a new user, or
 * applies the stored locale and goes to login, then finishes the splash screen.
 */
package com.selteza.nmms.modules.splash;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.select_language.SelectLanguageActivity;
import com.selteza.nmms.modules.splash.pojo.UpdateResponse;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.util.Map;

public final class SplashObserver implements Observer {
    public final int type;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        SplashActivity splashActivity = this.activity;
        switch (this.type) {
            case 0:
                UpdateResponse updateResponse = (UpdateResponse) t;
                // Status 1 means a newer version exists; message holds that version, and the
                // dialog button closes the whole task.
                if (updateResponse.status == 1) {
                    DialogData dialogData = new DialogData("New Update Available !",
                            "Please update the latest version(v. " + updateResponse.message + ") of the application from the below", "Update");
                    splashActivity.showStatusDialog(
                            Status.OTHER, dialogData, v -> splashActivity.finishAffinity());
                } else {
                    // Statuses 0 and 2 both continue, but only when isDeviceTrusted returns true.
                    if (splashActivity.isDeviceTrusted()) splashActivity.proceed();
                }
                return;
            default:
                Map<String, Object> map = (Map<String, Object>) t;
                // Compared by reference against the Status.NEW_USER constant.
                if (map.get("status") == Status.NEW_USER) {
                    Intent intent = new Intent(splashActivity, SelectLanguageActivity.class);
                    intent.putExtra("screenType", "screenSplash");
                    splashActivity.startActivity(intent);
                } else {
                    // The map's data entry is read as a locale string.
                    splashActivity.setAppLocale((String) map.get("data"));
                    splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
                }
                // Reached on both branches, so the splash screen is never left on the back stack.
                splashActivity.finish();
                return;
        }
    }
}
