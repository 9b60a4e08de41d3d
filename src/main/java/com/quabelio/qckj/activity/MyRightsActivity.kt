/*
 * Renders the member-benefits page: the team level text, a progress bar toward the next level and
 * a relationship list. initData attaches observers to MainViewModel's memberBenefitsLiveData and
 * relationshipLiveData before requesting both loads. initView wires the back, invite and
 * customer-service buttons and sets up the list. Status-bar padding is applied to the root layout
 * through setStatusBarPaddingTop rather than left to shouldPadStatusBar.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.ext.setOnClick
import com.common.utils.RouteNavigator
import com.quabelio.qckj.adapter.RelationshipAdapter
import com.quabelio.qckj.databinding.ActivityMyRightsBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.ShareInviteHelper

class MyRightsActivity : BaseBindingActivity<ActivityMyRightsBinding, MainViewModel>() {
    override fun getLayoutId(): Int =
        R.layout.activity_my_rights

    private val mAdapter by lazy {
        RelationshipAdapter()
    }

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

    /**
     * This works together with the setStatusBarPaddingTop call on binding.llRoot in initView.
     */
    override fun shouldPadStatusBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()

        viewModel@ mViewModel.memberBenefitsLiveData.observe(this) {
            binding.tvTeamLevel.setText("${it.teamLevel}会员")
            binding.tvNextLevel.setText("${it.nextLevel}升级中")
            binding.tvNeedCount.setText("/${it.needCount}")
            binding.tvTeamCount.setText(it.teamCount.toString())
            // needCount is a string that is parsed to give the bar's maximum and is also shown
            // after a slash. For example, needCount "10" with teamCount 3 puts the bar at 3 of 10,
            // with the texts reading "3" and "/10".
            binding.pbTeamProgress.max = Integer.parseInt(it.needCount)
            binding.pbTeamProgress.progress = it.teamCount.toInt()
        }

        mViewModel.relationshipLiveData.observe(this) {
            mAdapter.submitList(it)
        }
        mViewModel.memberBenefits()

        mViewModel.relationshipList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPaddingTop(binding.llRoot)
        setOnClick(binding.tvInvite) {
            ShareInviteHelper.showInviteDialog(this)
        }
        setOnClick(binding.ivBack) {
            finish()
        }
        setOnClick(binding.ivCustomerService) {
            RouteNavigator.openCustomerService(this)
        }
        with(binding.rvRelationship) {
            layoutManager = LinearLayoutManager(this@MyRightsActivity)
            adapter = mAdapter
            // Draws a vertical-orientation divider between relationship rows.
            addItemDecoration(DividerItemDecoration(this@MyRightsActivity, DividerItemDecoration.VERTICAL))
        }
    }
}
