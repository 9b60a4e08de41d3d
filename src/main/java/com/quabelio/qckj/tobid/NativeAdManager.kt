package com.quabelio.qckj.tobid

import android.app.Activity
import b6.NativeAdListener as AdData

object NativeAdManager {
    val primaryAd = ToBidNativeAd()
    val secondaryAd = ToBidNativeAd()

    /**
     * Loads into primaryAd only; secondaryAd is not touched here.
     */
    fun loadNativeAd(context: Activity, posId: String, adType: Int, width: Int, height: Int , data: AdData){
        primaryAd.loadNativeAd(context, posId, adType, width, height, data)
    }

}
