/*
 * Shows the user's wallet, where earnings and balance come from the shared invite-info flow and
 * are written into text views, while a heart icon pulses without end and links to withdrawal.
 * initData starts collecting the flow, and initView wires the clicks and starts the animation. The
 * animator kept in heartAnimator is cancelled in onDestroy.
 */
package com.quabelio.qckj.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.bean.MyInviteBean
import com.common.ext.onClick
import com.common.utils.navigateTo
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityMyWalletBinding
import com.quabelio.qckj.model.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyWalletActivity : BaseBindingActivity<ActivityMyWalletBinding, MainViewModel>() {
    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

    override fun initData() {
        super.initData()
        // Collection runs inside launchAtLeast with the CREATED state, and every emitted value,
        // null included, is handed to updateEarnings.
        launchAtLeast(Lifecycle.State.CREATED) {
            ServiceCommonFlows.inviteInfoFlow.collect(object : FlowCollector<MyInviteBean.DataDTO?> {
                override suspend fun emit(value: MyInviteBean.DataDTO?) {
                    updateEarnings(value)
                }
            })
        }
    }
    override fun initView(savedInstanceState: Bundle?){
        setStatusBarPaddingTop(binding.rootLayout)
        startEnlargeHeart(binding.heartIcon)
        binding.withdrawRecord.onClick(){
            this@MyWalletActivity.navigateTo("/withdraw/record")
        }
        binding.heartIcon.onClick(){
            this@MyWalletActivity.navigateTo("/invite/st_withdraw")
        }
        binding.profitDetail.onClick(){
            this@MyWalletActivity.navigateTo("/my/profit")
        }
        binding.toolbarView.setBackCallback { finish() }
    }
    /**
     * Builds an AnimatorSet whose scale animators repeat without end, so it never finishes by
     * itself and has to be cancelled later.
     */
    fun startEnlargeHeart(view: View) {
        val animatorSet = AnimatorSet()
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f,1f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f,1f)
        scaleX.repeatCount = -1
        scaleY.repeatCount = -1
        // A duration set on the AnimatorSet overrides each child's duration, so one pulse from 1
        // to 1.1 and back to 1 takes 2000 ms.
        animatorSet.duration = 2000
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        heartAnimator = animatorSet

    }
    private suspend fun updateEarnings(data: MyInviteBean.DataDTO?) {
        // A null value returns early, so the figures already on screen stay as they were.
        data?:return
        binding.todayEarnText.text = "${data.todayEarn}"
        binding.yesterdayEarnText.text = "${data.yesterdayEarn}"
        binding.totalEarnText.text = "${data.totalEarn}"
        binding.balanceText.text = data.balance
    }

    override fun shouldPadStatusBar(): Boolean =
        false
    override fun getLayoutId(): Int = R.layout.activity_my_wallet

    /**
     * Holds the running pulse animation so that onDestroy can cancel it.
     */
    private var heartAnimator: AnimatorSet? = null

    override fun onDestroy() {
        heartAnimator?.cancel()
        heartAnimator = null
        super.onDestroy()
    }
}
