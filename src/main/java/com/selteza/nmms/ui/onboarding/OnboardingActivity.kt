/*
 * Hosts onboarding navigation. onCreate sets the lazily inflated ActivityOnboardingBinding as the
 * content view and then finds the NavHostFragment by its container id.
 */
package com.selteza.nmms.ui.onboarding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    /**
     * Typed Any because the provider returns Any, so it is cast back wherever it is used.
     */
    private val binding: Any by lazy(
        OnboardingBindingProvider(
            this,
            OnboardingBindingProvider.LAZY_BINDING
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding as ActivityOnboardingBinding).root)

        // Must follow setContentView, because the container exists only after the layout is set.
        // The cast throws if no fragment with that id is found.
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_activity_onboarding
        ) as NavHostFragment

        val navController = navHostFragment.navController
    }

}
