/*
 * Runs a reward-popup flow around a single activity, held weakly so that every step quietly stops
 * once the activity is gone. Starting it fetches the user info and permission config, then shows a
 * PopRewardAndAd popup whose callback stores the chosen state in dialogState and dispatches on it.
 * Receive, improve and withdraw choices play a rewarded ad, then re-query the server and show the
 * next popup. Accept and close choices load an interstitial ad instead. A loading dialog covers
 * each network round trip.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import com.common.bean.RedEnvelopeReceive
import com.common.bean.RewardDialogBean
import com.common.bean.RewardDialogState
import com.common.ext.DialogExt
import com.common.utils.CoroutineScopeUtil
import com.common.utils.LogUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.pop.PopRewardAndAd
import ads.InterstitialAdCallback
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RewardPopHelper {
    private var activityRef: WeakReference<Activity>? = null
    var dialogState:RewardDialogState = RewardDialogState.IMPROVE
    private var showing = false


    fun startShowRewardPop(activity: Activity?) {
        // Finishing or null activities are rejected before the weak reference is replaced.
        if (activity == null || activity.isFinishing) return
        activityRef = WeakReference(activity)

        CoroutineScopeUtil.launch {
            LoadingDialogHelper.showLoading()
            improveSuccess()
        }
    }

    private fun handleDialogState(dialogState: RewardDialogState) {
        LogUtils.info("handleDialogState  $dialogState")
        when (dialogState) {
            is RewardDialogState.RECEIVE,
            is RewardDialogState.IMPROVE,
            is RewardDialogState.WITHDRAW -> startReceiveReward()
            is RewardDialogState.ACCEPT,
            is RewardDialogState.CLOSE -> showInterstitialAd()
            is RewardDialogState.ERROR -> {}
        }
    }

    private suspend fun improveSuccess() {
        val userInfo = ServiceRepository.getUserInfo()
        val permissionConfig = ServiceRepository.getPermissionConfig()
        // If either request yields null, the loading dialog is closed and no popup appears.
        if (userInfo == null || permissionConfig == null) {
            LoadingDialogHelper.dismissLoading()
            return
        }

        UserControl.saveUserInfo(userInfo)

        // Equal counts qualify as RECEIVE: with 120 unclaimed coins and a minimum of 100 the state
        // is RECEIVE, and with 80 it is IMPROVE.
        val type = if (userInfo.unclaimed_coins >= permissionConfig.defaultLingquMin)
            RewardDialogState.RECEIVE else RewardDialogState.IMPROVE

        val data = RewardDialogBean(userInfo.unclaimed_coins.toString(), type)
        showNextStatePop(data)
    }

    private suspend fun receiveSuccess() {
        val receive = ServiceRepository.receiveReward()
        // A null result shows nothing; the loading dialog was already dismissed after the ad.
        receive?.let {
            val data = RewardDialogBean(it.amount, RewardDialogState.ACCEPT)
            showNextStatePop(data)
        }
    }

    private fun showInterstitialAd() {
        // Returns without loading an ad if the activity has been collected.
        val currentActivity = activityRef?.get() ?: return
        InterstitialAd2.loadInterstitial(currentActivity, CloseCallback())
    }

    private suspend fun showNextStatePop(data: RewardDialogBean) {
        // Loading is dismissed before the activity check, so it closes even when no popup can
        // follow.
        LoadingDialogHelper.dismissLoading()
        val currentActivity = activityRef?.get() ?: return
        // The popup is built on the main thread because callers run inside a coroutine.
        withContext(Dispatchers.Main) {
            showRedDialog(currentActivity, data)
        }
    }

    private fun showRedDialog(currentActivity: Activity,data: RewardDialogBean) {
        // A request arriving while the flag is set only clears it and shows nothing
        if (showing) {
            showing = false
            return
        }
        showing  = true
        val pop = PopRewardAndAd(currentActivity, data).apply {
            callback = { type ->
                showing = false
                dialogState = type
                handleDialogState(type)
            }
        }
        DialogExt.show(pop)
    }

    private fun startReceiveReward() {
        val currentActivity = activityRef?.get() ?: return
        LogUtils.info("startReceiveReward.....")
        LoadingDialogHelper.showLoading()

        // The lambda runs when RewardAdHelper invokes it, and only then is the next server step
        // requested.
        RewardAdHelper.showAd(currentActivity) {
            EventBus.getDefault().post(RedEnvelopeReceive())
            LoadingDialogHelper.dismissLoading()
            updateDialogData()
        }
    }

    private fun updateDialogData() {
        CoroutineScopeUtil.launch {
            // Reads the state that the popup callback stored before calling handleDialogState, so
            // that assignment must stay first.
            when (dialogState) {
                RewardDialogState.RECEIVE,
                RewardDialogState.WITHDRAW -> receiveSuccess()
                RewardDialogState.IMPROVE -> improveSuccess()
                RewardDialogState.ACCEPT,
                RewardDialogState.CLOSE,
                RewardDialogState.ERROR -> {
                }
            }
        }
    }
    /**
     * Only logs the close; neither close nor error starts another popup.
     */
    private class CloseCallback : InterstitialAdCallback() {
        override fun onAdClose() {
           super.onAdClose()
            LogUtils.info("插屏关闭---->>>>")
        }

        override fun onAdError(code: Int?, msg: String?) {
            super.onAdError(code, msg)
        }
    }
}
