// Stand-in for the QY ad SDK (com.qy.sdk.ads.rewardvideo.QYRewardVideo): loadAD answers onRewardVideoLoadSuccess and
// onVideoCached (onRewardVideoLoadFailed for an empty ad id).
package com.qy.sdk.ads.rewardvideo;

import android.app.Activity;

import com.qy.sdk.ads.StandIn;

public class QYRewardVideo {
    private final String adId;
    private final QYRewardVideoEventListener listener;

    public QYRewardVideo(Activity activity, String adId, QYRewardVideoEventListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.empty(adId)) {
                listener.onRewardVideoLoadFailed(StandIn.ERROR_NO_ID, StandIn.NO_ID);
                return;
            }
            listener.onRewardVideoLoadSuccess();
            listener.onVideoCached();
        });
    }
}
