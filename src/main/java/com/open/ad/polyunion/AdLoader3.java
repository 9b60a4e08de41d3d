/*
 * Loads one rewarded-video ad for a single waterfall candidate from the network that its source
 * names, and hands the outcome to an AdCallbackSource. load2 records the load time, starts a
 * countdown timer and then runs dispatchLoad off the calling thread, which calls one per-network
 * loader. The network callbacks cancel the timer, report to AdReporter, add an AdResult to the
 * shared results list, and call onAdResult with either a CachedAdEntry that wraps this loader or
 * null. The shared timedOut flag is set when the timer finishes, and it makes most later failure
 * paths return without a second result; requestCount numbers each onAdResult call. After a load,
 * isAdReady and the stored ad fields serve the show phase, where the per-network callbacks forward
 * show, click, reward and close events to the AdListener2.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qy.sdk.ads.rewardvideo.QYRewardVideo;
import com.qy.sdk.ads.rewardvideo.QYRewardVideoEventListener;
import com.shu.priory.IFLYVideoAd;
import com.shu.priory.listener.IFLYVideoListener;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.DownloadConfirmHelper;
import ad.core.SdkState;
import ad.core.ThreadUtil;
import event.AdEventData;
import listener.AdListener2;
import app.dsp.AdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader3 {
    public Context context;
    public AdRequestConfig requestConfig;
    /**
     * Receives playback events (show, click, reward, complete, close). The network callbacks read
     * this field when each event fires, so setRewardListener changes where later events go.
     */
    public AdListener2 rewardListener;
    /**
     * Receives exactly the load outcome: a cache entry plus price on success, or null, 0 and a
     * message on failure or timeout.
     */
    public AdCallbackSource loadCallback;
    /**
     * The candidate being loaded; loaders read its slot id, source, group index, ad mode and
     * floors from it, and write the winning price and ad metadata back into it.
     */
    public AdWaterfall.AdCandidate adSlot;
    /**
     * Each of these ad fields is set only by its own network's loader, and isAdReady checks them
     * in a fixed order to decide which network's readiness to report.
     */
    public CAdView cloudAdView;
    public TTRewardVideoAd toutiaoAd;
    public RewardVideoAD gdtAd;
    public KsRewardVideoAd ksAd;
    public RewardVideoAd baiduAd;
    /**
     * Created by startTimeout and cleared by cancelTimeout; when it is null, no timeout is
     * pending.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Shared list owned by the caller; recordResult appends one AdResult per reported outcome
     * until the timeout flag is set.
     */
    public List<AdResult> results;
    public IFLYVideoAd iflyAd;
    public IMultiAdObject qmAd;
    public QYRewardVideo mxAd;
    /**
     * Reset to false when an IFLY load starts; isAdReady returns this value for the IFLY source.
     */
    public boolean iflyReady = false;
    public ITanxAdLoader tanxLoader;
    public ITanxRewardExpressAd tanxAd;
    /**
     * Post-incremented on every onAdResult call, so the first outcome carries 0, the next 1, and
     * so on, including a timeout followed by a late success.
     */
    public int requestCount = 0;
    /**
     * Set to true only in the BAIDU download-success path; isAdReady requires both this flag and
     * the ad's own isReady.
     */
    public boolean baiduLoaded;
    /**
     * Becomes true once the timer finishes; guarded paths check it after reporting to AdReporter,
     * so network statistics are still sent but the caller gets no second result.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * Only stores the references; no request is made until load2 (or dispatchLoad) is called.
     */
    public AdLoader3(Context context, AdListener2 rewardListener, AdCallbackSource loadCallback, AdRequestConfig mAdRequestConfig, AdWaterfall.AdCandidate adSlot, List<AdResult> results) {
        this.rewardListener = rewardListener;
        this.context = context;
        this.loadCallback = loadCallback;
        this.requestConfig = mAdRequestConfig;
        this.adSlot = adSlot;
        this.results = results;
    }

    public final void loadMxAd() {
        AdLog.info("MX loadTanxSucceed 开始请求 ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // QYRewardVideo is constructed with an Activity, so any other kind of context fails the
        // request at once instead of being cast.
        if (!(context instanceof Activity)) {
            AdLog.info("MX RewardVideoAd  请求失败 mContext is no Activity");
            // The timer is cancelled before the flag check, so a pending timeout cannot fire after
            // this definite failure; if the timer already fired, the check below drops the
            // duplicate result.
            cancelTimeout();
            AdReporter.getInstance().reportRequestFail(adSlot, "4000", "onError:  mContext is no Activity");
            if (timedOut.get()) return;
            loadCallback.onAdResult(null, 0, " mContext is no Activity", timedOut.get(), requestCount++);
            return;
        }
        // Assigning mxAd here is what isAdReady checks; for this source it returns true as soon as
        // the field is non-null.
        mxAd = new QYRewardVideo((Activity) context, adSlot.getSlotId(), new QYRewardVideoEventListener() {
            @Override
            public void onVideoPrepared() {

            }

            @Override
            public void onReward(@NonNull Map<String, Object> map) {

            }

            @Override
            public void onRewardVideoShow() {

            }

            @Override
            public void onRewardVideoClick() {

            }

            @Override
            public void onRewardVideoClose() {

            }

            @Override
            public void onRewardVideoShowFailed(int i, String s) {

            }

            @Override
            public void onRewardVideoLoadFailed(int i, String s) {

            }

            @Override
            public void onVideoBufferingUpdate(int percent) {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onRewardVideoLoadSuccess() {

            }

            @Override
            public void onVideoCached() {

            }
        });

        mxAd.loadAD();
    }

    public final void loadQmAd() {
        AdLog.info("QM loadTanxSucceed 开始请求 ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // Builds the request with the candidate's slot id and ad type 4; the attached listener
        // only implements the splash callbacks and returns false from the error hook.
        AdRequestParam mADRequestParam = new AdRequestParam.Builder()
                .adslotID(adSlot.getSlotId())
                .adType(4)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onSplashAdLoad(int i) {

                    }

                    @Override
                    public void onSplashAdReady() {

                    }

                    @Override
                    public boolean onSplashAdError(int i, String s) {
                        return false;
                    }
                })
                .build();
        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        // When the manager gives no request object, the method returns without calling
        // loadCallback, so the timer started by load2 is what eventually reports this candidate.
        if (multiAdRequest == null) {
            return;
        }
        multiAdRequest.invokeADV(mADRequestParam);
    }

    public final void loadToutiaoAd() {
        AdLog.info("TT RewardVideo 开始请求: ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // The real display density scales the accepted image size below from density-independent
        // units to pixels.
        DisplayMetrics display = DeviceIdUtils.getRealDisplayMetrics(context);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        // Width comes from requestConfig.getAdType() and height from getLoadTimeout(), each
        // multiplied by density; with density 3 and values 360 and 640 the slot asks for 1080 x
        // 1920 pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adSlot.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize((int) (requestConfig.getAdType() * display.density), (int) (requestConfig.getLoadTimeout() * display.density))
                .setUserID("")
                .setOrientation(SdkState.getOrientation() != 1 ? 2 : 1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashShakeButton(adSlot.isShake()).build())
                .setMediaExtra("");

        // A fixed 500 x 500 express view size is requested only for candidates whose ad type is 0.
        if (adSlot.getAdType() == 0) {
            builder.setExpressViewAcceptedSize(500, 500);
        }

        AdSlot ttAdSlot = builder.build();

        adNative.loadRewardVideoAd(ttAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.info("TT RewardVideo onError: 请求失败" + code + message);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + code + message);
                if (timedOut.get()) return;
                reportResult(AdLoader3.this, adSlot, "TT RewardVideo onError: " + code + message);
                loadCallback.onAdResult(null, 0, "onError: " + code + message, timedOut.get(), requestCount++);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The try block catches NumberFormatException thrown by Float.parseFloat on the
                // ecpm strings, and turns it into a null result unless the timeout has already
                // fired.
                try {
                    cancelTimeout();
                    // A null ad is reported as a failed request and as a null result, but only
                    // when the timeout has not fired yet.
                    if (ad == null) {
                        AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onRewardVideoAdLoad ad null");
                        if (timedOut.get()) return;
                        reportResult(AdLoader3.this, adSlot, "onRewardVideoAdLoad ad null");
                        loadCallback.onAdResult(null, 0, "40010 onRewardVideoAdLoad ad null", timedOut.get(), requestCount++);
                        return;
                    }
                    // The bidding check needs group index 2, ad mode 1 and a non-null ad.
                    if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1 && ad != null) {
                        // Starts from the slot's own price and switches to the mediation manager's
                        // best ecpm string when one is present; for example, "350" gives price 350
                        // and the slot stores 3.5.
                        float price = adSlot.getPrice();
                        if (ad.getMediationManager().getBestEcpm() != null && !TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                            float ecppm = Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                            price = ecppm;
                            adSlot.setPrice(ecppm / 100);
                        }
                        // Both floors are compared with price divided by 100; with price 350, an
                        // ecpm floor of 4.0 fails with the plain message, and a getWithPrice floor
                        // of 5.0 fails with the lower-than-minimum message.
                        if ((price / 100) < adSlot.getEcpm()
                                || (price / 100) < adSlot.getWithPrice()) {
                            String failDesc = "Bidding failure";
                            if (((price / 100) < adSlot.getWithPrice())) {
                                failDesc = "Bidding failure :竞价价格小于最低价";
                            } else {
                                failDesc = "Bidding failure";
                            }
                            // A lost bid still counts as a successful request for reporting,
                            // because the network did return an ad.
                            AdReporter.getInstance().reportRequestSuccess(adSlot);
                            if (timedOut.get()) return;
                            reportResult(AdLoader3.this, adSlot, failDesc);
                            loadCallback.onAdResult(null, 0, failDesc, timedOut.get(), requestCount++);
                            return;
                        } else {
                            // Marks the candidate as having won the bid in this group.
                            adSlot.setFromCache(true);
                        }
                    }
                    AdLog.info("TT RewardVideo onRewardVideoAdLoad 请求成功 ecpm:" + adSlot.getPrice());
                    reportResult(AdLoader3.this, adSlot, "success");
                    AdReporter.getInstance().reportRequestSuccess(adSlot);
                    // Storing the ad here is what isAdReady and getToutiaoAd later see; the
                    // listeners below are attached before the result is handed out.
                    toutiaoAd = ad;
                    ad.setShowDownLoadBar(true);
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // At show time, the show ecpm replaces the slot price (divided by
                            // 100), so the exposure report and the AdEventData dispatch use the
                            // price actually served.
                            float price = adSlot.getPrice();
                            if (ad != null && ad.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(ad.getMediationManager().getShowEcpm().getEcpm())) {
                                price = Float.parseFloat(ad.getMediationManager().getShowEcpm().getEcpm());
                                adSlot.setPrice(price / 100);
                            }

                            AdLog.info("TT RewardVideo onAdShow 展示");
                            AdReporter.getInstance().reportExpose(adSlot);
                            // reportShow forwards to attachListener, which sends an AdEventData to
                            // the reward listener's onResult.
                            reportShow(AdLoader3.this, context, adSlot, rewardListener);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            AdLog.info("TT RewardVideo onAdVideoBarClick 点击");
                            AdReporter.getInstance().reportClick(adSlot);
                            rewardListener.onAdClick("");
                        }

                        @Override
                        public void onAdClose() {
                            AdLog.info("TT RewardVideo onAdClose 关闭");
                            AdReporter.getInstance().reportClose(adSlot);
                            rewardListener.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            AdLog.info("TT RewardVideo onVideoComplete 完成");
                            rewardListener.onVideoComplete();
                        }

                        @Override
                        public void onVideoError() {
                            AdLog.info("TT RewardVideo onVideoError 播放错误");
                            rewardListener.onAdFailed("TT RewardVideo onVideoError");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            AdLog.info("TT RewardVideo onRewardVerify:激励 " + isRewardValid + ",");
                            // The reward is granted only when the network marks it valid;
                            // onRewardVerify below only logs.
                            if (isRewardValid) rewardListener.onAdReward();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            AdLog.info("TT RewardVideo onRewardVerify:激励 " + rewardVerify + "," + rewardAmount + "," + rewardName + "");
                        }

                        @Override
                        public void onSkippedVideo() {
                            AdLog.info("TTRewardVideo Ad onSkippedVideo");
                        }
                    });
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });

                    // The entry carries the source and slot id and wraps this loader as its
                    // detail, so whoever consumes it can reach the loaded ad through the static
                    // getters.
                    AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                    cache.setSource(adSlot.getSource());
                    cache.setLabel(adSlot.getSlotId());
                    cache.setDetail(AdLoader3.this);

                    if (getToutiaoAd(cache.getDetail()) != null) {
                        cache.setAdInfo(adSlot);
                        // The success path has no timedOut early return; it passes the flag
                        // through, so a late success still reaches the callback marked as timed
                        // out.
                        loadCallback.onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
                    } else {
                        if (timedOut.get()) return;
                        loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                    }
                } catch (NumberFormatException e) {
                    if (timedOut.get()) return;
                    loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLog.info("TT RewardVideo onRewardVideoCached");
            }
        });
    }

    public final void loadTanxAd() {
        AdLog.info("tanx loadTanxSucceed 开始请求 ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // The tanx slot is built only from the candidate's slot id and a fixed media uid; the load
        // call passes 3000 as its last argument, alongside the listener.
        TanxAdSlot mAdSlot = new TanxAdSlot.Builder()
                .pid(adSlot.getSlotId()) //请求资源位
                .setMediaUid("测试demo")
                .build();

        // 创建 TanxAdLoader 实例
        tanxLoader = TanxSdk.getSDKManager().createAdLoader(context);

        // 加载广告数据
        tanxLoader.loadRewardAd(mAdSlot, new ITanxAdLoader.OnRewardAdLoadListener<ITanxRewardExpressAd>() {
            @Override
            public void onLoadError(int errorCode, String errorMsg) {
                AdLog.info("tanx loadTanxSucceed 请求失败 " + errorCode + "," + errorMsg);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + errorCode + errorMsg);
                if (timedOut.get()) return;
                reportResult(AdLoader3.this, adSlot, "TT RewardVideo onError: " + errorCode + errorMsg);
                loadCallback.onAdResult(null, 0, "onError: " + errorCode + errorMsg, timedOut.get(), requestCount++);
            }

            @Override
            public void onLoadSuccess(ITanxRewardExpressAd ad) {
                cancelTimeout();
                tanxAd = ad;
                AdLog.info("tanx loadTanxSucceed 请求成功 ");
                reportResult(AdLoader3.this, adSlot, "success");
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                cache.setSource(adSlot.getSource());
                cache.setLabel(adSlot.getSlotId());
                cache.setDetail(AdLoader3.this);
                cache.setAdInfo(adSlot);
                loadCallback.onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
            }
        }, 3000);
    }


    /**
     * Nulling the field makes repeated calls no-ops, so every callback can call this without
     * checking whether another one already did.
     */
    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Ignores the context and candidate arguments and delivers an empty anonymous AdEventData to
     * the listener's onResult.
     */
    public final void attachListener(Context context, AdWaterfall.AdCandidate adSlot, AdListener2 listener) {
        listener.onResult(new AdEventData() {
        });
    }

    /**
     * A null candidate starts no timer, so that load can only end through its network callbacks.
     */
    public final void startTimeout(AdWaterfall.AdCandidate adSlot) {
        if (adSlot == null) {
            return;
        }
        // The timeout is in seconds from the owner: getWaitSeconds normally, or getFloorPrice when
        // ad mode is 1. For example, 3 becomes 3000 ms, and 0 falls back to 2000 ms.
        double time = adSlot.getOwner().getWaitSeconds();
        if (adSlot.getAdMode() == 1) {
            time = adSlot.getOwner().getFloorPrice();
        }
        if (time == 0) {
            time = 2000d;
        } else {
            time = time * 1000d;
        }
        // The 100 ms tick interval is unused because onTick is empty; only onFinish matters.
        timeoutTimer = new CountDownTimer((long) time, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The result is recorded before timedOut is set, because recordResult ignores
                // calls once the flag is true; swapping these lines would lose the "Timeout"
                // entry.
                reportResult(AdLoader3.this, adSlot, "Timeout");
                timedOut.set(true);
                // The timeout result is sent with timed-out set to true and the next request
                // index; a network result arriving later can still produce a further onAdResult
                // through the paths that do not return early.
                if (getLoadCallback(AdLoader3.this) != null)
                    getLoadCallback(AdLoader3.this).onAdResult(null, 0, "40000Timeout", timedOut.get(), requestCount++);
            }
        }.start();
    }

    /**
     * Does nothing once the timeout has fired. Status is 1 only for the exact message "success"
     * and 0 for every failure, bidding loss or timeout text.
     */
    public final void recordResult(AdWaterfall.AdCandidate adSlot, String msg) {
        if (timedOut.get()) return;
        // The price is read at this moment, so recording after the bidding price has been written
        // to the slot captures the network's ecpm.
        AdResult result = new AdResult(adSlot.getOwnerAppId(), adSlot.getOwnerSlotId(), msg, adSlot.getSource().getName(), adSlot.getSourceType(), adSlot.getStrategySort(), adSlot.getPrice());
        result.setStatus(msg.equals("success") ? 1 : 0);
        result.setSlotId(adSlot.getSlotId());
        results.add(result);
    }

    /**
     * Selects the loader for the candidate's source. Only synchronous exceptions thrown during the
     * request setup are caught here, such as a non-numeric KUAISHOU slot id; these are printed and
     * leave the timer as the only reporter.
     */
    public final void dispatchLoad() {
        try {
            switch (adSlot.getSource()) {
                case TOUTIAO:
                    loadToutiaoAd();
                    break;
                case CLOOOUD:
                    loadCloudAd();
                    break;
                case GDT:
                    loadGdtAd();
                    break;
                case KUAISHOU:
                    loadKuaishouAd();
                    break;
                case BAIDU:
                    loadBaiduAd();
                    break;
                case IFLY:
                    loadIflyAd();
                    break;
                case QM:
                    loadQmAd();
                    break;
                case TANX:
                    loadTanxAd();
                    break;
                case MX:
                    loadMxAd();
                    break;
                // An unknown source reports failure immediately instead of waiting for the
                // timeout.
                default:
                    cancelTimeout();
                    if (timedOut.get()) return;
                    loadCallback.onAdResult(null, 0, "40006 不可用的dsp广告位", timedOut.get(), requestCount++);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first non-null ad field decides the answer, in the order GDT, CLOOOUD, TOUTIAO, MX,
     * KUAISHOU, BAIDU, IFLY, QM, TANX. Any Throwable from a network call yields false.
     */
    public boolean isAdReady() {
        try {
            if (gdtAd != null) {
                // An unshown GDT ad answers with isValid; an already shown one falls through to
                // the final false.
                if (!gdtAd.hasShown()) {
                    AdLog.error("GDT RewardVideo is expire");
                    return gdtAd.isValid();
                } else {
                    AdLog.error("RewardVideo has Shown!");
                }
            } else if (cloudAdView != null) {
                return cloudAdView.isVideoAdOk();
            } else if (toutiaoAd != null) {
                return true;
            } else if (mxAd != null) {
                return true;
            } else if (ksAd != null) {
                return ksAd.isAdEnable();
            } else if (baiduAd != null) {
                return baiduLoaded && baiduAd.isReady();
            } else if (iflyAd != null) {
                return iflyReady;
            } else if (qmAd != null) {
                return true;
            } else if (tanxAd != null) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * Without a candidate nothing happens, not even a callback.
     */
    public void load2() {
        if (adSlot == null) return;
        // The load time is recorded and the timer is created on the calling thread before the
        // network request moves to a background thread, so the timeout window covers the whole
        // request.
        adSlot.recordLoadTime();
        startTimeout(adSlot);
        ThreadUtil.runAsync(new Runnable() {
            @Override
            public void run() {
                runDispatch(AdLoader3.this);
            }
        });
    }

    public final void loadBaiduAd() {
        AdLog.info("BaiduSDK RewardAd 开始请求");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // Reset so that isAdReady cannot report a previous load as ready while this one runs.
        baiduLoaded = false;
        RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {

            // For BAIDU, download success of the video, not onAdLoaded, is the load-success event
            // that produces the result.
            @Override
            public void onVideoDownloadSuccess() {
                try {
                    cancelTimeout();
                    // A malformed ecpm level is ignored here and leaves the previous slot price in
                    // place; the bidding check below reparses it, and a failure there is caught by
                    // the outer catch.
                    try {
                        if (baiduAd != null && !TextUtils.isEmpty(baiduAd.getECPMLevel())) {
                            adSlot.setPrice(Float.parseFloat(baiduAd.getECPMLevel()) / 100);
                        }
                    } catch (Throwable e) {
                    }
                    // The bid is checked only in group 2 with ad mode 1 and a non-empty ecpm
                    // level; for example, level "300" gives 3.0 against the slot's ecpm and
                    // getWithPrice floors.
                    if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1 && baiduAd != null && !TextUtils.isEmpty(baiduAd.getECPMLevel())) {
                        if ((Float.parseFloat(baiduAd.getECPMLevel()) / 100) < adSlot.getEcpm() || (Float.parseFloat(baiduAd.getECPMLevel()) / 100) < adSlot.getWithPrice()) {

                            String failDesc = "Bidding failure";
                            if (((Float.parseFloat(baiduAd.getECPMLevel()) / 100) < adSlot.getWithPrice())) {
                                failDesc = "Bidding failure :竞价价格小于最低价";
                            } else {
                                failDesc = "Bidding failure";
                            }

                            // The loss is reported to the network with the slot's ecpm, and the
                            // fixed values 1 and "203" for "adn" and "reason"; the bidding
                            // listener ignores the reply.
                            LinkedHashMap<String, Object> lossData = new LinkedHashMap<>();
                            lossData.put("ecpm", adSlot.getEcpm());
                            lossData.put("adn", 1);
                            lossData.put("reason", "203");
                            BiddingListener biddingListener = (success, msg, extra) -> {};
                            baiduAd.biddingFail(lossData, biddingListener);
                            AdReporter.getInstance().reportRequestSuccess(adSlot);
                            if (timedOut.get()) return;
                            reportResult(AdLoader3.this, adSlot, failDesc);
                            loadCallback.onAdResult(null, 0, failDesc, timedOut.get(), requestCount++);
                            return;
                        } else {
                            // On a win the candidate is marked, and the raw ecpm level string is
                            // sent through biddingSuccess.
                            adSlot.setFromCache(true);
                            LinkedHashMap<String, Object> lossData = new LinkedHashMap<>();
                            lossData.put("ecpm", baiduAd.getECPMLevel());

                            BiddingListener biddingListener = (success, msg, extra) -> {};
                            baiduAd.biddingSuccess(lossData, biddingListener);
                            AdLog.info("bdu RewardVideoAd onADLoad For successful");
                        }
                    }
                    AdLog.info("BaiduSDK RewardAd onVideoDownloadSuccess 请求成功" + adSlot.getPrice());
                    // Readiness is flagged only after any bidding loss has returned, so a lost bid
                    // never makes isAdReady true.
                    baiduLoaded = true;
                    reportResult(AdLoader3.this, adSlot, "success");
                    AdReporter.getInstance().reportRequestSuccess(adSlot);
                    AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                    cache.setSource(adSlot.getSource());
                    cache.setLabel(adSlot.getSlotId());
                    cache.setDetail(AdLoader3.this);
                    if (getBaiduAd(cache.getDetail()) != null) {
                        cache.setAdInfo(adSlot);
                        getLoadCallback(AdLoader3.this).onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
                    } else {
                        if (timedOut.get()) return;
                        loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                    }
                } catch (Throwable e) {
                    if (timedOut.get()) return;
                    loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.info("BaiduSDK RewardAd onVideoDownloadFailed");
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onVideoDownloadFailed");
                if (timedOut.get()) return;
                reportResult(AdLoader3.this, adSlot, "BaiduSDK RewardAd onVideoDownloadFailed");
                loadCallback.onAdResult(null, 0, "onVideoDownloadFailed", timedOut.get(), requestCount++);
            }

            // For this network, playback completion is treated as both video complete and reward
            // granted; onRewardVerify only logs.
            @Override
            public void playCompletion() {
                AdLog.info("BaiduSDK RewardAd playCompletion");
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    rewardListener.onAdReward();
                }
            }

            @Override
            public void onRewardVerify(boolean res) {
                AdLog.info("BaiduSDK RewardVideoAd onRewardVerify: " + res);
            }

            @Override
            public void onAdClose(float elapsedTime) {
                AdLog.info("BaiduSDK RewardAd onAdClose: 关闭 " + elapsedTime);
                AdReporter.getInstance().reportClose(adSlot);
                if (rewardListener != null)
                    rewardListener.onAdClose();
            }

            @Override
            public void onAdClick() {
                AdLog.info("BaiduSDK RewardAd onAdClick 点击");
                AdReporter.getInstance().reportClick(adSlot);
                if (rewardListener != null) {
                    rewardListener.onAdClick("");
                }
            }

            // A null message becomes a fixed text, and anything else gets the "onAdFailed: "
            // prefix, before it is reported and recorded.
            @Override
            public void onAdFailed(String msg) {
                if (msg == null) msg = "onAdFailed null";
                else msg = "onAdFailed: " + msg;
                AdLog.info("BaiduSDK RewardAd onAdFailed: 请求失败 " + msg);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", msg);
                if (timedOut.get()) return;
                reportResult(AdLoader3.this, adSlot, msg);
                loadCallback.onAdResult(null, 0, msg, timedOut.get(), requestCount++);

            }

            @Override
            public void onAdShow() {
                AdLog.info("BaiduSDK RewardAd onAdShow 展示");
                AdReporter.getInstance().reportExpose(adSlot);
                if (rewardListener != null) {
                    reportShow(AdLoader3.this, context, adSlot, rewardListener);
                }
            }

            // A skip is reported and forwarded as a close, the same as onAdClose.
            @Override
            public void onAdSkip(float elapsedTime) {
                AdLog.info("BaiduSDK RewardVideoAd onSkippedAd: " + elapsedTime);
                AdReporter.getInstance().reportClose(adSlot);
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLog.info("BaiduSDK RewardVideoAd onAdLoaded: ");
            }
        };

        // The ad is assigned to baiduAd before load is called, so the listener's reads of baiduAd
        // during callbacks see this instance.
        baiduAd = new RewardVideoAd(context, adSlot.getSlotId(), listener, true);
        baiduAd.load();
    }

    public final void loadCloudAd() {
        AdLog.info("adx loadCloooudRewardVideoAd 开始请求 ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        // The view takes the slot id plus requestConfig.getAdType() and getLoadTimeout() as its
        // two extra size-like arguments; the settings below come from the candidate's shake flag,
        // its getCacheTimeout value and the owner's isFinished flag.
        cloudAdView = new CAdView(context, CAdType.VideoAd, adSlot.getSlotId(), requestConfig.getAdType(), requestConfig.getLoadTimeout());
        cloudAdView.setRewardVideoOrientation(0);
        cloudAdView.setShakeEnable(adSlot.isShake());
        cloudAdView.setShakeLevel(adSlot.getCacheTimeout());
        cloudAdView.setVoiceOn(adSlot.getOwner().isFinished());
        cloudAdView.setRewardVideoListener(new CRewardVideoListener() {
            @Override
            public void onAdReady(AdConfig config) {
                // An ad that arrives after the timeout goes through this listener's own
                // onAdFailed, which cancels the timer, reports the failure and then returns on the
                // flag. The view is then destroyed so the late ad is not kept.
                if (timedOut.get()) {
                    onAdFailed("Time out");
                    cloudAdView.onDestroyAd();
                    return;
                }
                AdLog.info("adx loadCloooudRewardVideoAd 请求成功 " + config.code);
                cancelTimeout();

                // config.code is divided by 100 to give the slot price; for example, code 500
                // gives 5.0, which is then compared with the bidding floors below.
                adSlot.setPrice(config.code / 100.0F);
                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1) {
                    if ((config.code / 100.0F) < adSlot.getEcpm() || (config.code / 100.0F) < adSlot.getWithPrice()) {
                        String failDesc = "Bidding failure";
                        if (((config.code / 100.0F) < adSlot.getWithPrice())) {
                            failDesc = "Bidding failure :竞价价格小于最低价";
                        } else {
                            failDesc = "Bidding failure";
                        }
                        // On a lost bid, a non-empty description is fired as a tracking URL, with
                        // the code as the price string and md5 in the extra info.
                        if (!TextUtils.isEmpty(config.description)) {
                            AdExtraInfo adExtraInfo = new AdExtraInfo(config.md5, 0, 0, 0, 0, 0, 0, 0, 0);
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(config.description);
                            AdUtil.fireTrackingUrls(getContext(AdLoader3.this), urls, String.valueOf(config.code), adExtraInfo);
                        }
                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (timedOut.get()) return;
                        reportResult(AdLoader3.this, adSlot, failDesc);
                        loadCallback.onAdResult(null, 0, failDesc, timedOut.get(), requestCount++);
                        return;
                    } else {
                        adSlot.setFromCache(true);
                    }
                }
                // These setters copy response fields onto the candidate; onAdShow later reads
                // getAdTitle (set from iconUrl) as a tracking URL and getSdkVersion (set from md5)
                // as its extra info.
                AdReporter.getInstance().reportRequestSuccess(adSlot);
                adSlot.setSlotName(config.url);
                adSlot.setCacheUrl(config.name);
                adSlot.setDspName(config.packageName);
                adSlot.setPosId(config.description);
                adSlot.setAdTitle(config.iconUrl);
                adSlot.setSdkVersion(config.md5);
                adSlot.setPrice(config.code / 100.0F);
                // The success result and its recorded "success" entry are delivered on the main
                // thread; this branch sends no result if timedOut is already set, since that case
                // returned at the top.
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                        cache.setSource(adSlot.getSource());
                        cache.setLabel(adSlot.getSlotId());
                        cache.setDetail(AdLoader3.this);
                        if (getCloudAdView(cache.getDetail()) != null) {
                            cache.setAdInfo(adSlot);
                            reportResult(AdLoader3.this, adSlot, "success");
                            loadCallback.onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
                        } else {
                            loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                        }
                    }
                });
            }

            @Override
            public void onAdFailed(String msg) {
                AdLog.info("adx loadCloooudRewardVideoAd 请求失败 " + msg);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + msg);
                if (timedOut.get()) return;
                // Failures are also posted to the main thread, so the callback receives every
                // CLOOOUD outcome on the same thread.
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        loadCallback.onAdResult(null, 0, msg, timedOut.get(), requestCount++);
                    }
                });
            }

            @Override
            public void onAdShow() {
                AdReporter.getInstance().reportExpose(adSlot);
                if (!TextUtils.isEmpty(adSlot.getAdTitle())) {
                    AdExtraInfo adExtraInfo = new AdExtraInfo(adSlot.getSdkVersion(), 0, 0, 0, 0, 0, 0, 0, 0);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(adSlot.getAdTitle());
                    // The stored price is multiplied back by 100 for the tracking call; for
                    // example, 5.0 is sent as "500.0".
                    AdUtil.fireTrackingUrls(getContext(AdLoader3.this), urls, String.valueOf(adSlot.getPrice() * 100), adExtraInfo);
                }
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        reportShow(AdLoader3.this, context, adSlot, rewardListener);
                    }
                });

            }

            @Override
            public void onAdClick(String ext) {
                AdReporter.getInstance().reportClick(adSlot);
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdClick(ext);
                    }
                });

            }

            @Override
            public void onPlayCompleted() {
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onVideoComplete();
                        rewardListener.onAdReward();
                    }
                });
            }

            @Override
            public void onAdDismiss() {
                AdReporter.getInstance().reportClose(adSlot);
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdClose();
                    }
                });
            }

            @Override
            public void onAdSkip() {
                // A skip is forwarded as a close on the main thread, and is reported as a close as
                // well.
                AdThreadPool.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdClose();
                    }
                });
                AdReporter.getInstance().reportClose(adSlot);
            }
        });
    }


    public final void loadGdtAd() {
        AdLog.info("GDT RewardVideoAd 开始请求");
        AdReporter.getInstance().reportAdRequest(adSlot);
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The ECPM divided by 100 becomes the slot price; for example, 420 gives 4.2. The
                // download-confirm listener is attached only when requestConfig.isSoundEnabled()
                // is true.
                cancelTimeout();
                if (gdtAd != null) {
                    adSlot.setPrice(gdtAd.getECPM() / 100.0F);
                    if (requestConfig.isSoundEnabled())
                        gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // Bidding applies only in group 2 with ad mode 1; a loss sends a loss notification
                // with the slot price truncated to int, and a win sends a win notification with
                // the raw ECPM.
                if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1 && gdtAd != null) {
                    if ((gdtAd.getECPM() / 100.0F) < adSlot.getEcpm() || (gdtAd.getECPM() / 100.0F) < adSlot.getWithPrice()) {
                        String failDesc = "Bidding failure";
                        if (((gdtAd.getECPM() / 100.0F) < adSlot.getWithPrice())) {
                            failDesc = "Bidding failure :竞价价格小于最低价";
                        } else {
                            failDesc = "Bidding failure";
                        }
                        gdtAd.sendLossNotification((int) (adSlot.getPrice()), 1, "WinAdnID");

                        AdReporter.getInstance().reportRequestSuccess(adSlot);
                        if (timedOut.get()) return;
                        reportResult(AdLoader3.this, adSlot, failDesc);
                        loadCallback.onAdResult(null, 0, failDesc, timedOut.get(), requestCount++);
                        return;
                    } else {
                        adSlot.setFromCache(true);
                        gdtAd.sendWinNotification(gdtAd.getECPM());
                        AdLog.info("GDT RewardVideoAd onADLoad For successful");
                    }

                }

                // Passes the final slot price back as the bid ECPM through applyBidEcpm, which
                // multiplies by 100 again; for example, 4.2 becomes 420.
                if (gdtAd != null) setGdtEcpm(AdLoader3.this, gdtAd, adSlot.getPrice());

                AdReporter.getInstance().reportRequestSuccess(adSlot);
                AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                cache.setSource(adSlot.getSource());
                cache.setLabel(adSlot.getSlotId());
                cache.setDetail(AdLoader3.this);
                AdLog.info("GDT RewardVideoAd onADLoad 请求成功 ecpm:" + adSlot.getPrice());
                reportResult(AdLoader3.this, adSlot, "success");
                // The result is sent through getLoadCallback, which returns the same loadCallback
                // field; there is no timedOut early return on success.
                if (getGdtAd(AdLoader3.this) != null) {
                    cache.setAdInfo(adSlot);
                    getLoadCallback(AdLoader3.this).onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
                } else {
                    if (timedOut.get()) return;
                    loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                }
            }

            @Override
            public void onVideoCached() {
                AdLog.info("GDT RewardVideoAd onVideoCached");
            }

            @Override
            public void onADShow() {
                AdLog.info("GDT RewardVideoAd onADShow");
            }

            @Override
            public void onADExpose() {
                AdLog.info("GDT RewardVideoAd onADExpose 展示");
                AdReporter.getInstance().reportExpose(adSlot);
                reportShow(AdLoader3.this, context, adSlot, rewardListener);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLog.info("GDT RewardVideoAd onReward 激励");
                rewardListener.onAdReward();
            }

            @Override
            public void onADClick() {
                AdLog.info("GDT RewardVideoAd onADClick 点击");
                AdReporter.getInstance().reportClick(adSlot);
                rewardListener.onAdClick("");
            }

            @Override
            public void onVideoComplete() {
                AdLog.info("GDT RewardVideoAd onVideoComplete 播放完成");
                rewardListener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                AdLog.info("GDT RewardVideoAd onADClose 关闭");
                AdReporter.getInstance().reportClose(adSlot);
                rewardListener.onAdClose();
            }

            @Override
            public void onError(AdError adError) {
                cancelTimeout();
                // In group 2 an error sends a loss notification with reason 2, whatever the ad
                // mode is.
                if (adSlot.getGroupIndex() == 2) {
                    if (gdtAd != null)
                        gdtAd.sendLossNotification((int) (adSlot.getPrice()), 2, "WinAdnID");
                }
                AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + adError.getErrorCode() + adError.getErrorMsg());
                if (timedOut.get()) return;
                AdLog.info("GDT RewardVideoAd onError 请求失败" + adError.getErrorCode());
                reportResult(AdLoader3.this, adSlot, "GDT RewardVideoAd onError" + adError.getErrorCode());
                loadCallback.onAdResult(null, 0, "onError: " + adError.getErrorCode() + adError.getErrorMsg(), timedOut.get(), requestCount++);
            }
        };

        // A non-empty placement tag selects the constructor overload that takes it. Auto refresh
        // is false when requestConfig is null.
        if (!TextUtils.isEmpty(adSlot.getPlacementTag())) {
            gdtAd = new RewardVideoAD(context, adSlot.getSlotId(), listener, requestConfig != null && requestConfig.isAutoRefresh(), adSlot.getPlacementTag());
        } else {
            gdtAd = new RewardVideoAD(context, adSlot.getSlotId(), listener, requestConfig != null && requestConfig.isAutoRefresh());
        }
        // The shake preference is passed as "1" or "0" through the SDK's static extra user data
        // before loadAD is called.
        Map<String, String> aa = new HashMap<>();
        aa.put("shakable", adSlot.isShake() ? "1" : "0");
        GlobalSetting.setExtraUserData(aa);
        gdtAd.loadAD();
    }

    public final void loadKuaishouAd() {
        AdLog.info("KsRewardVideo 开始请求: ");
        AdReporter.getInstance().reportAdRequest(adSlot);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Without a load manager the request fails immediately with its own code text, after
        // cancelling the timer.
        if (loadManager != null) {
            SplashAdExtraData extraData = new SplashAdExtraData();
            extraData.setDisableShakeStatus(adSlot.isShake());

            // Long.parseLong requires a numeric slot id; a NumberFormatException escapes to
            // dispatchLoad's catch, and the timeout then reports the result.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adSlot.getSlotId())).setSplashExtraData(extraData);
            KsScene scene = builder.build();
            // A non-empty placement tag is passed to the scene as the bid response.
            if (!TextUtils.isEmpty(adSlot.getPlacementTag())) {
                scene.setBidResponse(adSlot.getPlacementTag());
            }


            loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.info("KsRewardVideo onVideoPlayError:请求失败 " + code + "---" + msg);
                    cancelTimeout();
                    AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onError: " + code + msg);
                    if (timedOut.get()) return;
                    reportResult(AdLoader3.this, adSlot, "onError: " + code + msg);
                    loadCallback.onAdResult(null, 0, "onError: " + code + msg, timedOut.get(), requestCount++);
                }

                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {

                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                    cancelTimeout();
                    // A null or empty list is treated as a failed request.
                    if (adList == null || adList.size() == 0) {
                        AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onRewardVideoAdLoad adList null");
                        if (timedOut.get()) return;
                        reportResult(AdLoader3.this, adSlot, "onRewardVideoAdLoad adList null");
                        loadCallback.onAdResult(null, 0, "40010 onRewardVideoAdLoad adList null", timedOut.get(), requestCount++);
                        return;
                    }
                    // Only the first ad in the list is used.
                    ksAd = adList.get(0);
                    if (ksAd != null) {
                        // The first info entry's app name, icon URL and description are copied
                        // into the slot name, cache URL and DSP name fields.
                        if (ksAd.getKSAdInfoDatas() != null && ksAd.getKSAdInfoDatas().size() > 0) {
                            adSlot.setSlotName(ksAd.getKSAdInfoDatas().get(0).getAppName());
                            adSlot.setCacheUrl(ksAd.getKSAdInfoDatas().get(0).getAppIconUrl());
                            adSlot.setDspName(ksAd.getKSAdInfoDatas().get(0).getAdDescription());
                        }
                        // Outside bidding, the price is taken only when the ECPM is positive;
                        // inside the bidding branch below it is always overwritten, even with 0.
                        if (ksAd.getECPM() > 0) {
                            adSlot.setPrice(ksAd.getECPM() / 100.0F);
                        }
                    }
                    if (adSlot.getGroupIndex() == 2 && adSlot.getAdMode() == 1 && ksAd != null) {
                        adSlot.setPrice(ksAd.getECPM() / 100.0F);
                        if ((ksAd.getECPM() / 100.0F) < adSlot.getEcpm() || (ksAd.getECPM() / 100.0F) < adSlot.getWithPrice()) {
                            String failDesc = "Bidding failure";
                            if (((ksAd.getECPM() / 100.0F) < adSlot.getWithPrice())) {
                                failDesc = "Bidding failure :竞价价格小于最低价";
                            } else {
                                failDesc = "Bidding failure";
                            }

                            AdReporter.getInstance().reportRequestSuccess(adSlot);
                            if (timedOut.get()) return;
                            reportResult(AdLoader3.this, adSlot, failDesc);
                            loadCallback.onAdResult(null, 0, failDesc, timedOut.get(), requestCount++);
                            return;
                        } else {
                            // A winning bid feeds the ad's own ECPM back as its bid ECPM before
                            // the candidate is marked.
                            ksAd.setBidEcpm(ksAd.getECPM());
                            adSlot.setFromCache(true);
                        }
                    }
                    if (ksAd == null) {
                        AdReporter.getInstance().reportRequestFail(adSlot, "40000", "onRewardVideoAdLoad mKsRewardVideo null");
                        if (timedOut.get()) return;
                        reportResult(AdLoader3.this, adSlot, "onRewardVideoAdLoad mKsRewardVideo null");
                        loadCallback.onAdResult(null, 0, "40010 onRewardVideoAdLoad mKsRewardVideo null", timedOut.get(), requestCount++);
                        return;
                    }

                    // The interaction listener checks rewardListener for null on every event,
                    // because it fires later, during show.
                    ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.info("KsRewardVideo onAdClicked:点击 ");
                            if (rewardListener != null)
                                rewardListener.onAdClick("");
                            AdReporter.getInstance().reportClick(adSlot);
                        }

                        @Override
                        public void onPageDismiss() {
                            if (rewardListener != null)
                                rewardListener.onAdClose();
                            AdReporter.getInstance().reportClose(adSlot);

                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            AdLog.info("KsRewardVideo onVideoPlayError: 加载失败" + code + "---" + extra);
                            if (rewardListener != null)
                                rewardListener.onAdFailed("KsRewardVideo onVideoPlayError: " + code + "---" + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLog.info("KsRewardVideo onVideoPlayEnd 播放结束");
                            if (rewardListener != null)
                                rewardListener.onVideoComplete();
                        }

                        // Skipping to the end is reported to the listener as video complete, the
                        // same as a normal play end.
                        @Override
                        public void onVideoSkipToEnd(long playDuration) {
                            AdLog.info("KsRewardVideo onVideoSkipToEnd 播放结束");
                            if (rewardListener != null)
                                rewardListener.onVideoComplete();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLog.info("KsRewardVideo onVideoPlayStart");
                        }

                        @Override
                        public void onRewardVerify() {
                            AdLog.info("KsRewardVideo onRewardVerify 激励");
                            if (rewardListener != null)
                                rewardListener.onAdReward();
                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                        }

                        @Override
                        public void onExtraRewardVerify(int rewardType) {

                        }

                        @Override
                        public void onRewardVerify(Map<String, Object> extraInfo) {
                        }
                    });
                    AdLog.info("KsRewardVideo 请求成功 ecpm:" + adSlot.getPrice());
                    reportResult(AdLoader3.this, adSlot, "success");

                    AdCache.CachedAdEntry cache = new AdCache.CachedAdEntry();
                    cache.setSource(adSlot.getSource());
                    cache.setLabel(adSlot.getSlotId());
                    cache.setDetail(AdLoader3.this);
                    if (getKsAd(cache.getDetail()) != null) {
                        cache.setAdInfo(adSlot);
                        getLoadCallback(AdLoader3.this).onAdResult(cache, adSlot.getPrice(), "", timedOut.get(), requestCount++);
                    } else {
                        if (timedOut.get()) return;
                        loadCallback.onAdResult(null, 0, "null", timedOut.get(), requestCount++);
                    }
                    // Here the request success is reported after the result callback, while the
                    // other networks report it before.
                    AdReporter.getInstance().reportRequestSuccess(adSlot);
                }
            });
        } else {
            cancelTimeout();
            if (timedOut.get()) return;
            loadCallback.onAdResult(null, 0, "40007 KsAdSDK.getAdManager() == null", timedOut.get(), requestCount++);
        }
    }

    /**
     * The static helpers below read or write one field of the given loader, or forward to an
     * instance method; the setters return the value they set.
     */
    public static CAdView getCloudAdView(AdLoader3 thiz) {
        return thiz.cloudAdView;
    }

    /**
     * Returns the current index and then increments it, like the requestCount++ used in the
     * callbacks.
     */
    public static int nextRequestIndex(AdLoader3 thiz) {
        return thiz.requestCount++;
    }

    public static TTRewardVideoAd getToutiaoAd(AdLoader3 thiz) {
        return thiz.toutiaoAd;
    }

    public static RewardVideoAd getBaiduAd(AdLoader3 thiz) {
        return thiz.baiduAd;
    }

    /**
     * Used by load2's background runnable to start the per-network dispatch.
     */
    public static void runDispatch(AdLoader3 thiz) {
        thiz.dispatchLoad();
    }

    public static AdWaterfall.AdCandidate adSlotOf(AdLoader3 thiz) {
        return thiz.adSlot;
    }

    public static Context getContext(AdLoader3 thiz) {
        return thiz.context;
    }

    public static AdListener2 getRewardListener(AdLoader3 thiz) {
        return thiz.rewardListener;
    }

    public static TTRewardVideoAd setToutiaoAd(AdLoader3 thiz, TTRewardVideoAd ad) {
        thiz.toutiaoAd = ad;
        return ad;
    }

    public static KsRewardVideoAd setKsAd(AdLoader3 thiz, KsRewardVideoAd ad) {
        thiz.ksAd = ad;
        return ad;
    }

    public static AdCallbackSource getLoadCallback(AdLoader3 thiz) {
        return thiz.loadCallback;
    }

    public static IFLYVideoAd setIflyAd(AdLoader3 thiz, IFLYVideoAd ad) {
        thiz.iflyAd = ad;
        return ad;
    }

    public static void reportShow(AdLoader3 thiz, Context context, AdWaterfall.AdCandidate adSlot, AdListener2 rewardListener) {
        thiz.attachListener(context, adSlot, rewardListener);
    }

    public static void reportResult(AdLoader3 thiz, AdWaterfall.AdCandidate adSlot, String msg) {
        thiz.recordResult(adSlot, msg);
    }

    public static void setGdtEcpm(AdLoader3 thiz, RewardVideoAD ad, float price) {
        thiz.applyBidEcpm(ad, price);
    }

    public static boolean setIflyReady(AdLoader3 thiz, boolean ready) {
        thiz.iflyReady = ready;
        return ready;
    }

    public static KsRewardVideoAd getKsAd(AdLoader3 thiz) {
        return thiz.ksAd;
    }

    public static IFLYVideoAd getIflyAd(AdLoader3 thiz) {
        return thiz.iflyAd;
    }

    public static AdRequestConfig getRequestConfig(AdLoader3 thiz) {
        return thiz.requestConfig;
    }

    public static RewardVideoAD getGdtAd(AdLoader3 thiz) {
        return thiz.gdtAd;
    }

    public AdWaterfall.AdCandidate getSlot() {
        return adSlot;
    }

    /**
     * A null ad is ignored. The price is multiplied by 100 and truncated; for example, 2.345 gives
     * 234.
     */
    public final void applyBidEcpm(RewardVideoAD ad, float price) {
        if (ad != null) {
            ad.setBidECPM((int) (price * 100));
        }
    }

    /**
     * Replacing the listener after loading redirects later playback events, because the network
     * callbacks read this field when each event fires.
     */
    public void setRewardListener(AdListener2 l) {
        this.rewardListener = l;
    }

    public final void loadIflyAd() {
        // The whole IFLY setup runs on the main thread: readiness is reset, the request is
        // reported, and the ad is created and loaded there.
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                setIflyReady(AdLoader3.this, false);
                AdReporter.getInstance().reportAdRequest(adSlot);
                // setIflyAd assigns the field first, so the setParameter calls below act on this
                // new instance.
                setIflyAd(AdLoader3.this, new IFLYVideoAd(context, adSlot.getSlotId(), 1, new IFLYVideoListener() {
                }));
                iflyAd.setParameter("oaid", DeviceIdUtils.getOaid());
                iflyAd.setParameter("download_alert", requestConfig.isSoundEnabled());
                // Settlement type is "1" for ad mode 1 and "0" otherwise. The bid floor is the
                // getWithPrice value as a string; for example, 2.5 becomes "2.5".
                iflyAd.setParameter("settle_type", adSlot.getAdMode() == 1 ? "1" : "0");
                iflyAd.setParameter("bid_floor", "" + adSlot.getWithPrice());
                iflyAd.setParameter("splash_interaction_disable", adSlot.isShake());
                iflyAd.loadAd();
            }
        });
    }
}
