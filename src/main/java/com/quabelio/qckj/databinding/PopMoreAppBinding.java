/*
 * View binding holder; getRoot hands back the stored rootLayout LinearLayout field, without
 * searching for or inflating any view.
 */
package com.quabelio.qckj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopMoreAppBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
