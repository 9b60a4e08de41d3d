/*
 * View binding holder exposing its rootLayout LinearLayout field through getRoot, which returns
 * the field unchanged with no lookup.
 */
package com.quabelio.qckj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopBaseJwBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
