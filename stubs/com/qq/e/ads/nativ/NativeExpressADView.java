// Stand-in for the GDT/YLH SDK (com.qq.e.ads.nativ.NativeExpressADView): an express ad's view. render() puts the
// placeholder in and answers onRenderSuccess; on screen it reports onADExposure, a tap onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import standin.StandInAds;

public class NativeExpressADView extends FrameLayout implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;
    private NativeExpressMediaListener mediaListener;

    /** What the express ad shows: its title and pattern (1: an image). */
    public static class AdData {
        private final String title;

        AdData(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getAdPatternType() {
            return 1;
        }
    }

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.bid = new StandIn.Bid(posId);
        this.listener = listener;
        this.data = new AdData("stand-in ad " + posId);
    }

    public void render() {
        StandIn.post(() -> {
            removeAllViews();
            View ad = StandInAds.placeholder(getContext(), StandIn.COLOR);
            ad.setOnClickListener(v -> listener.onADClicked(this));
            StandInAds.onShown(ad, () -> listener.onADExposure(this));
            addView(ad);
            listener.onRenderSuccess(this);
        });
    }

    public AdData getBoundData() {
        return data;
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void setMediaListener(NativeExpressMediaListener l) {
        mediaListener = l;
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
