package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_rights: check_earnings_rlv is rvRelationship, iv_want_extend tvInvite, llKefu ivCustomerService,
 * need_count_tv tvNeedCount, nextLevelTv tvNextLevel, progressBar pbTeamProgress, set_back_iv ivBack, team_count_tv tvTeamCount,
 * userVip tvTeamLevel.
 */
public abstract class ActivityMyRightsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRelationship;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final LinearLayout llFraction;
    @NonNull
    public final ImageView ivCustomerService;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvNeedCount;
    @NonNull
    public final TextView tvNextLevel;
    @NonNull
    public final ProgressBar pbTeamProgress;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTeamCount;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvTeamLevel;

    public ActivityMyRightsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvRelationship,
            ImageView iv1,
            ImageView iv2,
            TextView tvInvite,
            LinearLayout llFraction,
            ImageView ivCustomerService,
            LinearLayout llProgress,
            LinearLayout llRoot,
            TextView tvNeedCount,
            TextView tvNextLevel,
            ProgressBar pbTeamProgress,
            ImageView ivBack,
            TextView tvTeamCount,
            TextView tv1,
            TextView tvTeamLevel) {
        super(bindingComponent, root, localFieldCount);
        this.rvRelationship = rvRelationship;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.tvInvite = tvInvite;
        this.llFraction = llFraction;
        this.ivCustomerService = ivCustomerService;
        this.llProgress = llProgress;
        this.llRoot = llRoot;
        this.tvNeedCount = tvNeedCount;
        this.tvNextLevel = tvNextLevel;
        this.pbTeamProgress = pbTeamProgress;
        this.ivBack = ivBack;
        this.tvTeamCount = tvTeamCount;
        this.tv1 = tv1;
        this.tvTeamLevel = tvTeamLevel;
    }
}
