package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView withdrawDescTv;
    @NonNull
    public final TextView withdrawTimeTv;

    public ItemWithdrawRecordBinding(Object bindingComponent, View root, int localFieldCount,
            TextView withdrawDescTv,
            TextView withdrawTimeTv) {
        super(bindingComponent, root, localFieldCount);
        this.withdrawDescTv = withdrawDescTv;
        this.withdrawTimeTv = withdrawTimeTv;
    }
}
