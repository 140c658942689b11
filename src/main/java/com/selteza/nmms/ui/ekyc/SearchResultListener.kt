/*
 * Writes a selection returned from a search screen into FragmentJobCardDetails. requestKey is
 * ignored; the "search" string decides whether the selection is a village or a job card, and any
 * other value changes nothing.
 */
package com.selteza.nmms.ui.ekyc

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.selteza.nmms.models.Search
import com.selteza.nmms.models.Village

class SearchResultListener(private val fragment: FragmentJobCardDetails) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, resultBundle: Bundle) {
        // The getSerializable overload that takes a class exists only from API 33. Older versions
        // use the deprecated form with a safe cast, so a value of the wrong type gives null.
        @Suppress("DEPRECATION") val details: Search? =
            if (SDK_INT >= TIRAMISU)
                resultBundle.getSerializable("selectSearchDetails", Search::class.java)
            else
                resultBundle.getSerializable("selectSearchDetails") as? Search

        val string = resultBundle.getString("search")
        if (string == "VILLAGE") {

            // A missing or non-Village detail sets selectedVillage to null, and the text below is
            // then cleared.
            fragment.selectedVillage = details?.details as? Village

            fragment.binding.secondInput.setText(fragment.selectedVillage?.villageName)

            // Clears any validation error left from an earlier attempt with no village selected.
            fragment.binding.secondInputLayout.error = null

        } else if (string == "JOB_CARD") {

            // Throws a NullPointerException if a job-card result carries no Search.
            fragment.selectedJobCard = details?.name!!

            fragment.binding.firstInput.setText(fragment.selectedJobCard)
        }
    }
}
