// Stand-in for the SaaS ad SDK (com.qualazo.saas.api.mixNative.NativeEventListener): a native ad's events.
package com.qualazo.saas.api.mixNative;

import com.qualazo.saas.config.exception.BbtError;

public interface NativeEventListener {
    void onAdImpressed(NativeAdView view);

    void onAdClicked(NativeAdView view);

    void onAdClose(NativeAdView view);

    void onAdFailed(NativeAdView view, BbtError error);

    void onAdVideoStart(NativeAdView view);

    void onAdVideoProgress(NativeAdView view, long position);

    void onAdVideoEnd(NativeAdView view);
}
