package com.quabelio.qckj.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

/**
 * 任务奖励已提升：显示当前金币（万）与剩余任务数
 */
class PopTaskIncrease(
    activity: Activity,
    val coinsText: String,
    val num: Int,
) : BaseAndAdPop(activity) {

    override fun getContentLayoutId() = R.layout.pop_task_increase_reward

    override fun onInitContent(layoutTop: ViewGroup) {
        findViewById<TextView>(R.id.tvContent).text = "当前金币 ${coinsText}万"
        findViewById<TextView>(R.id.tvCount).text = "剩余 $num 个任务"
        click(findViewById<TextView>(R.id.btnStart)) {
            dismiss()
        }
    }
}
