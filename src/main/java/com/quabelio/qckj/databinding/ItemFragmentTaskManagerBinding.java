package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

public abstract class ItemFragmentTaskManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvDesc;

    public ItemFragmentTaskManagerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnStart,
            ImageView ivAppIcon,
            TextView tvAppName,
            TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btnStart = btnStart;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static ItemFragmentTaskManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentTaskManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFragmentTaskManagerBinding>inflateInternal(inflater, R.layout.item_fragment_task_manager, root, attachToRoot, component);
    }
}
