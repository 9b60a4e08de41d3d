package com.open.ad.polyunion;

public interface AdLoadCallback {
    void requestAd(AdWaterfall.AdCandidate mChannel, PolyUnionInterstitialAd interstitialAd, String requestId, boolean isDeliverAds, int requestType);
}
