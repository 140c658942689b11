/*
 * Reacts to LiveData results for the attendance screen; the integer chosen at construction decides
 * how the value is cast and handled. Upload results (ids 0, 1 and 5) close the progress dialog and
 * show either a success dialog or an error alert whose AttendanceClickHandler retries the same
 * save. Boolean checks (6, 7, 8) decide whether to warn, verify the work location, or first run an
 * AttendanceDbTask. List ids (3, 4, 9, 10, 11) append to the activity's lists, and
 * AttendanceDetails results (2 and the default) switch the visible layouts. The value's type must
 * match the id, or the cast throws ClassCastException.
 */
package com.selteza.nmms.modules.attendance;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.selteza.nmms.R;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

// Observer for the LiveData results handled by AttendanceActivity; actionId selects the handling.
public final class AttendanceObserver implements Observer {

    /**
     * Ids 0 to 11 have their own branches; any other id, such as the 12 used by
     * AttendanceListObserver, is read as an AttendanceDetails in the default branch.
     */
    public final int actionId;
    public final AttendanceActivity activity;

    public AttendanceObserver(AttendanceActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (actionId) {
            case 0:
                AttendanceResponse attendanceResponse1 = (AttendanceResponse) o;
                // The progress dialog is closed on both outcomes, so it ends whether or not the
                // upload succeeded; ids 1 and 5 do the same.
                activity.dismissProgressDialog();
                if (attendanceResponse1.isStatus()) {
                    activity.createSuccessDialog(
                            activity.getString(R.string.alert_title_location_uploaded),
                            activity.getString(R.string.label_location_recorded_successfully),
                            new AttendanceClickHandler(activity, 6));
                } else {
                    // On failure the server's message is shown, and handler 7 offers to save the
                    // location again.
                    activity.createAlertDialog(Status.ERROR,
                            new DialogData(attendanceResponse1.getMessage()),
                            new AttendanceClickHandler(activity, 7));
                }
                break;
            case 1:
                AttendanceResponse attendanceResponse2 = (AttendanceResponse) o;
                activity.dismissProgressDialog();
                if (attendanceResponse2.isStatus()) {
                    activity.createSuccessDialog(
                            activity.getString(R.string.alert_title_attendance_full_uploaded),
                            "",
                            new AttendanceClickHandler(activity, 2));
                } else {
                    activity.createAlertDialog(Status.ERROR,
                            new DialogData(attendanceResponse2.getMessage()),
                            new AttendanceClickHandler(activity, 3));
                }
                break;
            case 2:
                AttendanceDetails attendanceDetails = (AttendanceDetails) o;
                // If the second attendance is already captured, this branch ends with an alert,
                // whatever the morning time was.
                if (attendanceDetails.isSecondAttendanceCaptured) {
                    activity.createAlertDialog(Status.OTHER,
                            new DialogData(activity.getString(R.string.label_todays_attendance_group_already_taken)),
                            new AttendanceClickHandler(activity, 8));
                } else {
                    // The layout switch needs at least four whole hours since the morning capture,
                    // as counted by Utility.hoursFromNow: a result of 3 shows the wait dialog,
                    // while 4 or more reveals the second-group controls.
                    long hoursDiff = Utility.hoursFromNow(attendanceDetails.morningAttendanceCapturedTime);
                    if (hoursDiff < 4) {
                        // The dialog shows the morning capture time and the time returned by
                        // Utility.addFourHours for that value, both formatted by
                        // Utility.toAmPmTime.
                        activity.createAlertDialog(Status.OTHER,
                                new DialogData(
                                        activity.getString(R.string.label_second_group_time) + " " + Utility.toAmPmTime(attendanceDetails.morningAttendanceCapturedTime),
                                        activity.getString(R.string.label_second_group_time_message) + " \n(ie. " + Utility.toAmPmTime(Utility.addFourHours(attendanceDetails.morningAttendanceCapturedTime)) + ")"),
                                new AttendanceClickHandler(activity, 9));
                    } else {
                        // Shows the second-group photo, capture and submit controls and hides the
                        // worker list, work details and search, so only the group photo step
                        // remains on screen.
                        activity.binding.secondGroupLayout.setVisibility(View.VISIBLE);
                        activity.binding.workerListLayout.setVisibility(View.GONE);
                        activity.binding.workDetailsLayout.setVisibility(View.GONE);
                        activity.binding.searchLayout.setVisibility(View.GONE);
                        activity.binding.capturePhotoCheck.setVisibility(View.GONE);
                        activity.binding.photoLayout.setVisibility(View.VISIBLE);
                        activity.binding.captureButton.setVisibility(View.VISIBLE);
                        activity.binding.submitButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Ids 3 and 4 append to dropdownItems without clearing it, so any earlier entries
                // stay in place.
                activity.dropdownItems.addAll((ArrayList) o);
                activity.dropdownAdapter.notifyDataSetChanged();
                break;
            case 4:
                activity.dropdownItems.addAll((ArrayList) o);
                activity.dropdownAdapter.notifyDataSetChanged();
                break;
            case 5:
                AttendanceResponse attendanceResponse3 = (AttendanceResponse) o;
                activity.dismissProgressDialog();
                if (attendanceResponse3.isStatus()) {
                    // Computes the device's current time plus four hours in 24-hour HH:mm form;
                    // for example, 22:30 becomes 02:30, and that string is passed to
                    // Utility.toAmPmTime for the message.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, 4);
                    String nTimeStr = sdf.format(calendar.getTime());
                    activity.createSuccessDialog(
                            activity.getString(R.string.alert_title_group_photo_uploaded),
                            "Second Group photo can be taken after " + Utility.toAmPmTime(nTimeStr),
                            new AttendanceClickHandler(activity, 12));
                } else {
                    activity.createAlertDialog(Status.ERROR,
                            new DialogData(attendanceResponse3.getMessage()),
                            new AttendanceClickHandler(activity, 13));
                }
                break;
            case 6:
                boolean status = (boolean) o;
                // A true value shows a warning whose handler resets the screen; false moves
                // straight on to verifying the work location.
                if (status) {
                    activity.createAlertDialog(Status.OTHER,
                            new DialogData(activity.getString(2131951654), ""),
                            new AttendanceClickHandler(activity, 5));
                } else {
                    activity.verifyWorkLocation(activity.selectedWorkCode, activity.selectedMusterRoll);
                }
                break;
            case 7:
                boolean result = (boolean) o;
                if (result) {
                    activity.createAlertDialog(Status.OTHER,
                            new DialogData(activity.getString(2131951653), ""),
                            new AttendanceClickHandler(activity, 10));
                } else {
                    String dateTime = Utility.getCurrentDateTime();
                    MutableLiveData data = new MutableLiveData<>();
                    // A false value starts an AttendanceDbTask with task type 0 for yesterday's
                    // date on a new thread; its boolean outcome arrives through data and is
                    // handled by id 8.
                    new Thread(new AttendanceDbTask(activity, Utility.getYesterdayDate(), activity.selectedWorkCode, activity.selectedMusterRoll, data, 0)).start();
                    // Observing after start() loses nothing, because LiveData hands its latest
                    // value to an observer that registers after the value was posted.
                    data.observe(activity, new AttendanceObserver(activity, 8));
                }
                break;
            case 8:
                boolean statusresult = (boolean) o;
                // Only a true result continues to the location check; false stops with an error
                // alert whose handler resets the screen.
                if (statusresult) {
                    activity.verifyWorkLocation(activity.selectedWorkCode, activity.selectedMusterRoll);
                } else {
                    activity.createAlertDialog(Status.OTHER,
                            new DialogData(activity.getString(R.string.error_something_wrong), ""),
                            new AttendanceClickHandler(activity, 14));
                }
                break;
            case 9:
                // Appends to applicants and refreshes the adapter; the list is not cleared here.
                activity.applicants.addAll((ArrayList) o);
                activity.applicantAdapter.notifyDataSetChanged();
                break;
            case 10:
                // Ids 10 and 11 fill the spinner that GeoFenceObserver cleared and seeded with the
                // select label, so these results follow that placeholder.
                activity.spinnerItems.addAll((ArrayList) o);
                activity.spinnerAdapter.notifyDataSetChanged();
                break;
            case 11:
                activity.spinnerItems.addAll((ArrayList) o);
                activity.spinnerAdapter.notifyDataSetChanged();
                break;
            default:
                AttendanceDetails attendanceDetails2 = (AttendanceDetails) o;
                // The Base64 string is kept on the activity and also decoded. Malformed Base64
                // makes Base64.decode throw IllegalArgumentException, and bytes that are not an
                // image leave groupPhotoBitmap null.
                byte[] img = Base64.decode(activity.groupPhotoBase64 = attendanceDetails2.firstAttendancePhoto, Base64.DEFAULT);
                activity.groupPhotoBitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                // Loads the stored group photo into the image view
                Glide.with(activity).load(activity.groupPhotoBitmap).into(activity.binding.groupPhotoImage);
                // dayNumber takes the parsed headCount text; a non-numeric value throws
                // NumberFormatException, and the UI updates below do not run.
                activity.dayNumber = Integer.parseInt(attendanceDetails2.headCount);
                // Marks the photo as already captured and hides the capture button, so the stored
                // photo is shown instead of a new one being taken.
                activity.binding.capturePhotoCheck.setChecked(true);
                activity.binding.photoCapturedCheck.setChecked(true);
                activity.binding.capturePhotoCheck.setVisibility(View.GONE);
                activity.binding.photoLayout.setVisibility(View.VISIBLE);
                activity.binding.captureButton.setVisibility(View.GONE);
                activity.binding.groupPhotoImage.setVisibility(View.VISIBLE);
                activity.binding.photoCapturedCheck.setVisibility(View.VISIBLE);
                break;
        }
    }
}
