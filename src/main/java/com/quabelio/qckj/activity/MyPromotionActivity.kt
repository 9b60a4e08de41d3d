/*
 * Shows the user's invite statistics and a list of apprentices on the promotion page. The
 * statistics come from the shared ServiceCommonFlows.inviteInfoFlow and are collected only while
 * the activity is at least resumed. The list comes from MainViewModel's apprenticeLiveData, which
 * initData observes before it calls apprenticeList. Tapping a row opens a WechatCustomDialog with
 * that row's user nickname and wechat values.
 */
package com.quabelio.qckj.activity

import adapterutil.onItemClick
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.ext.DialogExt
import com.quabelio.qckj.adapter.MyPromotionApprenticeAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityExtendBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.pop.WechatCustomDialog

class MyPromotionActivity : BaseBindingActivity<ActivityExtendBinding, MainViewModel>() {
    /**
     * Created lazily and configured with its state view enabled, using view_empty as the state
     * layout.
     */
    private val mAdapter by lazy {
        MyPromotionApprenticeAdapter().apply {
            setStateViewLayout(this@MyPromotionActivity, R.layout.view_empty)
            isStateViewEnable = true
        }
    }
    override fun getLayoutId(): Int =
        R.layout.activity_extend

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

    override fun initData() {
        super.initData()

        // Invite statistics are collected while the page is at least resumed
        launchAtLeast(Lifecycle.State.RESUMED) {
            ServiceCommonFlows.inviteInfoFlow.collect {
                // A null emission is skipped, so the three counters keep whatever they showed
                // before.
                if (it == null) return@collect
                binding.tvFans.setText(it.fans.toString())
                binding.tvTodayAdd.setText(it.todayAdd.toString())
                binding.tvTotal.setText(it.total.toString())
            }
        }

        mViewModel.apprenticeLiveData.observe(this) {
            // An empty list hides the RecyclerView entirely, while a list of, say, three entries
            // shows it and submits all three rows.
            binding.extendRlv.isVisible = it.list.isNotEmpty()
            mAdapter.submitList(it.list)
        }
        mViewModel.apprenticeList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setBackCallback(this::finish)
        with(binding.extendRlv) {
            layoutManager = LinearLayoutManager(this@MyPromotionActivity)
            adapter = mAdapter
        }
        mAdapter.onItemClick { _, _, position ->
            mAdapter.getItem(position)?.user?.let {
                DialogExt.show(
                    WechatCustomDialog(
                        this,
                        it.nickname,
                        it.wechat,
                    ), this
                )
            }
        }
    }
}
