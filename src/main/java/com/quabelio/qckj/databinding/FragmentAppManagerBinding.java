package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class FragmentAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appRecyclerView;
    @NonNull
    public final ImageView customerServiceIcon;
    @NonNull
    public final RecyclerView headAppRecyclerView;
    @NonNull
    public final ImageView qqIcon;

    public FragmentAppManagerBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView appRecyclerView,
            ImageView customerServiceIcon,
            RecyclerView headAppRecyclerView,
            ImageView qqIcon) {
        super(bindingComponent, root, localFieldCount);
        this.appRecyclerView = appRecyclerView;
        this.customerServiceIcon = customerServiceIcon;
        this.headAppRecyclerView = headAppRecyclerView;
        this.qqIcon = qqIcon;
    }
}
