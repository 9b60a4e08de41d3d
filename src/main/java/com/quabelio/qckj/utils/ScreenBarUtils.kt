package com.quabelio.qckj.utils

import android.view.View
import com.gyf.immersionbar.ImmersionBar

object ScreenBarUtils {
    // 给 view 加上状态栏高度的底部内边距，让它的高度把状态栏也算进去
    @JvmStatic
    fun adjustForStatusBar(view: View) {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(view.context)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + statusBarHeight)
    }
}
