/*
 * Single-method callback receiving a waterfall candidate, an interstitial ad and request details.
 */
package com.open.ad.polyunion;

public interface InterstitialLoadListener {
    void requestAd(AdWaterfall.AdCandidate mChannel, PolyUnionInterstitialAd interstitialAd, String requestId, boolean isDeliverAds, int requestType);
}
