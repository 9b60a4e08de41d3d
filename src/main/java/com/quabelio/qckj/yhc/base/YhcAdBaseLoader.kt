/*
 * Posts an ad request for one placement to the YHC server and turns the single JSON answer into
 * one YhcAd per bid. Every loader shares one lazily built OkHttpClient held in the companion,
 * while serverUrl is read afresh on each request. requestAds builds its body from stored
 * preferences, enqueues the call, and then posts either the split ads or an error text back to the
 * main thread.
 */
package com.quabelio.qckj.yhc.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.support.LogUtil
import app.support.PrefsUtil
import com.google.gson.Gson
import com.quabelio.qckj.yhc.bean.YhcAd
import network.InterceptorFactory
import network.RequestInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

open class YhcAdBaseLoader  {

    /**
     * Gets the answer body of a YHC server call.
     */
    interface Listener {
        fun onSuccess(result: String)
    }

    companion object {

        /**
         * Built on first use; the two interceptors run in the order they are added.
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

        /**
         * The YHC ad server; the system property yhc.ad.server sets it.
         */
        @JvmStatic
        val serverUrl: String
            get() = (System.getProperty("yhc.ad.server") ?: "https://adx.example/").let { if (it.endsWith("/")) it else "$it/" }
    }

    /**
     * Asks the YHC server for count ads of a placement. Each bid comes back as its own YhcAd (the ad code reads
     * seatbid[0]); the answer reaches onResult on the main thread, or onError with the reason.
     */
    fun requestAds(context: Context, posId: String, count: Int, onResult: (List<YhcAd>) -> Unit, onError: (String) -> Unit) {
        // OkHttp callbacks arrive on a background thread, so every outcome is posted through this
        // handler, including the early empty-posId error.
        val main = Handler(Looper.getMainLooper())
        if (posId.isEmpty()) {
            main.post { onError("广告位ID为空") }
            return
        }
        // Values are read from preferences at call time; Gson writes count as a JSON number.
        val params = mapOf(
            "app_id" to PrefsUtil.getStringOrEmpty(context, "yhcAppId"),
            "pos_id" to posId,
            "count" to count,
            "user_id" to PrefsUtil.getStringOrEmpty(context, "userId"),
            "oaid" to PrefsUtil.getStringOrEmpty(context, "oaid"),
            "ua" to PrefsUtil.getStringOrEmpty(context, "ua"),
            "geo" to PrefsUtil.getStringOrEmpty(context, "geo"),
            "installed_apps" to PrefsUtil.getStringOrEmpty(context, "installedApps"),
        )
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(serverUrl + "advert/request").post(body).build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.logError("广告请求失败>>${e.message}")
                main.post { onError(e.message ?: "request failed") }
            }

            override fun onResponse(call: Call, response: Response) {
                // A parse failure or a null body becomes null and then an empty list, which is
                // reported as 没有广告 instead of being thrown; use closes the response in every case.
                val ads = runCatching {
                    response.use { Gson().fromJson(it.body?.string(), YhcAd::class.java) }
                }.getOrNull()?.let { splitBids(it) }.orEmpty()
                main.post { if (ads.isEmpty()) onError("没有广告") else onResult(ads) }
            }
        })
    }

    /**
     * Copies the whole ad through a Gson round trip so that each result is an independent object,
     * then gives each copy a seatbid list holding only its own bid. Three bids give three YhcAds
     * with one seatbid each, and a null or empty seatbid gives none.
     */
    private fun splitBids(ad: YhcAd): List<YhcAd> = ad.seatbid.orEmpty().map { bid ->
        Gson().fromJson(Gson().toJson(ad), YhcAd::class.java).also {
            it.id = ad.id
            it.bidid = ad.bidid
            it.process_time_ms = ad.process_time_ms
            it.seatbid = mutableListOf(bid)
        }
    }

}
