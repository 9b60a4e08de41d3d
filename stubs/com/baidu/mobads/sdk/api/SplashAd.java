// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.SplashAd): load() answers onADLoaded and
// onAdCacheSuccess (onAdFailed for an empty ad place id).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.LinkedHashMap;

public class SplashAd {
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

    public String getECPMLevel() {
        return bid.ecpmLevel;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener l) {
        bid.success(info, l);
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener l) {
        bid.fail(info, l);
    }

    public void destroy() {
        destroyed = true;
    }
}
