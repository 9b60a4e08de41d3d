// Stand-in for the GDT/YLH SDK (com.qq.e.ads.rewardvideo.RewardVideoAD): loadAD answers onADLoad and onVideoCached
// (onError for an empty position id); the ad stays valid until destroyed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.bid = new StandIn.Bid(posId);
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String tag) {
        this(context, posId, listener, volumeOn);
    }

    public void loadAD() {
        StandIn.answer(bid.posId, () -> {
            AdError error = StandIn.noPosId(bid.posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
