/*
 * View binding holder; getRoot returns the rootLayout RelativeLayout field directly, so it must be
 * assigned before use.
 */
package com.quabelio.qckj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopTaskContinueBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
