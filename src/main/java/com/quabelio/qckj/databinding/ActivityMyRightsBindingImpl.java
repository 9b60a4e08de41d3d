/*
 * Wires a fixed view hierarchy into typed fields. The static table gives each view id a slot,
 * mapBindings fills a 16-slot array from the inflated root, and the second constructor casts each
 * slot and hands it to the parent binding. The dirty-flag field is the only shared state:
 * invalidateAll sets it, requestRebind schedules executeBindings, which clears it, and
 * hasPendingBindings reports whether it is nonzero. No variables or observable fields are bound,
 * so a rebind writes nothing to the views.
 */
package com.quabelio.qckj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyRightsBindingImpl extends ActivityMyRightsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root view; the highest slot is 15, which is
        // why the array size passed to mapBindings is 16.
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llRoot, 1);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.set_back_iv, 2);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llKefu, 3);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.iv1, 4);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.iv2, 5);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.userVip, 6);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.nextLevelTv, 7);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.tv1, 8);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llFraction, 9);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.team_count_tv, 10);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.need_count_tv, 11);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.llProgress, 12);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.progressBar, 13);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.iv_want_extend, 14);
        sViewsWithIds.put(cn.pelvano.clsz.R.id.check_earnings_rlv, 15);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public ActivityMyRightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 16 must stay at least one more than the largest slot in sViewsWithIds, so that every
        // listed view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityMyRightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException. The parent's parameter order, not slot order, decides which field
        // gets each view; slot 15 is passed first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; either way
                // hasPendingBindings reports true until executeBindings runs.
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
