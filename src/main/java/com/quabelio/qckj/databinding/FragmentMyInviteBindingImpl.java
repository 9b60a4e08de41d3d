package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

public class FragmentMyInviteBindingImpl extends FragmentMyInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NestedScrollView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarLayout, 1);
        sViewsWithIds.put(R.id.user_logo_iv, 2);
        sViewsWithIds.put(R.id.tvNickname, 3);
        sViewsWithIds.put(R.id.tvTeamLevel, 4);
        sViewsWithIds.put(R.id.tvRights, 5);
        sViewsWithIds.put(R.id.rlWallet, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvYesterdayEarn, 8);
        sViewsWithIds.put(R.id.rlProfit, 9);
        sViewsWithIds.put(R.id.tvTotal, 10);
        sViewsWithIds.put(R.id.tvTodayEarn, 11);
        sViewsWithIds.put(R.id.rlPromotion, 12);
        sViewsWithIds.put(R.id.tvFans, 13);
        sViewsWithIds.put(R.id.tvTodayAdd, 14);
        sViewsWithIds.put(R.id.tvYesterdayAdd, 15);
        sViewsWithIds.put(R.id.tvInvite, 16);
        sViewsWithIds.put(R.id.llTeam, 17);
        sViewsWithIds.put(R.id.tvTeamWithdraw, 18);
        sViewsWithIds.put(R.id.tvTeamBalance, 19);
        sViewsWithIds.put(R.id.tvTeamWeb, 20);
        sViewsWithIds.put(R.id.rlNoOp, 21);
        sViewsWithIds.put(R.id.rvRelationship, 22);
    }

    public FragmentMyInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public FragmentMyInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[22]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
        );

        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
