/*
 * Inflates the native ad layout into the given parent and binds seven required children under a
 * RelativeLayout root: ad image, close button, two shake views, title and description text, and a
 * video view. It also checks for the adLogo_ll row, with its tvAdSourceName child through
 * AdSourceBinding.bind, and for an llBottom container. The first missing view in lookup order ends
 * binding with a NullPointerException naming its resource.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

public final class ViewAdNativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShakeShakeView shakeShakeView;

  @NonNull
  public final ShakeShakeSmallView smallShakeView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  public ViewAdNativeBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivAd,
      @NonNull ImageView ivClose, @NonNull ShakeShakeView shakeShakeView,
      @NonNull ShakeShakeSmallView smallShakeView, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.shakeShakeView = shakeShakeView;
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
  public static ViewAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Layout params come from parent because it is passed, while attachToRoot false leaves the
    // adding of the view to the next line.
    View root = inflater.inflate(R.layout.view_yhc_ad_native, parent, false);
    // The root is attached before validation, so a missing child still leaves it in parent when
    // the exception propagates.
    parent.addView(root);
    // id tracks the lookup in progress so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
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

      // llBottom is required: if it is absent, binding fails just as it does for the exposed
      // views.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(root, id);
      if (llBottom == null) {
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

      // A root other than RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new ViewAdNativeBinding((RelativeLayout) root, ivAd, ivClose, shakeShakeView,
          smallShakeView, tvDes, tvTitle, videoView);
    }
    // Example: if llBottom is absent, the lookups for adLogo_ll, ivAd and iv_close pass and the
    // message names llBottom.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
