/*
 * Provides an endless breathing pulse that scales a view up by ten percent and back. It is offered
 * both as a top-level function and as an object wrapper.
 */
package com.common.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 开始呼吸动画
 */
fun startPulse(target: View): AnimatorSet {
    val animatorSet = AnimatorSet()
    //X轴缩放动画
    val animatorX = ObjectAnimator.ofFloat(
        target,
        "scaleX",
        1f, 1.1f, 1f
    )
    //Y轴缩放动画
    val animatorFY = ObjectAnimator.ofFloat(
        target,
        "scaleY",
        1f, 1.1f, 1f
    )
    //重复次数无限大
    animatorX.repeatCount = -1
    // -1 is ValueAnimator.INFINITE, so the pulse runs until the caller cancels the returned set.
    animatorFY.repeatCount = -1
    //设置动画时间
    animatorSet.duration = 2000
    //两个动画一起执行
    animatorSet.playTogether(animatorX, animatorFY)
    animatorSet.start()
    return animatorSet
}

/**
 * [startPulse] in object form.
 */
object ScaleAnimUtils {
    fun startPulse(target: View): AnimatorSet = com.common.utils.startPulse(target)
}
