/*
 * Inflates the image-below-text ad layout into the given parent and binds seven required children
 * under a LinearLayout root: ad image, close button, two shake views, description and title text,
 * and a video view. The adLogo_ll row is checked first, including its tvAdSourceName child through
 * AdSourceBinding.bind. Lookups stop at the first absent view and report it in a
 * NullPointerException.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

public final class ViewAdDownImgUpTexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ViewAdDownImgUpTexBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivAd,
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
  public static ViewAdDownImgUpTexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than parent; the
    // root still gets layout params built for parent.
    View root = inflater.inflate(R.layout.view_yhc_ad_down_img_up_tex, parent, false);
    // The root joins parent before validation, so a failed lookup leaves it attached with no
    // binding returned.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      // Throws from inside AdSourceBinding, naming tvAdSourceName, when the logo row lacks that
      // child; no later lookups run in that case.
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
      ShakeShakeView shakeShakeView = ViewBindings.findChildViewById(root, id);
      if (shakeShakeView == null) {
        break missingId;
      }

      id = R.id.smallShakeView;
      ShakeShakeSmallView smallShakeView = ViewBindings.findChildViewById(root, id);
      if (smallShakeView == null) {
        break missingId;
      }

      // IDs mix styles here (tv_des, but ivAd above), so each lookup must use the exact resource
      // name from the layout.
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // every lookup has passed.
      return new ViewAdDownImgUpTexBinding((LinearLayout) root, ivAd, ivClose, shakeShakeView,
          smallShakeView, tvDes, tvTitle, videoView);
    }
    // Example: if tv_title is missing, the checks through tv_des pass and the message ends with
    // the resource name for tv_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
