package com.bririvan.sdk.common.bean;

import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.List;

/**
 * An ad a channel loaded and renders itself, as the app gets it: its bid price (cents), whether it
 * is ready, its view; each channel adapter fills in showing, rendering and the bidding reports.
 */
public abstract class TemplateAd {
    private long bidPrice;
    private boolean ready;
    private View view;

    public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
    }

    public void showSplashAd(ViewGroup container) {
    }

    public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
    }

    public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
    }

    public void startRender() {
    }

    public abstract void biddingSuccess(long secondCpm);

    public abstract void biddingFailed(long secondCpm, DMAdBiddingCode dmAdBiddingCode);

    public abstract void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> dspBidFailedTrackerList, ChannelAdTracker platformAdTracker, long secondCpmPrice, DMAdBiddingCode dmAdBiddingCode);

    public abstract void destroy();

    public long getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
