/*
 * Shows the exchange-bag detail list in a vertical RecyclerView backed by one lazily built
 * ExchangeBagAdapter. initData observes exchangeBagDetailLiveData on the shared MainViewModel and
 * then asks it to load, so the list from each emitted result goes to the adapter.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.common.ext.onViewClick
import com.quabelio.qckj.adapter.ExchangeBagAdapter
import com.quabelio.qckj.databinding.ActivityExchangeDetailBinding
import com.quabelio.qckj.model.MainViewModel

class ExchangeBagDetailActivity : BaseBindingActivity<ActivityExchangeDetailBinding, MainViewModel>() {

    val mAdapter by lazy { ExchangeBagAdapter() }


    override fun createViewModel(): MainViewModel {
        // ViewModelLazy fetches the view model from this activity's ViewModelStore, so the same
        // instance is kept across configuration changes.
        return ViewModelLazy(
            MainViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
        binding.backImage.onViewClick {
            finish()
        }

    }


    override fun initData() {
        super.initData()

        // The observer is registered before the request below, so a result posted by that request
        // reaches the adapter.
        viewModel.exchangeBagDetailLiveData.observe(this) {
            mAdapter.submitList(it.list)
        }
        viewModel.exchangeBagDetail()
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_exchange_detail
    }
}
