package com.quabelio.qckj.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

/**
 * 新一轮任务已开启：显示当前金币（万）与本轮任务数
 */
class PopTaskStartNew(
    activity: Activity,
    val coinsText: String,
    val count: Int,
) : BaseAndAdPop(activity) {

    override fun getContentLayoutId() = R.layout.pop_task_start_new

    override fun onInitContent(layoutTop: ViewGroup) {
        findViewById<TextView>(R.id.tvContent).text = "当前金币 ${coinsText}万"
        findViewById<TextView>(R.id.tvCount).text = "本轮共 $count 个任务"
        click(findViewById<TextView>(R.id.btnStart)) {
            dismiss()
        }
    }
}
