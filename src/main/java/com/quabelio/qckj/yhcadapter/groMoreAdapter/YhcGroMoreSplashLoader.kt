/*
 * Connects a GroMore custom splash slot to YhcSplashLoader and shows the splash view it builds.
 * load checks the slot ID, then on the main thread gets a new YhcSplashLoader and stores the
 * YhcAdSplashView it returns. It also hooks the view's onLoaded to this loader's onLoaded, which
 * sets ready and reports load success. showAd places the stored view in the container only after
 * ready is set. SplashAdListener maps show, click and close to the splash callbacks, and onDestroy
 * closes the view and drops it.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAppContextHolder
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.quabelio.qckj.yhc.bean.YhcAd
import listener.AdLoader
import app.support.LogUtil
import tallavex.YhcSplashLoader
import com.quabelio.qckj.yhc.view.YhcAdSplashView

class YhcGroMoreSplashLoader : MediationCustomSplashLoader() {
    /**
     * Set only by onLoaded; it gates both isReadyCondition and showAd.
     */
    private var ready = false

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?,
    ) {
        try {
            val networkSlotId = serviceConfig?.getADNNetworkSlotId()
            if (networkSlotId == null || networkSlotId.isEmpty()) {
                callLoadFail(-1, "广告位ID为空")
                return
            }
            ThreadUtils.runOnMainThread {
                val adLoader = getSplashDelegate(this)
                val loadContext = context ?: TTAppContextHolder.getContext()
                // The view is stored as soon as load returns. Success is reported only through the
                // onLoaded hook, so a view exists before the ad counts as loaded.
                splashView = adLoader.load(
                    loadContext, networkSlotId, null, false, SplashAdListener(this)
                ).also { it.onLoaded = Runnable { onLoaded() } }
            }
        } catch (error: Throwable) {
            callLoadFail(-1, error.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is closed before the reference is dropped, so showAd has nothing to add
        // afterwards.
        splashView?.close()
        splashView = null
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?,
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        LogUtil.logDebug("竞价结果:$win 获胜者价格:$winnerPrice 失败原因:$loseReason")
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus =
        if (ready) {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        } else {
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }

    override fun showAd(container: ViewGroup?) {
        LogUtil.logDebug("FireFlySplashLoader showad")
        // Without a container, or before onLoaded has run, the call does nothing and fires no
        // callback.
        if (container == null || !ready) {
            return
        }
        val view = splashView ?: return
        // Existing children are removed so that the splash view is the container's only content.
        container.removeAllViews()
        container.addView(view)
    }

    private class SplashAdListener(
        private val loader: YhcGroMoreSplashLoader,
    ) : AdLoader {
        override fun onAdShow(ad: YhcAd?) {
            LogUtil.logDebug("FireFlySplashLoader onAdDisplay")
            loader.callSplashAdShow()
        }

        override fun onAdClick(ad: YhcAd?) {
            LogUtil.logDebug("FireFlySplashLoader onAdClick")
            loader.callSplashAdClicked()
        }

        override fun onAdClose() {
            LogUtil.logDebug("FireFlySplashLoader onAdClose")
            loader.callSplashAdDismiss()
        }
    }

    private var splashView: YhcAdSplashView? = null

    /**
     * Marks the ad loaded: the splash view is ready to be shown.
     */
    internal fun onLoaded() {
        // ready is set before callLoadSuccess so that isReadyCondition already reports AD_IS_READY
        // when the mediation layer reacts to success.
        ready = true
        callLoadSuccess()
    }

    companion object {
        /**
         * Unlike the reward-video loader, each call creates a fresh YhcSplashLoader, and nothing
         * keeps it beyond the view it returns.
         */
        private fun getSplashDelegate(loader: YhcGroMoreSplashLoader): YhcSplashLoader = YhcSplashLoader()
    }
}
