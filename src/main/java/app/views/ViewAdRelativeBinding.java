package app.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.yhc.utils.MyImageView;

/**
 * Has no inflate or bind; the caller supplies the RelativeLayout root and its ivLogo view
 * directly.
 */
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
}
