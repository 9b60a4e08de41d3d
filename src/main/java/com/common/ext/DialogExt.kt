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
