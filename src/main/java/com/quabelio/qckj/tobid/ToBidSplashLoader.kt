/*
 * Loads a screen-sized splash ad through TTAdSdk and shows it in the given container once it has
 * rendered; a successful load alone only logs. Each loader instance keeps its own mSplashAd, which
 * SplashLoadListener sets on render success and which showAd, isReady and onDestroy then use. Each
 * failure path (load failure, render failure, null ad) calls onFail then onFinish, and closing
 * calls onClose then onFinish. Showing the ad also reports its eCPM info through toRewardEcpmInfo.
 */
package com.quabelio.qckj.tobid

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import b6.SplashAdListener as SplashCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.utils.DeviceUtils
import com.common.utils.LogUtils

@Keep
class ToBidSplashLoader {
    /**
     * Passed as the timeout argument of loadSplashAd.
     */
    private val AD_TIME_OUT = 3500
    private var mSplashAd: CSJSplashAd? = null
    /**
     * The container is made visible and cleared before the splash view is added. If no ad is
     * stored, it is still cleared and left empty.
     */
    internal fun showAd(group: ViewGroup, listener: SplashCallback) {
        LogUtils.info("showAd >>>>>>>>$mSplashAd $group")
        mSplashAd?.setSplashAdListener(SplashInteractionListener2(listener))
        LogUtils.info("showAd1 >>>>>>>>$mSplashAd $group")
        group.visibility = View.VISIBLE
        group.removeAllViews()
        mSplashAd?.showSplashView(group)
    }
    fun loadAd(activity: AppCompatActivity, posId: String, splashContainer: ViewGroup, listener: SplashCallback) {
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            AdSlot.Builder().setCodeId(posId)
                .setImageAcceptedSize(
                    DeviceUtils.getScreenWidth(),
                    DeviceUtils.getScreenHeight()
                )
                .build(), SplashLoadListener(listener, this, splashContainer), AD_TIME_OUT
        )

    }
    /**
     * Returns null when no ad has rendered yet, so callers must treat null as not ready.
     */
    fun isReady(): Boolean? {
        return mSplashAd?.mediationManager?.isReady
    }

    fun onDestroy() {
        mSplashAd?.mediationManager?.destroy()
    }

    class SplashLoadListener(
        private val listener: SplashCallback,
        private val loader: ToBidSplashLoader,
        private val group: ViewGroup
    ) :
        TTAdNative.CSJSplashAdListener  {

        override fun onSplashLoadFail(e: CSJAdError?) {
            LogUtils.debug("onSplashLoadFail >>>>>>>> ${e?.code}  ${e?.msg}")
            listener.onFail()
            listener.onFinish()
        }

        /**
         * Nothing is stored here; the ad is kept and shown only after onSplashRenderSuccess.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            LogUtils.info("onSplashLoadSuccess >>>>>>>>")
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
            LogUtils.debug("onSplashRenderFail >>>>>>>> ${e?.code}  ${e?.msg}")
            listener.onFail()
            listener.onFinish()
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            LogUtils.info("onSplashRenderSuccess >>>>>>>>")
            // A null rendered ad is treated like a render failure.
            if (ad != null) {
                loader.mSplashAd = ad
                loader.showAd(group, listener)
            } else {
                listener.onFail()
                listener.onFinish()
                LogUtils.debug("onSplashLoadSuccess >>>>>>>> splashAd is null")
            }

        }
    }

    class SplashInteractionListener2(private val listener: SplashCallback) :
        CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd?) {
            LogUtils.info("onSplashAdClick >>>>>>>>")
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
            // The close code is mapped to a label only for the log. onClose receives the raw
            // value, including codes outside 1 to 4.
            LogUtils.info("onSplashAdClose >>>>>>>>" + when (i) {
                1 -> {
                    "跳过"
                }

                2 -> {
                    "点击倒计时结束"
                }

                3 -> {
                    "点击跳转"
                }

                4 -> {
                    "视频类广告播放完成"
                }
                else -> {
                    ""
                }
            }
            )
            listener.onClose(i)
            listener.onFinish()
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            LogUtils.info("onSplashAdShow >>>>>>>>")
            listener.onShow()
            // The returned info is discarded. The call is made for its reporting side effect with
            // cate 5, which goes to rewardGrant when a user is logged in.
            ad?.mediationManager?.showEcpm?.toRewardEcpmInfo(5)
        }
    }
}
