package com.quabelio.qckj.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.pop.BaseAndAdPop

/**
 * 本轮任务全部完成：显示获得的金币（万），关闭后回调 onDismissed
 */
class PopTaskGetReward(
    activity: Activity,
    val coinsText: String,
    val onDismissed: () -> Unit,
) : BaseAndAdPop(activity) {

    override fun getContentLayoutId() = R.layout.pop_task_get_reward

    override fun onInitContent(layoutTop: ViewGroup) {
        findViewById<TextView>(R.id.tvContent).text = "获得金币 ${coinsText}万"
        click(findViewById<TextView>(R.id.btnStart)) {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissed()
    }
}
