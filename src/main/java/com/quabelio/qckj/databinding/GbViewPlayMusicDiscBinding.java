/*
 * ViewBinding wrapper whose getRoot returns the public rootLayout field; the class has no inflate
 * or bind method.
 */
package com.quabelio.qckj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GbViewPlayMusicDiscBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
