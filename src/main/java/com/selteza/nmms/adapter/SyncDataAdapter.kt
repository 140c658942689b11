/*
 * Shows one expandable row per sync entry, each holding a nested list of muster rolls.
 * onBindViewHolder binds the entry and gives its inner list a new SyncMusterRollAdapter built from
 * the entry's musterRollDetails. The same Utils instance is passed down, and that adapter nests
 * SyncWorkersAdapter in turn. The holder's click handler toggles the nested title and list between
 * shown and gone and rotates the arrow icon to match.
 */
package com.selteza.nmms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvera.facepresence.Utils
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemSyncDataBinding
import com.selteza.nmms.models.SyncDataDetails

class SyncDataAdapter (
    private val syncData : List<SyncDataDetails>,
    private val utils: Utils
) : RecyclerView.Adapter<SyncDataAdapter.SyncDataHolder>() {

    inner class SyncDataHolder(val syncDataBinding: ItemSyncDataBinding) :
        RecyclerView.ViewHolder(syncDataBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.container -> {
                        // Expanded state is not stored per item. It is read from the title's
                        // visibility, so it stays with the holder's views when they are bound to
                        // another entry.
                        val isCollapsed = syncDataBinding.textMusterRollTitle.visibility == View.GONE
                        if (isCollapsed) {
                            syncDataBinding.textMusterRollTitle.visibility = View.VISIBLE
                            syncDataBinding.syncList.visibility = View.VISIBLE
                            // 90 degrees marks the expanded state and 0 the collapsed one. Both
                            // branches set the rotation so the icon always agrees with the list's
                            // visibility.
                            syncDataBinding.syncIcon.rotation = 90f
                        } else {
                            syncDataBinding.textMusterRollTitle.visibility = View.GONE
                            syncDataBinding.syncList.visibility = View.GONE
                            syncDataBinding.syncIcon.rotation = 0f
                        }
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncDataHolder {
        val inflater = LayoutInflater.from(parent.context)
        val syncDataBinding = ItemSyncDataBinding.inflate(inflater, parent, false)
        return SyncDataHolder(syncDataBinding)
    }

    override fun getItemCount(): Int {
        return syncData.size
    }

    override fun onBindViewHolder(holder: SyncDataHolder, position: Int) {
        val item: SyncDataDetails = syncData[position]
        with(holder.syncDataBinding) {
            syncData = item

            // A new nested adapter is created on every bind, so the inner list always shows the
            // entry currently bound to this holder.
            val adapter = SyncMusterRollAdapter(item.musterRollDetails, utils)
            syncList.adapter = adapter

            holder.syncDataBinding.syncContainer.setOnClickListener(holder)
        }
    }

}
