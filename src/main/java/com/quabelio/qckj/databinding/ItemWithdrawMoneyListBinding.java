package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemWithdrawMoneyListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final TextView rmbTv;

    public ItemWithdrawMoneyListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout bgLayout,
            TextView numTv,
            TextView rmbTv) {
        super(bindingComponent, root, localFieldCount);
        this.bgLayout = bgLayout;
        this.numTv = numTv;
        this.rmbTv = rmbTv;
    }
}
