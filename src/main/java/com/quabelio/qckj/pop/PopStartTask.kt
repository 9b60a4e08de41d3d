/*
 * Runs a task-start popup on BaseAndAdPop. While the countdown ticks, tvTime shows the remaining
 * seconds as a "clickable after" hint. showActionButtons hides that hint and reveals the start
 * button. Pressing start sets the shared task state to Loading and dismisses the popup.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.setOnSingleClick
import com.quabelio.qckj.task.TaskState
import com.quabelio.qckj.task.TaskStateManager

class PopStartTask(activity: Activity) : BaseAndAdPop(activity) {

    override fun getContentLayoutId(): Int = R.layout.pop_start_task

    override fun onInitContent(viewGroup: ViewGroup) {
        findViewById<TextView>(R.id.btnStart).setOnSingleClick {
            // The task state is set to Loading before dismiss() runs.
            TaskStateManager.updateState(TaskState.Loading)
            dismiss()
        }
    }

    override fun onCountdownTick(time: String) {
        super.onCountdownTick(time)
        findViewById<TextView>(R.id.tvTime).text = "${time}s后可点击"
    }

    /**
     * Hiding tvTime with INVISIBLE keeps its space, so the layout around it does not shift when
     * the start button appears.
     */
    override fun showActionButtons() {
        findViewById<android.view.View>(R.id.tvTime).visibility = View.INVISIBLE
        findViewById<android.view.View>(R.id.btnStart).visibility = View.VISIBLE
    }
}
