/*
 * Adapts the Yhc banner loader to the GroMore custom banner API. load checks the slot, then on the
 * main thread asks this instance's YhcBannerLoader for an ad and turns its show, click and close
 * events and its success flag into the matching GroMore callbacks. getAdView later hands GroMore
 * the view held by that same loader, and onDestroy releases it, so all three calls share one
 * lazily created loader per adapter instance.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.support.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAppContextHolder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhcadapter.groMoreAdapter.AdEventListener
import tallavex.YhcBannerLoader

/**
 * Custom banner adapter. getAdView returns the view this adapter's YhcBannerLoader built.
 */
class YhcGroMoreBannerLoader : MediationCustomBannerLoader() {

    private var yhcLoader: YhcBannerLoader? = null

    /**
     * Goes through getAdDelegate, so it reads the same per-instance loader that load used, and
     * creates one if none exists yet.
     */
    override fun getAdView(): View? {
        return getAdDelegate(this).adView
    }

    override fun load(
        context: Context?,
        slot: AdSlot?,
        config: MediationCustomServiceConfig?,
    ) {
        try {
            // Only subAdtype 3 is handled. Any other value, or a null config, returns without
            // calling either callLoadSuccess or callLoadFail.
            if (config?.subAdtype == 3) {

                val slotId = config?.adnNetworkSlotId
                if (slotId.isNullOrEmpty()) {
                    callLoadFail(-1, "广告位ID为空")
                    return
                }

                // When load already runs on the main thread, the request starts before load
                // returns; otherwise it is posted and load returns at once.
                ThreadUtils.runOnMainThread {
                    val frameLayout = FrameLayout(context ?: TTAppContextHolder.getContext())
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )

                    getAdDelegate(this).loadAd(
                        context ?: TTAppContextHolder.getContext(),
                        slotId,
                        1,
                        object : AdEventListener {

                            override fun onAdShow(ad: YhcAd) {
                                LogUtil.logDebug("FireFlyBannerLoader onAdExposure")
                                callBannerAdShow()
                            }

                            override fun onAdClick(ad: YhcAd) {
                                LogUtil.logDebug("FireFlyBannerLoader onAdClick")
                                callBannerAdClick()
                            }

                            override fun onAdClose() {
                                LogUtil.logDebug("FireFlyBannerLoader onClosed")
                                callBannerAdClosed()
                            }
                        }
                    ) { if (it) callLoadSuccess() else callLoadFail(-1, "没有广告") }

                }

            }
        } catch (e: Throwable) {
            // This catches only what load throws synchronously. An exception inside a block posted
            // to the main thread is not caught here.
            callLoadFail(-1, e.message.toString())
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // The loader is destroyed before its reference is dropped. Any later getAdDelegate call
        // would lazily build a new loader.
        getAdDelegate(this).destroy()
        yhcLoader = null
    }


    /**
     * Each adapter instance has its own loader, so onDestroy on one instance destroys only that
     * instance's loader.
     */
    companion object {

        fun getAdDelegate(loader: YhcGroMoreBannerLoader): YhcBannerLoader {
            if (loader.yhcLoader == null) {
                loader.yhcLoader = YhcBannerLoader()
            }
            return loader.yhcLoader!!
        }

    }
}
