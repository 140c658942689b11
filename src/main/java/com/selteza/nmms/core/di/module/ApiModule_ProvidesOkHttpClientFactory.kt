/*
 * Dagger factory for the HTTP client. It holds no state, so the one INSTANCE can serve everyone,
 * and each get() builds a new client.
 */
package com.selteza.nmms.core.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApiModule_ProvidesOkHttpClientFactory : Factory<OkHttpClient> {

    companion object InstanceHolder{
        val INSTANCE: ApiModule_ProvidesOkHttpClientFactory =
            ApiModule_ProvidesOkHttpClientFactory()
    }

    /**
     * Write, read and connect timeouts are one minute each.
     */
    override fun get(): OkHttpClient =
        OkHttpClient.Builder()
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .build()

}
