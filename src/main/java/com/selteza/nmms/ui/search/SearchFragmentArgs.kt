/*
 * Carries the search fragment's two required string arguments and rebuilds them from a Bundle.
 * fromBundle checks each key in turn. It throws IllegalArgumentException when a key is absent or
 * holds null, so any object it returns has both values non-null.
 */
package com.selteza.nmms.ui.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  public val search: String,
  public val villageCode: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Values unparcelled from the bundle are then resolved against this class's class loader.
      bundle.setClassLoader(SearchFragmentArgs::class.java.getClassLoader())
      val __search : String?
      if (bundle.containsKey("search")) {
        __search = bundle.getString("search")
        if (__search == null) {
          throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
      }

      // villageCode is checked only after search has passed, so a bundle missing both keys reports
      // the missing search argument.
      val __villageCode : String?
      if (bundle.containsKey("villageCode")) {
        __villageCode = bundle.getString("villageCode")
        if (__villageCode == null) {
          throw IllegalArgumentException("Argument \"villageCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"villageCode\" is missing and does not have an android:defaultValue")
      }

      return SearchFragmentArgs(__search, __villageCode)
    }
  }
}
