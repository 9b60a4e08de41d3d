/*
 * Concrete data binding for the task manager fragment layout. A static table gives 23 view ids the
 * slots 1 to 23, and mapBindings fills a 24-slot array from the inflated tree with the root
 * RelativeLayout at slot 0. The second constructor casts each slot to its view type and hands them
 * to the FragmentTaskManagerBinding constructor. The layout has no variables or expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear dirtyFlags.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

public class FragmentTaskManagerBindingImpl extends FragmentTaskManagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay unique and below the array size given to mapBindings; adding an id
    // here means raising the 24 and adding a matching cast below.
    sViewsWithIds.put(R.id.rlRootTop, 1);
    sViewsWithIds.put(R.id.rlTop, 2);
    sViewsWithIds.put(R.id.imgAvatar, 3);
    sViewsWithIds.put(R.id.tvCode, 4);
    sViewsWithIds.put(R.id.tvMoney, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.btnAddGroup, 7);
    sViewsWithIds.put(R.id.llClassroom, 8);
    sViewsWithIds.put(R.id.btnKefu, 9);
    sViewsWithIds.put(R.id.llMoney, 10);
    sViewsWithIds.put(R.id.tvWithdrawMoney, 11);
    sViewsWithIds.put(R.id.btnWithdrawal, 12);
    sViewsWithIds.put(R.id.btnIncreaseReward, 13);
    sViewsWithIds.put(R.id.tv_notice, 14);
    sViewsWithIds.put(R.id.layoutContent, 15);
    sViewsWithIds.put(R.id.coin_notice, 16);
    sViewsWithIds.put(R.id.tvTaskCount, 17);
    sViewsWithIds.put(R.id.tvTaskReward, 18);
    sViewsWithIds.put(R.id.recyclerView, 19);
    sViewsWithIds.put(R.id.llEmpty, 20);
    sViewsWithIds.put(R.id.btnStartNew, 21);
    sViewsWithIds.put(R.id.llLoading, 22);
    sViewsWithIds.put(R.id.ivLoading, 23);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  public FragmentTaskManagerBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // 24 is one root slot plus the 23 ids in sViewsWithIds.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 24, sIncludes, sViewsWithIds));
  }

  public FragmentTaskManagerBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order rather than slot order: slot 7 (btnAddGroup)
    // is passed first as an ImageView, and slot 21 (btnStartNew) fourth as a TextView. Slots 16
    // (coin_notice) and 14 (tv_notice) must hold com.xiaweizi.marquee MarqueeTextView instances.
    // Any layout view whose type differs from its cast throws ClassCastException during
    // construction.
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[12]
        , (com.xiaweizi.marquee.MarqueeTextView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.xiaweizi.marquee.MarqueeTextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        );
    // The root is kept separately in rootLayout and is not one of the superclass fields.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidateAll marks the binding dirty and calls requestRebind, so a rebind is pending right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout; any variableId is accepted without storing
    // anything.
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
      // Only the pending flag is cleared, because there are no expressions to evaluate.
      this.dirtyFlags = 0;
    }
  }
}
