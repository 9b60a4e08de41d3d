/*
 * Binds an existing LinearLayout and its required ivLogo image child, without inflating anything.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  public ViewAdLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout holding an ivLogo child.
   */
  @NonNull
  public static ViewAdLinearBinding bind(@NonNull View rootView) {
    int id = com.quabelio.qckj.yhc.R.id.ivLogo;
    ImageView ivLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // A missing logo throws NullPointerException with its resource name, for example ending in
    // id/ivLogo, before any cast is tried.
    if (ivLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the lookup has passed; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ViewAdLinearBinding((LinearLayout) rootView, ivLogo);
  }
}
