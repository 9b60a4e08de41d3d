/*
 * Customer-service screen with two actions. The back row goes through onBackPressed, and the
 * service button passes this activity to AppHelper.openWeChat. No data is loaded.
 */
package com.quabelio.qckj.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import cn.pelvano.clsz.R
import com.common.BaseBindingActivity
import com.quabelio.qckj.databinding.ActivityKefuBinding
import com.quabelio.qckj.model.MainViewModel
import com.quabelio.qckj.utils.AppHelper

class KeFuActivity : BaseBindingActivity<ActivityKefuBinding, MainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_kefu
    }

    override fun createViewModel(): MainViewModel {
        return ViewModelLazy(
            MainViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setBackLayout.setOnClickListener {
            onBackClick(it)
        }
        binding.btnKefu.setOnClickListener {
            onServiceClick(it)
        }
    }

    /**
     * This override is empty and does not call super.initData, so no base-class data setup runs
     * here.
     */
    override fun initData() {
    }


    /**
     * onBackPressed goes through the back dispatcher, so any registered back callbacks run before
     * the activity closes.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The clicked view is not used.
     */
    fun onServiceClick(view: View) {
        AppHelper.openWeChat(this)
    }
}
