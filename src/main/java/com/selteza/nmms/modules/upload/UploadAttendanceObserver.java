/*
 * Turns values posted to LiveData on the upload screen into dialogs, notifications, list updates
 * and further requests. Type 1 receives the stored attendance details and either shows an
 * already-uploaded dialog, loads the captured applicants through type 7, or shows the second
 * photo. Type 9 starts the morning upload, whose response comes back to the default branch. A 221
 * result there marks the record uploaded locally, with types 4 and 5 clearing the screen
 * afterwards. Each dialog gets an `UploadAttendanceClickListener` number that decides what its
 * button does next.
 */
package com.selteza.nmms.modules.upload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.attendance.pojo.Applicant;
import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.utilities.Constants;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.PdfStatus;
import com.selteza.nmms.utilities.Status;

import java.io.File;
import java.util.ArrayList;

/**
 * Observes LiveData from the ViewModel and reacts to state changes.
 * <p>
 * Each instance represents a distinct observation context, identified by a type constant.
 * The type determines how LiveData emissions should be handled — such as showing dialogs,
 * updating UI components, initiating further actions, or conditionally branching logic.
 */
public final class UploadAttendanceObserver implements Observer {

    /**
     * Selects which branch of {@link #onChanged(Object)} handles the emitted value.
     */
    public final int type;

    /**
     * The screen whose fields and dialogs each branch reads and changes. It is also the lifecycle
     * owner for every LiveData this class chains.
     */
    public final UploadAttendanceActivity activity;

    public UploadAttendanceObserver(UploadAttendanceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Each branch casts the value to the type it expects, so pairing a type number with a LiveData
     * of another value type throws `ClassCastException` here.
     */
    @Override
    public final void onChanged(Object value) {

        switch (type) {

            case 0: {

                // Result of a PDF download, giving success and the saved file name.
                PdfStatus pdfStatus = (PdfStatus) value;

                activity.dismissProgressDialog();

                if (pdfStatus.success) {

                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // The file is found by name in the download directory and exposed through the
                    // FileProvider authority. The viewer app therefore needs the read-grant flag
                    // set on the next line.
                    Uri fileUri = FileProvider.getUriForFile(activity, "com.selteza.nmms.provider", new File(Constants.downloadDirectory, pdfStatus.fileName));
                    viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewIntent.setDataAndType(fileUri, "application/pdf");

                    // Tapping the notification opens the downloaded PDF in a viewer.
                    PendingIntent pendingIntent = PendingIntent.getActivity(activity, 996, viewIntent, PendingIntent.FLAG_IMMUTABLE);

                    String title = activity.getString(R.string.download_complete);
                    String text = activity.getString(R.string.download_notification);
                    // The app name serves as the notification channel ID, and the channel is
                    // created just before posting.
                    String channelId = activity.getString(R.string.app_name);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId);
                    builder.setSmallIcon(R.drawable.ic_attendance_logo);
                    builder.setContentIntent(pendingIntent);

                    Bitmap largeIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_attendance_logo);
                    builder.setLargeIcon(largeIcon);

                    builder.setContentTitle(title);
                    builder.setContentText(text);

                    NotificationManager notificationManager = (NotificationManager) activity.getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);

                    // Creating a channel whose ID already exists does not change its importance,
                    // so repeating this call on every download keeps one channel.
                    NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);

                    // Notification ID 0 is fixed, so a later completed download replaces the
                    // previous notification.
                    notificationManager.notify(0, builder.build());

                    activity.showDialog(Status.SUCCESS, new DialogData(activity.getString(R.string.download_complete), "You may view the downloaded file in Downloads / NMMS Attendance folder in the internal storage of the device."), new UploadAttendanceClickListener(activity, 0));

                } else
                    activity.showDialog(Status.ERROR, new DialogData(activity.getString(R.string.download_error)), new UploadAttendanceClickListener(activity, 1));

