/*
 * Receives the outcome of a cloud native video ad request and feeds it back into the
 * NativeAdLoader that created it. A failure, or a null or empty list, cancels the loader's timer
 * and ends in reportResult plus notifyFailure. A filled list sets the candidate's price and may
 * run the bid comparison. It then replaces the loader's responses with one NativeAdsResponse per
 * ad and posts a CloudSuccessTask to the main thread to deliver them. The five final fields carry
 * everything the callbacks need, because the SDK callbacks pass no other context.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.listener.CNativeVideoAdListener;
import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.AdReporter;
import com.open.ad.polyunion.AdUtil;

import ad.core.AdExtraInfo;
import ad.core.AdResult;
import ad.core.AdThreadPool;

import app.dsp.AdLog;

import java.util.ArrayList;

public class CloudVideoAdListener implements CNativeVideoAdListener {
    public final NativeAdLoader loader;
    public final AdResult result;
    public final AdWaterfall.AdCandidate candidate;
    public final Context context;
    public final int index;

    @Override
    public void onAdFailed(final String msg) {
        // The timer is cancelled first so the timeout cannot fire after the SDK has answered.
        loader.cancelTimer();
        AdLog.info("adx" + " loadCloooudNativeAd" + " 请求失败 " + msg);
        // The failure is reported to AdReporter even after a timeout; only the result update and
        // notifyFailure are skipped then.
        AdReporter.getInstance().reportRequestFail(candidate,
                "40000", "onNoAD: " + msg);
        // After a timeout, the failure is dropped.
        if (loader.timedOut.get()) return;
        loader.reportResult(result, candidate, "onError: " + msg);
        loader.notifyFailure(result, "onError: " + msg);
    }

    @Override
    public void onAdReady(final ArrayList<CNativeVideoResponse> adList) {
        loader.cancelTimer();
        // A null or empty list fails the load like onAdFailed, but without the AdReporter failure
        // call.
        if (adList == null || adList.size() == 0) {
            if (loader.timedOut.get()) return;
            loader.reportResult(result, candidate, "onError: Null or empty ad list");
            loader.notifyFailure(result, "onError: Null or empty ad list");
            return;
        }
        CNativeVideoResponse adData = adList.get(0);
        if (null != adData) {
            AdLog.info("adx" + " loadCloooudNativeAd" + " 请求成功 " + adData.getPrice());
            // Prices are divided by 100, so a reported 1250 becomes 12.5 on the candidate.
            candidate.setPrice(adData.getPrice() / 100f);
        }
        //比价逻辑
        if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
            if ((adData.getPrice() / 100f) < candidate.getEcpm()||(adData.getPrice() / 100f) < candidate.getWithPrice()) {
                String msg = "Bidding failure";
                if (((adData.getPrice() / 100f) < candidate.getWithPrice())) {
                    msg = "Bidding failure :" + "竞价价格小于最低价";
                }
                // A lost bid is still reported to AdReporter as a request success.
                AdReporter.getInstance().reportRequestSuccess(candidate);
                AdLog.info("KS NativeExpressAd onADLoaded: " + msg);
                // When the bid data has a loss URL, that URL is fired once with the raw, undivided
                // price as a string.
                if (!TextUtils.isEmpty(adData.getBidData().getLossUrl())) {
                    AdExtraInfo adExtraInfo = new AdExtraInfo(adData.getBidId(),
                            0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> addLossPirce = new ArrayList<>();
                    addLossPirce.add(adData.getBidData().getLossUrl());
                    AdUtil.fireTrackingUrls(context, addLossPirce, String.valueOf(adData.getPrice()), adExtraInfo);
                }
                // There is no timedOut check here, but reportResult stops writing once the load
                // has timed out.
                loader.reportResult(result, candidate, msg);
                loader.notifyFailure(result, msg);
                return;
            } else {
                candidate.setFromCache(true);
            }
        }
        AdReporter.getInstance().reportRequestSuccess(candidate);
        // The loader's list is replaced through setResponses, and any ad whose response comes back
        // null is skipped.
        NativeAdLoader.setResponses(loader, new ArrayList<>());
        for (int i = 0; i < adList.size(); i++) {
            CNativeVideoResponse data = adList.get(i);
            NativeAdsResponse response =
                    NativeAdsResponse
                            .createCloooudResponse(context, data, candidate);
            if (null != response) {
                // Each kept ad overwrites the candidate's price, so the last kept ad's price is
                // the one left.
                candidate.setPrice(data.getPrice() / 100f);
                NativeAdLoader.getResponses(loader).add(response);
            }
        }
        // Delivery is posted to the main thread, where CloudSuccessTask reads this listener's
        // fields and the loader's current responses.
        AdThreadPool.postToMain(new CloudSuccessTask(this));
    }

    public CloudVideoAdListener(
            final NativeAdLoader loader,
            final AdResult result,
            final AdWaterfall.AdCandidate candidate,
            final Context context,
            final int index) {
        this.loader = loader;
        this.result = result;
        this.candidate = candidate;
        this.context = context;
        this.index = index;
    }

}
