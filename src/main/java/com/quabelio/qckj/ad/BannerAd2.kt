package com.quabelio.qckj.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adconfig.AdPlacementHelper
import b6.AdCallback
import b6.NativeAdListener
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.common.bean.PlaceType
import com.common.ext.dp2px
import com.common.utils.LogUtils
import com.quabelio.qckj.tobid.NativeAdManager
import com.quabelio.qckj.tobid.showAd

class BannerAd2 {
    companion object {

        /**
         * Load errors are only logged here and never forwarded to callback; only onClose reaches
         * the caller.
         */
        fun loadNative(
            context: Activity,
            posId: String = AdPlacementHelper.getPlaceId(PlaceType.NATIVE),
            container: ViewGroup,
            width: Int = ScreenUtils.getScreenHeight(),
            height: Int = -1,
            callback: AdCallback? = null
        ) {
            LogUtils.nativeInfo("load ........................")
            BannerAd2().loadOnUiThread(
                context, posId, container, width, height, object : AdCallback() {
                    override fun onClose() {
                        super.onClose()
                        callback?.onClose()

                        // The container collapses after the caller's onClose has run.
                        container.visibility = View.GONE
                    }

                    override fun onShow() {
                        super.onShow()
                        LogUtils.nativeInfo("show......")
                    }

                    // Does not call super or the caller's callback, so load failures stay
                    // invisible to callers of loadNative.
                    override fun onError(code: Int?, msg: String?) {
                        // 记录广告加载失败的错误回调
                        LogUtils.nativeDebug("onError code：$code msg：$msg")
                    }
                }
            )

        }

        /**
         * Always full width from w_2.c() with a fixed 70dp height, and isBanner is true.
         */
        fun loadBannerAd(
            context: Activity,
            posId: String,
            container: ViewGroup,
            callback: AdCallback? = null
        ) {
            LogUtils.infoWithTag("BANNER_TAG...", "load 。。。。。。...........")
            BannerAd2().loadOnUiThread(
                context, posId, container,
                ScreenUtils.getScreenHeight(),
                dp2px(70),
                object : AdCallback() {
                    override fun onClose() {
                        super.onClose()
                        callback?.onClose()
                        container.visibility = View.GONE
                    }

                    override fun onError(code: Int?, msg: String?) {
                        super.onError(code, msg)
                        LogUtils.infoWithTag(
                            "BANNER_TAG...",
                            "onError code：$code msg：$msg"
                        )
                        callback?.onError(code, msg)
                    }

                    override fun onShow() {
                        super.onShow()
                        LogUtils.infoWithTag("BANNER_TAG...", "show ....")
                        callback?.onShow()
                    }
                },
                true
            )
        }
    }

    /**
     * The init check runs on the calling thread, so an init failure reaches onFail synchronously,
     * before anything is posted.
     */
    fun loadOnUiThread(
        activity: Activity,
        posId: String,
        container: ViewGroup,
        width: Int,
        height: Int,
        callback: AdCallback? = null,
        isBanner: Boolean = false
    ) {
        if (!AdManager.isInitSuccess()) {
            LogUtils.debug("初始化失败")
            callback?.onFail(msg = "初始化失败")
            return
        }
        // The load and the later view work in showAd run on the UI thread.
        activity.runOnUiThread {
            loadBanner(
                activity, posId, container, width, height, callback,
                isBanner = isBanner
            )
        }
    }

    private fun loadBanner(
        activity: Activity,
        posId: String,
        container: ViewGroup,
        width: Int,
        height: Int,
        callback: AdCallback?,
        isBanner: Boolean
    ) {
        NativeAdManager.loadNativeAd(
            activity,
            posId,
            1,
            width,
            height,
            object : NativeAdListener() {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // 这里要告知上一层
                    callback?.onError(code, msg)
                }

                override fun onNativeAdLoad(list: List<TTFeedAd>) {
                    super.onNativeAdLoad(list)
                    // Only the first returned ad is shown; an empty list is reported through
                    // onFail, not onError.
                    if (list.isNotEmpty()) {
                        list[0].showAd(activity, container, callback, isBanner)
                    } else {
                        callback?.onFail(msg = "list is empty")
                    }
                }
            })
    }
}
