/*
 * Shows a list of apprentices plus fan-count and total-earnings figures. initData wires two data
 * sources: the view model's apprenticeLiveData feeds the adapter's list, and the shared
 * inviteInfoFlow fills the two text views. It then asks the view model to load the list. initView
 * attaches the same lazily created adapter to the RecyclerView.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.quabelio.qckj.adapter.MyApprenticeAdapter
import com.quabelio.qckj.api.ServiceCommonFlows
import com.quabelio.qckj.databinding.ActivityMyApprenticeBinding
import com.quabelio.qckj.model.MainViewModel

class MyApprenticeActivity :
        BaseBindingActivity<ActivityMyApprenticeBinding, MainViewModel>() {
    /**
     * Created once on first access, so the observer in initData and the RecyclerView in initView
     * share this one instance.
     */
    private val mAdapter by lazy { MyApprenticeAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_apprentice
    }

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

    override fun initData() {
        super.initData()
         mViewModel.apprenticeLiveData.observe(this) {
           // Each emission hands it.list to submitList, replacing the displayed list rather than
           // appending to it.
           mAdapter.submitList(it.list)
        }

        launchAtLeast(Lifecycle.State.CREATED) {
            ServiceCommonFlows.inviteInfoFlow.collect { value ->
                if (value == null) return@collect
                with(binding) {
                    fansNumTv.text = value?.fans.toString()
                    earningMoneyTv.text = value?.totalEarn.toString()
                }
            }
        }

        // Starts the load whose result reaches the adapter through apprenticeLiveData, observed
        // above.
        mViewModel.getApprenticeList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding.apprenticeRlv) {
            layoutManager = LinearLayoutManager(this@MyApprenticeActivity)
            adapter = mAdapter
        }
    }
}
