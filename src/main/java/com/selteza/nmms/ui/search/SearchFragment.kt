/*
 * Shows a filterable list of villages or job cards and hands the chosen item back to the previous
 * screen. onCreate reads the search type and village code from the arguments. onCreateView then
 * picks a LiveData from the view model's repository and shows a progress dialog until a list
 * arrives. On each emission it builds a new adapter. Typing in the search box filters whichever
 * adapter exists. Picking an item posts it under the "search_result" key to the parent fragment
 * manager and then pops the back stack.
 */
package com.selteza.nmms.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selteza.nmms.adapter.SearchAdapter
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.databinding.FragmentSearchBinding
import com.selteza.nmms.models.Search
import com.selteza.nmms.view_model.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment()
{
    private val viewModel: SearchViewModel by viewModels()
    private var searchQuery: String?= null
    /**
     * Starts as an empty string. It becomes null if the arguments exist but lack "villageCode",
     * and onCreateView maps that null back to "".
     */
    private var villageCode: String?= ""
    private lateinit var searchAdapter: SearchAdapter

   private val binding by lazy {
        FragmentSearchBinding.inflate(layoutInflater)
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity. The progress
     * dialog calls depend on this cast.
     */
    private val activity by lazy {
        requireActivity() as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchQuery = it.getString("search")
            villageCode = it.getString("villageCode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        activity.showProgressDialog()
        // A missing "search" argument falls back to a village search. Any other value besides
        // "VILLAGE" or "JOB_CARD" gets a fresh MutableLiveData that never emits, so no adapter is
        // built.
        val search = searchQuery ?: "VILLAGE"
        val context = requireContext()
        val code = villageCode ?: ""
        val isVillageSearch = search == "VILLAGE"
        val liveData: LiveData<List<Search>> = when
        {
            isVillageSearch -> viewModel.repository.getVillages(context)
            search == "JOB_CARD"->  viewModel.repository.getJobCards(context, code)
            else -> MutableLiveData<List<Search>>()
        }
        liveData.observe(this.viewLifecycleOwner, Observer{
            // it!! throws if the LiveData emits null. The list is copied into a new ArrayList, and
            // a new adapter replaces the old one on every emission.
            searchAdapter = SearchAdapter(ArrayList(it!!)) { selectedSearch ->
                //result selected callback
                val args = Bundle().apply {
                    putSerializable("selectSearchDetails", selectedSearch)
                    // Echoes the original search type, possibly null, so the receiver can tell a
                    // village pick from a job card pick.
                    putString("search", searchQuery)
                }
                // The result is set before popBackStack, so a listener registered for
                // "search_result" on the previous screen receives it once that screen is started.
                parentFragmentManager.setFragmentResult("search_result", args)
                findNavController().popBackStack()
            }
            binding.resultsList.setAdapter(searchAdapter)
            activity.dismissProgressDialog()
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
        {
            override fun onQueryTextSubmit(query: String?): Boolean
            {
                // results may not have arrived yet
                if (query != null && ::searchAdapter.isInitialized)
                {
                    searchAdapter.filter(query)
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean
            {
                if (newText != null && ::searchAdapter.isInitialized)
                {
                    searchAdapter.filter(newText)
                }
                return false
            }
        })
        return binding.root
    }

}
