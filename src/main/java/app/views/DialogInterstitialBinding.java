/*
 * Inflates the interstitial dialog layout with no parent and binds six required views under a
 * FrameLayout root: a content frame, close and voice controls, the main image and two shake views.
 * First it checks that the adLogo_ll child exists and, through AdSourceBinding.bind, that it has a
 * tvAdSourceName child. Any missing view stops construction with a NullPointerException naming
 * that view's resource.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.utils.MyImageView;
import com.quabelio.qckj.yhc.widget.ShakeShakeSmallView;
import com.quabelio.qckj.yhc.widget.ShakeShakeView;

public final class DialogInterstitialBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyImageView ivContent;

  @NonNull
  public final MyImageView ivVoice;

  @NonNull
  public final ShakeShakeView shakeShakeView;

  @NonNull
  public final ShakeShakeSmallView smallShakeView;

  public DialogInterstitialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull MyImageView ivContent, @NonNull MyImageView ivVoice,
      @NonNull ShakeShakeView shakeShakeView, @NonNull ShakeShakeSmallView smallShakeView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivVoice = ivVoice;
    this.shakeShakeView = shakeShakeView;
    this.smallShakeView = smallShakeView;
  }

  /**
   * Typed alias of getRoot for callers that need FrameLayout methods.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and no layout params from the XML root
    // are applied.
    View root = inflater.inflate(R.layout.dialog_yhc_interstitial, null, false);
    int id;
    missingId: {
      id = R.id.adLogo_ll;
      View adLogoLl = ViewBindings.findChildViewById(root, id);
      if (adLogoLl == null) {
        break missingId;
      }
      // This call throws on its own, naming tvAdSourceName, when adLogo_ll lacks that child, so a
      // bad logo row fails before flContent is even looked up.
      AdSourceBinding.bind(adLogoLl);

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(root, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      MyImageView ivContent = ViewBindings.findChildViewById(root, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      MyImageView ivVoice = ViewBindings.findChildViewById(root, id);
      if (ivVoice == null) {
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogInterstitialBinding((FrameLayout) root, flContent, ivClose, ivContent,
          ivVoice, shakeShakeView, smallShakeView);
    }
    // Reached only through a break; id names the first view, in lookup order, that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
