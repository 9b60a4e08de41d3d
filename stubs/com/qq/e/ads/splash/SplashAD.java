// Stand-in for the GDT/YLH SDK (com.qq.e.ads.splash.SplashAD): fetchAdOnly answers onADLoaded with an expiry
// 30 minutes on (onNoAD for an empty position id).
package com.qq.e.ads.splash;

import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD implements StandIn.Bidding {
    static final long EXPIRE_MS = 30 * 60 * 1000L;
    private final StandIn.Bid bid;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.bid = new StandIn.Bid(posId);
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String tag) {
        this(context, posId, listener, timeout);
    }

    public void fetchAdOnly() {
        StandIn.answer(bid.posId, () -> {
            AdError error = StandIn.noPosId(bid.posId);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MS);
            }
        });
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
