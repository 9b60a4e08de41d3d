// Stand-in for the SaaS ad SDK (com.qualazo.saas.api.mixNative.NativeAdView): the view a native ad is rendered into.
package com.qualazo.saas.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
