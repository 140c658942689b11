/*
 * ViewModel that owns the screen's repository, so its API client lives across configuration
 * changes.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import androidx.lifecycle.ViewModel;

public class ViewUploadedAttendanceViewModel extends ViewModel {

    public final ViewUploadedAttendanceRepository repository = new ViewUploadedAttendanceRepository();
}
