/*
 * View binding holder; getRoot hands back the rootLayout LinearLayout field as stored, doing no
 * lookup or inflation itself.
 */
package com.quabelio.qckj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopAdRewardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
