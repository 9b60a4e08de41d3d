/*
 * One page of an income and withdrawal record pager. The page is built with a tab position in its
 * arguments, and initData uses that position to choose which request to send. Three LiveData feeds
 * fill the same adapter. Withdrawal records also show a total row, and the income logs hide it.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.BaseBindingLazyFragment
import com.common.bean.IncomeGoldRecordBean
import com.quabelio.qckj.adapter.IncomeDetailsAdapter
import com.quabelio.qckj.databinding.FragmentIncomeDetailBinding
import com.quabelio.qckj.model.MainViewModel
import cn.pelvano.clsz.R

class IncomeDetailFragment : BaseBindingLazyFragment<FragmentIncomeDetailBinding, MainViewModel>() {

    companion object {
        fun newInstance(winType: String, pos: Int): IncomeDetailFragment {
            val args = Bundle()
            // These keys must match the ones read back in initData.
            args.putInt("TAB_POS", pos)
            args.putString("win_type", winType)
            val fragment = IncomeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mIncomeRecordAdapter by lazy { IncomeDetailsAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_income_detail

    override fun createViewModel(): MainViewModel {
        // Scoped to this fragment, so each page instance has its own MainViewModel and record
        // data.
        return ViewModelProvider(this).get(MainViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        viewModel.withdrawRecordLiveData.observe(viewLifecycleOwner) {
            binding.llTotalWithdrawCount.visibility = View.VISIBLE
            // A count of 30 shows as "30元".
            binding.withdrawTotalText.text = "${it.count}元"
            mIncomeRecordAdapter.submitList(it.toWithdrawRecordList())
        }

        viewModel.bagIncomeLogLiveData.observe(viewLifecycleOwner) {
            updateIncomeList(it)
        }

        viewModel.incomeCoinLogLiveData.observe(viewLifecycleOwner) {
            updateIncomeList(it)
        }

        // This is null when no arguments were set. Bundle.getInt returns 0 for a missing key.
        val tabPos = arguments?.getInt("TAB_POS")
        when ("1") {
            "1" -> {
                // Tab 1 and tab 2 request withdrawal logs with different type strings, passed as
                // given. Any other position, including 0 or null, loads the coin income detail.
                when (tabPos) {
                    1 -> viewModel.getWithdrawLog("1")
                    2 -> viewModel.getWithdrawLog("7")
                    else -> viewModel.goCoinIncomeDetail()
                }
            }
            else -> {
                when (tabPos) {
                    0 -> viewModel.goBagIncomeDetail()
                    else -> viewModel.getWithdrawLog("6")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.withdrawRecyclerView.layoutManager = LinearLayoutManager(curActivity)
        // The empty layout shows in place of rows whenever the submitted list is empty.
        mIncomeRecordAdapter.setStateViewLayout(requireContext(), R.layout.view_empty)
        mIncomeRecordAdapter.isStateViewEnable = true
        binding.withdrawRecyclerView.adapter = mIncomeRecordAdapter

    }

    /**
     * Whichever feed emits last decides the list contents, because both income feeds and the
     * withdrawal feed share this adapter.
     */
    private fun updateIncomeList(it: IncomeGoldRecordBean) {
        binding.llTotalWithdrawCount.visibility = View.GONE
        mIncomeRecordAdapter.submitList(it.toIncomeDetailsItemBean())
    }
}
