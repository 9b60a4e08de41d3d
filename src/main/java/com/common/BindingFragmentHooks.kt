/*
 * Callbacks a binding fragment supplies: its layout resource, view setup and data loading.
 */
package com.common

import android.os.Bundle
import androidx.annotation.LayoutRes

interface BindingFragmentHooks {

    @LayoutRes
    fun getLayoutId(): Int

    fun initView(savedInstanceState: Bundle?)

    fun initData()
}
