/*
 * Shows the muster rolls of one sync entry, each of which can expand to its workers. Every bind
 * creates a SyncWorkersAdapter from the roll's workers and passes it the same Utils instance. A
 * click on a view with id container flips the workers title and list together between visible and
 * gone, and sets the arrow to 90 or 0 degrees.
 */
package com.selteza.nmms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvera.facepresence.Utils
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemSyncMusterollBinding
import com.selteza.nmms.models.SyncMusterRollDetails

class SyncMusterRollAdapter (
    private val musterRolls: List<SyncMusterRollDetails>,
    private val utils: Utils
) : RecyclerView.Adapter<SyncMusterRollAdapter.SyncMusterRollHolder>() {

    inner class SyncMusterRollHolder(val musterRollBinding: ItemSyncMusterollBinding) :
        RecyclerView.ViewHolder(musterRollBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.container -> {
                        // The title's visibility is the only record of whether the row is open.
                        // The list and icon are always set together with it, so the three views
                        // cannot drift apart.
                        val isCollapsed = musterRollBinding.textWorkersTitle.visibility == View.GONE
                        if (isCollapsed) {
                            musterRollBinding.textWorkersTitle.visibility = View.VISIBLE
                            musterRollBinding.musterList.visibility = View.VISIBLE
                            musterRollBinding.musterIcon.rotation = 90f
                        } else {
                            musterRollBinding.textWorkersTitle.visibility = View.GONE
                            musterRollBinding.musterList.visibility = View.GONE
                            musterRollBinding.musterIcon.rotation = 0f
                        }
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncMusterRollHolder {
        val inflater = LayoutInflater.from(parent.context)
        val musterRollBinding = ItemSyncMusterollBinding.inflate(inflater, parent, false)
        return SyncMusterRollHolder(musterRollBinding)
    }

    override fun getItemCount(): Int {
        return musterRolls.size
    }

    override fun onBindViewHolder(holder: SyncMusterRollHolder, position: Int) {
        val item: SyncMusterRollDetails = musterRolls[position]
        with(holder.musterRollBinding) {
            musterRollDetails = item

            // The worker adapter is rebuilt on every bind, so a recycled holder never keeps the
            // previous roll's workers.
            val adapter = SyncWorkersAdapter(item.workers, utils)
            musterList.adapter = adapter

            holder.musterRollBinding.musterContainer.setOnClickListener(
                holder
            )
        }
    }

}
