package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_view_my_profit_day: tv1 is tvDate, tv2 tvTotal, tv3 tvPromotionReward, tv4 tvActivitySubsidy, tv5 tvInviteReward.
 */
public abstract class ListViewMyProfitDayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llInviteNew;
    @NonNull
    public final LinearLayout llPromotion;
    @NonNull
    public final LinearLayout llTotal;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvPromotionReward;
    @NonNull
    public final TextView tvActivitySubsidy;
    @NonNull
    public final TextView tvInviteReward;

    public ListViewMyProfitDayBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llDate,
            LinearLayout llInviteNew,
            LinearLayout llPromotion,
            LinearLayout llTotal,
            TextView tvDate,
            TextView tvTotal,
            TextView tvPromotionReward,
            TextView tvActivitySubsidy,
            TextView tvInviteReward) {
        super(bindingComponent, root, localFieldCount);
        this.llDate = llDate;
        this.llInviteNew = llInviteNew;
        this.llPromotion = llPromotion;
        this.llTotal = llTotal;
        this.tvDate = tvDate;
        this.tvTotal = tvTotal;
        this.tvPromotionReward = tvPromotionReward;
        this.tvActivitySubsidy = tvActivitySubsidy;
        this.tvInviteReward = tvInviteReward;
    }
}