                break;
            }

            case 1: {

                // The details are stored on the activity before branching, so later steps such as
                // submit and marking uploaded read this record.
                AttendanceDetails details = (AttendanceDetails) value;

                activity.attendanceDetails = details;

                // Morning: already uploaded shows a dialog that resets the fields, otherwise the
                // captured applicants are loaded. Afternoon: already uploaded resets, and a
                // missing morning upload blocks it. Only when the morning is done and the
                // afternoon is pending is the second photo shown.
                if (activity.attendanceType.equals("attendanceMorning"))
                    if (activity.attendanceDetails.isFirstAttendanceUpload)
                        activity.showDialog(Status.OTHER, new DialogData(activity.getString(R.string.uploaded), ""), new UploadAttendanceClickListener(activity, 3));
                    else {

                        String workCode = activity.selectedWorkCode;
                        String msrNo = activity.selectedMsrNo;

                        try {
                            // Any exception from starting the fetch is shown with its message and
                            // a dismiss-only button.
                            activity.viewModel.fetchAttendanceDetails(activity, activity.formattedDate, workCode, msrNo).observe(activity, new UploadAttendanceObserver(activity, 7));
                        } catch (Exception e) {
                            activity.showDialog(Status.ERROR, new DialogData("Error: " + e.getMessage()), new UploadAttendanceClickListener(activity, 12));
                        }
                    }
                else if (activity.attendanceDetails.isSecondAttendanceUpload)
                    activity.showDialog(Status.OTHER, new DialogData(activity.getString(R.string.uploaded), ""), new UploadAttendanceClickListener(activity, 4));
                else if (!activity.attendanceDetails.isFirstAttendanceUpload)
                    activity.showDialog(Status.OTHER, new DialogData(activity.getString(R.string.morning_not_uploaded), ""), new UploadAttendanceClickListener(activity, 5));
                else {

                    // The second photo is held as Base64 text. `BitmapFactory` returns null when
                    // the decoded bytes are not an image.
                    byte[] imageBytes = Base64.decode(details.secondAttendancePhoto, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                    Glide.with(activity).load(bitmap).into(activity.binding.photoView);

                    activity.binding.photoView.setVisibility(View.VISIBLE);
                    activity.binding.closeButton.setVisibility(View.VISIBLE);
                    activity.binding.photoLayout.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 2: {

                // Success dialog whose button clears the dependent fields.
                activity.showSuccessDialog(activity.getString(R.string.morning_attendance_uploaded), activity.getString(R.string.late_attendance_message), new UploadAttendanceClickListener(activity, 10));

                break;
            }

            case 3: {

                activity.showSuccessDialog("", activity.getString(R.string.afternoon_not_marked), new UploadAttendanceClickListener(activity, 11));

                break;
            }

            case 4: {

                // Types 4 and 5 run after the local record is marked morning-uploaded or
                // afternoon-uploaded from the default branch, and close the progress dialog shown
                // there.
                activity.resetDependentFields("typeReset");

                activity.dismissProgressDialog();

                break;
            }

            case 5: {

                activity.resetDependentFields("typeReset");

                activity.dismissProgressDialog();

                break;
            }

            case 6: {

                activity.dismissProgressDialog();

                // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so Back
                // does not return here after logout.
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(loginIntent);

                break;
            }

            case 7: {

                // A null list shows an error, while an empty list still reveals the applicant
                // section with no rows.
                ArrayList<Attendance> attendanceList = (ArrayList<Attendance>) value;

                if (attendanceList != null) {

                    // `selectedApplicants` keeps a copy for the upload, while display rows are
                    // appended to the existing `applicants` list.
                    activity.selectedApplicants = new ArrayList<>(attendanceList);

                    for (Attendance attendance : attendanceList)
                        activity.applicants.add(new Applicant(attendance.applicantName, attendance.applicantNumber, attendance.jobCardNumber, String.valueOf(attendance.id)));
                    activity.applicantAdapter.notifyDataSetChanged();
                    activity.binding.closeButton.setVisibility(View.VISIBLE);
                    activity.binding.applicantSection.setVisibility(View.VISIBLE);
                    activity.binding.applicantList.setVisibility(View.VISIBLE);
                    activity.binding.submitButton.setVisibility(View.VISIBLE);
                    activity.binding.photoLayout.setVisibility(View.VISIBLE);
                } else
                    activity.showDialog(Status.ERROR, new DialogData("Captured Attendance details not found."), new UploadAttendanceClickListener(activity, 13));

                break;
            }

            case 8: {

                // Appends the loaded work codes to the spinner's backing list and refreshes it.
                // Type 11 does the same for muster roll numbers.
                ArrayList workCodeList = (ArrayList) value;

                activity.workCodes.addAll(workCodeList);
                activity.workCodeAdapter.notifyDataSetChanged();

                break;
            }

            case 9: {

                AttendanceDetails details = (AttendanceDetails) value;

                // Only a non-empty first photo starts the morning upload, and a null photo would
                // throw here.
                if (!details.firstAttendancePhoto.isEmpty()) {

                    activity.showProgressDialog();

                    UploadAttendanceRepository repository = activity.viewModel.repository;
                    MutableLiveData liveData = new MutableLiveData<>();
                    // The consumer runs when the stored user details arrive and posts an
                    // `UploadResponse` to `liveData`, which the default branch reads as type 12.
                    DataStoreManager.getInstance(activity).getUserDetails()
                            .subscribe(new UploadAttendanceConsumer(repository, details.firstAttendancePhoto, activity.selectedApplicants, details.presentMarked, details.headCount, "uploadAttendanceMorning", liveData, activity));
                    liveData.observe(activity, new UploadAttendanceObserver(activity, 12));
                }

                break;
            }

            case 10: {

                UploadResponse response = (UploadResponse) value;

                activity.dismissProgressDialog();

                // A failed response shows its message with listener 16, whose fallback closes the
                // alert and replays submit.
                if (response.isStatus())
                    activity.markAttendanceUploaded();
                else
                    activity.showDialog(Status.ERROR, new DialogData(response.getMessage()), new UploadAttendanceClickListener(activity, 16));

                break;
            }

            case 11: {

                ArrayList msrNumberList = (ArrayList) value;

                activity.msrNumbers.addAll(msrNumberList);
                activity.msrNumberAdapter.notifyDataSetChanged();

                break;
            }

            default: {

                UploadResponse response = (UploadResponse) value;

                activity.dismissProgressDialog();

                if (response.isStatus()) {
                    activity.markAttendanceUploaded();
                } else {

                    // Result codes are compared as strings. "221" marks the record uploaded
                    // locally, "230" offers a button that logs out (listener 8), and any other
                    // code shows an error with a retry button (listener 9).
                    String result = response.getResult();

                    if (!result.equals("221")) {
                        if (!result.equals("230"))
                            activity.showDialog(Status.ERROR, new DialogData(response.getMessage()), new UploadAttendanceClickListener(activity, 9));
                        else
                            activity.showDialog(Status.OTHER, new DialogData(response.getMessage(), "", "Okay"), new UploadAttendanceClickListener(activity, 8));
                    } else {

                        // This progress dialog is dismissed by observer type 4 or 5 once the local
                        // record has been updated.
                        activity.showProgressDialog();

                        if (activity.attendanceType.equals("attendanceMorning"))
                            activity.viewModel.markMorningUploaded(activity, activity.formattedDate, activity.selectedWorkCode, activity.selectedMsrNo).observe(activity, new UploadAttendanceObserver(activity, 4));
                        else
                            activity.viewModel.markAfternoonUploaded(activity, activity.formattedDate, activity.selectedWorkCode, activity.selectedMsrNo).observe(activity, new UploadAttendanceObserver(activity, 5));

                        // The message dialog appears straight away, without waiting for the local
                        // update, and adds an afternoon reminder only for morning uploads.
                        activity.showDialog(Status.OTHER, new DialogData(response.getMessage(), activity.attendanceType.equals("attendanceMorning") ? "Please upload afternoon attendance now." : "", "Okay"), new UploadAttendanceClickListener(activity, 6));
                    }
                }

                break;
            }
        }
    }
}
