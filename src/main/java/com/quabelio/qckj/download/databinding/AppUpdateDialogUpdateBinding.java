package com.quabelio.qckj.download.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The top level model class of <strong>app_update_dialog_update.xml</strong> layout file.
 */
public final class AppUpdateDialogUpdateBinding implements ViewBinding {

    /**
     * The root layout. Type: {@link LinearLayout}
     */
    @NonNull
    public LinearLayout root;

    /**
     * Only the root view is exposed. No child view of the dialog layout has a field here.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

}
