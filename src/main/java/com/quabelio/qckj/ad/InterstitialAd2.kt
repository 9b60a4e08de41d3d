/*
 * Both entry points load an interstitial for the INTERSTITIAL placement id, and
 * loadInterstitialSilently passes no listener. When the SDK is not initialised, loadAd reports
 * code -1 with an error message. Otherwise it hands off to a new ToBidInsertScreenLoader on each
 * call.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import adconfig.AdPlacementHelper
import b6.InterstitialAdCallback
import com.common.bean.PlaceType
import com.common.utils.LogUtils
import com.quabelio.qckj.tobid.ToBidInsertScreenLoader

class InterstitialAd2 {
    companion object {
        fun loadInterstitial(activity: Activity, listener: InterstitialAdCallback?) {
            InterstitialAd2().loadAd(activity, AdPlacementHelper.getPlaceId(PlaceType.INTERSTITIAL), listener)
        }

        fun loadInterstitialSilently(activity: Activity) {
            InterstitialAd2().loadAd(activity, AdPlacementHelper.getPlaceId(PlaceType.INTERSTITIAL),null)
        }
    }

    private fun loadAd(
        context: Activity,
        posId: String,
        listener: InterstitialAdCallback?
    ) {
        if (!AdManager.isInitSuccess()) {
            LogUtils.debug("初始化失败")
            listener?.onError(-1, "初始化失败")
            return
        }
        ToBidInsertScreenLoader().loadAd(context, posId, listener)
    }

}
