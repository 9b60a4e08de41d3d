package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemExchangeBagDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;

    public ItemExchangeBagDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvName,
            TextView tvNum,
            TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }
}
