/*
 * Inflates the fragment_home layout as this screen's view, passing false so the inflater does not
 * attach it to the container itself.
 */
package com.selteza.nmms.ui.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selteza.nmms.R
import com.selteza.nmms.base.BaseFragment

class HomeFragment : BaseFragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }
}
