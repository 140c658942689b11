/*
 * Reads exempted-attendance data from the local database for UploadExemptedAttendanceActivity in
 * three steps: work codes, then muster roll numbers for a work code, then attendance rows for a
 * work code and muster roll. Each method returns an empty MutableLiveData at once and fills it
 * with postValue from a coroutine on Dispatchers.IO, so callers must observe the result. The
 * attendance lookup also deletes a muster roll's stored attendance once today is past the cutoff
 * date, and posts an empty list in that case.
 */
package com.selteza.nmms.repository

import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.ui.upload.exempted.UploadExemptedAttendanceActivity
import com.selteza.nmms.utilities.Utility
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadExemptedAttendanceRepository @Inject constructor() {
        /**
         * The attendance rows are read before the date check, but they are posted only while the
         * muster roll is still within its window.
         */
        fun getAttendanceDetails(
            activity: UploadExemptedAttendanceActivity,
            workCode: String,
            musterRollNumber: String?
        ): MutableLiveData<List<AttendanceDetails>> {
            val attendanceList = MutableLiveData<List<AttendanceDetails>>()
            // postValue is used throughout because this block runs off the main thread, where
            // LiveData.setValue would throw.
            CoroutineScope(Dispatchers.IO).launch {
                val database =
                    DatabaseClient.getInstance(activity)!!.database
                val dataBaseAction =
                    database!!.dataBaseAction()
                val db_data = dataBaseAction.getAttendanceList(
                    workCode,
                    musterRollNumber
                )
                // Stored attendance stays valid until 24 days after the muster roll date.
                val usStartDate = dataBaseAction.getMusterRollDateFrom(
                    workCode,
                    musterRollNumber
                )
                // The stored start date is converted to ISO text so that it matches the yyyy-MM-dd
                // pattern parsed next.
                val isoStart = Utility.toIsoFromUsDate(usStartDate)
                val fromDateforExempted = try {
                    val format: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd")
                    val date = format.parse(isoStart)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar.add rolls across month ends. For example, a start on day 20 of a
                    // 30-day month gives a cutoff on day 14 of the next month.
                    calendar.add(
                        Calendar.DATE,
                        24
                    )
                    format.format(calendar.time)
                } catch (e: ParseException) {
                    // The lookup ends here, so the LiveData is never given a value for that muster
                    // roll.
                    return@launch
                }
                // LocalDate.parse reads ISO yyyy-MM-dd text, the same pattern the cutoff was
                // formatted with above.
                val today = LocalDate.parse(Utility.getTodayDate())
                val firstMusterRollDate = LocalDate.parse(fromDateforExempted)
                // isAfter is strict, so on the cutoff day itself the stored rows are still
                // returned. From the following day onward they are deleted.
                if (today.isAfter(firstMusterRollDate)) {
                    // Both the attendance and its details are deleted for this work code and
                    // muster roll number. Observers then receive an empty list instead of the rows
                    // read earlier.
                    dataBaseAction.deleteMusterRollAttendance(workCode, musterRollNumber)
                    dataBaseAction.deleteMusterRollAttendanceDetails(
                        workCode,
                        musterRollNumber
                    )
                    val db_data_exempted: List<AttendanceDetails> = ArrayList()
                    attendanceList.postValue(db_data_exempted)
                } else {
                    attendanceList.postValue(db_data)
                }
            }
            return attendanceList
        }

        /**
         * Posts the result of getExemptedMusterRolls for the given work code. A null work_code is
         * passed to the query unchanged.
         */
        fun getMusterRollNumber(
            activity: UploadExemptedAttendanceActivity,
            work_code: String?
        ): MutableLiveData<List<String>> {
            val musterRollList = MutableLiveData<List<String>>()
            CoroutineScope(Dispatchers.IO).launch {
                val database =
                    DatabaseClient.getInstance(activity)!!.database
                val dataBaseAction =
                    database!!.dataBaseAction()
                // Muster roll numbers for the work code are read through getExemptedMusterRolls.
                val musRollList = dataBaseAction.getExemptedMusterRolls(work_code)
                musterRollList.postValue(musRollList)
            }
            return musterRollList
        }

        /**
         * Reads the unfiltered exemptedWorkCodes property of the database action object and posts
         * it once the read completes.
         */
        fun getWorkCodes(activity: UploadExemptedAttendanceActivity): MutableLiveData<List<String>> {
            val workCodeList =
                MutableLiveData<List<String>>()
            CoroutineScope(Dispatchers.IO).launch {
                val database = DatabaseClient.getInstance(activity)!!
                    .database
                val dataBaseAction = database!!.dataBaseAction()
                val masterDatum = dataBaseAction.exemptedWorkCodes
                workCodeList.postValue(masterDatum)
            }
            return workCodeList
        }
}
