// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.SplashAd): load() answers onADLoaded and
// onAdCacheSuccess (onAdFailed for an empty ad place id).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class SplashAd implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final SplashInteractionListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.bid = new StandIn.Bid(adPlaceId);
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (destroyed) return;
            if (StandIn.empty(bid.adPlaceId)) {
                listener.onAdFailed(StandIn.NO_AD_PLACE_ID);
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

    public void destroy() {
        destroyed = true;
    }
}
