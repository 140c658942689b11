/*
 * Handles the result of a multiple-permission request for the attendance capture screen. When
 * every permission is granted, it opens CameraActivity for a result under request code 999.
 * Otherwise it shows a dialog whose clicks go to CaptureActionClickListener with code 20.
 */
package com.selteza.nmms.ui.capture_attendance

import android.content.Intent
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selteza.nmms.R
import com.selteza.nmms.modules.camera.CameraActivity
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status

internal class CameraPermissionListener(
    private val activity: CaptureAttendanceActivity
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        // One denied permission is enough to take the dialog branch.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.startActivityForResult(
                Intent(activity, CameraActivity::class.java),
                999
            )
        } else {
            activity.showDialog(
                Status.OTHER,
                DialogData(
                    activity.getString(R.string.dialog_title),
                    activity.getString(R.string.message)
                ),
                CaptureActionClickListener(activity, 20)
            )
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>?,
        permissionToken: PermissionToken
    ) {
        // Continuing the token lets the request go on to the system prompt instead of stopping at
        // the rationale step.
        permissionToken.continuePermissionRequest()
    }
}
