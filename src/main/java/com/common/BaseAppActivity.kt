package com.common

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.common.ext.runBlock
import com.common.pop.LoadingDialog
import com.common.receiver.BatteryReceiver
import com.common.utils.launchTask
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 基类activity
 */
abstract class BaseAppActivity<D : ViewDataBinding> : AppCompatActivity(), BindingFragmentHooks {


    /**
     * Only valid after initBinding runs in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: D

    // 加载框
    val mLoadingDialog by lazy { LoadingDialog(this) }

    // 剪切板管理者
    val mClipboardManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * 检测电池信息的广播接收者
     */
    val mBatteryReceiver by lazy {
        BatteryReceiver()
    }

    // 并使用延迟初始化来获取其值
    val mIsUseEventBus: Boolean by lazy {
        isEventBusRequired()
    }

    /**
     * repeatOnLifecycle starts block each time the lifecycle reaches state and cancels it when it
     * drops below, so block can run several times for one call.
     */
    fun launchAtLeast(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launchTask {
            repeatOnLifecycle(state) {
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        }
    }

    /**
     * 懒加载方式返回是否使用事件总线，子类可以在初始化之前重写此方法来更改初始化状态
     * 不管要不要使用事件总线，这里都这样实现
     * @return Boolean 是否需要事件总线，默认不需要（false）
     */
    open fun isEventBusRequired(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注入路由
        TheRouter.inject(this)
        // Order matters. bindVariables reads mBinding, so the binding must exist first, and
        // initView runs before initData.
        initBinding()
        bindVariables()
        initView(savedInstanceState)
        initData()
        if (mIsUseEventBus) {
            runBlock {
                EventBus.getDefault().register(this)
            }
        }
        // The flags are set before initImmersionBar, so the immersion-bar setup is applied on top
        // of them.
        setFullScreenMode(false)
        initImmersionBar()

        // 监听电池广播状态并接收电池信息
        registerReceiver(mBatteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    /**
     * 绑定当前activity与数据
     */
    open fun bindVariables() {

    }

    override fun onDestroy() {
        // Pairs with the registration at the end of onCreate. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        unregisterReceiver(mBatteryReceiver)

        runBlock {
            // The isRegistered check skips unregister when register did not take place.
            if (mIsUseEventBus && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        super.onDestroy()
    }

    open fun dismissLoading() {
        mLoadingDialog.dismiss()
    }

    /**
     * 设置全屏模式
     * 传递一个布尔值，决定系统界面的显示方式。
     * @param isFullScreen 等于true，布局延伸到状态栏下方；否则，隐藏导航栏并进入沉浸模式。
     */
    fun setFullScreenMode(isFullScreen: Boolean) {
        // Assigning the flags replaces any flags set earlier rather than adding to them.
        if (isFullScreen) {
            window.decorView.systemUiVisibility =
                // 布局延伸到状态栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility =
                // 隐藏导航栏，并使用沉浸模式
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * 设置顶部paddingTop 为状态栏高,避免与状态栏重叠（状态栏透明底情况下设置）
     */
    fun setStatusBarPaddingTop(view: View) {
        // Left, right and bottom are forced to 0, so any existing padding on those sides is lost.
        view.setPadding(
            0/*left*/,
            ImmersionBar.getStatusBarHeight(this)/*top*/,
            0/*right*/,
            0/*bottom*/
        )
    }

    /**
     * 如果需要进行其它操作，可以重写此方法。
     */
    open fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * 初始化视图
     */
    fun initBinding() {
        //初始化一个类型为D的对象binding，并将布局文件与其进行绑定。然后，将生命周期所有者设置为当前对象，并执行所有待处理的绑定操作。
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.apply {
            // The lifecycle owner lets LiveData used in layout expressions update the views.
            // executePendingBindings applies the initial values now instead of on the next frame.
            lifecycleOwner = this@BaseAppActivity
            executePendingBindings()
        }
        // This also overwrites every side of the root's padding, with only the top set.
        if (shouldPadStatusBar()) {
            mBinding.root.setPadding(
                0,
                ImmersionBar.getStatusBarHeight(this),
                0,
                0
            )
        }
    }

    /**
     * 是否填充状态栏高度，默认填充
     */
    open fun shouldPadStatusBar(): Boolean = true
}
