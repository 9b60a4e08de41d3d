/*
 * Inflates the banner ad layout, adds it to the given parent and binds five required children
 * under a FrameLayout root: close button, logo image, two shake views and a video view. It first
 * confirms that the adLogo_ll row exists and, via AdSourceBinding.bind, that it carries a
 * tvAdSourceName child. The first missing view, in lookup order, ends binding with a
 * NullPointerException naming its resource.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

public final class ViewAdBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyImageView ivLogo;

  @NonNull
  public final ShakeShakeView shakeShakeView;

  @NonNull
  public final ShakeShakeSmallView smallShakeView;

  @NonNull
  public final VideoView videoView;

  public ViewAdBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyImageView ivLogo, @NonNull ShakeShakeView shakeShakeView,
      @NonNull ShakeShakeSmallView smallShakeView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.shakeShakeView = shakeShakeView;
    this.smallShakeView = smallShakeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent's
    // type; the next line then attaches it explicitly.
    View root = inflater.inflate(R.layout.view_yhc_ad_banner, parent, false);
    // Attachment happens before any lookup, so if a required view is missing, the exception is
    // thrown with the root already inside parent.
    parent.addView(root);
    // Holds the ID of the current lookup so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      AdSourceBinding.bind(adLogoLl);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      MyImageView ivLogo = ViewBindings.findChildViewById(root, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.shakeShakeView;
      ShakeShakeView shakeShakeView = ViewBindings.findChildViewById(root, id);
      if (shakeShakeView == null) {
        break missingId;
      }

      id = R.id.smallShakeView;
      ShakeShakeSmallView smallShakeView = ViewBindings.findChildViewById(root, id);
      if (smallShakeView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(root, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new ViewAdBannerBinding((FrameLayout) root, ivClose, ivLogo, shakeShakeView,
          smallShakeView, videoView);
    }
    String missingId = root.getResources().getResourceName(id);
    // Example: a layout without videoView passes the five earlier checks, then breaks with id set
    // to R.id.videoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
