/*
 * Loads and shows rewarded ads through ToBidRewardLoader and wraps the caller's listener. A
 * singleton-wide loading flag keeps one load in flight: it is set before the request and cleared
 * only on close or error. preloadReward runs at most once per process.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import b6.RewardAdCallback
import com.common.bean.RewardEcpmInfo
import com.common.utils.LogUtils
import com.quabelio.qckj.tobid.ToBidRewardLoader

object RewardAd {
    private var loading = false
    private var preloadStarted = false

    fun loadReward(context: Activity, posId: String, userId: String?, hostNickname: String?, listener: RewardAdCallback) {
        if (!AdManager.isInitSuccess()) {
            LogUtils.debug("初始化失败")
            listener.onFail(msg = "初始化失败")
            return
        }
        context.runOnUiThread {
            // The flag is checked and set inside the UI-thread block. A second call while an ad is
            // loading or showing is dropped silently, with no callback.
            if (loading) return@runOnUiThread
            loading = true
            ToBidRewardLoader.loadAd(context, posId, userId, hostNickname, object : RewardAdCallback() {
                override fun onClose() {
                    loading = false
                    listener.onClose()
                }

                override fun onError(code: Int?, msg: String?) {
                    listener.onError(code, msg)
                    loading = false
                }

                override fun onReward(info: RewardEcpmInfo) {
                    listener.onReward(info)
                }

                override fun onShow() {
                    super.onShow()
                    listener.onShow()
                }

                override fun onReward() {
                    listener.onReward()
                }

                override fun onVerify(info: String?) {
                    listener.onVerify(info)
                }
            })
        }
    }

    fun preloadReward(context: Activity, posId: String, userId: String?, hostNickname: String?) {
        if (!AdManager.isInitSuccess()) {
            LogUtils.debug("初始化失败")
            return
        }
        // preloadStarted is never reset, so once a call passes the init check, later calls do
        // nothing.
        if (preloadStarted) return
        preloadStarted = true
        context.runOnUiThread {
            ToBidRewardLoader.preLoad(context, posId, userId, hostNickname)
        }
    }
}
