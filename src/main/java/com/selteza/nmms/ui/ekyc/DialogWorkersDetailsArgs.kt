/*
 * Rebuilds the village code and job card arguments for the workers-details destination from a
 * navigation Bundle, and fails fast when either one is absent or null.
 * FragmentJobCardDetailsDirections writes these same two keys, so the key strings must stay in
 * step with it.
 */
package com.selteza.nmms.ui.ekyc

import android.os.Bundle
import androidx.navigation.NavArgs

data class DialogWorkersDetailsArgs(
  val villageCode: String,
  val jobCard: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DialogWorkersDetailsArgs {
      // The class loader is set before any read so that the Bundle can resolve this app's classes
      // while unparcelling.
      bundle.classLoader = DialogWorkersDetailsArgs::class.java.classLoader
      val __villageCode : String?
      if (bundle.containsKey("villageCode")) {
        __villageCode = bundle.getString("villageCode")
        // A key that is present but holds null gets a different error from a missing key, so the
        // two cases stay apart.
        if (__villageCode == null) {
          throw IllegalArgumentException("Argument \"villageCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"villageCode\" is missing and does not have an android:defaultValue")
      }
      val __jobCard : String?
      if (bundle.containsKey("jobCard")) {
        __jobCard = bundle.getString("jobCard")
        if (__jobCard == null) {
          throw IllegalArgumentException("Argument \"jobCard\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jobCard\" is missing and does not have an android:defaultValue")
      }
      return DialogWorkersDetailsArgs(__villageCode, __jobCard)
    }
  }
}
