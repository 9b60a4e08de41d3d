// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): the placeholder ad KsLoadManager hands out for feed, draw,
// native, rewarded, full-screen and interstitial loads, not an SDK class. Its eCPM (cents) is the position id's last
// three digits; its views report a show once on screen and a tap as a click; bid prices set on it are kept.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import standin.StandInAds;

final class StandInAd implements KsFeedAd, KsDrawAd, KsNativeAd, KsRewardVideoAd, KsFullScreenVideoAd, KsInterstitialAd {
    private final long posId;
    int bidEcpm;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private KsAppDownloadListener downloadListener;
    private VideoPlayListener videoPlayListener;

    StandInAd(long posId) {
        this.posId = posId;
    }

    private View placeholder(Context context, Runnable onClick, Runnable onShow) {
        View v = new View(context);
        v.setBackgroundColor(Color.rgb(250, 120, 0));
        v.setContentDescription("stand-in ad");
        v.setOnClickListener(x -> onClick.run());
        StandInAds.onShown(v, onShow);
        return v;
    }

    @Override
    public int getECPM() {
        return (int) (posId % 1000);
    }

    @Override
    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    @Override
    public View getFeedView(Context context) {
        return placeholder(context, () -> {
            if (feedListener != null) feedListener.onAdClicked();
        }, () -> {
            if (feedListener != null) feedListener.onAdShow();
        });
    }

    @Override
    public View getDrawView(Context context) {
        return placeholder(context, () -> {
            if (drawListener != null) drawListener.onAdClicked();
        }, () -> {
            if (drawListener != null) drawListener.onAdShow();
        });
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener l) {
        feedListener = l;
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener l) {
        drawListener = l;
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener l) {
        interstitialListener = l;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        rewardListener = l;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        fullScreenListener = l;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    /** 1: opens a page. */
    @Override
    public int getInteractionType() {
        return 1;
    }

    /** 2: one image. */
    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public String getAdDescription() {
        return "stand-in ad";
    }

    @Override
    public String getAdSource() {
        return null;
    }

    @Override
    public String getAppName() {
        return "stand-in ad " + posId;
    }

    @Override
    public String getAppIconUrl() {
        return null;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public String getPermissionInfoUrl() {
        return null;
    }

    @Override
    public String getCorporationName() {
        return null;
    }

    @Override
    public String getProductName() {
        return getAppName();
    }

    @Override
    public String getAppDownloadCountDes() {
        return null;
    }

    @Override
    public float getAppScore() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, KsNativeAd.AdInteractionListener l) {
        for (View v : clickViews.keySet()) {
            if (v != null) v.setOnClickListener(x -> l.onAdClicked(x, this));
        }
        if (container != null) StandInAds.onShown(container, () -> l.onAdShow(this));
    }

    @Override
    public void setDownloadListener(KsAppDownloadListener l) {
        downloadListener = l;
    }

    @Override
    public void setVideoPlayListener(VideoPlayListener l) {
        videoPlayListener = l;
    }

    @Override
    public boolean isAdEnable() {
        return true;
    }

    @Override
    public List<KSAdInfoData> getKSAdInfoDatas() {
        return Collections.singletonList(new KSAdInfoData(getAppName()));
    }
}
