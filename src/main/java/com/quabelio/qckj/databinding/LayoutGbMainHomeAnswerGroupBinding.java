package com.quabelio.qckj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.guessmusic.widget.PlayMusicView;

import cn.pelvano.clsz.R;

/**
 * View binding of layout_gb_main_home_answer_group: the guess-song game view in its frame.
 */
public final class LayoutGbMainHomeAnswerGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayMusicView secondPlayMusicView;

  private LayoutGbMainHomeAnswerGroupBinding(@NonNull View rootView,
      @NonNull PlayMusicView secondPlayMusicView) {
    this.rootView = rootView;
    this.secondPlayMusicView = secondPlayMusicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGbMainHomeAnswerGroupBinding bind(@NonNull View rootView) {
    int id = R.id.secondPlayMusicView;
    PlayMusicView secondPlayMusicView = ViewBindings.findChildViewById(rootView, id);
    if (secondPlayMusicView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutGbMainHomeAnswerGroupBinding(rootView, secondPlayMusicView);
  }
}
