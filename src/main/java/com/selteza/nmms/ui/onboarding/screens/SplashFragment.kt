/*
 * Shows the splash layout, then after a fixed wait follows the splash_to_app navigation action.
 * The wait runs in a coroutine tied to the view's lifecycle, so the view being destroyed before
 * the wait ends cancels the navigation.
 */
package com.selteza.nmms.ui.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selteza.nmms.R
import com.selteza.nmms.base.BaseFragment
import com.selteza.nmms.databinding.FragmentSplashBinding
import com.selteza.nmms.utilities.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment()
{
    private val binding by lazy { FragmentSplashBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The viewLifecycleOwner's scope is used rather than the fragment's, so the coroutine is
        // cancelled with the view and findNavController is not reached after the view is gone.
        this.viewLifecycleOwner.lifecycleScope.launch {
            // delay takes a Long count of milliseconds, hence the conversion.
            delay(Constants.SPLASH_SCREEN_TIME.toLong())
            findNavController().navigate(R.id.splash_to_app)
        }
    }
}
