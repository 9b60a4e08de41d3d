// Stand-in for the GDT/YLH SDK (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): loadAD/loadFullScreenAD answer
// onADReceive, onVideoCached and onRenderSuccess (onNoAD for an empty position id); close() ends it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean closed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.bid = new StandIn.Bid(posId);
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String tag) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        StandIn.answer(bid.posId, () -> {
            AdError error = StandIn.noPosId(bid.posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            closed = false;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    public void close() {
        closed = true;
    }

    public void destroy() {
        closed = true;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
