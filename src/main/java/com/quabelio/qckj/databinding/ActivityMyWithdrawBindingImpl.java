/*
 * Maps the withdrawal screen's 35 identified views, plus the root in slot 0, into typed fields of
 * its parent binding. The static table fixes each view id to a slot from 1 to 35, and mapBindings
 * fills a 36-slot array from the inflated root. The second constructor casts each slot and passes
 * the 35 views to the parent in the parent's own order, which differs from slot order, and keeps
 * the root LinearLayout here. A single dirty-flag field tracks whether a rebind is due:
 * invalidateAll sets it and requestRebind schedules executeBindings, which clears it without
 * touching any view.
 */
package com.quabelio.qckj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyWithdrawBindingImpl extends ActivityMyWithdrawBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id needs its own slot. Adding a view means taking slot 36 and raising the array
        // size passed to mapBindings to 37.
        sViewsWithIds.put(cn.pelvano.clsz.R.id.toolbarView, 1);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llSubsidyActivity, 2);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvBalance, 3);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvAllCoinNum, 4);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvOrdinaryCoinNum, 5);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvSubsidyCoinNum, 6);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.rbOrdinaryCoin, 7);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvActivityCoinNum, 8);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvSubsidyActiveCoinNum, 9);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.rbActivityCoin, 10);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnActivityExpand, 11);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvActivityRule, 12);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTimeDay, 13);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTimeHour, 14);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTimeMinutes, 15);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTimeSeconds, 16);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llOrdinaryWithdraw, 17);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvOrdinaryTitle1, 18);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvBalance1, 19);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvCoinNum, 20);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBagExchange, 21);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnWx, 22);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnAlipay, 23);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.wechatUserTv, 24);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBidWx, 25);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBindWx, 26);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llAliInfo, 27);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvAliTitle1, 28);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.edAliAccount, 29);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvAliTitle2, 30);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.edAliUserName, 31);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnSaveAliInfo, 32);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.to_withdraw_rlv, 33);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnGoWithdraw, 34);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llSubsidyActivityTip, 35);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 36 is the largest slot, 35, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ActivityMyWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 11 goes first as an ImageView, and slot 34, btnGoWithdraw, goes sixth. The text
        // views in slots 13 to 16 are passed together, just before slot 24, which is last. With 20
        // TextView arguments, a misplaced slot among them still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.quabelio.qckj.view.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears only the root's plain tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind only after all 36 slots have been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit; hasPendingBindings only tests
                // for nonzero, so both values read as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id and value, null included, is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero local fields, so no observable is
        // tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all pending bits without updating any view; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
