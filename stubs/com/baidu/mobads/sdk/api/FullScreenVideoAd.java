// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.FullScreenVideoAd): load() answers onAdLoaded and
// onVideoDownloadSuccess (onAdFailed for an empty ad place id).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final FullScreenVideoAdListener listener;
    private int bidFloor;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void onAdClose(float playScale);

        void playCompletion();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.bid = new StandIn.Bid(adPlaceId);
        this.listener = listener;
    }

    public void setBidFloor(int floor) {
        bidFloor = floor;
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.empty(bid.adPlaceId)) {
                listener.onAdFailed(StandIn.NO_AD_PLACE_ID);
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
