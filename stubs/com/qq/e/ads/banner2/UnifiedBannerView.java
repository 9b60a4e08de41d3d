// Stand-in for the GDT/YLH SDK (com.qq.e.ads.banner2.UnifiedBannerView): a banner view. loadAD puts the placeholder ad
// in and answers onADReceive (onNoAD for an empty position id); on screen it reports onADExposure, a tap onADClicked.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import standin.StandInAds;

public class UnifiedBannerView extends FrameLayout implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.bid = new StandIn.Bid(posId);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String tag) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        StandIn.answer(bid.posId, () -> {
            AdError error = StandIn.noPosId(bid.posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            View ad = StandInAds.placeholder(getContext(), StandIn.COLOR);
            ad.setOnClickListener(v -> listener.onADClicked());
            StandInAds.onShown(ad, listener::onADExposure);
            addView(ad);
            listener.onADReceive();
        });
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
