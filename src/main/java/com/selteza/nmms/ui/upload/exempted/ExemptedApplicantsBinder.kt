/*
 * Fills one exempted-attendance item view from a list of Attendance records passed to invoke. Each
 * record becomes an Applicant, and the list shows them through an ApplicantAdapter in "view" mode
 * with a vertical layout. The details' first attendance photo is stored as Base64 text; it is
 * decoded to a bitmap and loaded into the item's icon with Glide. The class is itself an (Any?) ->
 * Unit function, so it can be passed wherever such a callback is expected.
 */
package com.selteza.nmms.ui.upload.exempted

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selteza.nmms.core.database.table.Attendance
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.databinding.ItemExemptedAttendanceBinding
import com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter
import com.selteza.nmms.modules.attendance.pojo.Applicant

class ExemptedApplicantsBinder(
    val activity: UploadExemptedAttendanceActivity,
    val binding: ItemExemptedAttendanceBinding,
    val details: AttendanceDetails
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // data must be an ArrayList of Attendance; null or any other type makes this unchecked
        // cast throw.
        val attendance = data as ArrayList<Attendance>
        val applicants: ArrayList<Applicant> = ArrayList()
        attendance.forEach {
            applicants.add(
                Applicant(
                    it.applicantName,
                    it.applicantNumber,
                    it.jobCardNumber,
                    it.id.toString()
                )
            )
        }
        val adapter = ApplicantAdapter(activity, applicants, "view")
        binding.attendanceList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        val imageArray: ByteArray = Base64.decode(details.firstAttendancePhoto, Base64.DEFAULT)
        val imageBitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.size)
        Glide.with(activity).load(imageBitmap).into(binding.exemptedIcon)
    }
}
