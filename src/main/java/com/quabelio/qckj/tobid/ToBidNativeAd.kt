package com.quabelio.qckj.tobid

import android.app.Activity
import androidx.annotation.Keep
import b6.NativeAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.common.utils.LogUtils

/**
 * Loads feed ads from CSJ/GroMore and hands the list (or the error) to the listener.
 */
@Keep
class ToBidNativeAd {

    fun loadNativeAd(activity: Activity, posId: String, adCount: Int, width: Int, height: Int, listener: NativeAdListener) {
        val density = activity.resources.displayMetrics.density
        val slot = AdSlot.Builder()
            .setCodeId(posId)
            .setAdCount(adCount.coerceAtLeast(1))
            .setImageAcceptedSize(width, height.coerceAtLeast(0))
            .setExpressViewAcceptedSize(width / density, if (height > 0) height / density else 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(slot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.debug("onNativeAdError >>>>>>>> $code  $message")
                listener.onError(code, message)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads.isNullOrEmpty()) {
                    listener.onError(-1, "list is empty")
                } else {
                    listener.onNativeAdLoad(ads)
                }
            }
        })
    }
}
