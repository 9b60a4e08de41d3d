/*
 * Shows an inflated layout with an image and a CircleProgress ring, runs the ring from 0 to 100
 * and calls processComplete once it reaches 100. init calls initView, which calls getChildView, so
 * the ring and its listener exist right after construction. The listener mirrors the ring's value
 * into progress. startAnimator, pauseAnimator and resumeAnimator share that field and the
 * animator: completion blocks pause and resume, and resume continues a paused run, leaves a
 * running one alone and otherwise starts over from 0.
 */
package com.draletec.materialdesign.widget

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.pelvano.clsz.R
import com.common.utils.ImageLoader
import com.common.utils.LogUtils
import com.quabelio.qckj.widget.CircleProgress

class ProgressFloatView(context: Context) : BaseFloatView(context) {


    //进度看 0 无进度 100 完成
    var progress = 0f

    var duration = 60 * 1000

    private var circleProgress: CircleProgress? = null


    //状态变更
    var processComplete: (() -> Unit) ? = null


    //动画
    private var animator: ValueAnimator? = null

    init {
        initView()
    }

    override fun getChildView(): View {
        val child = View.inflate(context, R.layout.view_reward_progress, null)

        //小人
        val ivRedProgress = child.findViewById<ImageView>(R.id.ivRedProgress)
        ImageLoader.loadResource(R.drawable.icon_pop_red_progress, ivRedProgress, true)

        //进度条

        circleProgress = child.findViewById(R.id.circleprogress)
        circleProgress?.apply {
            // duration is read here during construction, so later assignments to it are not passed
            // to the ring by this code.
            setAnimDuration(duration)
            setOnProgressListener { progresCur, progresMax, progresTotal ->
                this@ProgressFloatView.progress = progresCur
                if (progress >= 100) {
                    processComplete?.invoke()
                    animator = null
                }
            }
        }


        return child
    }



    //启动动画
    fun startAnimator() {
        progress = 0f
        animator = circleProgress?.animateProgress(100f, true)
    }

    //暂停动画
    fun pauseAnimator() {

        // Exceptions are swallowed by runCatching; the return inside the inline lambda leaves
        // pauseAnimator itself.
        runCatching {
            if (isComplete()) return
            animator?.apply {
                if (isRunning) animator?.pause()
            }
        }
    }

    fun resumeAnimator() {
        runCatching {

            // Order matters: completion is checked first, then a paused animator is resumed, then
            // a running one is left alone.
            LogUtils.info("resumeAnimator   ${isComplete()}  ${animator?.isPaused}  ${animator?.isRunning}")
            //完成不执行
            if (isComplete()) return
            //暂停状态 恢复动画
            animator?.apply {
                if (isPaused) {
                    resume()
                    return
                }
            }
            //正在执行不操作
            animator?.apply {
                if (isRunning) return
            }
            //完成 执行
            startAnimator()

        }
    }


    //是否完成动画
    private fun isComplete() = progress >= 100

}
