/*
 * Loads a full-screen video ad through TTAdSdk and shows it as soon as it is cached. loadAd
 * requests a vertical ad with a muted mediation slot and bid notification. The load listener
 * ignores the plain load event; once the ad is cached, it stores the ad in mInsertScreenAd,
 * reports onLoaded and calls showAd straight away. The interaction listener forwards show and
 * close events to the callback. onDestroy releases the stored ad's mediation manager.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import androidx.annotation.Keep
import b6.InterstitialAdCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.common.utils.LogUtils

@Keep
class ToBidInsertScreenLoader {

    /**
     * Set only in the cached callback, then read by the interaction listener and onDestroy.
     */
    private var mInsertScreenAd: TTFullScreenVideoAd? = null

    /**
     * Exceptions from the SDK calls here are not caught and reach the caller.
     */
    fun loadAd(activity: Activity, posId:String, callback: InterstitialAdCallback?){
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(AdSlot.Builder()
            .setCodeId(posId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
            .build(), ScreenLoadListener(callback,this,activity))
    }

    fun showAd(activity: Activity, ad: TTFullScreenVideoAd?, callback: InterstitialAdCallback?){
        ad?.setFullScreenVideoAdInteractionListener(ScreenInteractionListener(callback,this))
        // When ad is null, the safe call yields null and the elvis branch reports onShowFailed.
        // When ad is present, the call returns Unit, so that branch is skipped.
        ad.let {
            it?.showFullScreenVideoAd(activity)
        }?:let {
            LogUtils.debug("mInsertScreenAd  is null")
            callback?.onShowFailed()
        }
    }

    fun onDestroy(){
        mInsertScreenAd?.mediationManager?.destroy()
    }

    private class ScreenLoadListener(private val callback: InterstitialAdCallback?, private val loader:ToBidInsertScreenLoader,private val activity: Activity):
        TTAdNative.FullScreenVideoAdListener{
        override fun onError(code: Int, message: String?) {
            LogUtils.debug("onInsertScreenError>>>>>"+code+"  "+message)
            callback?.onError(code,message)
        }

        /**
         * Display waits for the cached callback that carries the ad, so this load event does
         * nothing.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) { }

        override fun onFullScreenVideoCached() { }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            LogUtils.info("InsertScreen show success >>>>>>")
            loader.mInsertScreenAd = ad
            callback?.onLoaded()
            loader.showAd(activity,ad,callback)
        }
    }

    private class ScreenInteractionListener(private val callback: InterstitialAdCallback?, private val loader:ToBidInsertScreenLoader):TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
        override fun onAdClose() {
            LogUtils.info("onInsertScreenClose>>>>>")
            callback?.onClose()
        }

        override fun onAdShow() {
            LogUtils.info("mInsertScreenAd onAdShow onAdShowonAdShowonAdShow")
            callback?.onShow()
            loader.mInsertScreenAd?.mediationManager?.showEcpm?.toRewardEcpmInfo(2)
        }

        override fun onAdVideoBarClick() { }

        override fun onSkippedVideo() {
            LogUtils.info("onInsertScreenSkipped>>>>>")
        }

        override fun onVideoComplete() { }
    }
}
