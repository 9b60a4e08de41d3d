/*
 * Holds typed references to the views of the fragment_play_music layout so callers avoid repeated
 * findViewById lookups. inflate builds the view tree from the layout and hands it to bind. bind
 * looks up each required child by id, wraps the included answer group in its own binding, and
 * passes everything to the constructor. The root view must be a RelativeLayout. Once built, the
 * object only stores references, and getRoot returns the same root that was passed to bind.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvano.clsz.R;

public final class FragmentPlayMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding of the included answer group layout, built by LayoutGbMainHomeAnswerGroupBinding.bind
   * on the view found under the answerViewInclude id, so its field name differs from that id.
   */
  @NonNull
  public final LayoutGbMainHomeAnswerGroupBinding answerView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivGoldNum;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final ImageView ivRedAdCenter;

  @NonNull
  public final ImageView ivRedAdLeft;

  @NonNull
  public final ImageView ivRedAdRight;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final RelativeLayout rlRedAd;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvName;

  /**
   * Only assigns fields; all lookups and null checks happen in bind, so a caller using this
   * constructor directly must supply every view itself.
   */
  public FragmentPlayMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutGbMainHomeAnswerGroupBinding answerView, @NonNull ImageView imgAvatar,
      @NonNull ImageView ivGoldNum, @NonNull ImageView ivGoldNumCash,
      @NonNull ImageView ivRedAdCenter, @NonNull ImageView ivRedAdLeft,
      @NonNull ImageView ivRedAdRight, @NonNull RelativeLayout layoutUser,
      @NonNull RelativeLayout rlGoldNum, @NonNull RelativeLayout rlRedAd, @NonNull TextView tvCode,
      @NonNull TextView tvGoldNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.imgAvatar = imgAvatar;
    this.ivGoldNum = ivGoldNum;
    this.ivGoldNumCash = ivGoldNumCash;
    this.ivRedAdCenter = ivRedAdCenter;
    this.ivRedAdLeft = ivRedAdLeft;
    this.ivRedAdRight = ivRedAdRight;
    this.layoutUser = layoutUser;
    this.rlGoldNum = rlGoldNum;
    this.rlRedAd = rlRedAd;
    this.tvCode = tvCode;
    this.tvGoldNum = tvGoldNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent, when given, still supplies the layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_play_music, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen required views in a fixed order and throws NullPointerException naming
   * the first absent one, so a layout missing several ids reports only the earliest in this
   * sequence.
   */
  @NonNull
  public static FragmentPlayMusicBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.answerViewInclude;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself.
      View answerViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (answerViewInclude == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the included layout, before any
      // later id here is checked.
      LayoutGbMainHomeAnswerGroupBinding answerView = LayoutGbMainHomeAnswerGroupBinding.bind(answerViewInclude);

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivGoldNum;
      ImageView ivGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNum == null) {
        break missingId;
      }

      id = R.id.ivGoldNumCash;
      ImageView ivGoldNumCash = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNumCash == null) {
        break missingId;
      }

      id = R.id.ivRedAdCenter;
      ImageView ivRedAdCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdCenter == null) {
        break missingId;
      }

      id = R.id.ivRedAdLeft;
      ImageView ivRedAdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdLeft == null) {
        break missingId;
      }

      id = R.id.ivRedAdRight;
      ImageView ivRedAdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdRight == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rlGoldNum;
      RelativeLayout rlGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldNum == null) {
        break missingId;
      }

      id = R.id.rlRedAd;
      RelativeLayout rlRedAd = ViewBindings.findChildViewById(rootView, id);
      if (rlRedAd == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other view type
      // throws ClassCastException here even when every child was found.
      return new FragmentPlayMusicBinding((RelativeLayout) rootView, answerView, imgAvatar,
          ivGoldNum, ivGoldNumCash, ivRedAdCenter, ivRedAdLeft, ivRedAdRight, layoutUser, rlGoldNum,
          rlRedAd, tvCode, tvGoldNum, tvName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvName yields a message
    // ending in its package, the id type and the entry tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
