/*
 * Builds the settings screen binding. sViewsWithIds gives eight view ids slots 1 to 8, and
 * mapBindings collects them with the root into a nine-slot array. The constructor casts the slots
 * into the parent's eight fields and keeps slot 0 as rootLayout. mDirtyFlags links the rebind
 * methods: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.quabelio.qckj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMySettingBindingImpl extends ActivityMySettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.pelvano.clsz.R.id.toolbarView, 1);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llCheckVersion, 2);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.set_version, 3);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.cl_feedback, 4);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.user_agreement_cl, 5);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.user_private_agreement_cl, 6);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.clear_cache_rlv, 7);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.btnLogout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine is the root in slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 8, btnLogout, is passed first and slot 6 last, matching the parameter order of
        // ActivityMySettingBinding. Five of the arguments are RelativeLayout, so mixing them up
        // would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.quabelio.qckj.view.ToolBarView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
