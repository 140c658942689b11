/*
 * Updates the capture-attendance screen from LiveData results. Each instance is fixed to one kind,
 * and invoke casts the emitted value to that kind's type before updating the activity's lists,
 * adapters or dialogs, or starting the next step. Several kinds chain into others: they start an
 * AttendanceDbTask on a new thread and observe its MutableLiveData with another handler, for
 * example 2 to 0 to 10, 2 to 8, and 1 to 3 or 4. Kinds 7 and 13 and the fallback report an
 * AttendanceResponse. The handler keeps no state of its own; the selected work code, muster roll,
 * worker, server date and list contents are all read from the activity.
 */
package com.selteza.nmms.ui.capture_attendance

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.selteza.nmms.R
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.modules.attendance.AttendanceDbTask
import com.selteza.nmms.modules.attendance.pojo.Applicant
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse
import com.selteza.nmms.ui.camera.EKycCameraActivity
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Observer callback that branches on kind; each kind casts value to its own expected type, so pairing
 * a kind with the wrong LiveData throws ClassCastException.
 */
class CaptureAttendanceHandler(
    private val activity: CaptureAttendanceActivity,
    private val kind: Int
) : (Any?) -> Unit {



    override fun invoke(value: Any?) {
        // Kinds 1, 2 and 9 never read value; they act only on the activity's current selections.
        when (kind) {

            0 -> {
                val isAttendanceSaved = value as Boolean
                val locationDialog = DialogData(activity.getString(R.string.swipe_down_location), "")
                val refreshLocation = CaptureActionClickListener(activity, 13)

                // When true, a location prompt is shown with listener kind 13. When false, the
                // task runs in mode 0 for yesterday's date, and its Boolean goes to kind 10.
                when (isAttendanceSaved) {

                    true -> activity.showStatusDialog(Status.OTHER, locationDialog, refreshLocation)
                    else -> {
                        val yesterday = Utility.getYesterdayDate()
                        val data = MutableLiveData<Boolean>()
                        // The thread starts before the observer is attached. LiveData keeps its
                        // latest value and delivers it once an active observer registers, so a
                        // task that finishes quickly does not lose its result.
                        Thread(AttendanceDbTask(activity, yesterday, activity.selectedWorkCode, activity.selectedMusterRoll, data, 0)).start()
                        data.observe(activity, Observer(CaptureAttendanceHandler(activity, 10)))
                    }
                }
            }

            1 -> {
                val workCode = activity.selectedWorkCode

                // The list is cleared and the prompt placed at index 0, so muster rolls appended
                // by kind 3 or 4 follow it, e.g. [prompt, MR1, MR2].
                activity.musterRolls.clear()
                activity.musterRolls.add(0, activity.getString(R.string.select_msr_number))

                // Morning capture loads muster rolls through attendanceViewModel (kind 3). Every
                // other type asks uploadViewModel for muster rolls stored under
                // "attendanceMorning" for the server date (kind 4).
                if (activity.attendanceType == "attendanceMorning") {
                    activity.attendanceViewModel.fetchAttendance(activity, workCode)
                        .observe(activity, Observer(CaptureAttendanceHandler(activity, 3))
                        )
                }

                else {
                    activity.uploadViewModel.value
                        .fetchMsrNumbers(activity, "attendanceMorning", activity.serverDate, workCode)
                        .observe(activity, Observer(CaptureAttendanceHandler(activity, 4))
                        )
                }

            }

            2 -> {

                // A null attendanceType, or any value other than the three matched below, does
                // nothing.
                activity.attendanceType?.let {
                    when (it) {

                        "attendanceMorning" -> {
                            val data = MutableLiveData<Boolean>()
                            Thread(AttendanceDbTask(activity, activity.serverDate, activity.selectedWorkCode, activity.selectedMusterRoll, data, 1)).start()
                            data.observe(activity, Observer(CaptureAttendanceHandler(activity, 0)))
                        }


                        "attendanceMorningEdit" -> {
                            val data = MutableLiveData<Boolean>()
                            // Kind 8 receives this Boolean. True shows the no-data-change dialog
                            // with listener kind 10; false uploads the selected work code and
                            // muster roll.
                            Thread(AttendanceDbTask(activity, activity.serverDate, activity.selectedWorkCode, activity.selectedMusterRoll, data, 3)).start()
                            data.observe(activity, Observer(CaptureAttendanceHandler(activity, 8)))

                        }

                        "attendanceAfternoon" -> {

                            // The try covers building the task, starting its thread and
                            // registering AttendanceDetailsObserver. An exception there shows its
                            // message with listener kind 6.
                            try {

                                val data = MutableLiveData<AttendanceDetails>()
                                Thread(
                                    AttendanceDbTask(
                                        activity, activity.serverDate, activity.selectedWorkCode,
                                        activity.selectedMusterRoll, data, 2
                                    )
                                ).start()
                                data.observe(activity, AttendanceDetailsObserver(activity))
                            } catch (e: Exception) {
                                activity.showStatusDialog(
                                    Status.ERROR,
                                    DialogData("Error: ${e.message}"),
                                    CaptureActionClickListener(activity, 6)
                                )
                            }


                        }


                    }

                }


            }

            3 -> {

                // This cast is non-nullable, so a null emission throws here. Kind 4 is the variant
                // that accepts null and reports it to the user.
                val responseData = value as ArrayList<String>
                activity.musterRolls.addAll(responseData)
                activity.musterRollAdapter.notifyDataSetChanged()


            }

            4 -> {

                val responseData = value as ArrayList<String>?

                if (responseData != null) {
                    activity.musterRolls.addAll(responseData)
                    activity.musterRollAdapter.notifyDataSetChanged()
                } else {
                    activity.showStatusDialog(
                        Status.ERROR,
                        DialogData("No muster roll available for selected work code"),
                        CaptureActionClickListener(activity, 11)
                    )
                }
            }

            // Kinds 5 and 6 make the same update: each appends the fetched work codes and
            // refreshes workCodeAdapter.
            5 -> {
                val responseData = value as ArrayList<String>
                activity.workCodes.addAll(responseData)

                activity.workCodeAdapter.notifyDataSetChanged()
            }

            6 -> {
                val responseData = value as ArrayList<String>
                activity.workCodes.addAll(responseData)

                activity.workCodeAdapter.notifyDataSetChanged()
            }

            7 -> {

                val response = value as AttendanceResponse

                // The progress dialog is dismissed before branching, so it closes on both success
                // and failure.
                activity.dismissProgressDialog()

                if (response.isStatus) {
                    activity.showSuccessDialog(
                        activity.getString(R.string.submission_successful),
                        activity.getString(R.string.attendance_submission_success),
                        CaptureActionClickListener(activity, 8)
                    )


                } else {

                    activity.showStatusDialog(
                        Status.ERROR,
                        DialogData(response.message),
                        CaptureActionClickListener(activity, 9)
                    )
                }
            }

            8 -> {

                val isUploaded = value as Boolean


                if (isUploaded) {
                    val dialogData = DialogData(activity.getString(R.string.no_data_change), "")
                    activity.showStatusDialog(
                        Status.OTHER,
                        dialogData,
                        CaptureActionClickListener(activity, 10)
                    )

                } else {

                    activity.uploadAttendance(activity.selectedWorkCode, activity.selectedMusterRoll)
                }
            }

            9 -> {
                val intent = Intent(activity, EKycCameraActivity::class.java)
                intent.putExtra("cameraType", "cameraLiveliness")
                intent.putExtra(
                    "isWorkerExempted",
                    (activity.selectedWorker.isEkycDone == "N" && (activity.selectedWorker.isBlind == "Y" || activity.selectedWorker.isEkycExempted == "Y"))
                )
                intent.putExtra(
                    "cameraDisplayMessage",
                    "Please Capture photo of\n" + activity.selectedWorker.name
                )

                // Android returns the camera result to the activity's onActivityResult with
                // request code 992.
                activity.startActivityForResult(intent, 992)
            }

            10 -> {
                val isDataChanged = value as Boolean
                if (isDataChanged) {
                    activity.uploadAttendance(activity.selectedWorkCode, activity.selectedMusterRoll)
                }

                else {
                    val dialogData = DialogData(activity.getString(R.string.morning_attendance_not_found), "")
                    activity.showStatusDialog(
                        Status.OTHER,
                        dialogData,
                        CaptureActionClickListener(activity, 16)
                    )

                }
            }

            11 -> {
                val applicants = value as ArrayList<Applicant>
                // Appends to the list; entries already in activity.applicants are kept.
                activity.applicants.addAll(applicants)
                activity.applicantAdapter.notifyDataSetChanged()

            }

            12 -> {
                val attendanceDetails = value as AttendanceDetails?
                if (attendanceDetails != null) {

                    // A null photo is decoded as an empty string, which yields an empty byte
                    // array. BitmapFactory.decodeByteArray returns null when it cannot decode, so
                    // photoBitmap can be null when passed to Glide.
                    val bytes = Base64.decode(attendanceDetails.firstAttendancePhoto ?: "", Base64.DEFAULT)
                    activity.photoBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    Glide.with(activity).load(activity.photoBitmap).into(activity.binding.ivCapture)
                    activity.headCount = attendanceDetails.headCount.toInt()
                }
            }

            13 -> {
                val response = value as AttendanceResponse

                activity.dismissProgressDialog()
                // Success shows the server-time-updated dialog with listener kind 24; failure
                // shows the response message with listener kind 25.
                if (response.isStatus) {
                    activity.showSuccessDialog(
                        activity.getString(R.string.server_time_updated),
                        "",
                        CaptureActionClickListener(activity, 24)
                    )


                } else {

                    activity.showStatusDialog(
                        Status.ERROR,
                        DialogData(response.message),
                        CaptureActionClickListener(activity, 25)
                    )
                }

            }

            else -> {

                // The fallback branch handles every kind not listed above, such as 14 or higher,
                // or a negative value, and expects an AttendanceResponse.
                val response = value as AttendanceResponse

                activity.dismissProgressDialog()
                if (response.isStatus) {
                    val dateTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val instance = Calendar.getInstance()
                    // The current device time plus four hours is formatted as 24-hour HH:mm and
                    // passed to Utility.toAmPmTime for the message. For example, 09:30 gives
                    // 13:30, and 22:15 wraps past midnight to 02:15.
                    instance.add(Calendar.HOUR, 4)

                    val dateTime = dateTimeFormat.format(instance.time)


                    activity.showSuccessDialog(
                        activity.getString(R.string.attendance_uploaded_success),
                        String.format(
                            "Second Group photo can be taken after %s",
                            Utility.toAmPmTime(dateTime)
                        ),
                        CaptureActionClickListener(activity, 27)
                    )


                } else {

                    // On failure, the server's message is shown with listener kind 28; success
                    // above uses kind 27.
                    activity.showStatusDialog(
                        Status.ERROR,
                        DialogData(response.message),
                        CaptureActionClickListener(activity, 28)
                    )
                }
            }


        }
    }

}
