package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quabelio.qckj.view.ToolBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_wallet: balance_tv is balanceText, btnIncomeDetails profitDetail, imWithdrawbt heartIcon, the root
 * rootLayout, todayEarn todayEarnText, tvTotalNum totalEarnText, withdrawalRecordBt withdrawRecord, yesterdayEarn yesterdayEarnText.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView profitDetail;
    @NonNull
    public final ImageView heartIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView todayEarnText;
    @NonNull
    public final ToolBarView toolbarView;
    @NonNull
    public final TextView totalEarnText;
    @NonNull
    public final TextView tvTotalTitle;
    @NonNull
    public final TextView withdrawRecord;
    @NonNull
    public final TextView yesterdayEarnText;

    public ActivityMyWalletBinding(Object bindingComponent, View root, int localFieldCount,
            TextView balanceText,
            TextView profitDetail,
            ImageView heartIcon,
            LinearLayout rootLayout,
            TextView todayEarnText,
            ToolBarView toolbarView,
            TextView totalEarnText,
            TextView tvTotalTitle,
            TextView withdrawRecord,
            TextView yesterdayEarnText) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.profitDetail = profitDetail;
        this.heartIcon = heartIcon;
        this.rootLayout = rootLayout;
        this.todayEarnText = todayEarnText;
        this.toolbarView = toolbarView;
        this.totalEarnText = totalEarnText;
        this.tvTotalTitle = tvTotalTitle;
        this.withdrawRecord = withdrawRecord;
        this.yesterdayEarnText = yesterdayEarnText;
    }
}
