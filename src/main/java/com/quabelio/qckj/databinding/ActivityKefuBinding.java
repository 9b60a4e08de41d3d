package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ActivityKefuBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnKefu;
    @NonNull
    public final LinearLayout setBackLayout;

    public ActivityKefuBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnKefu,
            LinearLayout setBackLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnKefu = btnKefu;
        this.setBackLayout = setBackLayout;
    }
}
