/*
 * Shows a waiting-task popup on BaseAndAdPop with a description whose highlighted part points
 * users to the improve-earnings page. The buttons stay hidden in llBtn until showActionButtons
 * swaps them in for the countdown text. Continue goes through the base class's cancel handling,
 * while improve navigates to "/my/short_video" and dismisses. The countdown text is written into
 * tvTime on each tick.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.buildSpannableString
import com.common.ext.setOnSingleClick
import com.common.utils.RouteNavigator

class PopWaitingTask(activity: Activity) : BaseAndAdPop(activity) {
    override fun getContentLayoutId(): Int = R.layout.pop_waiting_task

    lateinit var btnImprove: TextView
    lateinit var btnContinue: TextView
    override fun onInitContent(viewGroup: ViewGroup) {
        btnImprove = findViewById(R.id.btnImprove)
        btnContinue = findViewById(R.id.btnContinue)
        
        // The description is built from three text parts, and only the middle bracketed part gets
        // the #C1FF50 foreground color.
        findViewById<TextView>(R.id.tvDesc).buildSpannableString {
            addText("点击下方进入")
            addText(" 【提升收益】") {
                setForegroundColor(Color.parseColor("#C1FF50"))
            }
            addText("页面有机会提升下次任务奖金")
        }
        btnContinue.setOnSingleClick {
            // Continue goes through onCancelClick, not dismiss(), so it follows the same path as cancel.
            onCancelClick()
        }
        btnImprove.setOnSingleClick {
            // 跳转
            activity?.let { RouteNavigator.navigateTo(it, "/my/short_video") }
            dismiss()
        }
    }

    override fun onCountdownTick(time: String) {
        super.onCountdownTick(time)
        findViewById<TextView>(R.id.tvTime).text = "${time}s后可点击"
    }

    /**
     * tvTime turns INVISIBLE rather than GONE, so its space is kept while llBtn appears.
     */
    override fun showActionButtons() {
        findViewById<android.view.View>(R.id.tvTime).visibility = View.INVISIBLE
        findViewById<android.view.View>(R.id.llBtn).visibility = View.VISIBLE
    }

}
