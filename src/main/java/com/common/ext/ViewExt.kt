package com.common.ext

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.common.R

fun <T : View> T.setSafeClickListener(block: ((T) -> Unit)) {
    val safeClick = View.OnClickListener { v ->
        if (shouldTriggerClick(this)) {
            @Suppress("UNCHECKED_CAST")
            block(v as T)
        } else {
            LogUtils.d("上次点击时间 " + System.currentTimeMillis())
        }
    }
    setOnClickListener(safeClick)
}

// 点击间隔为0.8秒
private fun shouldTriggerClick(view: View): Boolean {
    val currentTime = System.currentTimeMillis()
    // The gate is per view. For example, with the last click at 1000, a click at 1500 is dropped
    // and does not update the time, while one at 1800 passes.
    return if (currentTime - getLastTriggerTime(view) >= 800L) {
        setLastTriggerTime(view, currentTime)
        true
    } else {
        // 不满足触发阈值，可在此提示"请稍后"、"过于频繁请稍后再试"等
        false
    }
}


/**
 * With no tag, -601 is used, so the first click always passes. A non-Long tag would throw here.
 */
private fun getLastTriggerTime(view: View): Long =
    (if (view.getTag(R.id.view_click_tag) != null) view.getTag(R.id.view_click_tag) else -10L * 60 - 1) as Long

private fun setLastTriggerTime(view: View, time: Long) {
    view.setTag(R.id.view_click_tag, time)
}
