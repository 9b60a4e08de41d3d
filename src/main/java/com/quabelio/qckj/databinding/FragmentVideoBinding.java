/*
 * Declares typed references to the video fragment's views over ViewDataBinding: an ad container,
 * the video fragment container, and a user header with avatar, name, code and gold count. The
 * constructor only forwards the binding component, root and local field count to the superclass
 * and stores each view as FragmentVideoBindingImpl supplies it.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivGoldNum;

  /**
   * Typed as TextView, so the layout view with id ivGoldNumCash must be a TextView for the cast in
   * FragmentVideoBindingImpl to succeed.
   */
  @NonNull
  public final TextView ivGoldNumCash;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView imgAvatar, ImageView ivGoldNum, TextView ivGoldNumCash,
      RelativeLayout layoutUser, RelativeLayout rlGoldNum, TextView tvCode, TextView tvGoldNum,
      TextView tvName, FrameLayout videoFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgAvatar = imgAvatar;
    this.ivGoldNum = ivGoldNum;
    this.ivGoldNumCash = ivGoldNumCash;
    this.layoutUser = layoutUser;
    this.rlGoldNum = rlGoldNum;
    this.tvCode = tvCode;
    this.tvGoldNum = tvGoldNum;
    this.tvName = tvName;
    this.videoFragmentContainer = videoFragmentContainer;
  }
}
