/*
 * Handles Dexter's answer to the camera and media check started from the photo button in
 * AttendanceActivity. If every permission is granted, it opens CameraActivity for a result;
 * otherwise it shows a permission dialog.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.camera.CameraActivity;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.util.List;

class PhotoPermissionListener implements MultiplePermissionsListener {

    public final AttendanceActivity activity;

    public PhotoPermissionListener(AttendanceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        if (report.areAllPermissionsGranted()) {

            Intent cameraIntent = new Intent(activity, CameraActivity.class);
            // Request code 999 is the one onActivityResult matches to read head_count and
            // image_path.
            activity.startActivityForResult(cameraIntent, 999);

        } else {

            DialogData data = new DialogData(activity.getString(R.string.permission_alert), activity.getString(R.string.permission_hint));
            // The click handler receives this listener, not the activity.
            activity.showStatusDialog(Status.OTHER, data, new AttendanceClickHandler(this, 21));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system request without showing a rationale first.
        token.continuePermissionRequest();
    }
}
