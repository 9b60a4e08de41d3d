package com.quabelio.qckj.task

import android.app.Activity
import adconfig.AdPlacementHelper
import b6.RewardAdCallback
import com.common.bean.PlaceType
import com.common.bean.RewardEcpmInfo
import com.common.utils.LogUtils
import com.common.utils.user.UserControl
import com.quabelio.qckj.ad.RewardAd

/**
 * Plays the wheel task's rewarded video and reports it through TaskStateManager:
 * Shown -> RewardEarned -> RewardClose(true), or RewardClose(false) when no reward came.
 */
object RewardJwAdHelper {
    val instance: RewardJwAdHelper get() = this

    fun startRewardAd(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            TaskStateManager.updateState(TaskState.RewardClose(false))
            return
        }
        RewardAd.loadReward(activity, AdPlacementHelper.getPlaceId(PlaceType.REWARD_VIDEO),
            UserControl.getCachedToken(), "", RewardStateCallback())
    }

    private class RewardStateCallback : RewardAdCallback() {
        private var hasReward = false

        override fun onShow() {
            super.onShow()
            TaskStateManager.updateState(TaskState.Shown)
        }

        override fun onReward(info: RewardEcpmInfo) {
            super.onReward(info)
            LogUtils.info("激励视频奖励---->>>> $info")
            hasReward = true
            TaskStateManager.updateState(TaskState.RewardEarned)
        }

        override fun onClose() {
            super.onClose()
            TaskStateManager.updateState(TaskState.RewardClose(hasReward))
        }

        override fun onError(code: Int?, msg: String?) {
            super.onError(code, msg)
            LogUtils.debug("激励视频失败---->>>> $code $msg")
            TaskStateManager.updateState(TaskState.RewardClose(false))
        }
    }
}
