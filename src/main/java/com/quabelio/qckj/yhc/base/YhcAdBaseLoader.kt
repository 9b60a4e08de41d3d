package com.quabelio.qckj.yhc.base

import network.InterceptorFactory
import network.RequestInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

open class YhcAdBaseLoader  {

    interface Listener

    companion object {

        /**
         * One client is shared by every loader and built on first access. Interceptors run in the
         * order they are added.
         */
        val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(InterceptorFactory.create())
                .addInterceptor(RequestInterceptor())
                .build()
        }
    }

}
