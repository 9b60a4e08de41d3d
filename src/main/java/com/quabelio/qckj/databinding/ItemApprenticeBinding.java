/*
 * Declares typed references to an apprentice list item's avatar and its name, info and reward
 * texts over ViewDataBinding. The constructor forwards the binding component, root and local field
 * count to the superclass and stores the four views.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemApprenticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rewardText;

  public ItemApprenticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView infoText, TextView nameText, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.infoText = infoText;
    this.nameText = nameText;
    this.rewardText = rewardText;
  }
}
