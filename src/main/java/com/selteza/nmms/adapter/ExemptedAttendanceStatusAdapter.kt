/*
 * Lists attendance records with three status icons per row and lets the user pick a record to
 * upload a missing morning or afternoon attendance. onBindViewHolder binds the record and tints
 * statusIcon from the first slot, leftIcon from the second slot and rightIcon from an overall
 * rule. Clicks on dateText and reasonText go to the holder. The holder looks up the record at its
 * current position and either calls the interaction callback with a slot key or shows a toast when
 * that slot is already uploaded. The list itself is never changed here.
 */
package com.selteza.nmms.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.selteza.nmms.R
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.databinding.ItemExemptedAttendanceStatusBinding

/**
 * interaction receives the record and a slot key, which is either "attendanceMorning" or
 * "attendanceAfternoon".
 */
class ExemptedAttendanceStatusAdapter (
    private val attendanceDetails: ArrayList<AttendanceDetails>,
    private val interaction: (AttendanceDetails, String) -> Unit)
    : RecyclerView.Adapter<ExemptedAttendanceStatusAdapter.ExemptedAttendanceStatusHolder>(){

    inner class ExemptedAttendanceStatusHolder(
        val exemptedBinding: ItemExemptedAttendanceStatusBinding) :
        RecyclerView.ViewHolder(exemptedBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            // The position is read when the click happens, so the record matches the row's current
            // place in the list rather than the place it was bound at.
            val item = attendanceDetails[bindingAdapterPosition]
            when (v?.id) {
                // dateText stands for the first upload and reasonText for the second. A slot that
                // is already uploaded is never passed to the callback.
                R.id.dateText -> {
                    if (!item.isFirstAttendanceUpload){
                        interaction(item, "attendanceMorning")
                    }else{
                        Toast.makeText(exemptedBinding.root.context, "Attendance is already uploaded.", Toast.LENGTH_SHORT).show()
                    }
                }
                R.id.reasonText -> {
                    if (!item.isSecondAttendanceUpload){
                        interaction(item, "attendanceAfternoon")
                    }else{
                        Toast.makeText(exemptedBinding.root.context, "Attendance is already uploaded.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExemptedAttendanceStatusHolder {
        val inflater = LayoutInflater.from(parent.context)
        val exemptedBinding = ItemExemptedAttendanceStatusBinding.inflate(inflater, parent, false)
        return ExemptedAttendanceStatusHolder(exemptedBinding)
    }

    override fun getItemCount(): Int {
        return attendanceDetails.size
    }

    override fun onBindViewHolder(holder: ExemptedAttendanceStatusHolder, position: Int) {
        val item: AttendanceDetails = attendanceDetails[position]
        with(holder.exemptedBinding) {

            setAttendanceDetails(item)

            val isExempted = item.isExempted
            // For an exempted record, each slot is yellow if exempted for that half of the day.
            // Otherwise it is green when uploaded and red when not. A record that is not exempted
            // uses only the upload flags.
            if (isExempted){
                if (item.isMorningExempted) {
                    statusIcon.setColorFilter(root.context.getColor(R.color.M3_Yellow_Dark), PorterDuff.Mode.SRC_IN)
                } else {
                    if (item.isFirstAttendanceUpload) {
                        statusIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
                    } else {
                        statusIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                    }
                }
                if (item.isAfternoonExempted) {
                    leftIcon.setColorFilter(root.context.getColor(R.color.M3_Yellow_Dark), PorterDuff.Mode.SRC_IN)
                } else {
                    if (item.isSecondAttendanceUpload) {
                        leftIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
                    } else {
                        leftIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                    }
                }
            }else{
                if (item.isFirstAttendanceUpload) {
                    statusIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
                } else {
                    statusIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                }
                if (item.isSecondAttendanceUpload) {
                    leftIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
                } else {
                    leftIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                }
            }

            // rightIcon is green when both uploads are done and red when the afternoon is marked
            // absent. Otherwise it follows the first upload alone. For example, with the first
            // uploaded, the second not and isAfternoonAbsent false, it is green; the same with
            // isAfternoonAbsent true gives red.
            if (item.isFirstAttendanceUpload && item.isSecondAttendanceUpload){
                rightIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
            }else{
                if (item.isAfternoonAbsent){
                    rightIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                }else{
                    if (item.isFirstAttendanceUpload)
                        rightIcon.setColorFilter(root.context.getColor(R.color.attendance_present), PorterDuff.Mode.SRC_IN)
                    else
                        rightIcon.setColorFilter(root.context.getColor(R.color.attendance_absent), PorterDuff.Mode.SRC_IN)
                }
            }

            // The last row has no spacer below it
            if (position+1 == this@ExemptedAttendanceStatusAdapter.attendanceDetails.size) statusSpacer.visibility = View.GONE
            else statusSpacer.visibility = View.VISIBLE

            // Listeners are attached again on every bind. Because the holder looks up the record
            // at click time, one listener serves any row the holder shows.
            reasonText.setOnClickListener(holder)
            dateText.setOnClickListener(holder)

        }
    }

}
