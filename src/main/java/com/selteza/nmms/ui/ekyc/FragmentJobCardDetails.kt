/*
 * Collects a village and then a job card through a search screen, and submits both to the
 * workers-details dialog. Tapping an input clears the selection it controls, plus any selection
 * that depends on it, and then navigates to the search destination with a type tag. The search
 * screen answers with a fragment result under REQUEST_KEY_SEARCH, and SearchResultListener maps
 * that result back into selectedVillage or selectedJobCard and the matching input text. A job card
 * search needs the village code, so the village has to be chosen first.
 */
package com.selteza.nmms.ui.ekyc

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import com.selteza.nmms.R
import com.selteza.nmms.databinding.FragmentJobCardDetailsBinding
import com.selteza.nmms.models.Village
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentJobCardDetails : Hilt_FragmentJobCardDetails(), View.OnClickListener {
  internal val binding by lazy { FragmentJobCardDetailsBinding.inflate(layoutInflater) }
  private val activity by lazy { requireActivity() as AppCompatActivity }
  /**
   * "" until a job card is chosen; resetSelection sets it to "" again before each search opens.
   */
  internal var selectedJobCard: String = ""
  /**
   * Null until a village comes back from search, and reset to null each time the village search
   * opens.
   */
  internal var selectedVillage: Village? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding.headerLayout.toolbar.title = "EKyc of Workers"
    activity.setSupportActionBar(binding.headerLayout.toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.footerLayout.versionText.text = "3.6.1-OCI"
    // Needed so that onOptionsItemSelected receives taps on the toolbar's home arrow.
    setHasOptionsMenu(true)

    binding.secondInput.setOnClickListener(this)
    binding.firstInput.setOnClickListener(this)
    binding.submitButton.setOnClickListener(this)
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The home arrow behaves exactly like the system back action.
      requireActivity().onBackPressedDispatcher.onBackPressed()
      return true
    }
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Bound to viewLifecycleOwner, so results arrive only while the view exists and the listener
    // is removed when the view is destroyed.
    parentFragmentManager.setFragmentResultListener(REQUEST_KEY_SEARCH, viewLifecycleOwner, com.selteza.nmms.ui.ekyc.SearchResultListener(this))
  }

  /**
   * Clearing cascades downward. typeVillage clears both the village and the job card, because a
   * job card is scoped to a village, while typeJobCard clears only the job card. Any other value
   * does nothing.
   */
  private fun resetSelection(type: String) {
    if (type == typeVillage) {
      selectedVillage = null
      binding.secondInput.setText("")
    }
    if (type == typeVillage || type == typeJobCard) {
      selectedJobCard = ""
      binding.firstInput.setText(selectedJobCard)
    }
  }

  private class SearchResultListener(
    private val listener: FragmentJobCardDetails
  ) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
      // Get the result from the bundle
      val selectionValue = result.getString("selection") ?: ""
      val data = result.getParcelable<Parcelable>("selection_data")
      // A missing or unrecognised "search" value leaves both selections unchanged.
      when (result.getString("search")) {
        "JOB_CARD" -> {
          listener.selectedJobCard = selectionValue

          listener.binding.firstInput.setText(listener.selectedJobCard)
        }
        "VILLAGE" -> {
          // A null parcelable clears the village. A non-Village parcelable makes the cast throw
          // ClassCastException.
          listener.selectedVillage = data?.let { data as Village }
          listener.binding.secondInput.setText(listener.selectedVillage?.villageName)
        }
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.submitButton -> {
        // Old errors are cleared first so that only the current failure is shown. The village is
        // checked before the job card, so when both are empty only the village error appears.
        binding.secondInputLayout.setError(null)
        binding.firstInputLayout.setError(null)
        if (selectedVillage == null) {
          binding.secondInputLayout.setError("Please enter village")
        } else if (selectedJobCard.isEmpty()) {
          binding.firstInputLayout.setError("Please enter Job Card")
        } else {
          FragmentJobCardDetailsDirections.actionJobCardDetailsDialogToWorkersDetailsDialog(
            selectedVillage!!.villageCode,selectedJobCard
          ).let {
            findNavController().navigate(it)
          }
        }
      }

      R.id.firstInput -> {
        // Without a village there is no village code to scope the job card search, so the error is
        // shown on the village field.
        if (selectedVillage != null) {
          resetSelection(typeJobCard)
          FragmentJobCardDetailsDirections.actionJobCardDetailsDialogToSearchFragment(
            "JOB_CARD",selectedVillage!!.villageCode
          ).let {
            findNavController().navigate(it)
          }
        } else {
          binding.secondInputLayout.setError("Please select village")
        }
      }

      R.id.secondInput -> {
        resetSelection(typeVillage)
        FragmentJobCardDetailsDirections.actionJobCardDetailsDialogToSearchFragment(
          "VILLAGE",""
        ).let {
          findNavController().navigate(it)
        }
      }
    }
  }

  companion object{
    /**
     * These tags are only compared inside resetSelection. The search screen receives "JOB_CARD" or
     * "VILLAGE" instead.
     */
    private const val typeVillage = "typeVillage"
    private const val typeJobCard = "typeJobCard"
    // Request key under which the search screen returns its selection
    private const val REQUEST_KEY_SEARCH = "search_result"
  }
}
