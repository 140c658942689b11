/*
 * Builds the login screen from a view binding and registers the fragment itself as the login
 * button's click listener, so taps reach onClick.
 */
package com.selteza.nmms.ui.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selteza.nmms.base.BaseFragment
import com.selteza.nmms.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment(), View.OnClickListener  {

    /**
     * Inflated lazily with the fragment's own layoutInflater and no parent, so the binding is
     * created on first access, which happens in onCreateView.
     */
    private val binding by lazy { FragmentLoginBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.loginButton.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onClick(view: View)
    {
    }

}
