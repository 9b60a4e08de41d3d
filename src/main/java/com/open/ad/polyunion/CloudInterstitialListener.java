/*
 * Receives cloud SDK events for one PolyUnionInterstitialAd. It copies the returned AdConfig into
 * the request's ad slot, reports request, exposure, click and close through AdReporter, and ends
 * each load either with a NotifyLoadedTask or with reportFailure plus a null-ad requestAd call on
 * the request's callback. A load is treated as a bid only when the slot has group index 2 and ad
 * mode 1; otherwise any returned ad is accepted. The request's finished flag keeps late results
 * from notifying success or failure after the request has ended, and cancelTimeout runs first on
 * both the ready and the failed path.
 */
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
 * Bridges cloud SDK interstitial events to one PolyUnionInterstitialAd. Reporting runs on the calling thread,
 * while show, click and dismiss delivery is posted to the main thread.
 */
public class CloudInterstitialListener implements CAdViewListener {
    public final Context context;
    /**
     * Every event reads and writes this request's slot and callback; the posted Notify tasks reach
     * the request through this field too.
     */
    public final PolyUnionInterstitialAd request;

    public CloudInterstitialListener(PolyUnionInterstitialAd adRequest, Context context) {
        this.request = adRequest;
        this.context = context;
    }

    /**
     * Play completion, skip and switch are ignored: no report and no listener call follows them.
     */
    public void onPlayCompleted() {
    }

    public void onAdSkip() {
    }

    public void onAdDismissed() {
        // Close is reported at once, while the listener call waits on the main thread and reads
        // the ad listener only when it runs.
        AdReporter.getInstance().reportClose(PolyUnionInterstitialAd.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyDismissedTask(this));
    }

    public void onAdSwitch() {
    }

    public void onAdClick(String str) {
        AdReporter.getInstance().reportClick(PolyUnionInterstitialAd.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyClickedTask(this));
    }

    public void onAdShow() {
        // The slot's ad title holds config.iconUrl from onAdReady, and its SDK version holds
        // config.md5, so both are fired as a tracking URL and its extra info at show time.
        if (!TextUtils.isEmpty(PolyUnionInterstitialAd.getAdSlotOf(this.request).getAdTitle())) {
            AdExtraInfo extraInfo = new AdExtraInfo(PolyUnionInterstitialAd.getAdSlotOf(this.request).getSdkVersion(), 0, 0, 0, 0, 0, 0, 0L, 0L);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(PolyUnionInterstitialAd.getAdSlotOf(this.request).getAdTitle());
            // Price is scaled back up for the tracking call: a code of 250 gives price 2.5 and the
            // string "250.0".
            AdUtil.fireTrackingUrls(this.context, urls, String.valueOf(PolyUnionInterstitialAd.getAdSlotOf(this.request).getPrice() * 100.0f), extraInfo);
        }
        AdReporter.getInstance().reportExpose(PolyUnionInterstitialAd.getAdSlotOf(this.request));
        AdThreadPool.postToMain(new NotifyShownTask(this));
    }

    public void onAdReady(AdConfig config) {
        AdLog.info("adx loadCloooudInterstialAd 请求成功: " + config.code);
        // Cancelling the timeout first stops the timeout path from producing a second result for
        // this request.
        this.request.cancelTimeout();
        // The config code is turned into a price by dividing by 100, for example 350 becomes 3.5.
        PolyUnionInterstitialAd.getAdSlotOf(this.request).setPrice(config.code / 100.0f);
        // Only group index 2 with ad mode 1 takes the bidding branch below; every other
        // combination accepts the ad as returned.
        if (PolyUnionInterstitialAd.getAdSlotOf(this.request).getGroupIndex() != 2 || PolyUnionInterstitialAd.getAdSlotOf(this.request).getAdMode() != 1) {
            AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
            // Config fields go into slot fields with different names: url to slot name, name to
            // cache URL, packageName to DSP name, iconUrl to ad title, description to position id
            // and md5 to SDK version.
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setSlotName(config.url);
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setCacheUrl(config.name);
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setDspName(config.packageName);
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setAdTitle(config.iconUrl);
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setPosId(config.description);
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setSdkVersion(config.md5);
            // The loaded notification is skipped once the request's finished flag is set, so a
            // late ad is recorded on the slot but never delivered.
            if (!this.request.finished.get()) {
                AdThreadPool.postToMain(new NotifyLoadedTask(this));
            }
        } else {
            PolyUnionInterstitialAd.getAdSlotOf(this.request).setPrice(config.code / 100.0f);
            // A bid wins only if its price is strictly above both the floor (withPrice) and the
            // slot's ecpm; price 3.0 against ecpm 3.0 loses because 3.0 is not greater than 3.0.
            if (!(config.code / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) || !(config.code / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getEcpm())) {
                String str;
                // The floor message is chosen only when the price is strictly below withPrice; a
                // price equal to the floor, or one that loses only on ecpm, gets the plain
                // message.
                if (config.code / 100.0f < PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) {
                    str = "Bidding failure :竞价价格小于最低价";
                } else {
                    str = "Bidding failure";
                }
                // On a lost bid, config.description is fired as a tracking URL with the raw code
                // rather than the divided price, for example "350".
                if (!TextUtils.isEmpty(config.description)) {
                    AdExtraInfo extraInfo = new AdExtraInfo(config.md5, 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(config.description);
                    AdUtil.fireTrackingUrls(this.context, urls, String.valueOf(config.code), extraInfo);
                }
                // Request success is still reported because the SDK did return an ad; the loss is
                // reported separately through reportFailure.
                AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                if (!this.request.finished.get()) {
                    PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), str);
                    AdLog.info("Cloooud interstialAd onNoAD" + str);
                    if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                        // A null ad tells the callback this source produced nothing; the sequence
                        // number comes from nextRequestSeq on every call.
                        PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "Cloooud interstialAd onNoAD: " + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                    }
                }
            } else {
                // Marking the slot as from cache distinguishes a won bid; the config fields are
                // then copied exactly as on the non-bidding path.
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setFromCache(true);
                AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setSlotName(config.url);
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setCacheUrl(config.name);
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setDspName(config.packageName);
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setAdTitle(config.iconUrl);
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setPosId(config.description);
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setSdkVersion(config.md5);
                if (!this.request.finished.get()) {
                    AdThreadPool.postToMain(new NotifyLoadedTask(this));
                }
            }
        }
    }

    public void onAdFailed(String str) {
        AdLog.info("adx loadCloooudInterstialAd 请求失败: " + str);
        this.request.cancelTimeout();
        // The failure report always uses code "40000" and "dspInfo null"; the SDK's message goes
        // only to reportFailure and the callback.
        AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "dspInfo null");
        if (!this.request.finished.get()) {
            PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), str);
            if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, " Interstial " + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
            }
        }
    }
}
