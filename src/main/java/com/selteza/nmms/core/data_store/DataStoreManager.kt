package com.selteza.nmms.core.data_store

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import com.google.gson.Gson
import com.selteza.nmms.utilities.Constants
import com.selteza.nmms.utilities.UserDetails
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.PreferenceUpdater

/**
 * The app's preferences data store (language, verified flag, user details JSON). One store per
 * application: getInstance creates it on first use. Java calls the members statically, Kotlin
 * through getInstance.
 */
object DataStoreManager {

    lateinit var dataStore: RxDataStore<Preferences>

    private var application: Context? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): DataStoreManager {
        val app = context.applicationContext
        if (application !== app) {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            dataStore = RxDataStore.create(
                PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile(Constants.dataStoreName) },
                scope
            )
            application = app
        }
        return this
    }

    /** The stored user details JSON, "" when none is stored. */
    @JvmStatic
    fun getUserDetails(): Single<String> =
        dataStore.data().map { it[Constants.userDetailsKey] ?: "" }.first("")

    @JvmStatic
    fun saveVerifiedFlag(flag: Boolean): Single<Preferences> =
        dataStore.updateDataAsync(PreferenceUpdater(flag, 2))

    /** Stores the user details as JSON; null (logout) stores "". */
    @JvmStatic
    fun saveUserDetails(userDetails: UserDetails?): Single<Preferences> =
        dataStore.updateDataAsync(PreferenceUpdater(if (userDetails == null) "" else Gson().toJson(userDetails), 1))
}
