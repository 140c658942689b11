/*
 * Shows a filterable list of search entries by name and forwards the clicked entry through
 * interaction. The constructor copies searchList into allSearches. filter then clears searchList,
 * refills it from that copy and notifies the whole list, so the caller's list is changed in place.
 */
package com.selteza.nmms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selteza.nmms.R
import com.selteza.nmms.databinding.ItemSearchBinding
import com.selteza.nmms.models.Search

import java.util.Locale

class SearchAdapter(
    private val searchList: ArrayList<Search>,
    private val interaction: (Search) -> Unit
) : RecyclerView.Adapter<SearchAdapter.SearchHolder>() {

    inner class SearchHolder(val searchBinding: ItemSearchBinding) :
        RecyclerView.ViewHolder(searchBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.container -> {
                        // The entry is looked up at the holder's current position when clicked,
                        // not captured at bind time.
                        val item = searchList[bindingAdapterPosition]
                        interaction(item)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val inflater = LayoutInflater.from(parent.context)
        val searchBinding = ItemSearchBinding.inflate(inflater, parent, false)
        return SearchHolder(searchBinding)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val searchItem = searchList[position]
        val searchText = searchItem.name
        holder.searchBinding.searchText = searchText
        holder.searchBinding.searchContainer.setOnClickListener(holder)
    }

    /**
     * This is the full, unfiltered copy taken once at construction. Entries added to searchList
     * afterwards are not in it and disappear on the next filter. It must stay declared above the
     * init block, because Kotlin runs property initializers and init blocks in source order.
     */
    private val allSearches = ArrayList<Search>()

    init {
        allSearches.addAll(searchList)
    }

    fun filter(text: String) {
        searchList.clear()
        // Empty or blank text restores every entry in its original order.
        if (text.isEmpty() || text.isBlank()) {
            searchList.addAll(allSearches)
        } else {
            // The match is a case-insensitive substring test using Locale.ROOT, so "TAT" keeps
            // "Station". Matches keep their order from allSearches.
            val query = text.lowercase(Locale.ROOT)
            val filtered = allSearches.filter {
                it.name.lowercase(Locale.ROOT).contains(query)
            }
            searchList.addAll(filtered)
        }
        notifyDataSetChanged()
    }

}
