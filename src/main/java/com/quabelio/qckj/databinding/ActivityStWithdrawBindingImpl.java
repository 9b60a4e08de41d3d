/*
 * Maps 23 identified views of a withdrawal layout, plus the root, into the typed fields of its
 * parent binding. Entries in sViewsWithIds give slots 1 to 23, and mapBindings collects them into
 * a 24-slot array. The second constructor casts every slot, passes the views in the parent's
 * parameter order and keeps slot 0 as the root LinearLayout. Pending work is a single dirty-flag
 * value set by invalidateAll and cleared by executeBindings; no variables or observable fields are
 * bound.
 */
package com.quabelio.qckj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStWithdrawBindingImpl extends ActivityStWithdrawBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so numbering starts at 1 and ends at 23 with
        // imWithdrawbt.
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBack, 1);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTitle, 2);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnKefu, 3);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llOrdinaryWithdraw, 4);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvOrdinaryTitle1, 5);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvMoneyNum, 6);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnRecord, 7);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnWx, 8);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnAlipay, 9);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.wechatUserTv, 10);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBidWx, 11);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnBindWx, 12);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llAliInfo, 13);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvAliTitle1, 14);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.edAliAccount, 15);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvAliTitle2, 16);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.edAliUserName, 17);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnSaveAliInfo, 18);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tv1, 19);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llEdit, 20);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.etBagNum, 21);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnMax, 22);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.imWithdrawbt, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityStWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 24 is slot 23 plus one; the array size must grow with any slot added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityStWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The first argument is slot 9, btnAlipay, cast to LinearLayout. The three EditText views
        // come from slots 15, 17 and 21. A type mismatch in the layout fails the cast at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root now that mapping is done; setRootTag then attaches this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow setRootTag and the field assignments, since it requests a rebind that leads
        // to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id is reported as set, but the value is never kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, since the constructor passed zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all a rebind does here; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
