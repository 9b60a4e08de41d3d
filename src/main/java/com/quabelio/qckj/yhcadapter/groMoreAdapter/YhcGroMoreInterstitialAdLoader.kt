/*
 * Adapts the Yhc interstitial loader to GroMore. load checks the slot ID and then, on the main
 * thread, loads through this instance's YhcInterstitialLoader, forwarding its show, click and
 * close events and its success flag. isReadyCondition and showAd read that same loader afterwards,
 * and onDestroy destroys it. showAd reports a failure when the loader holds no ad.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAppContextHolder
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.quabelio.qckj.yhc.bean.YhcAd
import listener.InterstitialEventListener
import tallavex.YhcInterstitialLoader

/**
 * Interstitial adapter. Each instance has its own YhcInterstitialLoader.
 */
class YhcGroMoreInterstitialAdLoader : MediationCustomInterstitialLoader() {

    private var yhcLoader: YhcInterstitialLoader? = null

    override fun load(context: Context?, slot: AdSlot?, config: MediationCustomServiceConfig?) {
        try {

            val slotId = config?.adnNetworkSlotId
            // A null config, or a null or empty slot ID, fails at once with code -1, before any
            // thread switch happens.
            if (slotId.isNullOrEmpty()) {
                callLoadFail(-1, "广告位ID为空")
                return
            }

            // The block runs inline when already on the main thread and is posted otherwise. In
            // the posted case, the catch below no longer covers the load call.
            ThreadUtils.runOnMainThread {
                getAdDelegate(this).loadAd(
                    context ?: TTAppContextHolder.getContext(),
                    slotId,
                    object : InterstitialEventListener {
                        override fun onAdShow(ad: YhcAd) {
                            callInterstitialShow()
                        }

                        override fun onAdClick(ad: YhcAd) {
                            callInterstitialAdClick()
                        }

                        override fun onAdClose() {
                            callInterstitialClosed()
                        }
                    }
                ) { if (it) callLoadSuccess() else callLoadFail(-1, "没有广告") }
            }

        } catch (e: Throwable) {
            callLoadFail(-1, e.message.toString())
        }
    }


    /**
     * Readiness comes from this instance's loader.
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // If load has not run yet, getAdDelegate creates a loader here before readiness is
        // checked.
        return if (getAdDelegate(this).isReady()) {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        } else {
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is destroyed and then dropped. A later isReadyCondition or showAd would work
        // on a new loader built by getAdDelegate.
        getAdDelegate(this).destroy()
        yhcLoader = null
    }

    /**
     * Shows the ad cached in this instance's loader. If none is cached, the failure goes through
     * callLoadFail with code -1.
     */
    override fun showAd(context: Activity?) {

        val ad = getAdDelegate(this).getAd()

        if (ad == null) {
            callLoadFail(-1, "广告没有缓存")
            return
        }

        // When GroMore passes no Activity, this falls back to the SDK's application context.
        ad?.show(context ?: TTAppContextHolder.getContext())

    }

    /**
     * Created on first use, one per adapter instance.
     */
    companion object {
        fun getAdDelegate(loader: YhcGroMoreInterstitialAdLoader): YhcInterstitialLoader {
            if (loader.yhcLoader == null) {
                loader.yhcLoader = YhcInterstitialLoader()
            }
            return loader.yhcLoader!!
        }

    }
}
