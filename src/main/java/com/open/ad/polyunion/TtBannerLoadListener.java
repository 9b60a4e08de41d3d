/*
 * Handles the TT express banner load result for one BannerAdManager. A failed or empty load fails
 * the candidate. Otherwise the first ad is stored in ttExpressAd, priced against the floor in
 * bidding mode, recorded as a success and rendered. Render results and later show, click and
 * dislike events arrive through TtExpressInteractionListener and bindDislikeCallback, so the
 * manager reaches the strategy only after onRenderSuccess.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.dsp.AdLog;

import java.util.List;

public class TtBannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final BannerAdManager manager;
    public final Context context;

    public TtBannerLoadListener(BannerAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.info("TT ExpressBanner onError:请求失败 " + code + message);
        // The error is reported even after a timeout; only the record and the strategy call are
        // skipped once finished.
        manager.cancelTimer();
        AdReporter.getInstance().reportRequestFail(manager.bidConfig, "40000", "onError: " + code + message);
        if (manager.finished.get()) return;
        manager.recordResult(manager.bidConfig, message);
        manager.strategy.showItem(manager.bidConfig, null, "TT ExpressBanner onError: " + code + message, manager.finished.get(), manager.requestCount++);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        manager.cancelTimer();
        // With a null context nothing further happens.
        if (context == null) return;
        if (ads == null || ads.size() == 0) {
            AdReporter.getInstance().reportRequestFail(manager.bidConfig, "40000", "onNativeExpressAdLoad: ads null");
            if (manager.finished.get()) return;
            manager.recordResult(manager.bidConfig, "onNativeExpressAdLoad: ads null");
            manager.strategy.showItem(manager.bidConfig, null, "40010 TT onNativeExpressAdLoad: ads null", manager.finished.get(), manager.requestCount++);
            return;
        }
        // Only the first ad is used.
        manager.ttExpressAd = ads.get(0);
        // A null first ad is reported as a failure in both cases; the record and the strategy call
        // happen only before the timeout.
        if (manager.ttExpressAd == null) {
            // 上报用户请求失败
            if (manager.finished.get()) {
                AdReporter.getInstance().reportRequestFail(manager.bidConfig, "40000", "onNativeExpressAdLoad: ads null");
                return;
            }
            manager.recordResult(manager.bidConfig, "onNativeExpressAdLoad: ads null");
            AdReporter.getInstance().reportRequestFail(manager.bidConfig, "40000", "onNativeExpressAdLoad: ads null");
            manager.strategy.showItem(manager.bidConfig, null, "40010 TT onNativeExpressAdLoad: ads null", manager.finished.get(), manager.requestCount++);
            return;
        }
        // Bidding with group index 2 and ad mode 1 uses the mediation best ECPM, a string in
        // hundredths, so "1250" gives 12.5, which must exceed getWithPrice. Without a best ECPM
        // the price is 0, which passes only when the floor is negative.
        if (manager.bidConfig.getGroupIndex() == 2 && manager.ttExpressAd != null && manager.bidConfig.getAdMode() == 1) {
            // 获取竞胜的ecpm
            float price = 0f;
            if (manager.ttExpressAd.getMediationManager().getBestEcpm() != null && !TextUtils.isEmpty(manager.ttExpressAd.getMediationManager().getBestEcpm().getEcpm())) {
                price = Float.parseFloat(manager.ttExpressAd.getMediationManager().getBestEcpm().getEcpm());
            }
            // The parsed price is stored before the comparison, so a losing bid keeps it in
            // bidConfig for recordResult.
            manager.bidConfig.setPrice(price / 100f);
            if (price / 100f > manager.bidConfig.getWithPrice()) {
                manager.bidConfig.setPrice(price / 100f);
                manager.bidConfig.setFromCache(true);
            } else {
                if (manager.bidConfig.getGroupIndex() == 2) {
                    manager.sendBidNotification(false, 2);
                }
                // A loss still counts as a request success for AdReporter.
                AdReporter.getInstance().reportRequestSuccess(manager.bidConfig);
                if (manager.finished.get()) return;
                manager.recordResult(manager.bidConfig, "Bidding failure :竞价价格小于最低价");
                AdLog.info("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                if (manager.strategy != null) {
                    manager.strategy.showItem(manager.bidConfig, null, "TT ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", manager.finished.get(), manager.requestCount++);
                }
                return;
            }
        }

        AdLog.info("TT ExpressBanner 请求成功，ecpm:" + manager.bidConfig.getPrice());
        // Success is recorded before rendering, so a later render failure adds a second result.
        manager.recordResult(manager.bidConfig, "success");
        AdReporter.getInstance().reportRequestSuccess(manager.bidConfig);

        // Show, click and render events go to TtExpressInteractionListener.
        manager.ttExpressAd.setExpressInteractionListener(new TtExpressInteractionListener(this));
        //dislike设置
        if (manager.ttExpressAd != null) {
            // The dislike dialog needs an Activity; with any other context the problem is only
            // logged and no dislike handling is attached.
            if (context instanceof Activity) {
                //dislike设置
                manager.bindDislikeCallback(manager.ttExpressAd, (Activity) context);
            } else {
                AdLog.error("Banner广告需要传入Activity类型参数");
            }
        }
        //可选，下载监听设置
        BannerAdManager.TtDownloadListener listener;
        // A download listener is attached only when create returns one, for interaction type 4.
        if ((listener = BannerAdManager.TtDownloadListener.create(manager.ttExpressAd)) != null) {
            manager.ttExpressAd.setDownloadListener(listener);
        }
        // 设置轮播间隔
        if (manager.refreshInterval > 0) {
            // The value is multiplied by 1000, so 30 gives 30000; zero or a negative value leaves
            // the interval unset.
            manager.ttExpressAd.setSlideIntervalTime(manager.refreshInterval * 1000);
        }

        // 进行渲染
        manager.ttExpressAd.render();
    }
}
