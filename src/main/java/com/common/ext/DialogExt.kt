package com.common.ext

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

// 在指定 Activity 中显示弹窗，不检查是否已显示
fun showPopupInActivity(view: BasePopupView, activity: Activity) {
    // This helper has no isShow() guard, so calling it twice runs the builder twice.
    XPopup.Builder(activity)
        .isDestroyOnDismiss(true)
        .hasShadowBg(true)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(view)
        .show()
}

// 已显示时不再重复显示
fun showPopupFull(view: BasePopupView) {
    if (view.isShow()) {
        return
    }
    // Uses the popup's own context, while the InActivity variants use the activity they are given.
    XPopup.Builder(view.context)
        .isViewMode(false)
        .hasStatusBar(true)
        .hasNavigationBar(true)
        .isDestroyOnDismiss(false)
        .hasShadowBg(false)
        .autoOpenSoftInput(false)
        .dismissOnBackPressed(false)
        .asCustom(view)
        .show()
}

// 已显示时不再重复显示
fun showPopupCompact(view: BasePopupView) {
    if (view.isShow()) {
        return
    }
    XPopup.Builder(view.context)
        .isDestroyOnDismiss(false)
        .hasShadowBg(false)
        .autoOpenSoftInput(false)
        .dismissOnBackPressed(false)
        .asCustom(view)
        .show()
}

// 已显示时不再重复显示
fun showPopupCompactInActivity(view: BasePopupView, activity: Activity) {
    // Returns before building when isShow() is true, so the activity is never touched.
    if (view.isShow()) {
        return
    }
    XPopup.Builder(activity)
        .isDestroyOnDismiss(false)
        .hasShadowBg(false)
        .autoOpenSoftInput(false)
        .dismissOnBackPressed(false)
        .asCustom(view)
        .show()
}

// 显示弹窗（已显示时不再重复显示）
fun showDialog(view: BasePopupView) = showPopupCompact(view)

// 显示弹窗（已显示时不再重复显示）
fun showPopup(view: BasePopupView) = showPopupCompact(view)

@JvmName("showPopupOf")
fun BasePopupView.showPopup() = showPopupCompact(this)

// 在指定 Activity 中显示弹窗（已显示时不再重复显示）
fun showPopupOn(view: BasePopupView, activity: Activity) = showPopupCompactInActivity(view, activity)

/**
 * The popup helpers above in object form, for callers that name the object.
 */
object DialogExt {
    fun show(view: BasePopupView, activity: Activity) = showPopupInActivity(view, activity)

    fun show(view: BasePopupView) = showPopupCompact(view)

    fun showDialog(view: BasePopupView, activity: Activity) = showPopupCompactInActivity(view, activity)

    fun showPop(view: BasePopupView) = showPopupFull(view)

    fun showPopDirectly(view: BasePopupView) = showPopupCompact(view)
}
