/*
 * Declares typed, non-null references to the red envelope fragment's views on top of
 * ViewDataBinding. The constructor only passes the binding component, root and local field count
 * to the superclass and stores each view. FragmentRedEnvelopeBindingImpl finds the views and
 * supplies them in constructor parameter order.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ivBdgWithdraw by FragmentRedEnvelopeBindingImpl, so field names
   * here do not match layout ids.
   */
  @NonNull
  public final ImageView bdgWithdrawIcon;

  @NonNull
  public final ImageView goldNumIcon;

  @NonNull
  public final ImageView goldNumCashIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bagGoldNumLayout;

  @NonNull
  public final LinearLayout goldNumLayout;

  /**
   * Receives the view with id tvBagGoldNum, while goldNumText receives tvGoldNum.
   */
  @NonNull
  public final TextView bagGoldNumText;

  @NonNull
  public final TextView goldNumText;

  public FragmentRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bdgWithdrawIcon, ImageView goldNumIcon, ImageView goldNumCashIcon,
      LinearLayout userLayout, RecyclerView recyclerView, LinearLayout bagGoldNumLayout,
      LinearLayout goldNumLayout, TextView bagGoldNumText, TextView goldNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdgWithdrawIcon = bdgWithdrawIcon;
    this.goldNumIcon = goldNumIcon;
    this.goldNumCashIcon = goldNumCashIcon;
    this.userLayout = userLayout;
    this.recyclerView = recyclerView;
    this.bagGoldNumLayout = bagGoldNumLayout;
    this.goldNumLayout = goldNumLayout;
    this.bagGoldNumText = bagGoldNumText;
    this.goldNumText = goldNumText;
  }
}
