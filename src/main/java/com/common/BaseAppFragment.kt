/*
 * Base fragment that inflates a data-binding layout in onCreateView and, in onViewCreated, calls
 * bindVariables, initView and initData in that order. onAttach stores the host as an
 * AppCompatActivity. EventBus registration happens in onCreateView, where it is guarded against
 * repeats because the view can be rebuilt while the fragment lives on; it is removed only in
 * onDestroy. Status-bar padding is off by default, unlike in the activity.
 */
package com.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.common.ext.tryCatching
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

/**
 * 基类fragment
 */
abstract class BaseAppFragment<D : ViewDataBinding> : Fragment(), BindingFragmentHooks {

    // 用于存储当前的AppCompatActivity实例
    lateinit var curActivity: AppCompatActivity

    // binding [D] of fragment
    lateinit var mBinding: D

    /**
     * The same binding as [mBinding].
     */
    val binding: D
        get() = mBinding

    // 并使用延迟初始化来获取其值
    val mIsUseEventBus: Boolean by lazy { isEventBusRequired() }

    /**
     * should pad status bar?  default is false
     */
    open fun shouldPadStatusBar(): Boolean {
        return false
    }

    /**
     * 懒加载方式返回是否使用事件总线，子类可以在初始化之前重写此方法来更改初始化状态
     * 不管要不要使用事件总线，这里都这样实现
     * @return Boolean 是否需要事件总线，默认不需要（false）
     */
    open fun isEventBusRequired(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        curActivity = context as AppCompatActivity
    }

    /**
     * onCreateView() 时候将 binding 生成
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val inflate: D =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view's lifecycle rather than the fragment's, so layout observers stop when the
        // view is destroyed even if the fragment stays on the back stack.
        inflate.lifecycleOwner = viewLifecycleOwner
        inflate.executePendingBindings()
        mBinding = inflate
        // 视图可能重建，避免重复注册
        if (mIsUseEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (shouldPadStatusBar()) {
            mBinding.root.setPadding(
                0,
                ImmersionBar.getStatusBarHeight(this),
                0,
                0
            )
        }
        return mBinding.root
    }

    /**
     * 绑定当前fragment与数据
     */
    abstract fun bindVariables()

    override fun onDestroy() {
        // Done in onDestroy rather than onDestroyView, so one registration spans every view
        // recreation.
        tryCatching {
            if (mIsUseEventBus && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set mBinding, so these hooks can use binding safely.
        bindVariables()
        initView(savedInstanceState)
        initData()
    }
}
