/*
 * Inflates the right-image, left-text ad layout into the given parent and binds six required
 * children under a FrameLayout root: ad image, close button, a small shake view, title and
 * description text, and a video view. Before them it requires the adLogo_ll row, whose
 * tvAdSourceName child AdSourceBinding.bind verifies. The first missing child ends binding with a
 * NullPointerException naming its resource.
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

public final class ViewAdRightImgLeftTextBinding implements ViewBinding {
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

  public ViewAdRightImgLeftTextBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivAd,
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
  public static ViewAdRightImgLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent shapes the root's layout params, and attachToRoot false returns the root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.view_yhc_ad_right_img_left_text, parent, false);
    // Added to parent before any check, so a lookup failure still leaves the root attached.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      AdSourceBinding.bind(adLogoLl);

      // This layout names the ad image iv_ad, not ivAd as in the left-image layout, so the two IDs
      // are separate resources.
      id = R.id.iv_ad;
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

      // Throws ClassCastException here if the root is not a FrameLayout, raised only after all
      // lookups pass.
      return new ViewAdRightImgLeftTextBinding((FrameLayout) root, ivAd, ivClose, smallShakeView,
          tvDes, tvTitle, videoView);
    }
    // Example: if videoView is missing, the five earlier checks pass and the message ends with the
    // videoView resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
