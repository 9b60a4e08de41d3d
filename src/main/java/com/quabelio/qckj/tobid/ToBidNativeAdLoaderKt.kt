/*
 * Shows a loaded feed ad in a container, choosing template or self-rendered display by
 * mediationManager.isExpress. Before either path, it installs a dislike callback that hides and
 * clears the container on the main thread, then clears the container and makes it visible. The
 * template path registers a render listener and calls render(); the ad view is added only in
 * onRenderSuccess, and onAdShow reports show and ECPM to the callback. The self-rendered path
 * builds a view with FeedAdRenderer and adds it at once; its listener only logs, so the callback
 * gets no show, ECPM or error events on that path.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import b6.AdCallback
import adrender.FeedAdRenderer
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.common.ext.runOnMain
import com.common.utils.LogUtils
import com.common.utils.detachFromParent

internal fun TTFeedAd.showAd(
    activity: Activity,
    container: ViewGroup,
    callback: AdCallback?,
    isBanner: Boolean
) {
    setDislikeCallback(activity, object :TTAdDislike.DislikeInteractionCallback{
        override fun onCancel() {
        }

        // Unlike the express banner's dislike listener, this one hides and clears the container
        // without notifying the callback.
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            runOnMain {
                container.visibility = View.GONE
                container.removeAllViews()
            }
        }

        override fun onShow() {
        }

    })
    // The container is visible and empty from here until a render succeeds or fails.
    container.removeAllViews()
    container.visibility = View.VISIBLE
    if (mediationManager.isExpress) {
        //模板
        setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
                LogUtils.info("onNativeAdClicked >>>>>>>> ")
            }

            override fun onAdShow() {
                LogUtils.info("onNativeAdShow >>>>>>>>")
                callback?.onShow()
                val showEcpm = mediationManager?.showEcpm
                if(showEcpm != null){
                    // ECPM JSON goes to callback only when both the show ECPM and its converted
                    // value are non-null. isBanner picks cate 3 (banner) or 4 (feed).
                    showEcpm.toRewardEcpmInfo(if (isBanner) 3 else 4)?.let {
                        callback?.onEcpmInfo(GsonUtils.toJson(it))
                    }
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtils.debug("onNativeAdRenderFail >>>>>>>> " + msg + "   " + code)
                runOnMain {
                    callback?.onError(code, msg)
                    container.visibility = View.GONE
                }
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isBiddingAd: Boolean
            ) {
                LogUtils.info("onNativeAdRenderSuccess >>>>>>>> ")
                // detachFromParent runs before addView, because Android throws if a view that
                // already has a parent is added again.
                adView.let {
                    detachFromParent(it)
                    container.removeAllViews()
                    container.addView(it)
                    container.visibility = View.VISIBLE
                }
            }

        })
        // render() is called after the listener is set, so success and failure both reach it.
        render()
    }else{
        //自渲染
        FeedAdRenderer.createAdView(this,activity,object : TTNativeAd.AdInteractionListener{
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                LogUtils.info("onNativeFeedAdClicked >>>>>>>> ")
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                LogUtils.info("onNativeFeedAdClicked >>>>>>onAdCreativeClick>> ")
            }

            override fun onAdShow(ad: TTNativeAd?) {
                LogUtils.info("onNativeFeedAdShow >>>>>>>>")
            }

        })?.let {
            detachFromParent(it)
            container.removeAllViews()
            container.addView(it)
        }
    }
}
