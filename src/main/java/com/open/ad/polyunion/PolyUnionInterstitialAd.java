/*
 * Loads one interstitial ad for a single waterfall candidate and reports each outcome back through
 * a load callback. The constructor stores the candidate, callback and requested size, then runs
 * loadForDsp on a background thread. loadForDsp picks one loader method from the candidate's
 * source and subtype, and that loader builds the matching SDK request and listener. Most outcomes
 * follow the same order: cancel the timeout, report to AdReporter, stop if finished is set, append
 * an AdResult, then call callback.requestAd with this instance on success or null on failure,
 * numbered by requestSeq++. After a success, show-time listeners forward exposure, click and close
 * events to adListener.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.qualazo.saas.base.interfaces.AdViewInterstitialListener;
import com.qualazo.saas.bbtsdk.BbtInterstitial;
import com.qualazo.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qy.sdk.ads.interstitial.QYInterstitial;
import com.qy.sdk.ads.interstitial.QYInterstitialEventListener;
import com.shu.priory.IFLYInterstitialAd;
import com.shu.priory.listener.IFLYAdListener;

import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.DownloadConfirmHelper;
import ad.core.DownloadStatus;
import ad.core.ThreadUtil;
import event.AdEventData;
import app.dsp.AdLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All state is public and is written both by the loader that starts a request and by SDK listener
 * callbacks. The anonymous listeners read these fields when they fire, not when they are built. A
 * change made between load and show, such as a new adListener or a cleared self, is therefore seen
 * by later events.
 */
public class PolyUnionInterstitialAd {
    /**
     * Receives every load outcome through requestAd(candidate, ad, message, finished, seq). Each
     * call site checks it for null first, so a null callback only suppresses notifications;
     * results are still recorded.
     */
    public InterstitialLoadListener callback;
    /**
     * Only isSoundEnabled() is read in this class. It is passed to
     * ExpressInterstitialAd.setDialogFrame, gates the GDT download-confirm listener, becomes
     * IFly's download_alert parameter and sets CAdView's download dialog flag.
     */
    public AdRequestConfig config;
    /**
     * The candidate being loaded. Its source and subtype choose the loader. Bidding paths
     * overwrite its price with the value returned by the SDK, so code that reads the price after a
     * callback sees the returned bid, not the configured one.
     */
    public AdWaterfall.AdCandidate adSlot;
    public AdViewListener adListener;
    public TTNativeExpressAd toutiaoExpressAd;
    public ExpressInterstitialAd baiduExpressAd;
    /**
     * Requested width, used for the CAdView, both Toutiao express sizes and the BbtInterstitial
     * builder; height below is used the same way.
     */
    public int width;
    /**
     * Outcome log shared with the caller; addResult appends one entry per recorded outcome. If it
     * was null, addResult creates a new list that only this instance holds.
     */
    public List<AdResult> results;
    public CAdView cloudAdView;
    public int height;
    public UnifiedInterstitialAD gdtInterstitialAd;
    public IFLYInterstitialAd iflyInterstitialAd;
    public KsInterstitialAd ksInterstitialAd;
    /**
     * No method in this class starts this timer. Outcome paths call cancelTimeout, so a timer
     * assigned from outside stops once the SDK has answered, including late answers that arrive
     * after finished is set.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Holds the IFly ad view; it is created on the main thread by loadIflyInterstitial.
     */
    public RelativeLayout container;
    /**
     * Handed to the callback as the loaded ad on success. It is set at the end of the constructor
     * and cleared by ExpressInterstitialAd's cache-failure callback. After that, success callbacks
     * deliver a null ad.
     */
    public PolyUnionInterstitialAd self;
    public FullScreenVideoAd baiduFullScreenAd;
    public KsFullScreenVideoAd ksFullScreenAd;
    public TTFullScreenVideoAd toutiaoFullScreenAd;
    /**
     * Both Baidu loaders return at once while this is true. They then report no outcome and do not
     * touch the timer.
     */
    public boolean requesting = false;
    public BbtInterstitial bbtInterstitial;
    public QYInterstitial qyInterstitial;

    /**
     * Set true on each success path just before the callback. loadForDsp resets it to false, so it
     * reflects only the current load.
     */
    public boolean interstitialAdOk = false;
    /**
     * Post-incremented on every requestAd call. The first outcome of a load carries 0 and any
     * later outcome for the same instance carries 1, 2 and so on, in the order delivered.
     */
    public int requestSeq = 0;
    /**
     * When true, outcome paths stop after cancelling the timer and, in most cases, after reporting
     * to AdReporter. They skip addResult and the callback, and addResult checks the flag again
     * itself.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * The last download event seen by either TTAppDownloadListener attached here. It starts at
     * DownloadStatus.IDLE and no method resets it.
     */
    public int downloadStatus = DownloadStatus.IDLE;

