package com.common

import androidx.databinding.ViewDataBinding

/**
 * base fragment using [DataBinding & ViewModel] with generic [D]
 */
abstract class BaseBindingFragment<D : ViewDataBinding, VM : BaseViewModel> :
    BaseAppFragment<D>() {

    /**
     * [mViewModel] instance
     */
    val mViewModel: VM by lazy {
        createViewModel()
    }

    /**
     * The same view model as [mViewModel].
     */
    val viewModel: VM
        get() = mViewModel

    /**
     * binding viewModel
     */
    override fun bindVariables() {
        // Needs a layout variable named viewModel. setVariable returns false without one.
        mBinding.setVariable(BR.viewModel, mViewModel)
    }

    /**
     * create viewModel to override this method
     * @return VM
     */
    abstract fun createViewModel(): VM

    /**
     * init data
     */
    override fun initData() {
        // Called from onViewCreated, so reset runs every time the view is recreated.
        mViewModel.reset()
    }
}
