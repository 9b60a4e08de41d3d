/*
 * Generic RecyclerView holder that inflates a layout through DataBindingUtil and keeps the typed
 * binding.
 */
package com.quabelio.qckj.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * T must be the binding class generated for layoutId, and the caller picks both. The binding
 * defaults to inflating with attachToParent false, leaving attachment to RecyclerView.
 */
class MyHolder<T : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    val binding: T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
) : RecyclerView.ViewHolder(binding.root)
