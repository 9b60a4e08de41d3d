package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class FragmentMyInviteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTeam;
    @NonNull
    public final RelativeLayout rlNoOp;
    @NonNull
    public final RelativeLayout rlProfit;
    @NonNull
    public final RelativeLayout rlPromotion;
    @NonNull
    public final RelativeLayout rlWallet;
    @NonNull
    public final RecyclerView rvRelationship;
    @NonNull
    public final LinearLayout statusBarLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRights;
    @NonNull
    public final TextView tvTeamBalance;
    @NonNull
    public final TextView tvTeamLevel;
    @NonNull
    public final TextView tvTeamWeb;
    @NonNull
    public final TextView tvTeamWithdraw;
    @NonNull
    public final TextView tvTodayAdd;
    @NonNull
    public final TextView tvTodayEarn;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvYesterdayAdd;
    @NonNull
    public final TextView tvYesterdayEarn;
    @NonNull
    public final ImageView userLogoIv;

    public FragmentMyInviteBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llTeam,
            RelativeLayout rlNoOp,
            RelativeLayout rlProfit,
            RelativeLayout rlPromotion,
            RelativeLayout rlWallet,
            RecyclerView rvRelationship,
            LinearLayout statusBarLayout,
            TextView tvBalance,
            TextView tvFans,
            TextView tvInvite,
            TextView tvNickname,
            TextView tvRights,
            TextView tvTeamBalance,
            TextView tvTeamLevel,
            TextView tvTeamWeb,
            TextView tvTeamWithdraw,
            TextView tvTodayAdd,
            TextView tvTodayEarn,
            TextView tvTotal,
            TextView tvYesterdayAdd,
            TextView tvYesterdayEarn,
            ImageView userLogoIv) {
        super(bindingComponent, root, localFieldCount);
        this.llTeam = llTeam;
        this.rlNoOp = rlNoOp;
        this.rlProfit = rlProfit;
        this.rlPromotion = rlPromotion;
        this.rlWallet = rlWallet;
        this.rvRelationship = rvRelationship;
        this.statusBarLayout = statusBarLayout;
        this.tvBalance = tvBalance;
        this.tvFans = tvFans;
        this.tvInvite = tvInvite;
        this.tvNickname = tvNickname;
        this.tvRights = tvRights;
        this.tvTeamBalance = tvTeamBalance;
        this.tvTeamLevel = tvTeamLevel;
        this.tvTeamWeb = tvTeamWeb;
        this.tvTeamWithdraw = tvTeamWithdraw;
        this.tvTodayAdd = tvTodayAdd;
        this.tvTodayEarn = tvTodayEarn;
        this.tvTotal = tvTotal;
        this.tvYesterdayAdd = tvYesterdayAdd;
        this.tvYesterdayEarn = tvYesterdayEarn;
        this.userLogoIv = userLogoIv;
    }
}
