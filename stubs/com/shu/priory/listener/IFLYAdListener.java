// Stand-in for the iFly ad SDK (com.shu.priory.listener.IFLYAdListener): a banner's or interstitial's events.
package com.shu.priory.listener;

import com.shu.priory.config.AdError;

public interface IFLYAdListener {
    void onAdLoaded();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdDismissed();

    /** The show, exposure and skip events have no-op defaults: a caller overrides the ones it takes. */
    default void onAdShow() {
    }

    default void onAdExposure() {
    }

    default void onAdSkip() {
    }
}
