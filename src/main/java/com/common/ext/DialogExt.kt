package com.common.ext

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

// 在指定 Activity 中显示弹窗，不检查是否已显示
fun showPopupInActivity(view: BasePopupView, activity: Activity) {
    // This helper has no z() guard, so calling it twice runs the builder twice.
    XPopup.Builder(activity)
        .g(true)
        .f(true)
        .e(false)
        .d(false)
        .a(view)
        .H()
}

// 已显示时不再重复显示
fun showPopupFull(view: BasePopupView) {
    if (view.z()) {
        return
    }
    // Uses the popup's own context, while the InActivity variants use the activity they are given.
    XPopup.Builder(view.context)
        .i(false)
        .j(true)
        .k(true)
        .g(false)
        .f(false)
        .h(false)
        .d(false)
        .a(view)
        .H()
}

// 已显示时不再重复显示
fun showPopupCompact(view: BasePopupView) {
    if (view.z()) {
        return
    }
    XPopup.Builder(view.context)
        .g(false)
        .f(false)
        .h(false)
        .d(false)
        .a(view)
        .H()
}

// 已显示时不再重复显示
fun showPopupCompactInActivity(view: BasePopupView, activity: Activity) {
    // Returns before building when z() is true, so the activity is never touched.
    if (view.z()) {
        return
    }
    XPopup.Builder(activity)
        .g(false)
        .f(false)
        .h(false)
        .d(false)
        .a(view)
        .H()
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
