/*
 * Concrete binding for the video fragment layout. The static table maps ten view ids to slots,
 * mapBindings collects them from the inflated tree into an eleven-slot array, and the second
 * constructor casts each slot into the FragmentVideoBinding fields. The root RelativeLayout is
 * kept in rootLayout. Because the layout has no variables, executeBindings does nothing beyond
 * clearing dirtyFlags.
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

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ten ids take slots 1 to 10, matching the eleven-slot array passed to mapBindings with the
    // root at slot 0.
    sViewsWithIds.put(R.id.videoFragmentContainer, 1);
    sViewsWithIds.put(R.id.adContainer, 2);
    sViewsWithIds.put(R.id.layoutUser, 3);
    sViewsWithIds.put(R.id.imgAvatar, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvCode, 6);
    sViewsWithIds.put(R.id.rlGoldNum, 7);
    sViewsWithIds.put(R.id.ivGoldNum, 8);
    sViewsWithIds.put(R.id.tvGoldNum, 9);
    sViewsWithIds.put(R.id.ivGoldNumCash, 10);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts at -1, is set to 1 by invalidateAll in the constructor, and becomes 0 once
   * executeBindings runs.
   */
  public long dirtyFlags = -1;

  public FragmentVideoBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentVideoBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Parameters follow the order of FragmentVideoBinding: slot 2 (adContainer) comes first and
    // slot 1 (videoFragmentContainer) last, while slot 10 is cast to TextView for ivGoldNumCash.
    super(_bindingComponent, _root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Reports success for every variableId while storing nothing, since the layout declares no
    // variables.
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
