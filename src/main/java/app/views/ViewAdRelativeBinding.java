/*
 * Binds an existing RelativeLayout and its required ivLogo child, typed as MyImageView, without
 * inflating a layout.
 */
package app.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.yhc.utils.MyImageView;

public final class ViewAdRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivLogo;

  public ViewAdRelativeBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout holding an ivLogo child.
   */
  @NonNull
  public static ViewAdRelativeBinding bind(@NonNull View rootView) {
    int id = com.quabelio.qckj.yhc.R.id.ivLogo;
    // The child is searched for among rootView's descendants; a view found with that ID but of
    // another type fails when it is assigned.
    MyImageView ivLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (ivLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a missing logo is reported before a wrong root type is.
    return new ViewAdRelativeBinding((RelativeLayout) rootView, ivLogo);
  }
}
