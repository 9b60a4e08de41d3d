package com.quabelio.qckj.gromore.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The top level model class of <strong>native_ad_item_small.xml</strong> layout file.
 */
public final class NativeAdItemSmallBinding implements ViewBinding {

    /**
     * The root layout. Type: {@link FrameLayout}
     */
    @NonNull
    public FrameLayout root;

    /**
     * Returns the root FrameLayout field. No child views are exposed as fields.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

}
