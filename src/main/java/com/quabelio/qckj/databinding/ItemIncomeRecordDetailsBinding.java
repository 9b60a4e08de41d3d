package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemIncomeRecordDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;

    public ItemIncomeRecordDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCount,
            TextView tvName,
            TextView tvStatus,
            TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
}
