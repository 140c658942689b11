/*
 * Shows one card per face-presence detection result in a RecyclerView. onCreateViewHolder inflates
 * the item layout, and onBindViewHolder fills it from the result at that position. It hands the
 * whole result to the layout, reformats the user id for display, and picks the icon, tint and card
 * background from whether the person was detected as present. The list is only read by index here,
 * so whoever owns it must call a notify method after changing it.
 */
package com.selteza.nmms.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvera.facepresence.PresenceDetectionResult
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemCaptureAttendanceBinding

class CapturedWorkersAdapter(
    private val workers: List<PresenceDetectionResult>
) : RecyclerView.Adapter<CapturedWorkersAdapter.CapturedWorkersHolder>() {

    inner class CapturedWorkersHolder(val captureBinding: ItemCaptureAttendanceBinding) :
        RecyclerView.ViewHolder(captureBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapturedWorkersHolder {
        val inflater = LayoutInflater.from(parent.context)
        val captureBinding = ItemCaptureAttendanceBinding.inflate(inflater, parent, false)
        return CapturedWorkersHolder(captureBinding)
    }

    override fun getItemCount(): Int {
        return workers.size
    }

    override fun onBindViewHolder(holder: CapturedWorkersHolder, position: Int) {
        val capturedItem: PresenceDetectionResult = workers[position]
        with(holder.captureBinding) {
            presenceResult = capturedItem
            // Put the part after the slash on its own line
            var id: String? = capturedItem.userId
            id?.also {
                val index = it.indexOf("/")
                if (index != -1) {
                    val part1 = it.substring(0, index)
                    val part2 = it.substring(index + 1)
                    id = "$part1\n$part2"
                }
            }
            statusText.text = id

            val color: Int
            val backgroundColor: Int
            val icon: Int
            val isPresent = capturedItem.isPresent

            // Present results get the present colour, a light green background and the user icon.
            // Absent ones get a grey tint, a light background and the unknown-user icon.
            if (isPresent){
                color = root.context.getColor(R.color.attendance_present)
                backgroundColor = root.context.getColor(R.color.white_green_blur)
                icon = R.drawable.user
            } else{
                color = root.context.getColor(R.color.color_A6AEC1)
                backgroundColor = root.context.getColor(R.color.white_blur_10)
                icon = R.drawable.unknown_user
            }

            Glide.with(root.context)
                .load(icon)
                .into(photoImage)

            // SRC_IN repaints only the opaque pixels of the loaded icon, so the icon keeps its
            // shape and takes the chosen colour.
            photoImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            firstCard.setBackgroundColor(backgroundColor)
            secondCard.setOnClickListener(holder)
        }
    }

}
