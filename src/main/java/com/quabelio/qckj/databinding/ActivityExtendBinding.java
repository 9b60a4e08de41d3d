package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quabelio.qckj.view.ToolBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_extend (my promotion): toolbarView is titleBar, extend_fans tvFans, extend_num tvTodayAdd,
 * tvTotalTeam tvTotal, extend_rlv extendRlv.
 */
public abstract class ActivityExtendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLl;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView extendMyTv;
    @NonNull
    public final TextView tvTodayAdd;
    @NonNull
    public final RecyclerView extendRlv;
    @NonNull
    public final ToolBarView titleBar;
    @NonNull
    public final TextView tvTotal;

    public ActivityExtendBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout emptyLl,
            TextView tvFans,
            TextView extendMyTv,
            TextView tvTodayAdd,
            RecyclerView extendRlv,
            ToolBarView titleBar,
            TextView tvTotal) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLl = emptyLl;
        this.tvFans = tvFans;
        this.extendMyTv = extendMyTv;
        this.tvTodayAdd = tvTodayAdd;
        this.extendRlv = extendRlv;
        this.titleBar = titleBar;
        this.tvTotal = tvTotal;
    }
}
