/*
 * Builds one process-wide Retrofit with 10-second OkHttp timeouts, a logging interceptor,
 * cache-aware call adapters and Gson conversion, then creates API service implementations from it.
 * init stores the config and creates the single generator under double-checked locking,
 * registering its adapter and converter factories. create then runs build lazily on first use and
 * reuses that Retrofit afterwards. build copies the collected interceptors and factories into
 * shared builders, adds the logging interceptor, initializes the response cache manager and takes
 * the base URL from the stored config. init must run before create, because create reads both the
 * instance and the config.
 */
package com.zaldadex.service

import android.annotation.SuppressLint
import adconfig.AdPlatformConfig
import android.app.Application
import android.content.Context
import app.net.adapter.CacheCallAdapterFactory
import app.net.adapter.CacheCallAdapterFactory2
import com.zaldadex.service.cache.RetrofitCacheManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from init, which passes in the application
 * context rather than the caller's context.
 */
class ServiceGenerator private constructor(private val context: Context) {
    private val interceptors: MutableList<Interceptor> = ArrayList()
    private val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
    private val converterFactories: MutableList<Converter.Factory> = ArrayList()
    private var logLevel = HttpLoggingInterceptor.Level.BODY

    fun addInterceptor(interceptor: Interceptor): ServiceGenerator {
        interceptors.add(interceptor)
        return this
    }

    fun addCallAdapterFactory(factory: CallAdapter.Factory): ServiceGenerator {
        callAdapterFactories.add(factory)
        return this
    }

    fun addConverterFactory(factory: Converter.Factory): ServiceGenerator {
        converterFactories.add(factory)
        return this
    }

    private val sRetrofitBuild: Retrofit.Builder by lazy { Retrofit.Builder() }

    private var initialized = false
    fun build(): Retrofit {
        // Connect, write and read each time out after 10 seconds.
        sHttpClientBuild.connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
        for (interceptor in interceptors) {
            sHttpClientBuild.addInterceptor(interceptor)
        }
        // The builder is shared across build calls, so this check keeps the logging interceptor
        // from being added a second time.
        if (!sHttpClientBuild.interceptors().contains(sHttpLogInterceptor)) {
            // Keep the release level chosen by the interceptor's initializer
            if (sConfig.isDebug) {
                // logLevel starts as BODY, so debug configs log full request and response bodies.
                sHttpLogInterceptor.level = logLevel
            }
            sHttpClientBuild.addInterceptor(sHttpLogInterceptor)
        }
        for (factory in callAdapterFactories) {
            sRetrofitBuild.addCallAdapterFactory(factory)
        }
        for (factory in converterFactories) {
            sRetrofitBuild.addConverterFactory(factory)
        }

        if (!initialized) {
            RetrofitCacheManager.init(context)
        }
        sRetrofitBuild.baseUrl(sConfig.baseUrl)
        sRetrofitBuild.client(sHttpClientBuild.build())
        return sRetrofitBuild.build()
    }

    /**
     * The first access runs build, and every later create reuses this Retrofit, so a config passed
     * to a later init call never reaches it.
     */
    private val sRetrofit: Retrofit by lazy { build() }

    private val sHttpClientBuild: OkHttpClient.Builder by lazy { OkHttpClient.Builder() }
    /**
     * The level is fixed on first access: BODY when the config is debug, NONE otherwise.
     */
    private val sHttpLogInterceptor: HttpLoggingInterceptor by lazy {
        if (sConfig.isDebug) {
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        } else {
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        }
    }

    companion object {
        lateinit var sConfig: AdPlatformConfig

        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: ServiceGenerator? = null

        /**
         * instance!! throws NullPointerException if init has not run yet.
         */
        fun <T> create(service: Class<T>): T {
            return instance!!.sRetrofit.create(service)
        }

        fun init(context: Application, config: AdPlatformConfig): ServiceGenerator {
            // The config is overwritten on every call, even when the instance already exists.
            sConfig = config
            var generator = instance
            if (generator == null) {
                synchronized(ServiceGenerator::class) {
                    generator = instance
                    if (generator == null) {
                        // Retrofit asks call adapter factories in the order they were added, so
                        // CacheCallAdapterFactory2 gets the first chance at each return type.
                        generator = ServiceGenerator(context.applicationContext)
                            .addCallAdapterFactory(CacheCallAdapterFactory2.create())
                            .addCallAdapterFactory(CacheCallAdapterFactory.create())
                            .addConverterFactory(
                                GsonConverterFactory.create()
                            )
                    }
                }
            }
            instance = generator
            return instance!!
        }
    }


}
