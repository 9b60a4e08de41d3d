/*
 * Loads Yhc feed ads for GroMore's custom native slot in one of two modes. In template (express)
 * mode it loads into a full-size FrameLayout and reports a single MediationCustomNativeAd whose
 * express view is that container. In the other mode it loads a batch and wraps each YhcAd in a
 * YhcGroMoreNativeSfAd. Both paths run on the background pool and keep the first loaded ad and the
 * context, so receiveBidResult can send the bid outcome. Unlike the banner and interstitial
 * adapters, getAdDelegate returns one loader shared by every instance.
 */
package com.quabelio.qckj.yhcadapter.groMoreAdapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.support.AdActionHandler
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAppContextHolder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.quabelio.qckj.yhc.bean.YhcAd
import callback.BatchAdListener
import com.quabelio.qckj.yhcadapter.groMoreAdapter.NativeAdListener
import tallavex.YhcFeedLoader

class YhcGroMoreNativeAdLoader : MediationCustomNativeLoader() {

    /**
     * This stays null until a load succeeds. While it is null, receiveBidResult does nothing.
     */
    private var ad: YhcAd? = null

    private var context: Context? = null

    override fun load(context: Context?, slot: AdSlot?, config: MediationCustomServiceConfig?) {
        try {
            // The context is stored before validation, so it is kept even if this load then fails.
            this.context = context


            val slotId = config?.adnNetworkSlotId
            if (slotId.isNullOrEmpty()) {
                callLoadFail(-1, "广告位ID为空")
                return
            }

            if (isExpressRender()) {

                // The container is built on the calling thread, before the background load starts.
                val frameLayout = FrameLayout(context ?: TTAppContextHolder.getContext())
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                // The filled container is the template ad's view that GroMore is handed.
                val nativeAd = object : MediationCustomNativeAd() {
                    override fun getExpressView(): View = frameLayout
                }

                //全模板加载
                ThreadUtils.runOnBackground {
                    // Show and click reach GroMore through the template ad; close is not reported.
                    getAdDelegate(this).loadAd(
                        context ?: TTAppContextHolder.getContext(),
                        slotId,
                        frameLayout,
                        object : NativeAdListener {
                            override fun onAdShow(ad: YhcAd) {
                                nativeAd.callAdShow()
                            }

                            override fun onAdClick(ad: YhcAd) {
                                nativeAd.callAdClick()
                            }

                            override fun onAdClose() {

                            }

                        }
                    ) {
                        if (it) {
                            // ads is read from the shared loader after the success flag arrives.
                            // firstOrNull leaves ad null when the list is empty, although success
                            // is still reported.
                            ad = getAdDelegate(this).ads.firstOrNull()
                            callLoadSuccess(listOf(nativeAd))
                        } else callLoadFail(-1, "没有广告")
                    }

                }

            } else {
                // 获取广告列表
                ThreadUtils.runOnBackground {

                    // Each click fans out to every entry in oldAds, one per loaded ad.
                    val oldAds = mutableListOf<YhcGroMoreNativeSfAd>()

                    getAdDelegate(this).loadAds(
                        context ?: TTAppContextHolder.getContext(),
                        slotId,
                        2,
                        object : BatchAdListener {
                            override fun onAdShow(ad: YhcAd) {

                            }

                            override fun onAdClick(ad: YhcAd) {
                                oldAds.forEach { ad ->
                                    ad.callAdClick()
                                }

                            }

                            override fun onAdClose() {

                            }

                        }
                    ) {
                        if (it) {
                            // mapTo appends to oldAds, the same list the click listener walks. For
                            // example, three loaded ads give three wrappers, and one click then
                            // calls callAdClick on all three.
                            getAdDelegate(this).ads.mapTo(oldAds) { loaded ->
                                YhcGroMoreNativeSfAd(context ?: TTAppContextHolder.getContext()).also { sf -> sf.ad = loaded }
                            }
                            // ad becomes the YhcAd of the first wrapper, or null if none were
                            // built.
                            ad = oldAds.firstOrNull()?.ad
                            callLoadSuccess(oldAds)
                        } else callLoadFail(-1, "没有广告")
                    }

                }
            }

        } catch (e: Throwable) {
            callLoadFail(-1, e.message.toString())
        }
    }

    override fun receiveBidResult(
        isWin: Boolean,
        winBidPrice: Double,
        loseReason: Int,
        extraOptions: MutableMap<String, Any>?
    ) {
        try {
            // Returns silently when no context or ad is stored yet. winBidPrice and loseReason are
            // not forwarded, and extraOptions is sent in its toString form, or as empty text when
            // GroMore passes none.
            AdActionHandler.sendNotice(context ?: return, ad ?: return, isWin, extraOptions?.toString() ?: "")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * This loader lives in the companion, so every adapter instance shares it and its ads
         * list.
         */
        private var adLoader: YhcFeedLoader? = null

        fun getAdDelegate(loader: YhcGroMoreNativeAdLoader): YhcFeedLoader {
            if (adLoader == null) {
                adLoader = YhcFeedLoader()
            }
            return adLoader!!
        }

    }
}
