/*
 * Dagger factory for NetworkAPI: each get() takes a Retrofit from its provider and has Retrofit
 * create an implementation of the interface.
 */
package com.selteza.nmms.core.di.module

import com.selteza.nmms.core.network.NetworkAPI
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApiModule_ProvideApiServiceFactory(private val retrofitProvider: Provider<Retrofit>):
    Factory<NetworkAPI>  {
    override fun get(): NetworkAPI =
        retrofitProvider.get().create(NetworkAPI::class.java)
}
