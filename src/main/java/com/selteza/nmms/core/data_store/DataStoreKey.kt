package com.selteza.nmms.core.data_store

import androidx.datastore.preferences.core.Preferences
import com.selteza.nmms.utilities.Constants

/**
 * Keys of the preferences data store.
 */
object DataStoreKey {
    @JvmField
    val LANGUAGE: Preferences.Key<String> = Constants.languageKey
}
