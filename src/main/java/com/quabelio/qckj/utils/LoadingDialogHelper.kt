/*
 * Keeps at most one loading popup, shown on the top activity. showLoading dismisses any earlier
 * popup before showing a new one. dismissLoading hides the popup but keeps the reference.
 */
package com.quabelio.qckj.utils

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 加载框工具类
 */
object LoadingDialogHelper {
    private var loadingPopup: BasePopupView? = null

    /**
     * 显示加载框，提示信息为"正在加载中"
     */
    fun showLoading() {
        loadingPopup?.dismiss()
        loadingPopup = XPopup.Builder(ActivityUtils.getTopActivity()).asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d").show()
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading() {
        loadingPopup?.dismiss()
    }
}
