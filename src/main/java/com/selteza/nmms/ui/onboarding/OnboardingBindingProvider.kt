/*
 * Factory for the view bindings of several onboarding and related screens, chosen by caseIndex so
 * that one class can serve as the lazy initializer for each owner. invoke casts owner to the
 * screen type for that case and inflates with its layoutInflater. If the index and the owner do
 * not match, a ClassCastException is thrown on first access, not at construction.
 */
package com.selteza.nmms.ui.onboarding

import com.selteza.nmms.databinding.ActivityOnboardingBinding
import com.selteza.nmms.databinding.ActivityUploadExemptedAttendanceBinding
import com.selteza.nmms.databinding.DialogSyncDataBinding
import com.selteza.nmms.databinding.FragmentLoginBinding
import com.selteza.nmms.databinding.FragmentSplashBinding
import com.selteza.nmms.ui.onboarding.screens.LoginFragment
import com.selteza.nmms.ui.onboarding.screens.SplashFragment
import com.selteza.nmms.ui.sync_data.SyncDataDialog
import com.selteza.nmms.ui.upload.exempted.UploadExemptedAttendanceActivity

class OnboardingBindingProvider(
    private val owner: Any,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            LAZY_BINDING -> {
                return ActivityOnboardingBinding.inflate((owner as OnboardingActivity).layoutInflater)
            }

            LAZY_LOGIN_BINDING -> {

                return FragmentLoginBinding.inflate((owner as LoginFragment).layoutInflater)
            }

            LAZY_SPLASH_BINDING -> {

                return FragmentSplashBinding.inflate((owner as SplashFragment).layoutInflater)
            }

            LAZY_SYNC_DATA_BINDING -> {

                return DialogSyncDataBinding.inflate((owner as SyncDataDialog).layoutInflater)
            }

            else -> {
                return ActivityUploadExemptedAttendanceBinding.inflate((owner as UploadExemptedAttendanceActivity).layoutInflater)
            }
        }

    }

    /**
     * Only LAZY_BINDING can be used outside this class. Owners that need the other cases must pass
     * the matching integer directly, and it must match the values here.
     */
    companion object {
        const val LAZY_BINDING = 0
        private const val LAZY_LOGIN_BINDING = 1
        private const val LAZY_SPLASH_BINDING = 2
        private const val LAZY_SYNC_DATA_BINDING = 3
    }
}
