// Stand-in for the SaaS ad SDK (com.qualazo.saas.base.interfaces.AdViewInterstitialListener): an interstitial's events.
package com.qualazo.saas.base.interfaces;

import com.qualazo.saas.config.exception.BbtError;

public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdFailed(BbtError error);

    void onAdDisplay();

    void onAdClick(String url);

    void onAdClosed();
}
