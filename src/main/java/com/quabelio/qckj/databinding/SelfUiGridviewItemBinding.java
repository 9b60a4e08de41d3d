/*
 * View binding holder whose root is a Button; getRoot returns the rootButton field as assigned,
 * with no lookup.
 */
package com.quabelio.qckj.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelfUiGridviewItemBinding implements ViewBinding {
  @NonNull
  public Button rootButton;

  @Override
  @NonNull
  public Button getRoot() {
    return rootButton;
  }
}
