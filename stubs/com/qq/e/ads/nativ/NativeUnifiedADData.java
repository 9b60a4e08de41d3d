// Stand-in for the GDT/YLH SDK (com.qq.e.ads.nativ.NativeUnifiedADData): a self-render native ad (one image, not an
// app). bindAdToView reports onADExposed once the container is on screen; a tap on a click or CTA view onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.Collections;
import java.util.List;
import standin.StandInAds;

public class NativeUnifiedADData implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final int index;
    private NativeADEventListener eventListener;
    private boolean destroyed;

    /** A video's source, for video ads. */
    public interface CustomizeVideo {
        String getVideoUrl();
    }

    NativeUnifiedADData(String posId, int index) {
        this.bid = new StandIn.Bid(posId);
        this.index = index;
    }

    public String getTitle() {
        return "stand-in ad " + bid.posId + " #" + index;
    }

    public String getDesc() {
        return "stand-in ad";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public String getCTAText() {
        return null;
    }

    /** 1: one image. */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getAppScore() {
        return 0;
    }

    public String getApkInfoUrl() {
        return null;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public CustomizeVideo getCustomizeVideo() {
        return null;
    }

    public boolean equalsAdData(NativeUnifiedADData other) {
        return other == this;
    }

    public void setNativeAdEventListener(NativeADEventListener l) {
        eventListener = l;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams lp, List<View> clickViews, List<View> creativeViews) {
        bindCTAViews(clickViews);
        bindCTAViews(creativeViews);
        StandInAds.onShown(container, () -> {
            if (eventListener != null && !destroyed) eventListener.onADExposed();
        });
    }

    public void bindCTAViews(List<View> views) {
        if (views == null) return;
        for (View v : views) {
            v.setOnClickListener(view -> {
                if (eventListener != null && !destroyed) eventListener.onADClicked();
            });
        }
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void destroy() {
        destroyed = true;
    }

    public String getECPMLevel() {
        return String.valueOf(bid.ecpm);
    }

    public void setBidEcpm(int price) {
        bid.bidEcpm = price;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
