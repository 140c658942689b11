/*
 * Dagger factory for Retrofit: get() takes an OkHttpClient from its provider and hands it to
 * provideRetrofit, which can also be called directly with any client.
 */
package com.selteza.nmms.core.di.module

import com.google.gson.GsonBuilder
import com.selteza.nmms.utilities.Helper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApiModule_ProvideRetrofitFactory(private val okHttpClientProvider: Provider<OkHttpClient>) :
    Factory<Retrofit>{
    override fun get(): Retrofit = provideRetrofit(okHttpClientProvider.get())

    companion object {
        // Uses lenient Gson, which tolerates loosely formed JSON, and the base URL Helper returns
        // for production.
        fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .baseUrl(Helper.getBaseURL("production"))
                .client(okHttpClient)
                .build()
        }
    }
}
