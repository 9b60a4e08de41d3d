/*
 * Drives a chain of reward popups: a coroutine fetches user info and permission config, picks
 * RECEIVE when unclaimed coins reach the configured minimum or IMPROVE otherwise, and shows
 * PopRewardAndAd on the main thread. The popup's callback stores the chosen state in dialogState
 * and routes it. IMPROVE, WITHDRAW and RECEIVE play a rewarded ad, then post RedEnvelopeReceive
 * and reload data based on dialogState, while ACCEPT and CLOSE load an interstitial.
 * startShowRewardPop must run first to set the activity reference that every later step reads.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import com.common.bean.RedEnvelopeReceive
import com.common.bean.RewardDialogBean
import com.common.bean.RewardDialogState
import com.common.ext.showPopup
import com.common.utils.CoroutineScopeUtil
import com.common.utils.LogUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.pop.PopRewardAndAd
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object RewardJwPopHelper {

    /**
     * Held weakly so this singleton does not keep a finished activity alive; each step returns
     * early once it reads null.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Last state reported by the popup; updateDialogData reads it after the rewarded ad to choose
     * the next request.
     */
    var dialogState: RewardDialogState = RewardDialogState.IMPROVE

    private var redDialogShowing = false

    fun startShowRewardPop(activity: Activity) {
        activityRef = WeakReference(activity)
        CoroutineScopeUtil.launch {
            LoadingDialogHelper.showLoading()
            improveSuccess()
        }
    }

    private suspend fun improveSuccess() {
        val data = ServiceRepository.getUserInfo()
        val permission = ServiceRepository.getPermissionConfig()
        // If either request returns null, the flow ends with no popup and only the loading dialog
        // is hidden.
        if (data == null || permission == null) {
            LoadingDialogHelper.dismissLoading()
            return
        }
        UserControl.saveUserInfo(data)
        // Example: 500 unclaimed coins with defaultLingquMin 300 gives RECEIVE; 200 gives IMPROVE.
        val state = if (data.unclaimed_coins >= permission.defaultLingquMin) {
            RewardDialogState.RECEIVE
        } else {
            RewardDialogState.IMPROVE
        }
        val bean = RewardDialogBean(data.unclaimed_coins.toString(), state)
        showNextStatePop(bean)
    }

    private suspend fun receiveSuccess() {
        val data = ServiceRepository.receiveReward()
        // On null nothing is shown; the loading dialog was already dismissed in the rewarded ad
        // callback.
        if (data != null) {
            val bean = RewardDialogBean(data.amount, RewardDialogState.ACCEPT)
            showNextStatePop(bean)
        }
    }

    private fun showAdPop() {
        val activity = activityRef?.get() ?: return
        InterstitialAd2.loadInterstitial(activity, AdCloseCallback())
    }

    private suspend fun showNextStatePop(data: RewardDialogBean) {
        LoadingDialogHelper.dismissLoading()
        val activity = activityRef?.get() ?: return
        // The popup is built and shown on the main thread, while the requests run in the launching
        // coroutine's context.
        withContext(Dispatchers.Main) { showRedDialog(activity, data) }
    }

    private fun showRedDialog(activity: Activity, data: RewardDialogBean) {
        // A call made while the flag is set is dropped and clears the flag, so the call after it
        // shows again.
        if (redDialogShowing) {
            redDialogShowing = false
            return
        }
        redDialogShowing = true
        val dialog = PopRewardAndAd(activity, data)
        dialog.callback = { state ->
            redDialogShowing = false
            dialogState = state
            handleDialogState(state)
        }
        dialog.showPopup()
    }

    private fun handleDialogState(state: RewardDialogState) {
        LogUtils.info("handleDialogState  $state")
        when (state) {
            is RewardDialogState.IMPROVE,
            is RewardDialogState.WITHDRAW,
            is RewardDialogState.RECEIVE -> {
                //观看激励视频后发送 EventBus 通知红包已领取
                startReceiveReward()
            }
            is RewardDialogState.ACCEPT,
            is RewardDialogState.CLOSE -> {
                // 展示插屏广告
                showAdPop()
            }
            is RewardDialogState.ERROR -> {}
        }
    }

    private fun startReceiveReward() {
        val activity = activityRef?.get() ?: return
        LogUtils.info("startReceiveReward.....")
        LoadingDialogHelper.showLoading()
        RewardAdHelper.showAd(activity) {
            EventBus.getDefault().post(RedEnvelopeReceive())
            LoadingDialogHelper.dismissLoading()
            updateDialogData()
        }
    }

    private fun updateDialogData() {
        CoroutineScopeUtil.launch {
            // WITHDRAW is handled like RECEIVE: both claim the reward, which leads to an ACCEPT
            // popup.
            when (dialogState) {
                RewardDialogState.RECEIVE, RewardDialogState.WITHDRAW -> {
                    receiveSuccess()
                }
                RewardDialogState.IMPROVE -> {
                    improveSuccess()
                }
                RewardDialogState.ACCEPT, RewardDialogState.CLOSE, RewardDialogState.ERROR -> {
                    // 无操作
                }
            }
        }
    }
}
