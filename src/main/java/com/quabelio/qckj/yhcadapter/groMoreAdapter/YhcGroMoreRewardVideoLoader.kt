/*
 * Connects a GroMore custom reward-video slot to YhcVideoLoader and relays the video's events back
 * to the mediation layer. load rejects a missing slot ID, then on the main thread builds a
 * RewardVideoAdListener for this instance and asks the shared YhcVideoLoader for an ad, reporting
 * success or failure. showAd hands that listener to the same shared loader, and the listener turns
 * each Yhc event into the matching callRewardVideo* callback. The companion holds one delegate for
 * every instance, while each instance keeps its own listener until onDestroy clears it.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAppContextHolder
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.quabelio.qckj.yhc.bean.YhcAd
import listener.AdData
import app.support.LogUtil
import tallavex.YhcVideoLoader

class YhcGroMoreRewardVideoLoader : MediationCustomRewardVideoLoader() {
    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        try {
            val networkSlotId = serviceConfig?.getADNNetworkSlotId()
            // A null or empty slot ID fails at once with code -1, before any work is posted to the
            // main thread.
            if (networkSlotId == null || networkSlotId.isEmpty()) {
                callLoadFail(-1, "广告位ID为空")
                return
            }
            ThreadUtils.runOnMainThread {
                val rewardVideoLoader = getAdDelegate(this)
                val loadContext = context ?: TTAppContextHolder.getContext()
                // The listener is stored before loadAd so that showAd can use it, and each new
                // load replaces the previous one.
                listener = RewardVideoAdListener(this, adSlot)
                rewardVideoLoader.loadAd(loadContext, networkSlotId) { ad ->
                    if (ad != null) callLoadSuccess() else callLoadFail(-1, "没有广告")
                }
            }
        } catch (error: Throwable) {
            // A Throwable with no message reports the text "null", because toString on a null
            // String? gives that string.
            callLoadFail(-1, error.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener makes any later showAd return without showing anything.
        listener = null
    }

    /**
     * Readiness is read from the shared delegate, so it reflects that loader's state rather than
     * anything kept per instance.
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus? =
        if (getAdDelegate(this).isReady()) MediationConstant.AdIsReadyStatus.AD_IS_READY
        else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?,
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        LogUtil.logDebug("RewardVideo 竞价结果:$win 获胜者价格:$winnerPrice 失败原因:$loseReason")
    }

    override fun showAd(activity: Activity?) {
        // With no listener (never loaded, or already destroyed), nothing is shown and no callback
        // fires.
        val adListener = listener ?: return
        getAdDelegate(this).show(activity ?: TTAppContextHolder.getContext(), adListener)
    }

    private class RewardVideoAdListener(
        private val loader: YhcGroMoreRewardVideoLoader,
        private val adSlot: AdSlot?,
    ) : AdData {
        override fun onVideoPrepared() = Unit

        override fun onAdShow(ad: YhcAd?) {
            loader.callRewardVideoAdShow()
        }

        override fun onAdClick(ad: YhcAd?) {
            loader.callRewardVideoAdClick()
        }

        /**
         * Amount, name and extra come from the AdSlot's mediation settings, not from the ad; with
         * no slot they become 0, "" and null.
         */
        override fun onRewardVerify(rewardVerify: Boolean) {
            val slot = adSlot?.getMediationAdSlot()
            val rewardAmount = slot?.getRewardAmount() ?: 0
            val rewardName = slot?.getRewardName() ?: ""
            val extra = slot?.getExtraObject()
            loader.callRewardVideoRewardVerify(
                RewardItem(rewardVerify, rewardAmount, rewardName, extra),
            )
        }

        override fun onAdClose() {
            loader.callRewardVideoAdClosed()
        }

        override fun onVideoPlayComplete() {
            loader.callRewardVideoComplete()
        }

        private class RewardItem(
            private val verifiedFlag: Boolean,
            private val amountValue: Int,
            private val nameValue: String,
            private val dataValue: Map<String, Any>?,
        ) : MediationRewardItem {
            override fun rewardVerify(): Boolean = verifiedFlag

            override fun getRewardName(): String = nameValue

            /**
             * The whole-number amount is widened to a float, so 10 becomes 10.0f.
             */
            override fun getAmount(): Float = amountValue.toFloat()

            /**
             * A null extra yields a new empty map on each call, so callers never get null.
             */
            override fun getCustomData(): Map<String, Any> = dataValue ?: LinkedHashMap()
        }
    }

    private var listener: RewardVideoAdListener? = null

    /**
     * One YhcVideoLoader serves every instance and is created on first use.
     */
    companion object {
        private var adLoader: YhcVideoLoader? = null

        private fun getAdDelegate(loader: YhcGroMoreRewardVideoLoader): YhcVideoLoader {
            if (adLoader == null) {
                adLoader = YhcVideoLoader()
            }
            return adLoader!!
        }
    }
}
