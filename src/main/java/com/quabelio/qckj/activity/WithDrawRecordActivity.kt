/*
 * Shows the withdrawal records screen. initView wires the back button and attaches the list, then
 * initData observes the view model's withdrawal-record data and asks it to fetch. Each emission
 * updates the total label and replaces the list contents.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.BaseBindingActivity
import com.quabelio.qckj.adapter.IncomeDetailsAdapter
import com.quabelio.qckj.databinding.ActivityWithdrawRecordBinding
import com.quabelio.qckj.model.MainViewModel

class WithDrawRecordActivity : BaseBindingActivity<ActivityWithdrawRecordBinding, MainViewModel>() {

    /**
     * Built on first access, which happens in initView when the list is attached, and uses the
     * empty layout as its state view.
     */
    private val mAdapter by lazy {
        IncomeDetailsAdapter().apply {
            setStateViewLayout(this@WithDrawRecordActivity, cn.pelvano.clsz.R.layout.view_empty)
            isStateViewEnable = true
            animationEnable = true
        }
    }

    override fun getLayoutId(): Int {
        return cn.pelvano.clsz.R.layout.activity_withdraw_record
    }

    override fun initData() {
        super.initData()
        // The observer uses this activity as lifecycle owner, so updates arrive only while it is
        // active. The total gets a unit suffix, and the converted record list replaces the
        // adapter's data wholesale.
        mViewModel.withdrawRecordLiveData.observe(this) {
            binding.withdrawTotal.text = "${it.total}元"
            mAdapter.submitList(it.toWithdrawRecordList())
        }
        //发送请求
        mViewModel.fetchWithdrawRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //直接监听返回事件，这里其实就直接关闭当前页面即可
        binding.toolbarView.setBackCallback {
            finish()
        }

        binding.withdrawRlv.apply {
            layoutManager = LinearLayoutManager(this@WithDrawRecordActivity)
            adapter = mAdapter
        }
    }

    override fun createViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }


}
