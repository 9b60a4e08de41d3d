/*
 * Inflates the left-image, right-text ad layout into the given parent and binds six required
 * children under a FrameLayout root. It does this after confirming the adLogo_ll row and its
 * tvAdSourceName child via AdSourceBinding.bind. Unlike the native and banner bindings, it keeps
 * only a small shake view. A missing child ends binding with a NullPointerException naming it, and
 * a root of another type fails the cast.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;

public final class ViewAdLeftImgRightTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShakeShakeSmallView smallShakeView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  public ViewAdLeftImgRightTextBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivAd,
      @NonNull ImageView ivClose, @NonNull ShakeShakeSmallView smallShakeView,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.smallShakeView = smallShakeView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdLeftImgRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The root gets layout params for parent's type but is not attached by inflate itself.
    View root = inflater.inflate(R.layout.view_yhc_ad_left_img_right_text, parent, false);
    // Added before the lookups run, so a failure leaves the root inside parent.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      // Validates the logo row's tvAdSourceName child, throwing from AdSourceBinding if it is
      // absent.
      AdSourceBinding.bind(adLogoLl);

      id = R.id.ivAd;
      MyImageView ivAd = ViewBindings.findChildViewById(root, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.shakeShakeView;
      ShakeShakeSmallView smallShakeView = ViewBindings.findChildViewById(root, id);
      if (smallShakeView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(root, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(root, id);
      if (videoView == null) {
        break missingId;
      }

      // tvDes and tvTitle share a type, so swapping them here would still compile yet bind each
      // field to the other view.
      return new ViewAdLeftImgRightTextBinding((FrameLayout) root, ivAd, ivClose, smallShakeView,
          tvDes, tvTitle, videoView);
    }
    // Example: if tv_des is absent, id is R.id.tv_des at the break and the message ends with that
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
