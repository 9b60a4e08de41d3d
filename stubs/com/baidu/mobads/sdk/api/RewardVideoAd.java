// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.RewardVideoAd): load() answers onAdLoaded and
// onVideoDownloadSuccess (onAdFailed for an empty ad place id); the ad is then ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void onAdClose(float playScale);

        void onRewardVerify(boolean verified);

        void playCompletion();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.bid = new StandIn.Bid(adPlaceId);
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.empty(bid.adPlaceId)) {
                listener.onAdFailed(StandIn.NO_AD_PLACE_ID);
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
