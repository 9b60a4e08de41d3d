/*
 * Inflates the app-download dialog layout without a parent and looks up five required child views,
 * exposing them as final fields along with the FrameLayout root. Lookups run in a fixed order, and
 * the first missing one aborts with a NullPointerException naming its resource. A root of another
 * type fails the cast with ClassCastException.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.utils.MyImageView;

public final class DialogAppDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyImageView ivLogo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public DialogAppDownloadBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivLogo,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  /**
   * Same object as getRoot, but typed as FrameLayout so callers need no cast.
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
  public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and gets no layout params from its XML
    // attributes until it is added somewhere.
    View root = inflater.inflate(R.layout.dialog_yhc_app_download, null, false);
    // id is reassigned before each lookup, so when a break happens it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.ivLogo;
      MyImageView ivLogo = ViewBindings.findChildViewById(root, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(root, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(root, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogAppDownloadBinding((FrameLayout) root, ivLogo, tvCancel, tvConfirm, tvDes,
          tvName);
    }
    // Example: if tvConfirm is absent, id is R.id.tvConfirm and the message ends with its full
    // resource name in package:id/tvConfirm form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
