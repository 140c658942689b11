/*
 * Hosts the eKYC navigation graph by inflating the view binding and then finding the
 * NavHostFragment through its layout id.
 */
package com.selteza.nmms.ui.ekyc

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.selteza.nmms.R
import com.selteza.nmms.databinding.ActivityEkycBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EkycActivity : Hilt_EkycActivity() {
  /**
   * Lazy, so the layout is inflated on first access, which is the setContentView call.
   */
  private val binding by lazy { ActivityEkycBinding.inflate(layoutInflater) }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // The cast throws if nav_host_fragment is not a NavHostFragment.
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController
  }
}
