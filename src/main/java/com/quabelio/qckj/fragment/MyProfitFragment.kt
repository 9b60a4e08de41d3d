/*
 * Shows one of two profit lists in a single RecyclerView, chosen by the IS_DAY argument set
 * through newInstance. When IS_DAY is true, the daily list and dayAdapter are used; otherwise, the
 * invite list and inviteAdapter. initView attaches the chosen adapter, and initData observes the
 * matching LiveData on MainViewModel and then requests the matching load. The view model is scoped
 * to this fragment, so each instance holds its own data.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingLazyFragment
import com.quabelio.qckj.adapter.MyProfitDayAdapter
import com.quabelio.qckj.adapter.MyProfitInviteAdapter
import com.quabelio.qckj.databinding.FragmentIncomeDetailBinding
import com.quabelio.qckj.model.MainViewModel

/**
 * 收益日明细和师徒收益
 */
class MyProfitFragment : BaseBindingLazyFragment<FragmentIncomeDetailBinding, MainViewModel>() {

    companion object {
        /**
         * 启用日明细界面
         */
        fun newInstance(enableDayFragment: Boolean) = MyProfitFragment().apply {
            arguments = Bundle().apply {
                // Read again in initView and initData. Missing arguments count as false, which
                // selects the invite list.
                putBoolean("IS_DAY", enableDayFragment)
            }
        }
    }

    val dayAdapter by lazy {
        MyProfitDayAdapter().apply {
            // Built on first access; requireContext() needs the fragment attached, which holds
            // once initView or initData touches it.
            setEmptyViewLayout(requireContext(), R.layout.view_empty)
            isEmptyViewEnable = true
        }
    }
    val inviteAdapter by lazy {
        MyProfitInviteAdapter().apply {
            setEmptyViewLayout(requireContext(), R.layout.view_empty)
            isEmptyViewEnable = true
        }
    }

    override fun getLayoutId() = R.layout.fragment_income_detail
    override fun createViewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    override fun initView(savedInstanceState: Bundle?) {
        binding.withdrawRecyclerView.layoutManager = LinearLayoutManager(curActivity)
        // Only one adapter is attached; the other is never shown.
        binding.withdrawRecyclerView.adapter = if (arguments?.getBoolean("IS_DAY") == true) dayAdapter else inviteAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        // Touching both lazy adapters here creates both, even though only one is attached.
        dayAdapter.submitList(null)
        inviteAdapter.submitList(null)


        if (arguments != null && arguments?.getBoolean("IS_DAY") == true) {
            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed;
            // each result replaces the whole list.
            viewModel.myProfitDayLiveData.observe(viewLifecycleOwner) {
                dayAdapter.submitList(it.list)
            }

            // Requested after the observer is registered, so the result is delivered to it.
            viewModel.getBalanceDayList()
        } else {
            viewModel.myProfitInviteLiveData.observe(viewLifecycleOwner) {
                inviteAdapter.submitList(it.list)
            }

            viewModel.getMyProfitInviteList()
        }
    }
}
