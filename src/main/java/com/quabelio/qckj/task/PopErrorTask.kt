/*
 * Popup on BaseAndAdPop that shows the given error text in tvContent. Tapping btnStart only
 * dismisses it, and onBindViews adds nothing.
 */
package com.quabelio.qckj.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

class PopErrorTask(
    activity: Activity,
    val content: String,
) : BaseAndAdPop(activity) {

    override fun initContentView(viewGroup: ViewGroup) {
        findViewById<TextView>(R.id.tvContent).text = content
        click(findViewById<TextView>(R.id.btnStart)) {
            dismiss()
        }
    }

    override fun onBindViews() {}

    override fun getContentLayoutId() = R.layout.pop_error_task
}
