/*
 * Creates, by caseIndex, the job-card fragment's binding (0), that fragment's host activity as an
 * AppCompatActivity (1), or EkycActivity's binding (any other index). owner must be of the type
 * the chosen case casts to, or a ClassCastException is thrown on first access.
 */
package com.selteza.nmms.ui.ekyc

import androidx.appcompat.app.AppCompatActivity
import com.selteza.nmms.databinding.ActivityEkycBinding
import com.selteza.nmms.databinding.FragmentJobCardDetailsBinding

class EkycBindingProvider(private val owner: Any, val caseIndex: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return FragmentJobCardDetailsBinding.inflate((owner as FragmentJobCardDetails).layoutInflater)
            }
            1 -> {
                return (owner as FragmentJobCardDetails).requireActivity() as AppCompatActivity
            }
            else -> {
                return ActivityEkycBinding.inflate((owner as EkycActivity).layoutInflater)
            }
        }

    }
}
