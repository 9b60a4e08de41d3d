/*
 * Thin facade over the ToBid classes. init forwards the app id and the success callback to
 * ToBidInit, and isInitSuccess reports its result. loadSplash builds a fresh splash loader on
 * every call. The other ad classes here check isInitSuccess before loading.
 */
package com.quabelio.qckj.ad

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import b6.SplashAdListener
import com.quabelio.qckj.tobid.ToBidInit
import com.quabelio.qckj.tobid.ToBidSplashLoader

object AdManager {

    fun init(
        context: Context,
        appId: String,
        success: ((Boolean) -> Unit)?
    ) {
        ToBidInit.init(context, appId, success)
    }

    fun loadSplash(
        activity: AppCompatActivity,
        posId: String,
        splashContainer: ViewGroup,
        listener: SplashAdListener
    ) {
        val loader = ToBidSplashLoader()
        loader.loadAd(activity, posId, splashContainer, listener)
    }

    fun isInitSuccess(): Boolean {
        return ToBidInit.isInitSuccess()
    }

}
