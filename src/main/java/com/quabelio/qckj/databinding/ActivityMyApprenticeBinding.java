package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ActivityMyApprenticeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView apprenticeRlv;
    @NonNull
    public final TextView earningMoneyTv;
    @NonNull
    public final TextView fansNumTv;

    public ActivityMyApprenticeBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView apprenticeRlv,
            TextView earningMoneyTv,
            TextView fansNumTv) {
        super(bindingComponent, root, localFieldCount);
        this.apprenticeRlv = apprenticeRlv;
        this.earningMoneyTv = earningMoneyTv;
        this.fansNumTv = fansNumTv;
    }
}
