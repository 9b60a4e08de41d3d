/*
 * Shows a task popup on BaseAndAdPop. The countdown text in tvTime is swapped for the llBtn row
 * when showActionButtons runs. btnImprove then opens the "/my/short_video" route and dismisses the
 * popup.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.setOnSingleClick
import com.common.utils.RouteNavigator

class PopTsjlTask(activity: Activity) : BaseAndAdPop(activity) {
    override fun getContentLayoutId(): Int = R.layout.pop_tsjl_task

    lateinit var btnImprove: TextView
    /**
     * Because activity is reached through a safe call, a null activity skips navigation but the
     * popup is still dismissed.
     */
    override fun onInitContent(viewGroup: ViewGroup) {
        btnImprove = findViewById(R.id.btnImprove)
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
     * Revealing llBtn shows its whole button row at once.
     */
    override fun showActionButtons() {
        findViewById<android.view.View>(R.id.tvTime).visibility = View.INVISIBLE
        findViewById<android.view.View>(R.id.llBtn).visibility = View.VISIBLE
    }

}
