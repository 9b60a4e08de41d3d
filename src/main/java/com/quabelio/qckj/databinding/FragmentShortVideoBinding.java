/*
 * Declares typed references to the short video fragment's ad containers, content container,
 * increase button and start-task image over ViewDataBinding. The constructor only forwards the
 * binding component, root and local field count to the superclass and stores the five views, which
 * FragmentShortVideoBindingImpl supplies.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final TextView btnIncrease;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * Filled from the view with id start_task.
   */
  @NonNull
  public final ImageView startTask;

  public FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAdContainer, TextView btnIncrease, FrameLayout container,
      FrameLayout nativeAdContainer, ImageView startTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.btnIncrease = btnIncrease;
    this.container = container;
    this.nativeAdContainer = nativeAdContainer;
    this.startTask = startTask;
  }
}
