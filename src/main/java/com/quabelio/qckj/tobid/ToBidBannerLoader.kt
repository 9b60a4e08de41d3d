/*
 * Loads one banner express ad through TTAdSdk and shows it in a container the caller supplies.
 * loadAd builds an AdSlot from the position id and size, then hands the container, callback,
 * loader and activity to a load listener. On success the listener stores the first ad in mBannerAd
 * and calls showAd, which attaches the interaction and dislike listeners, renders, and swaps the
 * express view into the container. The interaction listener reads mBannerAd again when the ad
 * shows, to report ECPM, so the ad is stored before showAd runs. onDestroy releases whichever ad
 * is stored at that moment.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import b6.AdCallback as BannerAdCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.blankj.utilcode.util.GsonUtils
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.impl.ThirdBannerLoader

@Keep
class ToBidBannerLoader : ThirdBannerLoader() {
    /**
     * Holds the latest loaded ad; a later successful load replaces it, and showAd, the interaction
     * listener and onDestroy all read it from here.
     */
    private var mBannerAd: TTNativeExpressAd? = null

    private fun showAd(activity: Activity, container:ViewGroup, callback: BannerAdCallback?){
        mBannerAd?.setExpressInteractionListener(BannerInteractionListener(callback,this))
        mBannerAd?.setDislikeCallback(activity,BannerDislikeListener(container,callback))
        mBannerAd?.render()
        // If expressAdView is null, the container keeps its previous children and nothing is
        // added.
        mBannerAd?.expressAdView?.let {
            container.removeAllViews()
            container.addView(it)
        }
    }

    override fun onDestroy() {
        // Any exception from destroy is swallowed, so teardown never throws from here.
        try {
            mBannerAd?.destroy()
        }catch (e:Throwable){}
    }

    override fun loadAd(
        context: Activity,
        posId: String,
        container: ViewGroup,
        width: Int,
        height: Int,
        callback: BannerAdCallback?
    ) {
        // Any exception while creating the ad native or starting the request is swallowed, and the
        // callback is never told about it.
        try {
            TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(
                AdSlot.Builder()
                    .setCodeId(posId)
                    .setImageAcceptedSize(width, height)
                    .build(), BannerLoadListener(container,callback,this,context)
            )
        }catch (e:Throwable){}

    }

    private class BannerLoadListener(
        private val container: ViewGroup, private val callback: BannerAdCallback?,
        private val loader:ToBidBannerLoader,
        private val activity: Activity):TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            LogUtils.debug("onBannerError >>>>>>>> "+code+"  "+message)
            container.visibility = View.GONE
            callback?.onError(code, message)
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // A null or empty list reports onFail instead of onError and leaves the container's
            // visibility unchanged.
            if(ads.isNullOrEmpty()){
                LogUtils.debug("onBannerError >>>>>>>> list is empty")
                callback?.onFail(msg = "list is empty")
            }else{
                LogUtils.info("onBannerSuccess >>>>>>>> ")
                container.visibility = View.VISIBLE
                // Only the first ad is used; any further ads in the list are ignored.
                loader.mBannerAd = ads[0]
                loader.showAd(activity,container, callback)
            }
        }
    }

    private class BannerDislikeListener( private val container:ViewGroup,private val callback: BannerAdCallback?):TTAdDislike.DislikeInteractionCallback{
        override fun onCancel() {
        }

        /**
         * On dislike, the banner is removed and hidden, and the callback is told the ad closed.
         */
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            LogUtils.info("onBannerAdDislikeSelected >>>>>>>> "+position+"  "+value+"  "+enforce+" ")
            container.removeAllViews()
            container.visibility = View.GONE
            callback?.onClose()
        }

        override fun onShow() {
        }

    }

    private class BannerInteractionListener(private val callback: BannerAdCallback?,private val loader:ToBidBannerLoader):TTNativeExpressAd.ExpressAdInteractionListener{
        override fun onAdClicked(view: View?, type: Int) {
            LogUtils.info("onBannerAdClicked >>>>>>>> ")
        }

        override fun onAdShow(view: View?, type: Int) {
            LogUtils.info("onBannerAdShow >>>>>>>> "+view)
            callback?.onShow()
            // Passes 3 to toRewardEcpmInfo, the same value the feed renderer uses for banners; the
            // JSON is sent only when both showEcpm and its conversion are non-null.
            loader.mBannerAd?.mediationManager?.showEcpm?.toRewardEcpmInfo(3)?.let {
                callback?.onEcpmInfo(GsonUtils.toJson(it))
            }
        }

        /**
         * A render failure reports onError but does not hide the container.
         */
        override fun onRenderFail(view: View?, msg: String, code: Int) {
            LogUtils.debug("onBannerAdRenderFail >>>>>>>> "+msg+"   "+code)
            callback?.onError(code, msg)
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            LogUtils.info("onBannerAdRenderSuccess >>>>>>>> ")
        }

    }
}
