package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

/**
 * Holds the views of view_yhc_ad_splash.
 */
public final class ViewAdSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyImageView ivContent;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final ShakeShakeView shakeShakeView;

  public ViewAdSplashBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivContent,
      @NonNull TextView tvJump, @NonNull ShakeShakeView shakeShakeView) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvJump = tvJump;
    this.shakeShakeView = shakeShakeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and adds it to parent, like the other YHC ad bindings.
   */
  @NonNull
  public static ViewAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_yhc_ad_splash, parent, false);
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      AdSourceBinding.bind(adLogoLl);
      id = R.id.ivContent;
      MyImageView ivContent = ViewBindings.findChildViewById(root, id);
      if (ivContent == null) {
        break missingId;
      }
      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(root, id);
      if (tvJump == null) {
        break missingId;
      }
      id = R.id.shakeShakeView;
      ShakeShakeView shakeShakeView = ViewBindings.findChildViewById(root, id);
      if (shakeShakeView == null) {
        break missingId;
      }
      return new ViewAdSplashBinding((FrameLayout) root, ivContent, tvJump, shakeShakeView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
