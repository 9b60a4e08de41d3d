/*
 * Popup on BaseAndAdPop with a countdown label and two buttons. The right button runs the caller's
 * callback.
 */
package com.quabelio.qckj.task

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

/**
 * 任务继续/稍后
 */
class PopTaskContinue(
    activity: Activity,
    val callback: () -> Unit
) : BaseAndAdPop(activity) {


    override fun onBindViews() {
        // INVISIBLE keeps the label's space while the button row is shown.
        findViewById<View>(R.id.tvTime).visibility = View.INVISIBLE
        findViewById<View>(R.id.llBtn).visibility = View.VISIBLE
    }

    override fun onCountdownTick(time: String) {
        // Each tick shows the remaining time, e.g. "5s后可点击".
        findViewById<TextView>(R.id.tvTime).text = "${time}s后可点击"
    }

    @SuppressLint("ResourceType")
    override fun initContentView(viewGroup: ViewGroup) {
        click(findViewById<TextView>(R.id.btnLeft)) {
            dismiss()
        }
        click(findViewById<TextView>(R.id.btnRight)) {
            // This handler only invokes the callback and does not dismiss the popup.
            callback()
        }
    }

    override fun getContentLayoutId() = R.layout.pop_task_continue
}
