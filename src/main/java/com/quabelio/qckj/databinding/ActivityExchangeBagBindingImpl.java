/*
 * Binds the exchange bag layout, mapping thirteen ids to slots 1 to 13 and the root to slot 0 of a
 * fourteen-slot array that mapBindings fills. The constructor casts every slot to its view type,
 * passes slots 1 to 13 to the superclass, tags the root and marks the binding dirty. With no
 * variables, executeBindings only resets the flag, and setVariable accepts any id.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

public class ActivityExchangeBagBindingImpl extends ActivityExchangeBagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits stay set until invalidateAll stores 1 and executeBindings clears it, so
     * hasPendingBindings is true from creation.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor refers to these slot numbers by index, so renumbering one means changing
        // its cast as well.
        sViewsWithIds.put(R.id.withdraw_back_iv, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnDetails, 3);
        sViewsWithIds.put(R.id.llOrdinaryWithdraw, 4);
        sViewsWithIds.put(R.id.tvOrdinaryTitle1, 5);
        sViewsWithIds.put(R.id.tvBalance1, 6);
        sViewsWithIds.put(R.id.tvCoinNum, 7);
        sViewsWithIds.put(R.id.iv1, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.llEdit, 10);
        sViewsWithIds.put(R.id.etBagNum, 11);
        sViewsWithIds.put(R.id.tvGoldNum, 12);
        sViewsWithIds.put(R.id.btnExchange, 13);
    }

    public ActivityExchangeBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityExchangeBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names: btnDetails (slot 3) comes
        // first, then btnExchange (13) and etBagNum (11), down to withdraw_back_iv (1) last. Each
        // cast must match the view the layout declares for that id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[13]
                , (EditText) bindings[11]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