    /**
     * A null context or candidate returns before any field is set, leaving callback, adSlot and
     * self null and starting no load. Otherwise the fields are stored first so the background
     * loadForDsp can read them. self is assigned after runInBackground returns.
     */
    public PolyUnionInterstitialAd(final Context context, InterstitialLoadListener callback, AdViewListener adListener,
                                   AdRequestConfig config, AdWaterfall.AdCandidate adSlot, List<AdResult> results,
                                   int width, int height) {
        if (context == null || adSlot == null) {
            return;
        }
        this.callback = callback;
        this.config = config;
        this.adSlot = adSlot;
        this.width = width;
        this.height = height;
        this.results = results;
        this.adListener = adListener;
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                loadForDsp(context);
            }
        });
        self = this;
    }

    /**
     * Registers a video listener only on a non-null ad whose image mode is one of the two video
     * values. Null ads and other modes get no listener.
     */
    public final void attachExpressVideoListener(TTNativeExpressAd ttFeedExpressAd) {
        // 5 和 15 为视频类素材
        if (ttFeedExpressAd != null && (ttFeedExpressAd.getImageMode() == 5 || ttFeedExpressAd.getImageMode() == 15)) {
            ttFeedExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }

                @Override
                public void onVideoAdStartPlay() {
                }

                @Override
                public void onVideoAdPaused() {
                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onClickRetry() {
                }
            });
        }
    }

    /**
     * Logs the flag on every call. The returned value covers only the load started by the latest
     * loadForDsp, which clears it before dispatching.
     */
    public boolean isInterstitialAdOk() {
        AdLog.info("isInterstialAdOk: " + interstitialAdOk);
        return interstitialAdOk;
    }

    /**
     * Requires an Activity context. Otherwise it fails the candidate with code 40008 before any
     * request is reported. On load, the listener reads the returned eCPM level, applies the
     * bidding check for group 2 with ad mode 1, and passes self to the callback when accepted. The
     * bid floor is set before load() is called.
     */
    public final void loadBaiduFullScreen(final Context context) {
        AdLog.error("百度全屏插屏广告开始请求");

        if (requesting) {
            return;
        }

        // The empty branch is the Activity case, which falls through to the request below.
        if (context instanceof Activity) {
        } else {
            AdLog.error("百度全屏插屏广告必须传入Activity上下文");
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            String msg = "百度全屏插屏广告必须传入Activity上下文";
            addResult(adSlot, msg);
            if (callback != null) {
                callback.requestAd(adSlot, null, "40008 百度插屏广告必须传入Activity上下文", finished.get(), requestSeq++);
            }
            return;
        }
        // The request is reported only after the context check. A rejected context therefore gives
        // a failure outcome with no matching request report.
        AdReporter.getInstance().reportAdRequest(adSlot);

        // The listener is built before baiduFullScreenAd is assigned. Its callbacks read the
        // field, which holds the ad by the time load() runs at the end of the method.
        baiduFullScreenAd = new FullScreenVideoAd(context, adSlot.getSlotId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Close is forwarded as onAdStatus with an empty string. Every close handler in this
            // class uses this same signal.
            @Override
            public void onAdClose(float v) {
                AdLog.info("BD mFullScreenVideoAd onAdDismissed 关闭");
                AdReporter.getInstance().reportClose(adSlot);
                if (adListener != null) {
                    adListener.onAdStatus("");
                }
            }

            @Override
            public void onAdShow() {
                AdLog.info("BD mFullScreenVideoAd onAdPresent 展示");
                AdReporter.getInstance().reportExpose(adSlot);
                if (adListener != null) {
                    reportShown(context, adSlot, adListener);
                }
            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onAdClick() {
                AdLog.info("BD mFullScreenVideoAd onAdClick 点击");
                AdReporter.getInstance().reportClick(adSlot);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // 广告加载失败回调
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + errorMessage);
                if (finished.get()) {
                    return;
                }
                AdLog.info("BD mFullScreenVideoAd onAdFailed请求失败" + errorMessage);
                String msg = "BD mFullScreenVideoAd onAdFailed";
                addResult(adSlot, msg);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "BD mFullScreenVideoAd onError: " + errorMessage, finished.get(), requestSeq++);
                }
            }

            @Override
            public void onAdLoaded() {
                cancelTimeout();
                try {
                    if (baiduFullScreenAd != null) {
                        adSlot.setPrice(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100);
                    }
                } catch (Throwable e) {

                }
                // Bidding check for group 2 with ad mode 1. The price must be strictly above both
                // getEcpm() and getWithPrice(). For example, a level of "800" with eCPM 10 and
                // floor 5 gives 8.0, which is not above 10, so the ad is rejected. An empty level
                // skips the check and the ad is accepted.
                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                    if (!TextUtils.isEmpty(baiduFullScreenAd.getECPMLevel())) {
                        if (!(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 > adSlot.getEcpm()) || !(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 > adSlot.getWithPrice())) {

                            // The loss notice carries the candidate's configured eCPM, not the
                            // returned level, together with fixed adn and reason values.
                            LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                            params.put("ecpm", adSlot.getEcpm());
                            params.put("adn", 1);
                            params.put("reason", "203");

                            BiddingListener biddingListener = (result, message, extra) -> {
                            };

                            baiduFullScreenAd.biddingFail(params, biddingListener);

                            // The below-floor message is chosen only when the price is under
                            // getWithPrice(). A price equal to the floor, or one that clears the
                            // floor but not getEcpm(), gets the plain message.
                            String msg1 = Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                            // sendBidNotification acts only on gdtInterstitialAd. Here it returns
                            // at once unless loadGdtInterstitial has run on this instance.
                            sendBidNotification(false, 2);
                            // A rejected bid still counts as a successful request for AdReporter,
                            // while the callback receives a null ad and an error message.
                            AdReporter.getInstance().reportRequestSuccess(adSlot);
                            if (finished.get()) {
                                return;
                            }
                            addResult(adSlot, msg1);
                            AdLog.info("mFullScreenVideoAd onNoAD" + msg1);
                            if (callback != null) {
                                // 当前广告返回失败
                                callback.requestAd(adSlot, null, "bd mFullScreenVideoAd onNoAD: " + msg1, finished.get(), requestSeq++);
                            }
                            return;
                        } else {
                            // In the accepted branch the candidate is flagged with
                            // setFromCache(true). The win notice sends the returned level string
                            // as given, not the divided price.
                            adSlot.setFromCache(true);
                            LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                            params.put("ecpm", baiduFullScreenAd.getECPMLevel());

                            BiddingListener biddingListener = (result, message, extra) -> {
                            };

                            baiduFullScreenAd.biddingSuccess(params, biddingListener);


                        }
                    }
                }
                // Success order: the result and the request report are recorded, and
                // interstitialAdOk is set, before the callback. A receiver that calls
                // isInterstitialAdOk() inside requestAd therefore sees true.
                AdLog.info("BD mFullScreenVideoAd onAdReady请求成功" + adSlot.getPrice());
                String msg = "success";
                addResult(adSlot, msg);
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                interstitialAdOk = true;
                if (callback != null) {
                    // 新广告拉取成功
                    callback.requestAd(adSlot, self, "", finished.get(), requestSeq++);
                }
            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.info("BD mFullScreenVideoAd onNoAd 请求失败");
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + "DownloadFail");
                if (finished.get()) {
                    return;
                }
                String msg = "BD mFullScreenVideoAd onNoAd";
                addResult(adSlot, msg);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "BD mFullScreenVideoAd onError: " + "DownloadFailed", finished.get(), requestSeq++);
                }
            }
        });
        // The floor is multiplied by 100, the inverse of the division applied to getECPMLevel. A
        // floor of 5.0 is sent as 500.
        baiduFullScreenAd.setBidFloor(adSlot.getWithPrice() * 100);
        baiduFullScreenAd.load();
    }

    /**
     * Cancels the timer and clears the field, so a second call does nothing. Outcome paths call it
     * before checking finished, so the timer stops even for late outcomes.
     */
    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Uses the same Activity check and 40008 failure as the full-screen loader, but builds an
     * ExpressInterstitialAd with its own listener and sets no bid floor. Success and bidding rules
     * match loadBaiduFullScreen.
     */
    public final void loadBaiduInterstitial(final Context context) {
        AdLog.error("百度插屏广告开始请求");

        if (requesting) {
            return;
        }
        if (context instanceof Activity) {
        } else {
            AdLog.error("百度插屏广告必须传入Activity上下文");
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            String msg = "百度插屏广告必须传入Activity上下文";
            addResult(adSlot, msg);
            if (callback != null) {
                callback.requestAd(adSlot, null, "40008 百度插屏广告必须传入Activity上下文", finished.get(), requestSeq++);
            }
            return;
        }

        AdReporter.getInstance().reportAdRequest(adSlot);
        baiduExpressAd = new ExpressInterstitialAd(context, adSlot.getSlotId());
        baiduExpressAd.setDialogFrame(config.isSoundEnabled());
        baiduExpressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                // Exposure is reported to AdReporter before the listener check, the same as on the
                // full-screen path.
                AdLog.info("BD InterstialAd onAdPresent 展示");
                AdReporter.getInstance().reportExpose(adSlot);
                if (adListener != null) {
                    reportShown(context, adSlot, adListener);

                }
            }

            @Override
            public void onADExposureFailed() {
                AdLog.info("BD InterstialAd onADExposureFailed 展示失败");
            }

            @Override
            public void onAdClick() {
                AdLog.info("BD InterstialAd onAdClick 点击");
                AdReporter.getInstance().reportClick(adSlot);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onADLoaded() {
                cancelTimeout();
                try {
                    if (baiduExpressAd != null) {
                        adSlot.setPrice(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100);
                    }
                } catch (Throwable e) {

                }

                // Here the empty-level test is part of the group and mode condition. An empty
                // level therefore skips bidding and goes straight to success. The comparison and
                // messages match the full-screen loader.
                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1 && !TextUtils.isEmpty(baiduExpressAd.getECPMLevel())) {
                    if (!(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100 > adSlot.getEcpm()) || !(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100 > adSlot.getWithPrice())) {

                        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                        params.put("ecpm", adSlot.getEcpm());
                        params.put("adn", 1);
                        params.put("reason", "203");

                        BiddingListener biddingListener = (result, message, extra) -> {
                        };

                        baiduExpressAd.biddingFail(params, biddingListener);
                        // With level "400" and floor 5, the price 4.0 is under the floor, so the
                        // below-floor message is chosen.
                        String msg = Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100 < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        sendBidNotification(false, 2);
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, msg);
                        AdLog.info("mBaiduInterAd onNoAD" + msg);
                        if (callback != null) {
                            // 当前广告返回失败
                            callback.requestAd(adSlot, null, "bd ScreenVideo onNoAD: " + msg, finished.get(), requestSeq++);
                        }
                        return;
                    } else {
                        adSlot.setFromCache(true);
                        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                        params.put("ecpm", baiduExpressAd.getECPMLevel());

                        BiddingListener biddingListener = (result, message, extra) -> {
                        };

                        baiduExpressAd.biddingSuccess(params, biddingListener);
                    }
                }
                AdLog.info("BD InterstialAd onAdReady 请求成功" + adSlot.getPrice());
                String msg = "success";
                addResult(adSlot, msg);
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                interstitialAdOk = true;
                if (callback != null) {
                    // 新广告拉取成功
                    callback.requestAd(adSlot, self, "", finished.get(), requestSeq++);
                }
            }

            @Override
            public void onAdCacheFailed() {
                self = null;
                AdLog.info("BD InterstialAd onAdCacheFailed 缓存失败");
            }

            @Override
            public void onAdCacheSuccess() {
                AdLog.info("BD InterstialAd onAdCacheSuccess 缓存成功");

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onAdClose() {
                AdLog.info("BD InterstialAd onAdDismissed 关闭");
                AdReporter.getInstance().reportClose(adSlot);
                if (adListener != null) {
                    adListener.onAdStatus("");
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                AdLog.info("BD InterstialAd onNoAd 请求失败" + errorMessage);
               cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + errorMessage);
                if (finished.get()) {
                    return;
                }
                String msg = "BD InterstialAd onNoAd";
                addResult(adSlot, msg);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "BD InterstialAd onError: " + errorCode + errorMessage, finished.get(), requestSeq++);
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMessage) {
                // 广告加载失败回调
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + errorMessage);
                if (finished.get()) {
                    return;
                }
                AdLog.info("BD InterstialAd onAdFailed 请求失败" + errorMessage);
                String msg = "BD InterstialAd onAdFailed";
                addResult(adSlot, msg);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "BD InterstialAd onError: " + errorCode + errorMessage, finished.get(), requestSeq++);
                }
            }
        });
        baiduExpressAd.load();
    }

    /**
     * Builds a CAdView sized width by height for the slot. Outcome handling goes to
     * CloudInterstitialListener, which receives this instance and the context. Shake is enabled
     * from isShake(), the shake level comes from getCacheTimeout(), and the download dialog flag
     * follows isSoundEnabled().
     */
    public final void loadCloudInterstitial(Context context) {
        AdLog.info("adx loadCloooudInterstialAd 开始请求: ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        cloudAdView = new CAdView(context, CAdType.InterstitialAd, adSlot.getSlotId(), width, height);
        cloudAdView.setListener(new CloudInterstitialListener(PolyUnionInterstitialAd.this, context));
        cloudAdView.setShakeEnable(adSlot.isShake());
        cloudAdView.setShakeLevel(adSlot.getCacheTimeout());
        cloudAdView.setShowDownLoadDialog(config.isSoundEnabled());
    }

    /**
     * Closes and destroys any earlier UnifiedInterstitialAD on this instance before building a new
     * one, so at most one is held per instance. Subtype 0 calls loadAD, subtype 1 calls
     * loadFullScreenAD, and any other subtype fails the candidate with 40011.
     */
    public final void loadGdtInterstitial(final Context context) {
        AdLog.info("GDT Interstitial 开始请求");
        if (gdtInterstitialAd != null) {
            gdtInterstitialAd.close();
            gdtInterstitialAd.destroy();
        }
        // loadForDsp already rejects non-Activity contexts for GDT. This second check covers
        // direct calls and, unlike the first, also reports the failure to AdReporter.
        if (!(context instanceof Activity)) {
            cancelTimeout();
            AdReporter.getInstance().reportRequestFail(adSlot, "40000", "GDT Interstitial 需要传入activity类型context");
            if (finished.get()) {
                return;
            }
            AdLog.info("GDT Interstitial 需要传入activity类型context");
            addResult(adSlot, "GDT Interstitial 需要传入activity类型context");
            if (callback != null) {
                // 当前广告返回失败
                callback.requestAd(adSlot, null, "GDT Interstitial 需要传入activity类型context ", finished.get(), requestSeq++);
            }
            return;
        }
        final UnifiedInterstitialADListener gdtInterAdListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                cancelTimeout();

                // gdtInterstitialAd is assigned only after this listener is built, so the null
                // check covers a receive with no ad stored. This path alone passes a null
                // candidate to the callback.
                if (adSlot == null || gdtInterstitialAd == null) {
                    AdReporter.getInstance().reportRequestSuccess(adSlot);
                    if (finished.get()) {
                        return;
                    }
                    String msg = "dspInfo null";
                    addResult(adSlot, msg);
                    if (callback != null) {
                        callback.requestAd(null, null, msg, finished.get(), requestSeq++);
                    }
                    return;
                }

                // The media listener is attached only after a successful receive, on the ad that
                // is now confirmed non-null.
                setGdtMediaListener(gdtInterstitialAd);

                if (config.isSoundEnabled()) {
                    // The shared DownloadConfirmHelper listener is installed only when
                    // isSoundEnabled() is true.
                    gdtInterstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }

                // getECPM() is divided by 100f, so 600 becomes 6.0. A value of 0 or below leaves
                // the previous price in place.
                if (gdtInterstitialAd != null && gdtInterstitialAd.getECPM() > 0) {
                    adSlot.setPrice(gdtInterstitialAd.getECPM() / 100f);
                }

                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                    // The rule is the same as for the other sources: the returned price must be
                    // strictly above both getEcpm() and getWithPrice(), or the ad is rejected.
                    if (!(gdtInterstitialAd.getECPM() / 100f > adSlot.getEcpm()) || !(gdtInterstitialAd.getECPM() / 100f > adSlot.getWithPrice())) {

                        // On rejection, the candidate price times 100 goes back to the ad, so a
                        // price of 6.0 is sent as 600.
                        gdtInterstitialAd.setBidECPM((int) (adSlot.getPrice() * 100));
                        String msg = gdtInterstitialAd.getECPM() / 100f < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        sendBidNotification(false, 2);
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, msg);
                        AdLog.info("GDT UnifiedInterstitialAD onNoAD" + msg);
                        if (callback != null) {
                            // 当前广告返回失败
                            callback.requestAd(adSlot, null, "Gdt ScreenVideo onNoAD: " + msg, finished.get(), requestSeq++);
                        }
                        return;
                    } else {
                        adSlot.setFromCache(true);
                    }
                }

                AdLog.info("GDT UnifiedInterstitialAD onADReceive 请求成功" + adSlot.getPrice());
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                String msg = "success";
                addResult(adSlot, msg);
                interstitialAdOk = true;
                if (callback != null) {
                    // Among the loaders in this class, only this success passes "success" as the
                    // message; the others pass an empty string.
                    callback.requestAd(adSlot, self, "success", finished.get(), requestSeq++);
                }
            }

            @Override
            public void onADExposure() {
                AdLog.info("GDT UnifiedInterstitialAD onADExposure");
                AdReporter.getInstance().reportExpose(adSlot);
                if (adListener != null) {
                    reportShown(context, adSlot, adListener);
                }
            }

            @Override
            public void onADClicked() {
                AdLog.info("GDT UnifiedInterstitialAD onADClicked");
                AdReporter.getInstance().reportClick(adSlot);
                // Two seconds after a click, the ad is closed on the main thread if the field
                // still holds it.
                AdThreadPool.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gdtInterstitialAd != null) {
                            gdtInterstitialAd.close();
                        }
                    }
                }, 2000);

                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
                AdLog.info("GDT UnifiedInterstitialAD onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                AdLog.info("GDT UnifiedInterstitialAD onADOpened");
            }

            @Override
            public void onADClosed() {
                AdLog.info("GDT UnifiedInterstitialAD onADClosed");
                AdReporter.getInstance().reportClose(adSlot);
                if (adListener != null) {
                    adListener.onAdStatus("");
                }
            }

            @Override
            public void onVideoCached() {
                AdLog.info("GDT UnifiedInterstitialAD onVideoCached");
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                cancelTimeout();
                if (finished.get()) {
                    return;
                }
                AdLog.info("GDT UnifiedInterstitialAD onRenderFail");
                if (adSlot != null && adSlot.getGroupIndex() == 2) {
                    sendBidNotification(false, 2);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (finished.get()) {
                    return;
                }
                addResult(adSlot, "GDT UnifiedInterstitialAD onNoAD" + adError.getErrorMsg());
                AdLog.info("GDT UnifiedInterstitialAD onNoAD 请求失败" + adError.getErrorMsg());
                if (adSlot.getGroupIndex() == 2) {
                    sendBidNotification(false, 2);
                }
                if (callback != null) {
                    callback.requestAd(adSlot, null, "Gdt ScreenVideo onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), finished.get(), requestSeq++);
                }
            }
        };

        // A non-empty placement tag uses the five-argument constructor, with null as the fourth
        // argument.
        if (!TextUtils.isEmpty(adSlot.getPlacementTag())) {
            gdtInterstitialAd = new UnifiedInterstitialAD((Activity) context, adSlot.getSlotId(), gdtInterAdListener, null, adSlot.getPlacementTag());
        } else {
            gdtInterstitialAd = new UnifiedInterstitialAD((Activity) context, adSlot.getSlotId(), gdtInterAdListener);
        }

        // Video creatives start muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        gdtInterstitialAd.setVideoOption(videoOption);

        // The request is reported after loadAD or loadFullScreenAD returns. An exception from the
        // load call skips the report and reaches the catch in loadForDsp.
        if (adSlot.getSubType() == 0) {
            gdtInterstitialAd.loadAD();
            AdReporter.getInstance().reportAdRequest(adSlot);
        } else if (adSlot.getSubType() == 1) {
            gdtInterstitialAd.loadFullScreenAD();
            AdReporter.getInstance().reportAdRequest(adSlot);
        } else {
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, "Gdt ad style returned error");
            if (callback != null) {
                // 当前广告返回失败
                callback.requestAd(adSlot, null, "40011 Gdt ad style returned error", finished.get(), requestSeq++);
            }
            return;
        }
    }

    /**
     * Reports the request first, then needs the SDK load manager and a numeric slot id. A missing
     * manager fails with 40010 and a bad id fails with 40009. Load results go to
     * KsInterstitialLoadListener, which receives this instance and the context.
     */
    public final void loadKsInterstitial(final Context context) {
        AdLog.info("KS interstialAd 开始请求: ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        KsLoadManager adManager = KsAdSDK.getLoadManager();
        if (adManager == null) {
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, "KsAdSDK.getAdManager() == null");
            if (callback != null) {
                callback.requestAd(adSlot, null, "40010" + "KsAdSDK.getAdManager() == null", finished.get(), requestSeq++);
            }
            return;
        }

        long id = 0;
        try {
            // Slot ids must parse as a long. "12345" becomes 12345, while "abc" throws
            // NumberFormatException and fails the candidate with the exception text in the
            // message.
            id = Long.parseLong(adSlot.getSlotId());
        } catch (Exception e) {
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, " KsAdSDK onError: " + e.toString());
            if (callback != null) {
                callback.requestAd(adSlot, null, "40009 KsAdSDK onError: " + e.toString(), finished.get(), requestSeq++);
            }
            return;
        }
        KsScene scene = new KsScene.Builder(id).build();
        // A non-empty placement tag is set on the scene as its bid response.
        if (!TextUtils.isEmpty(adSlot.getPlacementTag())) {
            scene.setBidResponse(adSlot.getPlacementTag());
        }
        adManager.loadInterstitialAd(scene, new KsInterstitialLoadListener(PolyUnionInterstitialAd.this, context));
    }

    /**
     * Reports the request before the Activity check. A non-Activity context therefore produces
     * both a request report and a failure report, followed by a failure callback.
     */
    public final void loadMxInterstitial(Context context) {
        AdLog.info("MX Interstitial 开始请求");
        AdReporter.getInstance().reportAdRequest(adSlot);
        if (!(context instanceof Activity)) {
            cancelTimeout();
            AdReporter.getInstance().reportRequestFail(adSlot, "40000", "MX Interstitiall 需要传入activity类型context");
            if (finished.get()) {
                return;
            }
            AdLog.info("MX Interstitial 需要传入activity类型context");
            addResult(adSlot, "MX Interstitial 需要传入activity类型context");
            if (callback != null) {
                // 当前广告返回失败
                callback.requestAd(adSlot, null, "MX Interstitial 需要传入activity类型context ", finished.get(), requestSeq++);
            }
            return;
        }
        qyInterstitial = new QYInterstitial((Activity) context, adSlot.getSlotId(), new QYInterstitialEventListener() {
            @Override
            public void onInterstitialReceive() {
                //广告加载成功
            }

            @Override
            public void onInterstitialPresent() {
                //广告展示成功
            }

            @Override
            public void onInterstitialFailed(String error) {
                //广告加载失败
            }

            @Override
            public void onInterstitialDismissed() {
                //广告关闭
            }

            @Override
            public void onInterstitialPresentFail() {
                //广告展示失败
            }

            @Override
            public void onInterstitialClicked() {
                //广告点击
            }
        });
        qyInterstitial.loadAD();
    }

    /**
     * Builds a request for the slot with ad type 2. It is sent only when AiClkAdManager returns a
     * non-null request object.
     */
    public final void loadQmInterstitial(Context context) {
        AdLog.info("QM loadQMAdLoader 开始请求: " + adSlot.getSlotId());
        AdReporter.getInstance().reportAdRequest(adSlot);
        AdRequestParam reqParam = new AdRequestParam.Builder()
                .adslotID(adSlot.getSlotId())
                .adType(2)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                })
                .build();

        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        if (multiAdRequest != null) {
            // 调用对象方法获取发起广告请求
            multiAdRequest.invokeADV(reqParam);
        }
    }

    /**
     * Requests a table-screen ad for the slot, passing 3000 as the loader's timeout argument.
     */
    public final void loadTanxInterstitial(Context context) {
        AdLog.info("tanx loadTanxAdLoader 开始请求: ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        ITanxAdLoader adLoader = TanxSdk.getSDKManager().createAdLoader(context);
        TanxAdSlot mAdSlot = new TanxAdSlot.Builder().pid(adSlot.getSlotId()).build();

        adLoader.loadTableScreenAd(mAdSlot, new ITanxAdLoader.OnAdLoadListener<ITanxTableScreenExpressAd>() {
            @Override
            public void onAdError(int errorCode, String errorMsg) {

            }

            @Override
            public void onAdLoaded(ITanxTableScreenExpressAd data) {

            }
        }, 3000);
    }

    /**
     * Requests one express interaction ad sized width by height, with a 640 by 320 image size and
     * deep links allowed. TtExpressLoadListener handles results and receives this instance and the
     * context.
     */
    public final void loadToutiaoInterstitial(final Context context) {
        AdLog.info("TT InterstialAd 开始请求");
        AdReporter.getInstance().reportAdRequest(adSlot);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlotTt = new AdSlot.Builder()
                .setCodeId(adSlot.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        ttAdNative.loadInteractionExpressAd(adSlotTt, new TtExpressLoadListener(PolyUnionInterstitialAd.this, context));
    }

    /**
     * Full-screen variant with orientation 1 and an express size of width by height. loadForDsp
     * routes here only after confirming the context is an Activity.
     */
    public final void loadToutiaoFullScreen(final Context context) {
        AdLog.info("TT new InterstialAd 开始请求");
        AdReporter.getInstance().reportAdRequest(adSlot);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlotTt = new AdSlot.Builder()
                .setCodeId(adSlot.getSlotId())
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        ttAdNative.loadFullScreenVideoAd(adSlotTt, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + code + message);
                if (finished.get()) {
                    return;
                }
                AdLog.info("TT new InterstialAd onError"  + "请求失败" + code + message);
                addResult(adSlot, "TT new InterstialAd onError" + code + message);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "TT new InterstialAd onError: " + code + message, finished.get(), requestSeq++);
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                cancelTimeout();
                // A null ad fails the candidate with 40010 and is reported as a request failure.
                if (ad == null) {
                    AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onFullScreenVideoAdLoad mTtInterstialAd null");
                    if (finished.get()) {
                        return;
                    }
                    addResult(adSlot, "onFullScreenVideoAdLoad mTtInterstialAd null");
                    if (callback != null) {
                        // 当前广告返回失败
                        callback.requestAd(adSlot, null, "40010 onFullScreenVideoAdLoad mTtInterstialAd null", finished.get(), requestSeq++);
                    }
                    return;
                }
                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                    float price = 0;
                    float price2 = 0;

                    // A missing or empty best eCPM is treated as 0. In the bidding group this loses
                    // against any non-negative floor.
                    price = (ad.getMediationManager().getBestEcpm() == null || TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) ? 0 : Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                    // Best eCPM is divided by 100, so "2500" gives 25.0. That price is stored
                    // before the comparison, so a rejected bid still leaves it on the candidate.
                    price2 = price / 100;
                    adSlot.setPrice(price2);

                    // The price must be strictly above both the floor and the candidate eCPM. With
                    // 25.0 against a floor of 25.0 it is rejected; 25.0 < 25.0 is false, so the
                    // plain failure message is used.
                    if (!(price2 > adSlot.getWithPrice()) || !(price2 > adSlot.getEcpm())) {
                        String msg = price2 < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, msg);
                        AdLog.info("TT interstialAd onNoAD" + msg);
                        if (callback != null) {
                            // 当前广告返回失败
                            callback.requestAd(adSlot, null, "KS interstialAd onNoAD: " + msg, finished.get(), requestSeq++);
                        }
                        return;
                    } else {
                        adSlot.setFromCache(true);
                    }
                }
                AdLog.info("TT new InterstialAd onFullScreenVideoAdLoad 请求成功" + adSlot.getPrice());
                String msg = "success";
                addResult(adSlot, msg);
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                // The ad is stored and both listeners are attached before the callback, so a
                // receiver that shows it at once already has the handlers in place.
                toutiaoFullScreenAd = ad;
                setFullScreenInteractionListener(context, toutiaoFullScreenAd);
                setFullScreenDownloadListener(toutiaoFullScreenAd);
                interstitialAdOk = true;
                if (callback != null) {
                    callback.requestAd(adSlot, self, "", finished.get(), requestSeq++);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLog.info("TT new InterstialAd onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLog.info("TT new InterstialAd onFullScreenVideoCached");
            }
        });
    }

    /**
     * Clears any earlier full-screen ad, then loads by numeric slot id in the same way as
     * loadKsInterstitial. The request report comes after the load call is issued, or after the
     * callback on the missing-manager path, rather than before loading as in most loaders.
     */
    public void loadKsFullScreen(final Context context) {
        AdLog.info("KS requestFullScreenAd 开始请求: ");
        ksFullScreenAd = null;
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, "KsAdSDK.getAdManager() == null");
            if (callback != null) {
                callback.requestAd(adSlot, null, "40010" + "KsAdSDK.getAdManager() == null", finished.get(), requestSeq++);
            }
            AdReporter.getInstance().reportAdRequest(adSlot);
            return;
        }

        long id = 0;
        try {
            id = Long.parseLong(adSlot.getSlotId());
        } catch (Exception e) {
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, " KsAdSDK onError: " + e.toString());
            if (callback != null) {
                callback.requestAd(adSlot, null, "40009 KsAdSDK onError: " + e.toString(), finished.get(), requestSeq++);
            }
            return;
        }
        KsScene scene = new KsScene.Builder(id).build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                AdLog.info("KS requestFullScreenAd onFullScreenVideoResult: ");
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                cancelTimeout();
                // A null or empty list fails the candidate. Only the first element is used, and a
                // null first element also fails.
                if (list == null || list.size() == 0) {
                    AdReporter.getInstance().reportRequestFail(adSlot, "40000", "KS interstialAd list null or empty");
                    if (finished.get()) {
                        return;
                    }
                    addResult(adSlot, "KS interstialAd list null or empty");
                    if (callback != null) {
                        // 当前广告返回失败
                        callback.requestAd(adSlot, null, "40010 KS interstialAd list null or empty", finished.get(), requestSeq++);
                    }
                    return;
                }

                ksFullScreenAd = list.get(0);
                if (ksFullScreenAd == null)
                {
                    AdReporter.getInstance().reportRequestFail(adSlot, "40000", "KS interstialAd return null");
                    if (finished.get()) {
                        return;
                    }
                    addResult(adSlot, "KS interstialAd return null");
                    if (callback != null) {
                        // 当前广告返回失败
                        callback.requestAd(adSlot, null, "40010KS interstialAd return null", finished.get(), requestSeq++);
                    }
                    return;
                }

                // getECPM() is divided by 100f and becomes the price only when positive. Inside
                // the bidding group the next step sets it even when it is zero.
                if (ksFullScreenAd.getECPM() > 0) {
                    adSlot.setPrice(ksFullScreenAd.getECPM() / 100f);
                }

                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                    adSlot.setPrice(ksFullScreenAd.getECPM() / 100f);
                    // With ECPM 900, floor 5 and candidate eCPM 10, the price 9.0 clears the floor
                    // but not 10, so the ad is rejected with the plain message.
                    if (!(ksFullScreenAd.getECPM() / 100f > adSlot.getWithPrice()) || !(ksFullScreenAd.getECPM() / 100f > adSlot.getEcpm())) {
                        String msg = ksFullScreenAd.getECPM() / 100f < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, msg);
                        AdLog.info("KS interstialAd onNoAD" + msg);
                        if (callback != null) {
                            // 当前广告返回失败
                            callback.requestAd(adSlot, null, "KS interstialAd onNoAD: " + msg, finished.get(), requestSeq++);
                        }
                        return;
                    } else {
                        adSlot.setFromCache(true);
                        // A winning bid is sent back as the candidate price times 100, so 12.0
                        // becomes 1200.
                        ksFullScreenAd.setBidEcpm((int) (adSlot.getPrice()* 100));
                    }
                }

                AdLog.info("KS requestFullScreenAd 请求成功 " + adSlot.getPrice());
                String msg = "success";
                addResult(adSlot, msg);
                AdReporter.getInstance().reportRequestSuccess(adSlot);

                // The interaction listener is attached before the callback. Play errors go to
                // adListener.onAdFailed, and video start is the event that calls onAdLoaded for
                // this ad type.
                ksFullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onVideoPlayError(int i1, int i2) {
                        if (adListener != null) {
                            adListener.onAdFailed("KS mKsFullScreenVideoAd onVideoPlayError: " + i1 + "---" + i2);
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLog.info("KS mKsFullScreenVideoAd onPageDismiss");
                        AdReporter.getInstance().reportClose(adSlot);
                        if (adListener != null) {
                            adListener.onAdStatus("");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        AdLog.info("KS mKsFullScreenVideoAd onAdClicked");
                        AdReporter.getInstance().reportClick(adSlot);
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdEventData eventData = new AdEventData() {
                        };
                        if (adListener != null) {
                            adListener.onAdLoaded(eventData);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                }
                );
                interstitialAdOk = true;
                if (callback != null) {
                    callback.requestAd(adSlot, self, "", finished.get(), requestSeq++);
                }
            }
            @Override
            public void onError(int code, String msg) {
                // The code and message are joined with no separator in the report, and with a dash
                // in the recorded result.
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + code + msg);
                if (finished.get()) {
                    return;
                }
                AdLog.info("KS requestFullScreenAd onError:" + "请求失败 " + code + "-" + msg);
                addResult(adSlot, "KS requestFullScreenAd onError: " + code + "-" + msg);
                if (callback != null) {
                    // 当前广告返回失败
                    callback.requestAd(adSlot, null, "Ks requestFullScreenAd onError: " + code + msg, finished.get(), requestSeq++);
                }
            }
        });
        AdReporter.getInstance().reportAdRequest(adSlot);
    }

    /**
     * Runs on the background thread from the constructor. It clears interstitialAdOk, records the
     * load time on the candidate, and dispatches on getSource(). For BAIDU, TOUTIAO and KUAISHOU,
     * subtype 1 picks the full-screen loader and any other value picks the half-screen one. A
     * source with no case fails with 40006 without adding a result.
     */
    public final void loadForDsp(final Context context) {
        try {
            interstitialAdOk = false;
            adSlot.recordLoadTime();
            switch (adSlot.getSource()) {
                case IFLY:
                    loadIflyInterstitial(context);
                    break;
                case BAIDU:
                    // 百度全屏插屏
                    if (adSlot.getSubType() == 1) {
                        loadBaiduFullScreen(context);
                    } else {
                        // 百度半屏插屏
                        loadBaiduInterstitial(context);
                    }
                    break;
                case TOUTIAO:
                    if (adSlot.getSubType() == 1) {
                        // Only the TOUTIAO full-screen path requires an Activity here; the
                        // half-screen loader gets any context.
                        if (context instanceof Activity) {
                        } else {
                            cancelTimeout();
                            if (finished.get()) {
                                return;
                            }
                            addResult(adSlot, " Toutiao new InsertAd 需要传入activity类型context参数");
                            if (callback != null) {
                                // 当前广告返回失败
                                callback.requestAd(adSlot, null, "40008 Toutiao new InsertAd 需要传入activity类型context参数", finished.get(), requestSeq++);
                            }
                            return;
                        }
                        loadToutiaoFullScreen(context);
                    } else {
                        loadToutiaoInterstitial(context);
                    }
                    break;
                case KUAISHOU:
                    if (adSlot.getSubType() == 1) {
                        loadKsFullScreen(context);
                    } else {
                        loadKsInterstitial(context);
                    }
                    break;
                case GDT:
                    // Non-Activity contexts are rejected before loadGdtInterstitial runs, so its
                    // own check never reports for calls that come through here.
                    if (!(context instanceof Activity)) {
                        cancelTimeout();
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, "GDT InsertAd 需要传入activity类型context参数");
                        if (callback != null) {
                            // 当前广告返回失败
                            callback.requestAd(adSlot, null, "40008 GDT InsertAd 需要传入activity类型context参数", finished.get(), requestSeq++);
                        }
                        return;
                    }
                    loadGdtInterstitial(context);
                    break;
                case BBS:
                    loadBbsInterstitial(context);
                    break;
                case CLOOOUD:
                    loadCloudInterstitial(context);
                    break;
                case MX:
                    loadMxInterstitial(context);
                    break;
                case QM:
                    loadQmInterstitial(context);
                    break;
                case TANX:
                    loadTanxInterstitial(context);
                    break;
                default:
                    cancelTimeout();
                    if (finished.get()) {
                        return;
                    }
                    if (callback != null) {
                        // 当前广告返回失败
                        callback.requestAd(adSlot, null, "40006 不可用的dsp广告位", finished.get(), requestSeq++);
                    }
                    break;
            }
        } catch (Exception e) {
            // An exception thrown synchronously by a loader fails the candidate. Exceptions raised
            // later in SDK callbacks are not caught here.
            e.printStackTrace();
            cancelTimeout();
            if (finished.get()) {
                return;
            }
            addResult(adSlot, "loadForDsp onError: " + e);
            if (callback != null) {
                callback.requestAd(adSlot, null, "loadForDsp onError: " + e, finished.get(), requestSeq++);
            }
        }
    }

    /**
     * Signals a show by calling viewListener.onAdLoaded with a new empty AdEventData. The context
     * and candidate arguments play no part in the result.
     */
    public final void reportShown(final Context context,  final AdWaterfall.AdCandidate adDsp, final AdViewListener viewListener) {
        AdEventData eventData = new AdEventData() {
        };
        viewListener.onAdLoaded(eventData);
    }

    /**
     * Tracks downloads only for ads whose interaction type is the download value. Each event
     * overwrites downloadStatus, and the write is skipped when the value is unchanged.
     */
    public final void setExpressDownloadListener(TTNativeExpressAd ad) {
        // 4 为下载类广告
        if (ad != null && ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                    if (downloadStatus != DownloadStatus.ACTIVE) {
                        downloadStatus = DownloadStatus.ACTIVE;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                    if (downloadStatus != DownloadStatus.PAUSED) {
                        downloadStatus = DownloadStatus.PAUSED;
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                    if (downloadStatus != DownloadStatus.FAILED) {
                        downloadStatus = DownloadStatus.FAILED;
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (downloadStatus != DownloadStatus.FINISHED) {
                        downloadStatus = DownloadStatus.FINISHED;
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (downloadStatus != DownloadStatus.INSTALLED) {
                        downloadStatus = DownloadStatus.INSTALLED;
                    }
                }
            });
        }
    }

    /**
     * Builds an AdResult from the candidate's owner ids, source name, source type, strategy sort
     * and current price, so a price set by a bidding check appears in the entry. Status is 1 only
     * for the exact message "success" and 0 otherwise. Nothing is added once finished is true.
     */
    public final void addResult(AdWaterfall.AdCandidate adDsp, String msg) {
        if (finished.get()) {
            return;
        }
        AdResult result = new AdResult(adDsp.getOwnerAppId(), adDsp.getOwnerSlotId(),
                msg, adDsp.getSource().getName(), adDsp.getSourceType(),
                adDsp.getStrategySort(), adDsp.getPrice());
        result.setStatus(msg.equals("success") ? 1 : 0);
        result.setSlotId(adDsp.getSlotId());
        if (results == null) {
            results = new ArrayList<>();
        }
        results.add(result);
    }

    /**
     * Does nothing unless both a GDT ad and a candidate are present. Both notices send the
     * candidate price times 100, cast to int, so a price of 12.5 is sent as 1250.
     */
    public void sendBidNotification(boolean won, int lossReason) {
        if (gdtInterstitialAd == null) {
            return;
        }
        if (adSlot == null) {
            return;
        }
        if (!won) {
            // The loss notice carries the given reason and a fixed string for the winner id.
            gdtInterstitialAd.sendLossNotification((int) (adSlot.getPrice() * 100), lossReason, "WinAdnID");
        } else {
            gdtInterstitialAd.sendWinNotification((int) (adSlot.getPrice() * 100));
        }
    }


    /**
     * Posts the whole setup to the main thread, where the ad view is created and added to
     * container. A null result from createInterstitialAd fails the candidate; otherwise the
     * request parameters are set before loadAd.
     */
    public final void loadIflyInterstitial(final Context context) {

        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                AdLog.info("IFly loadInterstitial 开始请求: " + adSlot.getSlotId());
                AdReporter.getInstance().reportAdRequest(adSlot);
                // The container fills the parent's width, wraps its height and centres the ad
                // view.
                container = new RelativeLayout(context);
                container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                container.setGravity(Gravity.CENTER);
                //step1:创建IFLYInterstitialAd
                iflyInterstitialAd = IFLYInterstitialAd.createInterstitialAd(context, adSlot.getSlotId());
                //step1.1:检测初始化状态
                if (iflyInterstitialAd == null) {
                    AdLog.info("IFLY " + "loadBanner" + " " + "创建广告失败，配置不正确" + "----" + adSlot.getSlotId());
                    cancelTimeout();
                    AdReporter.getInstance().reportRequestFail(adSlot, "40000", "IFly配置不正确，请参考文档");
                    if (finished.get()) {
                        return;
                    }
                    addResult(adSlot, "IFly配置不正确，请参考文档");
                    if (callback != null) {
                        // 当前广告返回失败
                        callback.requestAd(adSlot, null, " Interstial " + "IFly配置不正确，请参考文档", finished.get(), requestSeq++);
                    }
                    return ;
                }

                //step2:设置广告请求参数
                iflyInterstitialAd.setParameter("oaid", DeviceIdUtils.getOaid());
                iflyInterstitialAd.setParameter("download_alert", config.isSoundEnabled());
                // settle_type is "1" when the ad mode is 1 and "0" otherwise. bid_floor is the
                // floor as a string, so 5.0 is sent as "5.0".
                iflyInterstitialAd.setParameter("settle_type", adSlot.getAdMode() == 1 ? "1" : "0");
                iflyInterstitialAd.setParameter("bid_floor", "" + adSlot.getWithPrice());

                container.addView(iflyInterstitialAd);

                //step3:调用接口加载广告
                iflyInterstitialAd.loadAd(new IFLYAdListener() {
                    // Latch for one request. The first of onAdDismissed or onAdFailed sets it, and
                    // later calls to either return at once, so at most one failure outcome is
                    // reported.
                    public boolean done = false;

                    @Override
                    public void onAdDismissed() {
                        if (done) {
                            return;
                        }
                        done = true;
                    }

                    @Override
                    public void onAdFailed(com.shu.priory.config.AdError adError) {
                        if (done) {
                            return;
                        }
                        done = true;
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, "IFly interstialAd onAdFailed " + adError.getErrorCode() + adError.getErrorDescription());
                        if (callback != null) {
                            callback.requestAd(adSlot, null, " Interstial " + "IFLY onNoAd:" + adError.getErrorCode() + "---" + adError.getErrorDescription(), finished.get(), requestSeq++);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdExposure() {

                    }
                });
            }
        });
    }

    public AdWaterfall.AdCandidate getAdSlot() {
        return adSlot;
    }

    /**
     * On show, the price is refreshed from the show eCPM when one is present, so "3000" sets 30.0
     * before the exposure report. Otherwise the price from load time stays.
     */
    public final void setFullScreenInteractionListener(final Context context, TTFullScreenVideoAd ttFullVideoAd) {
        //step6:设置广告互动监听回调
        ttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                float price = 0;
                price = adSlot.getPrice();

                float price2 = 0;
                if (ttFullVideoAd != null && ttFullVideoAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(ttFullVideoAd.getMediationManager().getShowEcpm().getEcpm())) {
                    price2 = Float.parseFloat(ttFullVideoAd.getMediationManager().getShowEcpm().getEcpm());
                    price = price2 / 100;
                    adSlot.setPrice(price);
                }
                AdLog.info("TT new InterstialAd onAdShow " + " price = " + adSlot.getPrice());
                AdReporter.getInstance().reportExpose(adSlot);
                if (adListener != null) {
                    reportShown(context, adSlot, adListener);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.info("TT new InterstialAd onAdVideoBarClick");
                AdReporter.getInstance().reportClick(adSlot);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                AdLog.info("TT new InterstialAd onAdDismissed");
                AdReporter.getInstance().reportClose(adSlot);
                if (adListener != null) {
                    adListener.onAdStatus("");
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.info("TT new InterstialAd onVideoComplete");
            }

            @Override//直接跳过播放回调，视频播放未结束
            public void onSkippedVideo() {
                AdLog.info("TT new InterstialAd onSkippedVideo");
            }
        });
    }

    /**
     * Logs each download event and records it in downloadStatus, the same field the express
     * download listener writes.
     */
    public final void setFullScreenDownloadListener(TTFullScreenVideoAd ttFullVideoAd) {
        ttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLog.info("TT new InterstialAd onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.info("TT new InterstialAd onDownloadActive");
                if (downloadStatus != DownloadStatus.ACTIVE) {
                    downloadStatus = DownloadStatus.ACTIVE;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.info("TT new InterstialAd onDownloadPaused");
                if (downloadStatus != DownloadStatus.PAUSED) {
                    downloadStatus = DownloadStatus.PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.info("TT new InterstialAd onDownloadFailed");
                if (downloadStatus != DownloadStatus.FAILED) {
                    downloadStatus = DownloadStatus.FAILED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLog.info("TT new InterstialAd onDownloadFinished");

                if (downloadStatus != DownloadStatus.FINISHED) {
                    downloadStatus = DownloadStatus.FINISHED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLog.info("TT new InterstialAd onInstalled");
                if (downloadStatus != DownloadStatus.INSTALLED) {
                    downloadStatus = DownloadStatus.INSTALLED;
                }
            }
        });
    }

    /**
     * Replaces the show-time listener. Callbacks read the field each time they fire, so the new
     * listener receives every event from then on.
     */
    public void setAdListener(AdViewListener listener) {
        this.adListener = listener;
    }

    /**
     * Attaches a media listener to the given ad. onADReceive calls it only after confirming the ad
     * is non-null.
     */
    public final void setGdtMediaListener(UnifiedInterstitialAD gdtInterstitialAd) {
        gdtInterstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoReady(long videoDuration) {
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });
    }

    /**
     * Builds a BbtInterstitial for the slot key, sized width by height, and requests it at once.
     * Its listener handles both the load outcome and the show events.
     */
    public final void loadBbsInterstitial(final Context context) {
        AdLog.info("BBS loadBBSAdLoader 开始请求: " + adSlot.getSlotId());
        AdReporter.getInstance().reportAdRequest(adSlot);

        bbtInterstitial = new BbtInterstitial.Builder(context)
                .setKey(adSlot.getSlotId())
                .setWidth(width)
                .setHeight(height)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdDisplay() {
                        AdLog.info("BbtInterstitial onADExposure");
                        AdReporter.getInstance().reportExpose(adSlot);
                        if (adListener != null) {
                            reportShown(context, adSlot, adListener);
                        }
                    }

                    @Override
                    public void onAdClick(String s) {
                        AdLog.info("BbtInterstitial onADClicked");
                        AdReporter.getInstance().reportClick(adSlot);
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdFailed(BbtError nativeErrorCode) {
                        // Group 2 candidates also get a loss notification before the callback, as
                        // on the GDT no-ad path.
                        cancelTimeout();
                        AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onNoAD: " + nativeErrorCode.getMsg());
                        if (finished.get()) {
                            return;
                        }
                        addResult(adSlot, "BbtInterstitial onNoAD" + nativeErrorCode.getMsg());
                        AdLog.info("BbtInterstitial onNoAD" + nativeErrorCode.getMsg());
                        if (adSlot.getGroupIndex() == 2) {
                            sendBidNotification(false, 2);
                        }
                        if (callback != null) {
                            callback.requestAd(adSlot, null, "BBS ScreenVideo onNoAD: " + nativeErrorCode.getMsg(), finished.get(), requestSeq++);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AdLog.info("BbtInterstitial onADClosed");

                        AdReporter.getInstance().reportClose(adSlot);

                        if (adListener != null) {
                            adListener.onAdStatus("");
                        }
                    }

                    @Override
                    public void onAdReady() {
                        AdLog.info("BBS InterstialAd onAdReady 请求成功");
                        cancelTimeout();
                        // bbtInterstitial is assigned only when build() returns, so a ready event
                        // with no ad stored fails the candidate.
                        if (bbtInterstitial == null) {
                            AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onNoAD: ad is null");
                            if (finished.get()) {
                                return;
                            }
                            addResult(adSlot, "BbtInterstitial onNoAD ad is null");
                            AdLog.info("BbtInterstitial onNoAD ad is null");
                            if (adSlot.getGroupIndex() == 2) {
                                sendBidNotification(false, 2);
                            }
                            if (callback != null) {
                                callback.requestAd(adSlot, null, "QM ScreenVideo onNoAD: ad is null", finished.get(), requestSeq++);
                            }
                            return;
                        }
                        if (bbtInterstitial.getECPM() > 0) {
                            // The price is getECPM() divided by 100 and cast to float, set only
                            // when getECPM() is positive.
                            adSlot.setPrice((float) (bbtInterstitial.getECPM() / 100));
                        }
                        if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                            // Unlike the other sources, this check uses >=, so ties pass. A price
                            // equal to both getEcpm() and getWithPrice() is accepted.
                            if (!(bbtInterstitial.getECPM() / 100 >= adSlot.getEcpm()) || !(bbtInterstitial.getECPM() / 100 >= adSlot.getWithPrice())) {
                                String msg = bbtInterstitial.getECPM() / 100 < adSlot.getWithPrice() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                                sendBidNotification(false, 2);
                                AdReporter.getInstance().reportRequestSuccess(adSlot);
                                if (finished.get()) {
                                    return;
                                }
                                addResult(adSlot, msg);
                                AdLog.info("BbtInterstitial onNoAD" + msg);
                                if (callback != null) {
                                    // 当前广告返回失败
                                    callback.requestAd(adSlot, null, "BbtInterstitial onNoAD: " + msg, finished.get(), requestSeq++);
                                }
                                return;
                            } else {
                                adSlot.setFromCache(true);
                            }
                        }
                        AdLog.info("BbtInterstitial onAdReady 请求成功");
                        String msg = "success";
                        addResult(adSlot, msg);
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        interstitialAdOk = true;
                        if (callback != null) {
                            callback.requestAd(adSlot, self, "", finished.get(), requestSeq++);
                        }
                    }

                }).build();
        bbtInterstitial.requestInterstitial();
    }

    /**
     * These static accessors and setters give code that holds an instance access to its fields and
     * helpers, for example the listener objects built with this instance in the loaders.
     */
    public static AdWaterfall.AdCandidate getAdSlotOf(PolyUnionInterstitialAd ad) {
        return ad.adSlot;
    }

    public static InterstitialLoadListener getCallback(PolyUnionInterstitialAd ad) {
        return ad.callback;
    }

    public static AdViewListener getAdListener(PolyUnionInterstitialAd ad) {
        return ad.adListener;
    }

    public static PolyUnionInterstitialAd getSelf(PolyUnionInterstitialAd ad) {
        return ad.self;
    }

    public static void setSelf(PolyUnionInterstitialAd ad, PolyUnionInterstitialAd self) {
        ad.self = self;
    }

    public static TTNativeExpressAd getToutiaoExpressAd(PolyUnionInterstitialAd ad) {
        return ad.toutiaoExpressAd;
    }

    public static void setToutiaoExpressAd(PolyUnionInterstitialAd ad, TTNativeExpressAd expressAd) {
        ad.toutiaoExpressAd = expressAd;
    }

    public static KsInterstitialAd getKsInterstitialAd(PolyUnionInterstitialAd ad) {
        return ad.ksInterstitialAd;
    }

    public static void setKsInterstitialAd(PolyUnionInterstitialAd ad, KsInterstitialAd interstitialAd) {
        ad.ksInterstitialAd = interstitialAd;
    }

    public static void setInterstitialAdOk(PolyUnionInterstitialAd ad, boolean ok) {
        ad.interstitialAdOk = ok;
    }

    /** The sequence number of the next outcome (see requestSeq). */
    public static int nextRequestSeq(PolyUnionInterstitialAd ad) {
        // Post-increment: with requestSeq at 3 this returns 3 and leaves the field at 4.
        return ad.requestSeq++;
    }

    /**
     * Delegates to addResult, so the status still follows the message: "success" records 1, and
     * nothing is added once finished is true.
     */
    public static void reportFailure(PolyUnionInterstitialAd ad, AdWaterfall.AdCandidate slot, String msg) {
        ad.addResult(slot, msg);
    }

    /**
     * Delegates to reportShown, which calls listener.onAdLoaded with an empty event.
     */
    public static void showAd(PolyUnionInterstitialAd ad, Context context, AdWaterfall.AdCandidate slot, AdViewListener listener) {
        ad.reportShown(context, slot, listener);
    }

    /**
     * Delegates to setExpressDownloadListener, which attaches a listener only to download-type
     * ads.
     */
    public static void attachExpressDownload(PolyUnionInterstitialAd ad, TTNativeExpressAd expressAd) {
        ad.setExpressDownloadListener(expressAd);
    }

    /**
     * Delegates to the instance method, which attaches a listener only to video image modes.
     */
    public static void attachExpressVideoListener(PolyUnionInterstitialAd ad, TTNativeExpressAd expressAd) {
        ad.attachExpressVideoListener(expressAd);
    }
}
