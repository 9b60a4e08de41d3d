/*
 * Concrete binding for the red envelope layout. The static table assigns each view id a slot,
 * mapBindings fills a ten-slot array from the inflated tree, and the second constructor casts
 * those slots into the superclass fields. With no variables or expressions, rebinding only moves
 * dirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;

public class FragmentRedEnvelopeBindingImpl extends FragmentRedEnvelopeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so ids take slots 1 to 9; the array size of 10 passed to
    // mapBindings is this count plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutUser, 1);
    sViewsWithIds.put(R.id.rlGoldNum, 2);
    sViewsWithIds.put(R.id.ivGoldNum, 3);
    sViewsWithIds.put(R.id.tvGoldNum, 4);
    sViewsWithIds.put(R.id.ivGoldNumCash, 5);
    sViewsWithIds.put(R.id.rlBagGoldNum, 6);
    sViewsWithIds.put(R.id.tvBagGoldNum, 7);
    sViewsWithIds.put(R.id.ivBdgWithdraw, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bit 0x1 marks that a rebind is pending; the initial -1 is replaced by the invalidateAll call
   * in the constructor.
   */
  public long dirtyFlags = -1;

  public FragmentRedEnvelopeBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentRedEnvelopeBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the superclass constructor, not slot order: slot 8 (ivBdgWithdraw) goes
    // first as bdgWithdrawIcon, and slot 9 becomes the RecyclerView.
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can later be retrieved from that view.
    setRootTag(_root);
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
    // No variables exist in this layout; the method stores nothing and returns true for any
    // variableId.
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
      this.dirtyFlags = 0;
    }
  }
}
