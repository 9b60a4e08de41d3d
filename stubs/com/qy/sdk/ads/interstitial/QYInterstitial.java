// Stand-in for the QY ad SDK (com.qy.sdk.ads.interstitial.QYInterstitial): loadAD answers onInterstitialReceive
// (onInterstitialFailed for an empty ad id).
package com.qy.sdk.ads.interstitial;

import android.app.Activity;

import com.qy.sdk.ads.StandIn;

public class QYInterstitial {
    private final String adId;
    private final QYInterstitialEventListener listener;

    public QYInterstitial(Activity activity, String adId, QYInterstitialEventListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.empty(adId)) listener.onInterstitialFailed(StandIn.NO_ID);
            else listener.onInterstitialReceive();
        });
    }
}
