/*
 * Wraps a LinearLayout that must contain a tvAdSourceName child, and checks for that child before
 * building the wrapper; the ad bindings below call bind on their adLogo_ll view to enforce this.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.yhc.R;

public final class AdSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdSourceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSourceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block, skips the return and reaches the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.tvAdSourceName;
      TextView tvAdSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSourceName == null) {
        break missingId;
      }

      return new AdSourceBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
