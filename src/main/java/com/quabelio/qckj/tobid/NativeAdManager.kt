/*
 * Keeps two app-wide ToBidNativeAd instances and routes every load request to primaryAd;
 * secondaryAd is only held here.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import b6.NativeAdListener

object NativeAdManager {
    val primaryAd = ToBidNativeAd()
    val secondaryAd = ToBidNativeAd()

    fun loadNativeAd(context: Activity, posId: String, adCount: Int, width: Int, height: Int , listener: NativeAdListener){
        primaryAd.loadNativeAd(context, posId, adCount, width, height, listener)
    }

}
