/*
 * Loads a reward video ad through TTAdSdk and shows it as soon as it is cached and ready, with no
 * separate show call from outside. The ready ad sits in the object-wide mRewardAd, which showAd,
 * the reward handler and onDestroy all read, so a newer load replaces the ad they see.
 * RewardLoadListener handles load results, and RewardInteractionListener turns playback events
 * into RewardAdCallback calls. preLoad only asks the mediation manager to warm up the same slot.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import b6.RewardAdCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.common.utils.LogUtils

@Keep
object ToBidRewardLoader {
    private var mRewardAd: TTRewardVideoAd? = null

    /**
     * Builds the slot that both loadAd and preLoad use, so both request the same posId with one ad
     * per request. userId is set on the slot and is also passed, together with options, as
     * mediation extras.
     */
    private fun getRewardSlot(
        userId: String?,
        options: String?,
        posId: String
    ): AdSlot {
        return AdSlot.Builder()
            .setCodeId(posId)
            .setUserID(userId)
            .setAdCount(1)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("userId", userId)
                    .setExtraObject("options", options)
                    .build()
            )
            .build()
    }

    /**
     * The interaction listener is attached before the ad is shown, so show and reward events reach
     * the callback. When nothing is cached, the safe call skips attaching and the caller only gets
     * onFailed.
     */
    internal fun showAd(activity: Activity, callback: RewardAdCallback) {
        mRewardAd?.setRewardAdInteractionListener(RewardInteractionListener(callback))
        if (mRewardAd != null) {
            mRewardAd?.showRewardVideoAd(activity)
        } else {
            LogUtils.debug("激励视频失败---->>>> mRewardAd  is null")
            callback.onFailed()
        }
    }

    /**
     * Only starts the request. Success is reported later through RewardLoadListener, which keeps
     * the activity so the ad can be shown from it.
     */
    fun loadAd(activity: Activity, posId: String, userId: String?, options: String?, listener: RewardAdCallback) {
        LogUtils.info("start load reward video ad........")
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(getRewardSlot(userId, options, posId), RewardLoadListener(listener, activity))
    }
    /**
     * 预加载激励视频广告
     */
    fun preLoad(activity: Activity?, posId: String, userId: String?, options: String?){
        LogUtils.info("ToBidRewardLoader>>>>preLoad")
        val posIdList: MutableList<String> = ArrayList()
        posIdList.add(posId)
        //激励视频广告
        val adRequestType: Int = 7
        val reqInfo = MediationPreloadRequestInfo(
            adRequestType, getRewardSlot(
                userId, options, posId
            ), posIdList
        )
        val infoList: MutableList<IMediationPreloadRequestInfo> = ArrayList()
        infoList.add(reqInfo)

        val adNum = 2
        val waterfallAbTestParam = 2
        TTAdSdk.getMediationManager().preload(
            activity, infoList, adNum, waterfallAbTestParam
        )
    }

    /**
     * Releases the mediation resources of the last cached ad. It does nothing when no ad has been
     * cached.
     */
    fun onDestroy() {
        mRewardAd?.mediationManager?.destroy()
    }

    class RewardLoadListener(private val callback: RewardAdCallback, private val activity: Activity) :
        TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            LogUtils.debug("onRewardError>>>>>$code  $message")
            callback.onError(code, message)
        }

        /**
         * Left empty: the ad is taken only in the cached overload below, once the mediation
         * manager reports it ready.
         */
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

        }

        override fun onRewardVideoCached() {
            LogUtils.info("onRewardVideoCached>>>>>")
        }

        /**
         * Success needs isReady to be exactly true, so a null ad, a null manager or false all end
         * in onFailed. On success, onCached fires before the ad is stored and shown, so the
         * callback sees the cache event first.
         */
        override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
            val isReady = rewardVideoAd?.mediationManager?.isReady
            if (isReady == true) {
                LogUtils.info("onRewardVideoCached>>>>> success")
                callback.onCached()
                mRewardAd = rewardVideoAd
                showAd(activity, callback)
            } else {
                LogUtils.debug("onRewardVideoCached>>>>> isReady is $isReady")
                callback.onFailed()
            }
        }
    }

    class RewardInteractionListener(private val callback: RewardAdCallback) :
        TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            LogUtils.info("onRewardVideoShow>>>>>")
            callback.onShow()
        }

        override fun onAdVideoBarClick() {
            LogUtils.info("onRewardVideoClick>>>>>")
            callback.onClick("")
        }

        override fun onAdClose() {
            LogUtils.info("onRewardVideoClose>>>>>")
            callback.onClose()
        }

        override fun onVideoComplete() {
        }

        override fun onVideoError() {
            LogUtils.info("onRewardVideoError>>>>>")
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {
        }

        /**
         * Reward data comes from the ad in mRewardAd when this fires, not from the ad object that
         * raised the event. cate 1 selects the jlspGrant path in toRewardEcpmInfo. If showEcpm is
         * null, onReward is never called.
         */
        override fun onRewardArrived(isValid: Boolean, rewardAmount: Int, extraInfo: Bundle?) {
            LogUtils.info("onRewardVideoError>>>>>")
            if (isValid) {
                LogUtils.info("激励视频奖励有效---->>>> $rewardAmount")
                // transId is null when the extras are absent or lack the key, and it is then
                // passed on as null.
                val transId = extraInfo?.getString("transId")
                mRewardAd?.mediationManager?.showEcpm?.toRewardEcpmInfo(1, transId)?.apply {
                    callback.onReward(this)
                }
            }else{
                LogUtils.debug("激励视频奖励失效---->>>> ")
            }
        }

        override fun onSkippedVideo() {
        }
    }

}
