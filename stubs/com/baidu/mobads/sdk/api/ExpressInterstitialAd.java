// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.ExpressInterstitialAd): load() answers onADLoaded and
// onAdCacheSuccess (onNoAd for an empty ad place id).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private ExpressInterstitialListener listener;
    private boolean dialogFrame;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.bid = new StandIn.Bid(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void setDialogFrame(boolean frame) {
        dialogFrame = frame;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (StandIn.empty(bid.adPlaceId)) {
                listener.onNoAd(StandIn.ERROR_NO_AD_PLACE_ID, StandIn.NO_AD_PLACE_ID);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
