/*
 * Shows ActiveWorkers in a RecyclerView, each row tinted green or red by its e-KYC status. The
 * list lives in an AsyncListDiffer, so callers hand in whole lists through differ.submitList, and
 * counting, binding and clicks all read differ.currentList. Each holder is its row's click
 * listener and passes its current position and item to the interaction callback. updateWorker
 * swaps one entry and forces that row to redraw.
 */
package com.selteza.nmms.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemWorkersBinding
import com.selteza.nmms.models.ActiveWorkers

class WorkersAdapter(private val interaction: ((position:Int,item:ActiveWorkers) -> Unit)):RecyclerView.Adapter<WorkersAdapter.WorkersHolder>() {
    /**
     * Diffing runs off the main thread. Rows match when equals holds, and contents match when the
     * registration and applicant numbers joined by a slash agree, e.g. 12/7 against 12/7.
     */
    internal val differ = AsyncListDiffer(this,object : DiffUtil.ItemCallback<ActiveWorkers>() {
        override fun areItemsTheSame(oldItem: ActiveWorkers, newItem: ActiveWorkers): Boolean {
            return oldItem.equals(newItem)
        }

        override fun areContentsTheSame(oldItem: ActiveWorkers, newItem: ActiveWorkers): Boolean {
            return (oldItem.regNumber+"/"+oldItem.applicantNumber)==(newItem.regNumber+"/"+newItem.applicantNumber)
        }
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkersHolder {
        val binding: ItemWorkersBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_workers, parent, false)
        return WorkersHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkersHolder, position: Int) {
        val item=differ.currentList[position]
        holder.binding.workers=item
        var verifiedOrNot: String
        // Only the exact lowercase string y counts as verified; every other value takes the red
        // branch.
        val verified: Boolean = item.eKycStatus.equals("y")
        val colorCode: Int
        val bgColor: Int
        if (verified) {
            colorCode = holder.binding.root.context.getColor(R.color.greentxt)
            bgColor = holder.binding.root.context.getColor(R.color.greeen)
            verifiedOrNot = "Verified"
        } else {
            colorCode = holder.binding.root.context.getColor(R.color.red)
            bgColor = holder.binding.root.context.getColor(R.color.redbg)
            verifiedOrNot = "Not Verified"
        }
        if(item.unmaskedUid.isEmpty())
            holder.binding.statusText.visibility= View.GONE
        else
            holder.binding.statusText.visibility= View.VISIBLE
        holder.binding.jobCardText.text=verifiedOrNot
        // SRC_IN keeps the photo's shape but paints all its visible pixels in the status colour.
        holder.binding.photo.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
        holder.binding.contentLayout.setBackgroundColor(bgColor)
        holder.binding.rootLayout.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Puts the worker back at position in a new list and redraws that row: the differ sees the
     * same item with the same ids, so only the explicit change redraws its status.
     */
    fun updateWorker(worker: ActiveWorkers, position: Int) {
        // The differ's current list is read-only, so the change goes into a copy that submitList
        // then diffs.
        val workers = ArrayList(differ.currentList)
        workers[position] = worker
        differ.submitList(workers)
        notifyItemChanged(position)
    }

    inner class WorkersHolder(val binding: ItemWorkersBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            when(v?.id){
                R.id.container ->{
                    // adapterPosition is NO_POSITION for a row that is being removed, so the check
                    // keeps the list from being indexed with it.
                    val position =adapterPosition
                    if (position != RecyclerView.NO_POSITION) interaction.invoke(position,differ.currentList[position])
                }
            }
        }
    }
}
