/*
 * Runs per-tag countdowns on the main thread toward an absolute end timestamp, calling back once
 * per second with the days, hours, minutes and seconds left. Each tag owns one Handler and one
 * CountdownTicker, held in the two maps. startCountdown posts the ticker, which reposts itself
 * until the end time passes, and stopCountdown removes both entries and the pending callback
 * together.
 */
package com.quabelio.qckj.utils

import android.os.Handler
import android.os.Looper

object CountdownHelper {
    // 存储倒计时任务的Handler和Runnable
    private val handlers = mutableMapOf<Any, Handler>()
    private val tasks = mutableMapOf<Any, Runnable>()

    /**
     * 开始倒计时任务
     * @param timeMillis 倒计时结束日期时间戳
     * @param updateUI 更新UI的回调，传递剩余的天、时、分、秒
     * @param tag 任务标识
     */
    fun startCountdown(timeMillis: Long,updateUI: (Long, Long, Long, Long) -> Unit,tag:Any) {
        stopCountdown(tag)
        val handler = Handler(Looper.getMainLooper())
        // A repeated tag cancels the earlier countdown before its map entries are replaced.
        handlers[tag] = handler
        val runnable = CountdownTicker(timeMillis, handler, updateUI)
        tasks[tag] = runnable
        handler.post(runnable)
    }

    /** 停止倒计时任务 */
    fun stopCountdown(tag: Any) {
        // The handler is removed and its pending ticker cancelled only when a task exists for the
        // tag; an unknown tag does nothing.
        tasks.remove(tag)?.let { handlers.remove(tag)?.removeCallbacks(it) }
    }

    /**
     * 内部计时类，实现Runnable接口，用于定时更新UI
     */
    private class CountdownTicker(
        private val endTime: Long,
        private val handler: Handler,
        private val updateUI: (Long, Long, Long, Long) -> Unit // 更新UI的回调
    ) : Runnable {


        override fun run() {
            val currentTime = System.currentTimeMillis()
            // Remaining time is recomputed from the wall clock on every tick, so a late tick does
            // not make the countdown drift.
            val timeDiff = endTime - currentTime

            // 如果剩余时间小于等于0，停止倒计时
            if (timeDiff <= 0) {
                // After the end is reached the ticker stops reposting, but the tag's map entries
                // stay until stopCountdown is called for it.
                handler.removeCallbacks(this)
                // 倒计时结束，更新UI
                updateUI(0, 0, 0, 0)
                return
            }

            // 计算剩余天、时、分、秒
            val days = timeDiff / (1000 * 60 * 60 * 24)
            // Each unit is the total count of that unit modulo the next larger unit; e.g.
            // 90,061,000 ms left gives 1 day, 25 % 24 = 1 hour, 1,501 % 60 = 1 minute and 90,061 %
            // 60 = 1 second.
            val hours = (timeDiff / (1000 * 60 * 60)) % 24
            val minutes = (timeDiff / (1000 * 60)) % 60
            val seconds = (timeDiff / 1000) % 60

            // 更新UI
            updateUI(days, hours, minutes, seconds)


            // 设置下一次检查
            handler.postDelayed(this, 1000)
        }
    }


}
