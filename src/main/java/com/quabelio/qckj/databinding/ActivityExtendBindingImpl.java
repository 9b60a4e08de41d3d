/*
 * Binds the extend layout. Seven ids take slots 1 to 7, and mapBindings fills an eight-slot array
 * with the root LinearLayout in slot 0. The constructor casts each slot, including a ToolBarView
 * in slot 1, before handing them to the superclass. With no variables, executeBindings only resets
 * the dirty flag that invalidateAll sets.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.quabelio.qckj.view.ToolBarView;

public class ActivityExtendBindingImpl extends ActivityExtendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices cast in the constructor, and a mismatch puts a view
        // in the wrong field or fails the cast.
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.extend_my_tv, 2);
        sViewsWithIds.put(R.id.extend_num, 3);
        sViewsWithIds.put(R.id.extend_fans, 4);
        sViewsWithIds.put(R.id.tvTotalTeam, 5);
        sViewsWithIds.put(R.id.extend_rlv, 6);
        sViewsWithIds.put(R.id.emptyLl, 7);
    }

    public ActivityExtendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityExtendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names: emptyLl (slot 7) first, then
        // extend_fans (4), extend_my_tv (2), extend_num (3), extend_rlv (6), toolbarView (1) and
        // tvTotalTeam (5).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[6]
                , (ToolBarView) bindings[1]
                , (TextView) bindings[5]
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
            // Nonzero from construction until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and the value is discarded.
        return true;
    }
}
