/*
 * Runs view setup when the view is created, loads data once on the first resume, and launches
 * coroutines tied to the view lifecycle.
 */
package com.common

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.common.utils.tryLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseBindingLazyFragment<D : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<D, VM>() {

    @Volatile
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded is set only after initData returns, so a throw leaves it false and the next
        // onResume retries; a new fragment instance starts false and loads again.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    /**
     * 在最小生命周期状态lifecycleState下用viewLifecycleScope.launch执行代码块，
     * 在屏幕旋转或者Fragment在BackStack时会自动取消重启，避免代码块在屏幕不可见时仍执行
     */
    fun launchAtLeast(
        lifecycleState: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.tryLaunch {
                // Each time the view lifecycle reaches lifecycleState the block starts afresh, and
                // it is cancelled when the state drops below it.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
                    withContext(Dispatchers.Main) {
                        block()
                    }
                }
            }
        }
    }
}
