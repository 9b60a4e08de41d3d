/*
 * View binding holder whose getRoot returns its rootLayout RelativeLayout field unchanged,
 * performing no view lookup or inflation.
 */
package com.quabelio.qckj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRewardProgressBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
