/*
 * Receives CLOOOUD banner events for one BannerAdManager and turns them into reports, strategy
 * calls and callback calls. onAdReady prices the ad, applies the bidding floor and copies the
 * returned AdConfig fields into bidConfig. It then stores the banner view as totalView and posts
 * TotalViewTask to offer the manager to the strategy. Show, click and dismiss events report to
 * AdReporter and post a task, so the callback runs on the main thread. onAdShow reads back the
 * tracking URL that onAdReady saved.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CAdViewListener;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdThreadPool;
import app.dsp.AdLog;

import java.util.ArrayList;

public class CloudBannerListener implements CAdViewListener {
    public final BannerAdManager manager;
    public final Context context;
    public final CAdView view;

    public CloudBannerListener(BannerAdManager manager, Context context, CAdView view) {
        this.manager = manager;
        this.context = context;
        this.view = view;
    }

    @Override
    public void onAdSwitch() {
    }

    @Override
    public void onAdShow() {
        // The ad title holds the AdConfig iconUrl saved by onAdReady, and the sdk version holds
        // its md5. The title is fired as a tracking URL with the price in hundredths as text, so a
        // price of 12.5 gives "1250.0".
        if (!TextUtils.isEmpty(manager.bidConfig.getAdTitle())) {
            AdExtraInfo info = new AdExtraInfo(manager.bidConfig.getSdkVersion(), 0,
                    0, 0, 0, 0,
                    0, 0L, 0L);
            ArrayList<String> list = new ArrayList<>();
            list.add(manager.bidConfig.getAdTitle());
            AdUtil.fireTrackingUrls(context, list, String.valueOf(manager.bidConfig.getPrice() * 100f), info);
        }
        AdReporter.getInstance().reportExpose(manager.bidConfig);
        AdThreadPool.postToMain(new ShowReportTask(this));
    }

    @Override
    public void onAdClick(String tag) {
        AdReporter.getInstance().reportClick(manager.bidConfig);
        AdThreadPool.postToMain(new ClickTask(this));
    }

    @Override
    public void onAdDismissed() {
        AdReporter.getInstance().reportClose(manager.bidConfig);
        AdThreadPool.postToMain(new DismissTask(this));
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onPlayCompleted() {

    }


    @Override
    public void onAdReady(AdConfig adConfig) {
        manager.cancelTimer();
        // A response that arrives after the timeout is dropped without a record.
        if (manager.finished.get()) return;
        // A null AdConfig records nothing and makes no strategy call.
        if (adConfig != null) {
            // code is the price in hundredths, so 1250 gives 12.5.
            manager.bidConfig.setPrice(adConfig.code / 100f);
            AdLog.info("adx loadCloooudBanner 请求成功: " + adConfig.code);
            if (manager.bidConfig.getGroupIndex() == 2 && manager.ttExpressAd != null && manager.bidConfig.getAdMode() == 1) {
                // This uses float division, so a code of 1299 counts as 12.99 and wins against a
                // floor of 12.0.
                if (adConfig.code / 100f <= manager.bidConfig.getWithPrice()) {
                    if (manager.bidConfig.getGroupIndex() == 2) {
                        manager.sendBidNotification(false, 2);
                    }
                    // On a loss, a non-empty description is fired as a loss tracking URL, with the
                    // raw code as text and the md5 in AdExtraInfo.
                    if (!TextUtils.isEmpty(adConfig.description)) {
                        // 上报竞败
                        AdExtraInfo info = new AdExtraInfo(adConfig.md5, 0,
                                0, 0, 0, 0,
                                0, 0L, 0L);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(adConfig.description);
                        AdUtil.fireTrackingUrls(context, list, String.valueOf(adConfig.code), info);
                    }

                    // A loss still counts as a request success for AdReporter.
                    AdReporter.getInstance().reportRequestSuccess(manager.bidConfig);
                    if (manager.finished.get()) return;
                    manager.recordResult(manager.bidConfig, "Bidding failure :竞价价格小于最低价");
                    AdLog.info("CloooudBannerView Bidding failure :竞价价格小于最低价");
                    if (manager.strategy != null) {
                        manager.strategy.showItem(manager.bidConfig, null, "Cloooud banner onNoAD: Bidding failure :竞价价格小于最低价", manager.finished.get(), manager.requestCount++);
                    }
                    return;
                }
                manager.bidConfig.setPrice(adConfig.code / 100f);
                manager.bidConfig.setFromCache(true);
            }
            AdReporter.getInstance().reportRequestSuccess(manager.bidConfig);

            // The values are stored under these setters as they stand; onAdShow later reads the ad
            // title and sdk version back.
            manager.bidConfig.setSlotName(adConfig.url);
            manager.bidConfig.setCacheUrl(adConfig.name);
            manager.bidConfig.setDspName(adConfig.packageName);
            manager.bidConfig.setPosId(adConfig.description);
            manager.bidConfig.setAdTitle(adConfig.iconUrl);
            manager.bidConfig.setSdkVersion(adConfig.md5);

            // The banner view is taken here. TotalViewTask then runs onViewClick on the main
            // thread, and getAdView serves totalView when the earlier view fields are null.
            manager.totalView = view.getBannerTotalView();
            AdThreadPool.postToMain(new TotalViewTask(this));
        }
    }

    @Override
    public void onAdFailed(String reason) {
        manager.cancelTimer();
        AdLog.info("adx loadCloooudBanner 请求失败: " + reason);
        AdReporter.getInstance().reportRequestFail(manager.bidConfig, "40000", reason);
        // The failure is reported before the finished check, so late failures still reach
        // AdReporter.
        if (manager.finished.get()) return;
        manager.recordResult(manager.bidConfig, reason);
        manager.strategy.showItem(manager.bidConfig, null, " banner " + reason, manager.finished.get(), manager.requestCount++);
    }

}
