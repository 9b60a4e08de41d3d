/*
 * Runs a reward sequence for the caller. First an interstitial is loaded. When it loads or fails,
 * a coroutine checks device conditions against a server config, shows a loading popup, reports
 * device info and then loads a rewarded video. While that video is on screen, a main-looper
 * handler shows one more interstitial over the top activity. The caller's onRewardArrived fires on
 * a reward, and also when a check, the report or the video load fails, so it marks the end of the
 * flow rather than a granted reward.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils
import com.common.bean.PermissionConfigBean
import com.common.bean.PlaceType
import com.common.bean.RewardDialogBean
import com.common.bean.RewardDialogState
import com.common.bean.RewardEcpmInfo
import com.common.ext.showPopup
import com.common.ext.showPopupOn
import com.common.utils.CoroutineScopeUtil
import com.common.utils.DeviceUtils
import com.common.utils.LogUtils
import com.common.utils.PermissionUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.ad.RewardAd
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.pop.PopRewardAndAd
import com.quabelio.qckj.pop.PopRewardLoading
import com.zaldadex.service.bean.isSuccess
import placement.AdPlacementHelper
import callback.InterstitialAdCallback
import callback.RewardAdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RewardAdHelper {

    /**
     * Reset to false by each showAd and set true when the reward step starts, so an interstitial
     * callback that fires more than once in one call still starts at most one reward flow.
     */
    var adShowing = false

    // 激励视频展示时插入插屏广告
    private val handler = object : Handler(Looper.getMainLooper()) {
        // The message content is ignored, so any message shows an interstitial on the current top
        // activity with no follow-up callback; only onAdShow sends one here.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            LogUtils.info("激励视频中展示插屏。。。。。。。。。")
            val currentActivity = ActivityUtils.getTopActivity()
            showInterstitialAd(currentActivity)
        }
    }

    //前置权限检查
    private suspend fun checkPermission(activity: Activity): Boolean {
        // A missing config counts as a failed check, so startRewardAd ends the flow through
        // onRewardArrived without loading a video.
        val permissionConfigBean = ServiceRepository.getPermissionConfig() ?: return false

        val tipMessage = buildTipMessage(permissionConfigBean,activity)

        // The popup must be built on the main thread; a blank message means every enabled check
        // passed.
        return withContext(Dispatchers.Main) {
            if (tipMessage.isBlank()) {
                return@withContext true
            }

            val dialog = PopRewardAndAd(
                activity,
                RewardDialogBean(
                    tipMessage, RewardDialogState.ERROR
                )
            )
            dialog.showPopup()

            return@withContext false
        }
    }

    private fun buildTipMessage(permissionConfigBean: PermissionConfigBean,activity: Activity): String {
        // Only the first matching branch produces a message, and a flag is enabled only when it
        // equals the string "1". isSimulator gates both the root check and the Intel/AMD CPU
        // check.
        return when {
            permissionConfigBean.isObstacle == "1" && AccessibilityUtils.isAccessibilityEnabled() -> {
                "请关闭系统无障碍"
            }

            permissionConfigBean.isDevelopMode == "1" && AccessibilityUtils.isDevelopmentSettingsEnabled() -> {
                "请关闭开发者模式"
            }

            permissionConfigBean.isSimulator == "1" && DeviceUtils.isRooted() -> {
                "设备已经 root ，更换设备使用"
            }

            permissionConfigBean.isCheckSim == "1" && DeviceUtils.isSimAbsent() -> {
                "请插入 sim 卡"
            }

            permissionConfigBean.isCheckVpn == "1" && DeviceUtils.isVpnActive() -> {
                "请关闭 vpn "
            }

            permissionConfigBean.isSimulator == "1" && DeviceUtils.isIntelOrAmdCpu() -> {
                "关闭模拟器"
            }

            // With 9 images, a granted storage permission gives the "fewer than 10 images"
            // message. Without the grant, a permission request is started as a side effect and the
            // user is asked to enable file access instead.
            permissionConfigBean.isCheckPhoto == "1" && DeviceUtils.countMediaImages() < 10 -> {
                if (PermissionUtils.isStorageGranted(activity)) {
                    "该设备存储图片少于10"
                }else{
                    PermissionUtils.requestExternal(activity)
                    "请打开文件权限"
                }

            }

            else -> ""
        }
    }

    private suspend fun requestGetView(): Boolean {
        // False stops startRewardAd before any video is requested.
        return ServiceRepository.reportDeviceInfo().isSuccess()
    }

    /**
     * 判定顺序 全屏插页广告〈奖励视频广告〈全屏插页广告
     *
     * @param activity
     */
    fun showAd(activity: Activity, onRewardArrived: () -> Unit) {
        LogUtils.info("开始加载激励系列。。。。。。展示插屏。。。")
        adShowing = false
        showInterstitialAd(activity) {
            LogUtils.info("开始加载激励视频广告。。。。插屏展示后。。。。。")
            // The interstitial callback can arrive from either its success or its error path; this
            // guard lets only the first one through.
            if (!adShowing) {
                adShowing = true
                startRewardAd(activity, onRewardArrived)
            }
        }
    }

    /**
     * 请求激励视频
     */
    private fun loadRewardVideo(activity: Activity, onRewardArrived: () -> Unit) {
        RewardAd.loadReward(activity, AdPlacementHelper.getAdId(PlaceType.REWARD_VIDEO), UserControl.getCachedToken(),
            "", object : RewardAdCallback() {
                override fun onAdClose() {
                    super.onAdClose()
                    LogUtils.info("激励视频关闭---->>>>")
                    // Drops a pending show-interstitial message so nothing from onAdShow appears
                    // after the video closes.
                    handler.removeCallbacksAndMessages(null)
                }

                override fun onReward(ecpmInfo: RewardEcpmInfo) {
                    super.onReward(ecpmInfo)
                    LogUtils.info("激励视频奖励信息---->>>>$ecpmInfo")
                    onRewardArrived()
                }

                override fun onLoadFailed(code: Int?, msg: String?) {
                    super.onLoadFailed(code, msg)
                    LogUtils.info("激励视频加载失败---->>>>$msg")
                    handler.removeCallbacksAndMessages(null)
                    // A failed load still calls onRewardArrived, so the caller is released without
                    // a reward.
                    onRewardArrived()
                }

                override fun onAdShow() {
                    super.onAdShow()
                    // Queues the mid-video interstitial on the main looper.
                    handler.sendEmptyMessage(1)
                }
            })
    }

    /**
     * 请求插屏
     */
    fun showInterstitialAd(activity: Activity, onRewardArrived: (() -> Unit)? = null) {
        InterstitialAd2.loadInterstitial(activity, object : InterstitialAdCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                LogUtils.info("showInsertAd。。。。。loadSuccess。。。。")
                // The continuation runs as soon as the interstitial loads, not when it closes.
                onRewardArrived?.invoke()
            }

            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                //异常回调
                LogUtils.info("showInsertAd。。。。。onError。。。。$code $msg")
                // An error continues the flow the same way, so a failed interstitial never blocks
                // the reward step.
                onRewardArrived?.invoke()
            }
        })
    }


    /**
     * 领取奖励
     */
    private fun startRewardAd(activity: Activity, onRewardArrived: () -> Unit) {
        // The steps run in this order: check, loading popup, report, video. Each early return
        // calls onRewardArrived so the caller is never left waiting.
        CoroutineScopeUtil.launch {
                //前置权限检查
                val permission = checkPermission(activity)
                LogUtils.info("checkPermission 结果：$permission")
                if (!permission) {
                    onRewardArrived()
                    return@launch
                }

                //loading 弹窗
                showPopupOn(PopRewardLoading(activity), activity)

                //开始获取 view
                val getViewResult = requestGetView()
                LogUtils.info("getViewResult 结果：$getViewResult")

                if (!getViewResult) {
                    onRewardArrived()
                    return@launch
                }

                //申请激励广告
                LogUtils.info("开始请求激励系列。。。。。。展示插屏。。。")
                // The video's own callbacks take over from here, and the coroutine ends without
                // waiting for them.
                loadRewardVideo(activity, onRewardArrived)
        }

    }
}
