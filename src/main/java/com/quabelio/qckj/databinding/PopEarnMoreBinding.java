/*
 * View binding holder whose getRoot returns its rootLayout LinearLayout field as set, with no view
 * lookup or inflation.
 */
package com.quabelio.qckj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopEarnMoreBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
