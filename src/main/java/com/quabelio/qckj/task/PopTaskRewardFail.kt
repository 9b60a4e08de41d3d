package com.quabelio.qckj.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

/**
 * 任务奖励领取失败；content 为空时显示布局里的默认提示
 */
class PopTaskRewardFail(
    activity: Activity,
    val content: String,
) : BaseAndAdPop(activity) {

    override fun getContentLayoutId() = R.layout.pop_task_reward_fail

    override fun onInitContent(layoutTop: ViewGroup) {
        if (content.isNotEmpty()) {
            findViewById<TextView>(R.id.tvContent).text = content
        }
        click(findViewById<TextView>(R.id.btnStart)) {
            dismiss()
        }
    }
}
