/*
 * Abstract parent for the withdrawal record binding that keeps four view references, among them a
 * RecyclerView, as public final fields. They are assigned once from constructor arguments, in a
 * fixed order that a subclass must follow.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.qckj.view.ToolBarView;

public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarView toolbarView;
    @NonNull
    public final TextView tvTotalTitle;
    @NonNull
    public final RecyclerView withdrawRlv;
    @NonNull
    public final TextView withdrawTotal;
    public ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolBarView toolbarView
        , TextView tvTotalTitle
        , RecyclerView withdrawRlv
        , TextView withdrawTotal
        ) {
        // Required first call; passes the component, root and field count unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarView = toolbarView;
        this.tvTotalTitle = tvTotalTitle;
        this.withdrawRlv = withdrawRlv;
        this.withdrawTotal = withdrawTotal;
    }
}
