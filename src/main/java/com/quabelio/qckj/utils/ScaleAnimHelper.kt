/*
 * Runs an endless heartbeat pulse on a view, scaling X and Y together from 1.0 up to 1.2 and back.
 */
package com.quabelio.qckj.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object ScaleAnimHelper {

    /**
     * 使用AnimatorSet和ValueAnimator进行心跳动画
     */
    fun pulseView(view: View?) {
        val animatorSet = AnimatorSet()

        // 创建缩放动画：正常→放大→正常
        val scaleXAnimator: ValueAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleYAnimator: ValueAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)

        // The repeat is set on each child animator because an AnimatorSet cannot repeat itself.
        // The set's 1000 ms duration applies to each child, so each pulse lasts one second.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE)
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE)

        animatorSet.setDuration(1000)
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.start()
    }
}
