/*
 * Keeps two app-wide Retrofit instances that point at the production base URL. One reads XML
 * through SimpleXML, with Gson as a second converter, and the other reads JSON with a lenient
 * Gson. Both return RxJava 3 types and run callbacks on the main thread. Each instance is built on
 * first access and reused after that. Both are built from one shared OkHttpClient.Builder, which
 * each getter sets to one-minute timeouts before building its own client.
 */
package com.selteza.nmms.core.network

import com.google.gson.GsonBuilder
import com.selteza.nmms.utilities.Helper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

open class NetworkService {

    companion object {

        /**
         * Read once, when the companion is first used.
         */
        private val baseUrl: String = Helper.getBaseURL(
            "production"
        )



        /**
         * Callbacks of enqueued calls run on the main thread, as Retrofit does on a phone (on other
         * JVMs it would call back on OkHttp's threads).
         */
        private val mainThread = android.os.Handler(android.os.Looper.getMainLooper())
            .let { handler -> java.util.concurrent.Executor { handler.post(it) } }

        private val xmlRetrofitBuilder: Retrofit.Builder = Retrofit.Builder()
            .callbackExecutor(mainThread)
            .addConverterFactory(SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())



        private val jsonRetrofitBuilder: Retrofit.Builder = Retrofit.Builder()
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())



        /**
         * Shared by both getters, so timeouts set on it by whichever getter runs first are still
         * set for the other.
         */
        private val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

        private var xmlRetrofit: Retrofit? = null
        private var jsonRetrofit: Retrofit? = null

        val xmlRetrofitInstance: Retrofit
        get() {
            // Null until the first read; every later read returns the same instance.
            if (xmlRetrofit == null) {
                okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)
                xmlRetrofit =xmlRetrofitBuilder.baseUrl(baseUrl).client(okHttpClientBuilder.build()).build()
            }

            return xmlRetrofit!!
        }

        val jsonRetrofitInstance: Retrofit
            get() {
                // Same lazy pattern as the XML instance, with its own cached field.
                if (jsonRetrofit == null) {
                    okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .connectTimeout(1, TimeUnit.MINUTES)
                    jsonRetrofit =jsonRetrofitBuilder.baseUrl(baseUrl).client(okHttpClientBuilder.build()).build()
                }
                return jsonRetrofit!!
            }

        /**
         * The two instances under the names the repositories use.
         */
        @JvmStatic
        fun getXmlRetrofit(): Retrofit = xmlRetrofitInstance

        @JvmStatic
        fun getJsonRetrofit(): Retrofit = jsonRetrofitInstance


    }
}
