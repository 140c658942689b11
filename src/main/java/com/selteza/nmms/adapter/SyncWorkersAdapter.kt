/*
 * Lists the workers of one muster roll with their attendance photo and a status icon. For a worker
 * whose status is true, the photo is shown with the face rectangle outlined in green, and the
 * avatar is hidden when there is no photo. Otherwise the photo is shown unmarked, with a grey tint
 * and the unknown-user icon. Each bind sets avatar visibility in every branch, because holders are
 * reused across rows.
 */
package com.selteza.nmms.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvera.facepresence.Utils
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemSyncWorkersBinding
import com.selteza.nmms.models.SyncWorkersDetails

class SyncWorkersAdapter (
    private val workers: List<SyncWorkersDetails>,
    private val utils: Utils
) : RecyclerView.Adapter<SyncWorkersAdapter.SyncWorkersHolder>() {

    inner class SyncWorkersHolder(
        val syncWorkersBinding: ItemSyncWorkersBinding) :
        RecyclerView.ViewHolder(syncWorkersBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncWorkersHolder {
        val inflater = LayoutInflater.from(parent.context)
        val syncWorkersBinding = ItemSyncWorkersBinding.inflate(inflater, parent, false)
        return SyncWorkersHolder(syncWorkersBinding)
    }

    override fun getItemCount(): Int {
        return workers.size
    }

    override fun onBindViewHolder(holder: SyncWorkersHolder, position: Int) {
        val item: SyncWorkersDetails = workers[position]
        with(holder.syncWorkersBinding) {
            workersDetails = item

            val color: Int
            val icon: Int
            val status = item.status
            val avatar = workerAvatar
            if (status){
                // A true status needs a face rectangle. The !! throws if rect is null, even when
                // there is no image to draw on.
                val rect = item.rect!!
                val attendanceImage = item.worker_image
                if (attendanceImage != null) {
                    avatar.visibility = View.VISIBLE
                    // Outline the detected face on a copy of the image
                    // Canvas needs a mutable bitmap. Drawing on a copy keeps the item's image
                    // unmarked, so binding the same row again draws one outline instead of
                    // stacking several.
                    val bitmap: Bitmap = attendanceImage.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    paint.color = Color.GREEN
                    // This draws a green outline 5 pixels wide. Stroke style draws only the
                    // border, so the face inside stays visible.
                    paint.strokeWidth = 5f

                    paint.style = Paint.Style.STROKE
                    // The rect values are used directly as pixel coordinates of the copied bitmap,
                    // with no scaling.
                    canvas.drawRect(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        rect.bottom.toFloat(),
                        paint
                    )

                    avatar.setImageBitmap(bitmap)
                } else {
                    avatar.visibility = View.GONE
                }
                color = root.context.getColor(R.color.attendance_present)
                icon = R.drawable.user
            }else{
                // Visibility is restored here because a reused holder may have hidden the avatar.
                // A null worker_image leaves the avatar without an image.
                avatar.visibility = View.VISIBLE
                avatar.setImageBitmap(item.worker_image)
                color = root.context.getColor(R.color.color_A6AEC1)
                icon = R.drawable.unknown_user
            }

            // Glide loads the chosen drawable into workerIcon. The tint on the next line is set on
            // the ImageView itself, so it applies to whatever Glide shows.
            Glide.with(root.context)
                .load(icon)
                .into(workerIcon)

            workerIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            workerContainer.setOnClickListener(holder)
        }
    }

}
