package com.common

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * @desc 通用Activity基类，结合ViewBinding和ViewModel
 */
abstract class BaseBindingActivity<D : ViewDataBinding, VM : BaseViewModel> : BaseAppActivity<D>() {

    // viewModel instance
    val mViewModel: VM by lazy {
        createViewModel()
    }

    /**
     * The same view model as [mViewModel].
     */
    val viewModel: VM
        get() = mViewModel

    override fun bindVariables() {
        // The layout must declare a variable named viewModel. Otherwise setVariable returns false
        // and nothing is bound.
        mBinding.setVariable(BR.viewModel, mViewModel)
    }

    /**
     * 创建 viewModel
     * @return VM
     */
    abstract fun createViewModel(): VM

    /**
     * 以 viewModels() 方式获取与当前activity关联的 ViewModel
     */
    inline fun <reified T : ViewModel> createVm(): Lazy<T> = viewModels()

    override fun initData() {
        // Runs on every onCreate, including after recreation, so reset is called each time.
        mViewModel.reset()
    }
}
