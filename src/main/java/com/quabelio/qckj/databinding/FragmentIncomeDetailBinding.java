package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class FragmentIncomeDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTotalWithdrawCount;
    @NonNull
    public final RecyclerView withdrawRecyclerView;
    @NonNull
    public final TextView withdrawTotalText;

    public FragmentIncomeDetailBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llTotalWithdrawCount,
            RecyclerView withdrawRecyclerView,
            TextView withdrawTotalText) {
        super(bindingComponent, root, localFieldCount);
        this.llTotalWithdrawCount = llTotalWithdrawCount;
        this.withdrawRecyclerView = withdrawRecyclerView;
        this.withdrawTotalText = withdrawTotalText;
    }
}
