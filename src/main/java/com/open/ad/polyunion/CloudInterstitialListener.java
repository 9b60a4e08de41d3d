package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.listener.CAdViewListener;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdThreadPool;
import app.dsp.AdLog;

import java.util.ArrayList;

/**
 * Bridges cloud SDK interstitial events to one AdRequest. Reporting runs on the calling thread,
 * while show, click and dismiss delivery is posted to the main thread.
 */
public class CloudInterstitialListener implements CAdViewListener {
    public final Context context;
    public final AdRequest request;

    public CloudInterstitialListener(AdRequest adRequest, Context context) {
        this.request = adRequest;
        this.context = context;
    }

    public void onPlayCompleted() {
    }

    public void onAdSkip() {
    }

    public void onAdDismissed() {
        AdReporter.getInstance().reportClose(AdRequest.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyDismissedTask(this));
    }

    public void onAdSwitch() {
    }

    public void onAdClick(String str) {
        AdReporter.getInstance().reportClick(AdRequest.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyClickedTask(this));
    }

    public void onAdShow() {
        // The stored ad title is fired as a tracking URL, with the price scaled back up: price
        // 15.0 is sent as "1500.0".
        if (!TextUtils.isEmpty(AdRequest.getAdSlotOf(this.request).getAdTitle())) {
            AdExtraInfo extraInfo = new AdExtraInfo(AdRequest.getAdSlotOf(this.request).getSdkVersion(), 0, 0, 0, 0, 0, 0, 0L, 0L);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(AdRequest.getAdSlotOf(this.request).getAdTitle());
            AdNetwork.fireTrackingUrls(this.context, urls, String.valueOf(AdRequest.getAdSlotOf(this.request).getPrice() * 100.0f), extraInfo);
        }
        AdReporter.getInstance().reportExpose(AdRequest.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyShownTask(this));
    }

    /**
     * config.code carries the price times 100, so code 1500 becomes price 15.0.
     */
    public void onAdReady(AdConfig config) {
        AdLog.info("adx loadCloooudInterstialAd 请求成功: " + config.code);
        // The timeout is cancelled before any outcome of this request is reported.
        this.request.cancelTimeout();
        AdRequest.getAdSlotOf(this.request).setPrice(config.code / 100.0f);
        // Group 2 with mode 1 is the bidding path. Every other slot takes the ad at the given
        // price with no comparison.
        if (AdRequest.getAdSlotOf(this.request).getGroupIndex() != 2 || AdRequest.getAdSlotOf(this.request).getAdMode() != 1) {
            AdReporter.getInstance().reportRequestSuccess(AdRequest.getAdSlotOf(this.request));
            AdRequest.getAdSlotOf(this.request).setSlotName(config.url);
            AdRequest.getAdSlotOf(this.request).setCacheUrl(config.name);
            AdRequest.getAdSlotOf(this.request).setDspName(config.packageName);
            AdRequest.getAdSlotOf(this.request).setAdTitle(config.iconUrl);
            AdRequest.getAdSlotOf(this.request).setPosId(config.description);
            AdRequest.getAdSlotOf(this.request).setSdkVersion(config.md5);
            // Once the request is finished, no loaded notice is posted.
            if (!this.request.finished.get()) {
                AdThreadPool.postToMain(new NotifyLoadedTask(this));
            }
        } else {
            AdRequest.getAdSlotOf(this.request).setPrice(config.code / 100.0f);
            // A bid wins only if it is strictly above both withPrice and ecpm, so a tie loses.
            // With withPrice 10 and ecpm 12, a bid of 12.0 fails.
            if (!(config.code / 100.0f > AdRequest.getAdSlotOf(this.request).getWithPrice()) || !(config.code / 100.0f > AdRequest.getAdSlotOf(this.request).getEcpm())) {
                String str;
                // Only a bid below withPrice gets the floor message. Any other loss uses the plain
                // text.
                if (config.code / 100.0f < AdRequest.getAdSlotOf(this.request).getWithPrice()) {
                    str = "Bidding failure :竞价价格小于最低价";
                } else {
                    str = "Bidding failure";
                }
                // On a lost bid, the description is fired as a tracking URL with the raw, unscaled
                // code.
                if (!TextUtils.isEmpty(config.description)) {
                    AdExtraInfo extraInfo = new AdExtraInfo(config.md5, 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(config.description);
                    AdNetwork.fireTrackingUrls(this.context, urls, String.valueOf(config.code), extraInfo);
                }
                AdReporter.getInstance().reportRequestSuccess(AdRequest.getAdSlotOf(this.request));
                if (!this.request.finished.get()) {
                    AdRequest.reportFailure(this.request, AdRequest.getAdSlotOf(this.request), str);
                    AdLog.info("Cloooud interstialAd onNoAD" + str);
                    if (AdRequest.getCallback(this.request) != null) {
                        AdRequest.getCallback(this.request).onAdResult(AdRequest.getAdSlotOf(this.request), null, "Cloooud interstialAd onNoAD: " + str, this.request.finished.get(), AdRequest.nextRequestSeq(this.request));
                    }
                }
            } else {
                // A won bid marks the slot fromCache before the ad fields are copied in.
                AdRequest.getAdSlotOf(this.request).setFromCache(true);
                AdReporter.getInstance().reportRequestSuccess(AdRequest.getAdSlotOf(this.request));
                AdRequest.getAdSlotOf(this.request).setSlotName(config.url);
                AdRequest.getAdSlotOf(this.request).setCacheUrl(config.name);
                AdRequest.getAdSlotOf(this.request).setDspName(config.packageName);
                AdRequest.getAdSlotOf(this.request).setAdTitle(config.iconUrl);
                AdRequest.getAdSlotOf(this.request).setPosId(config.description);
                AdRequest.getAdSlotOf(this.request).setSdkVersion(config.md5);
                if (!this.request.finished.get()) {
                    AdThreadPool.postToMain(new NotifyLoadedTask(this));
                }
            }
        }
    }

    /**
     * Every SDK failure is reported with the fixed code 40000. The callback hears of it only while
     * the request is unfinished.
     */
    public void onAdFailed(String str) {
        AdLog.info("adx loadCloooudInterstialAd 请求失败: " + str);
        this.request.cancelTimeout();
        AdReporter.getInstance().reportRequestFail(AdRequest.getAdSlotOf(this.request), "40000", "dspInfo null");
        if (!this.request.finished.get()) {
            AdRequest.reportFailure(this.request, AdRequest.getAdSlotOf(this.request), str);
            if (AdRequest.getCallback(this.request) != null) {
                AdRequest.getCallback(this.request).onAdResult(AdRequest.getAdSlotOf(this.request), null, " Interstial " + str, this.request.finished.get(), AdRequest.nextRequestSeq(this.request));
            }
        }
    }
}
