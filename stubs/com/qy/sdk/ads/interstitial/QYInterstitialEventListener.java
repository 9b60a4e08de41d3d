// Stand-in for the QY ad SDK (com.qy.sdk.ads.interstitial.QYInterstitialEventListener): an interstitial's events.
package com.qy.sdk.ads.interstitial;

public interface QYInterstitialEventListener {
    void onInterstitialReceive();

    void onInterstitialFailed(String error);

    void onInterstitialPresent();

    void onInterstitialPresentFail();

    void onInterstitialClicked();

    void onInterstitialDismissed();
}
