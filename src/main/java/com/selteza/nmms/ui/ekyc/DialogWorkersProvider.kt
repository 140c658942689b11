/*
 * Builds, on each call, one of several objects that DialogWorkersDetails needs, with the choice
 * fixed by caseIndex, so one instance can serve as the initializer of a lazy property. The objects
 * are a WorkersAdapter wired to the dialog, the dialog's inflated binding, the host activity as
 * BaseActivity, or a FacePresenceClient.
 */
package com.selteza.nmms.ui.ekyc

import com.elvera.facepresence.FacePresenceClient
import com.selteza.nmms.adapter.WorkersAdapter
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.databinding.DialogWorkersDetailsBinding

class DialogWorkersProvider (val details: DialogWorkersDetails, private val caseIndex: Int):
    () -> Any {

    companion object {
        private const val LAZY_WORKERS_ADAPTER = 0
        private const val LAZY_BINDING = 1
        private const val LAZY_BASE_ACTIVITY = 2
    }

    override fun invoke(): Any {
        when (caseIndex) {
            LAZY_WORKERS_ADAPTER -> {
                // The bound reference sends the adapter's worker selections back to this same
                // dialog instance.
                return WorkersAdapter(details::onActiveWorkerSelected)
            }
            LAZY_BINDING -> {
                return DialogWorkersDetailsBinding.inflate(details.layoutInflater)
            }
            LAZY_BASE_ACTIVITY -> {
                // requireActivity throws if the fragment is not attached. The cast throws if the
                // host is not a BaseActivity.
                return details.requireActivity() as BaseActivity
            }
            else -> {
                return FacePresenceClient(FacePresenceClient.Builder(details.requireContext()))
            }
        }
    }
}
