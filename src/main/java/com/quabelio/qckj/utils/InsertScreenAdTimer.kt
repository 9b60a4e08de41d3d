/*
 * Runs a self-repeating timer on the main looper that, at random intervals, silently loads an
 * interstitial ad for the top activity while the task state is Idle.
 */
package com.quabelio.qckj.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils
import com.common.ext.insertScreenAdInterval
import com.common.utils.LogUtils
import com.quabelio.qckj.ad.InterstitialAd2
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager
import kotlin.random.Random

/*
 * 插屏广告加载定时器
 */
object InsertScreenAdTimer {

    private val timerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 内部同时重复发送延迟消息
            scheduleNext()
            // The next message is already queued at this point, so the cycle keeps going even when
            // the state is not Idle or there is no top activity.
            LogUtils.info("InsertScreenAdTimer-----${TaskStateManager.stateFlow.value}")
            // 空闲状态下加载插屏广告
            if (TaskStateManager.stateFlow.value == TaskState.Idle) {
                //加载插屏广告
                val currentAct = ActivityUtils.getTopActivity() ?: return
                InterstitialAd2.loadInterstitialSilently(currentAct)
            }
        }
    }

    fun scheduleNext() {
        val interval = insertScreenAdInterval()
        // The upper bound of nextLong is exclusive, so the +1 makes both ends reachable; e.g.
        // [3000, 5000] gives a delay from 3000 to 5000 ms. Every call queues one more message, and
        // each handled message queues another, so repeated calls run parallel chains.
        timerHandler.sendEmptyMessageDelayed(1, Random.nextLong(interval[0].toLong(), interval[1].toLong() + 1))
    }
}
