/*
 * Popup on BaseAndAdPop that shows the withdrawn amount. A button that opens the invite share
 * dialog appears only when the base countdown finishes.
 */
package com.quabelio.qckj.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvano.clsz.R
import com.common.ext.click
import com.quabelio.qckj.utils.ShareInviteHelper

class WithdrawSuccessDialog(activity: Activity, private val mCurrentMoney: String) :
    BaseAndAdPop(activity) {

    override fun onCountdownFinish() {
        // The share button is revealed only once the countdown ends.
        findViewById<View>(R.id.join_user_group_iv).visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun onInitContent(viewGroup: ViewGroup) {
        viewGroup.findViewById<TextView>(R.id.to_wait_price).text = "¥${mCurrentMoney}"
        val joinUserGroupIv = findViewById<View>(R.id.join_user_group_iv)
        // Opens sharing with false, then closes this popup.
        click(joinUserGroupIv) {
            ShareInviteHelper.showShareDialog(activity, false)
            dismiss()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }
}
