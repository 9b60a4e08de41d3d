// Stand-in for the SaaS ad SDK (com.qualazo.saas.api.mixNative.NativeAd): a native ad the SDK hands out.
package com.qualazo.saas.api.mixNative;

import android.view.View;

import java.util.List;

public interface NativeAd {
    NativeMaterial getAdMaterial();

    void setNativeEventListener(NativeEventListener listener);

    void renderAdContainer(NativeAdView adView, List<View> clickViews);

    void prepare(NativePrepareInfo info);
}
