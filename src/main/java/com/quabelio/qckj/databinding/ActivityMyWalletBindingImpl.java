/*
 * Builds the wallet screen binding from a ten-slot array that mapBindings fills using nine
 * id-to-slot entries plus the root in slot 0. Unlike the sibling bindings, this class declares no
 * root field of its own. Slot 0 is passed to the parent constructor as the fourth view, and the
 * constructor then works on the rootLayout field it inherits. Dirty-flag handling follows the same
 * cycle of invalidateAll, executeBindings and hasPendingBindings, with no bound variables.
 */
package com.quabelio.qckj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.pelvano.clsz.R.id.toolbarView, 1);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnIncomeDetails, 2);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTotalTitle, 3);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tvTotalNum, 4);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.yesterdayEarn, 5);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.todayEarn, 6);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.balance_tv, 7);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.imWithdrawbt, 8);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.withdrawalRecordBt, 9);
    }

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten covers slot 0 and slots 1 to 9; a smaller size would leave withdrawalRecordBt, at
        // slot 9, without a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout here because it is the root. Slot 1 must be a ToolBarView
        // in the layout, or its cast throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.quabelio.qckj.view.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // the root layout is held by the base binding
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the first rebind request sees a fully built binding.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
