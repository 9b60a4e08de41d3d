/*
 * Loads one splash ad from one of several ad network SDKs for a single waterfall candidate and
 * reports the outcome to an AdViewEventListener. The constructor records the candidate, starts a
 * CountDownTimer and then posts initViewAndLoad. That method builds a FrameLayout container and
 * dispatches on the candidate's AdSource to a load method for each network. The load callbacks
 * share a pattern: cancel the timer, report to AdReporter, skip the result if the timer already
 * fired, otherwise append an AdResult to the shared list and call onAdResult with a holder or null
 * and the next sequence number. Display callbacks go to the AdViewListener, and static accessors
 * let the listener classes in this package reach the same state.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.qualazo.saas.base.interfaces.AdViewSpreadListener;
import com.qualazo.saas.base.interfaces.SpreadLoadListener;
import com.qualazo.saas.bbtsdk.BbtSpread;
import com.qualazo.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.util.SplashClickEyeManager;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.SplashClickEyeListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QmNativeAd;
import com.qumeng.advlib.core.QmSplashAd;
import com.qy.sdk.ads.splash.QYSplash;
import com.qy.sdk.ads.splash.QYSplashEventListener;
import com.shu.priory.IFLYSplashAd;
import com.shu.priory.listener.IFLYSplashListener;

import ad.core.AdResult;
import ad.core.AdViewHolder;
import ad.core.AdThreadPool;
import ad.core.ThreadUtil;
import ad.core.DownloadConfirmHelper;
import ad.core.DownloadStatus;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import event.AdEventData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdLoader2 {
    /**
     * Receives every load outcome through onAdResult: from the network callbacks, from the timer
     * and from the unavailable-source branch. Its getTimeout also sets the GDT fetch timeout.
     */
    public AdViewEventListener loadListener;
    /**
     * Read for the sound flag, the loop flag, the refresh interval and the two size values that
     * the CSJ and Cloooud loads pass on.
     */
    public AdRequestConfig requestConfig;
    /**
     * The waterfall candidate being loaded. Its price, fromCache flag and descriptive fields are
     * rewritten by the load callbacks before the holder is delivered.
     */
    public AdWaterfall.AdCandidate slotConfig;
    /**
     * Receives display-time events: clicks, exposure as onAdLoaded, and status on close, end or
     * skip. Load results do not go here.
     */
    public AdViewListener adViewListener;
    public SplashAD gdtSplashAd;
    public TTAdNative ttAdNative;
    public ITanxAdLoader tanxAdLoader;
    public SplashAd baiduSplashAd;
    public QYSplash qySplashAd;
    /**
     * Created in initViewAndLoad before any network load starts. Cloooud, CSJ and Kuaishou put
     * their views into it, and most holders carry it as the ad view.
     */
    public FrameLayout splashContainer;
    /**
     * Null before startTimeout and after cancelTimeout, so a second cancel does nothing.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Holds one AdResult per recorded outcome, successes included with status 1.
     */
    public List<AdResult> failedResults;
    /**
     * Set to this in the constructor and placed in every holder as the loader; it stays null if
     * the constructor returned early.
     */
    public SplashAdLoader2 self;
    public JADSplash jdSplashAd;
    public IFLYSplashAd iflySplashAd;
    public CAdView cloooudView;
    /**
     * Download progress of a CSJ download-type ad, written only by the listener from
     * setupDownloadListener.
     */
    public int adState = DownloadStatus.DOWNLOAD_STATUS_IDLE;
    /**
     * Post-incremented at each onAdResult call, so the first result carries 0, the next 1, and so
     * on.
     */
    public int requestSequence = 0;

    /**
     * Set by CsjSplashInteractionListener on the first show, so CSJ exposure is reported once per
     * loader.
     */
    public boolean isShowed;
    /**
     * Set only by the timer's onFinish. Once it is true, callbacks skip their result because the
     * timer already delivered one.
     */
    public AtomicBoolean isTimeout = new AtomicBoolean(false);
    public BbtSpread bbtSpread;

    public SplashAdLoader2(final Activity activity, AdViewEventListener listener,
                           AdRequestConfig config, AdWaterfall.AdCandidate slotConfig, List<AdResult> failedStack, AdViewListener adViewListener) {
        // An early return leaves every field unset, starts no timer and loads nothing, so no
        // onAdResult is ever sent.
        if (activity == null || activity.isFinishing() || slotConfig == null) {
            return;
        }
        this.loadListener = listener;
        this.requestConfig = config;
        this.adViewListener = adViewListener;
        this.slotConfig = slotConfig;
        // Stored by reference, so AdResults added later by addFailedResult show up in the caller's
        // list.
        failedResults = failedStack;
        slotConfig.recordLoadTime();
        self = this;

        // The timer starts before the load is posted, so the time spent building the container
        // counts toward the timeout.
        startTimeout(slotConfig);
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                initViewAndLoad(activity);
            }
        });
    }

    /**
     * Builds the container and starts the load for the candidate's source. An exception from any
     * load method is caught and printed, and no result is sent from here, so the timer, if it is
     * still running, produces the outcome.
     */
    public final void initViewAndLoad(Activity context) {
        try {
            if (context == null || context.isFinishing()) {
                AdLog.info("initView: 传入activity为空");
                return;
            }
            // The container is built from the application context, not the activity, and its id
            // comes from AdFetcher.nextRequestId().
            splashContainer = new FrameLayout(context.getApplicationContext());
            splashContainer.setId(AdFetcher.nextRequestId());

            AdSource adSource = slotConfig.getSource();
            switch (adSource) {
                case GDT:
                    loadGdtSplashAd(context);
                    break;
                case TOUTIAO:
                    loadTtSplashAd(context);
                    break;
                case KUAISHOU:
                    loadKsSplashAd(context);
                    break;
                case TANX:
                    loadTanxSplashAd(context);
                    break;
                case BAIDU:
                    loadBaiduSplashAd(context);
                    break;
                case JD:
                    loadJdSplashAd(context);
                    break;
                case CLOOOUD:
                    loadCloooudSplashAd(context);
                    break;
                case IFLY:
                    loadIflySplashAd(context);
                    break;
                case QM:
                    loadQMSplashAd(context);
                    break;
                case BBS:
                    loadBbsSplashAd(context);
                    break;
                case MX:
                    loadMxSplashAd(context);
                    break;
                // An unsupported source ends at once: the timer is cancelled and a null result is
                // sent unless the timer fired first. Nothing is added to the result list on this
                // path.
                default:
                    // 不可用的广告源
                    cancelTimeout();
                    if (isTimeout.get()) {
                        return;
                    }
                    loadListener.onAdResult(slotConfig, null,
                            " 不可用的dsp广告位", isTimeout.get(), requestSequence++);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases whichever network objects were created. The GDT and CSJ references are only
     * dropped, while the others get their destroy call. It then cancels the timer so no late
     * Timeout result arrives, and clears the shared SplashClickEyeManager. Any Throwable inside is
     * swallowed.
     */
    public void destroy(Context context) {
        try {
            if (cloooudView != null) {
                cloooudView.onDestroyAd();
            }
            if (gdtSplashAd != null) {
                gdtSplashAd = null;
            }
            if (ttAdNative != null) {
                ttAdNative = null;
            }
            if (baiduSplashAd != null) {
                baiduSplashAd.destroy();
            }
            if (tanxAdLoader != null) {
                tanxAdLoader.destroy();
                tanxAdLoader = null;
            }
            if (jdSplashAd != null) {
                jdSplashAd.destroy();
                jdSplashAd = null;
            }
            if (iflySplashAd != null) {
                iflySplashAd.destroy();
            }
            if (bbtSpread != null) {
                bbtSpread.destroy();
            }
            cancelTimeout();
            SplashClickEyeManager.getInstance(context).clear();
        } catch (Throwable ignored) {

        }

    }

    /**
     * Builds the GDT SplashAD with the load listener's timeout and the optional placement tag,
     * sets the shake flag in GDT's global user data, and only fetches the ad. Outcomes and display
     * events come back through the anonymous SplashADListener.
     */
    public final void loadGdtSplashAd(Context context) {
        AdLog.info("gdt splashad 开始请求----" + slotConfig.getSlotId());

        AdReporter.getInstance().reportAdRequest(slotConfig);

        SplashADListener gdtSplashListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.info("gdt splashad onAdDismissed 关闭");
                AdReporter.getInstance().reportClose(slotConfig);

                // The status call is delayed by 30 ms through a Handler bound to the current
                // thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdStatus("");
                    }
                }, 30L);
            }

            @Override
            public void onADPresent() {
                AdLog.info("gdt splashad onADPresent");
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.info("gdt splashad 请求失败----" + slotConfig.getSlotId());
                cancelTimeout();
                // When adMode is 2, a failed load also sends GDT a loss notice with reason 2 and
                // the current price in cents.
                if (slotConfig.getAdMode() == 2) {
                    sendWinOrLossNotice(false, 2);
                }
                AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                loadListener.onAdResult(slotConfig, null,
                        "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), isTimeout.get(), requestSequence++);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

                cancelTimeout();

                // An ECPM of 0 or less leaves the configured price untouched; 350 becomes 3.5.
                if (gdtSplashAd != null && gdtSplashAd.getECPM() > 0) {
                    slotConfig.setPrice(gdtSplashAd.getECPM() / 100.0f);
                }
                // Bidding check: the ad wins only when ECPM/100 is strictly above withPrice. An
                // ECPM of 300 against a withPrice of 3.0 loses, so GDT gets a loss notice,
                // AdReporter still counts a request success, and a null result is sent.
                if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1) {
                    if ((gdtSplashAd.getECPM() / 100.0f) > slotConfig.getWithPrice()) {
                        slotConfig.setFromCache(true);
                    } else {
                        sendWinOrLossNotice(false, 2);

                        AdReporter.getInstance().reportRequestSuccess(slotConfig);
                        if (isTimeout.get()) {
                            return;
                        }
                        addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                        if (loadListener != null) {
                            loadListener.onAdResult(slotConfig, null,
                                    "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                        }

                        return;
                    }
                } else {
                    // Outside bidding, the current price is sent back to GDT in cents: a price of
                    // 2.5 sets a bid ECPM of 250.
                    gdtSplashAd.setBidECPM((int) (slotConfig.getPrice() * 100));
                }

                AdLog.info("gdt splashad 请求成功 ecpm：" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());
                // The success outcome goes into the result list with status 1 before the holder is
                // delivered.
                addFailedResult(slotConfig, "success"); // success

                AdReporter.getInstance().reportRequestSuccess(slotConfig);

                // The holder carries the container as its view and the SplashAD itself as its ad
                // object.
                AdViewHolder holder = new AdViewHolder();
                holder.setLoader(self);
                holder.setAdView(splashContainer);
                holder.setAdObject(gdtSplashAd);
                if (gdtSplashAd != null) {
                    AdLog.info("GDT SplashAd ecpm: " + slotConfig.getPrice());

                    // When sound is enabled in the request config, GDT downloads are routed
                    // through the shared DownloadConfirmHelper listener.
                    if(gdtSplashAd!= null && requestConfig.isSoundEnabled()) {
                        gdtSplashAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                }
                loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
            }

            @Override
            public void onADExposure() {
                AdLog.info("gdt splashad onADExposure 展示");
                AdReporter.getInstance().reportExpose(slotConfig);
                // Exposure reaches the AdViewListener as onAdLoaded through reportEmptyAd.
                reportEmptyAd(context, slotConfig, adViewListener);
            }

            @Override
            public void onADClicked() {
                AdLog.info("gdt splashad onADClicked 点击");
                AdReporter.getInstance().reportClick(slotConfig);
                adViewListener.onAdClick();
            }

            @Override
            public void onADTick(long l) {

            }
        };
        if (context == null) {
            return;
        }
        // The load listener's timeout, cast to int, becomes the SplashAD fetch timeout.
        int loadTimeout = (int) loadListener.getTimeout();
        if (!TextUtils.isEmpty(slotConfig.getPlacementTag())) {
            gdtSplashAd = new SplashAD(context, slotConfig.getSlotId(), gdtSplashListener, loadTimeout, slotConfig.getPlacementTag());
        } else {
            gdtSplashAd = new SplashAD(context, slotConfig.getSlotId(), gdtSplashListener, loadTimeout);
        }
        Map<String, String> map = new HashMap<>(1);
        // The shakable flag is "1" only when the slot allows shake. It goes into GDT's global
        // extra user data before the fetch starts.
        map.put("shakable", slotConfig.isShake() ? "1" : "0");
        GlobalSetting.setExtraUserData(map);
        // Only fetches the ad; nothing in this class shows it, that is left to whoever receives
        // the SplashAD in the holder.
        gdtSplashAd.fetchAdOnly();
    }

    /**
     * Requests a single Tanx splash ad through a loader made from the activity; the loader is kept
     * in tanxAdLoader so that destroy can release it.
     */
    public final void loadTanxSplashAd(Activity context) {
        AdLog.info("TANXSDK loadTanxSplashAd 开始请求----" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(1)
                .pid(slotConfig.getSlotId())
                .build();
        tanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        tanxAdLoader.loadSplashAd(adSlot, new ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd>() {
            // An SDK error follows the common failure path: the timer is cancelled and the error
            // reported, then a list entry and a null result follow unless the timer already fired.
            @Override
            public void onError(int i, String s) {
                AdLog.info("TANXSDK loadTNXSplashAd 开始请求 onError " + i + " " + s);
                AdLog.info("TanxBiddingSplashAdLoader");
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onError: " + s);
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onError: " + s);
                loadListener.onAdResult(slotConfig, null,
                        "onError: " + s, isTimeout.get(), requestSequence++);
            }

            // The SDK's own timeout cancels this loader's timer and ends like an error, but
            // nothing is sent to reportRequestFail.
            @Override
            public void onTimeout() {
                AdLog.info("TANXSDK loadTNXSplashAd onTimeout ");
                cancelTimeout();
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onError: TimeOut");
                loadListener.onAdResult(slotConfig, null,
                        "onError: TimeOut", isTimeout.get(), requestSequence++);
            }

            @Override
            public void onAdLoad(List<ITanxSplashExpressAd> list) {
                cancelTimeout();
                // A null or empty list counts as a request success for AdReporter, yet the load
                // ends with a null result.
                if (list == null || list.size() == 0) {
                    AdLog.info("TANXSDK loadTNXSplashAd onAdLoad 请求成功:但无广告");
                    AdReporter.getInstance().reportRequestSuccess(slotConfig);
                    if (isTimeout.get()) {
                        return;
                    }
                    addFailedResult(slotConfig, "onError: ads is Null or empty");
                    loadListener.onAdResult(slotConfig, null,
                            "onError: ads is Null or empty", isTimeout.get(), requestSequence++);
                    return;
                }
                // Only the first ad is used, matching adCount(1).
                ITanxSplashExpressAd ad = list.get(0);
                if (ad != null && ad.getECPM() > 0) {
                    slotConfig.setPrice(ad.getECPM() / 100.0f);
                }
                // The bidding check compares ECPM/100 with withPrice; a lost bid's message starts
                // with "onError:" here, where the other networks use "onNoAD:".
                if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1) {
                    if ((ad.getECPM() / 100.0f) > slotConfig.getWithPrice()) {
                        slotConfig.setFromCache(true);
                    } else {
                        AdReporter.getInstance().reportRequestSuccess(slotConfig);
                        if (isTimeout.get()) {
                            return;
                        }
                        addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                        if (loadListener != null) {
                            loadListener.onAdResult(slotConfig, null,
                                    "onError: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                        }
                        return;
                    }
                }

                AdLog.info("TANXSDK loadTNXSplashAd onAdLoad 加载成功:" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());

                addFailedResult(slotConfig, "success"); // success
                AdReporter.getInstance().reportRequestSuccess(slotConfig);
                // The Tanx ad is the holder's ad object, with the container as its view.
                AdViewHolder holder = new AdViewHolder();
                holder.setLoader(self);
                holder.setAdView(splashContainer);
                holder.setAdObject(ad);
                loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
            }
        });
    }


    /**
     * Loads a QYSplash ad, which needs an Activity; any other Context fails at once through the
     * common failure path.
     */
    public final void loadMxSplashAd(Context context) {
        AdLog.info("MX SplashAd 开始请求" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);
        if (!(context instanceof Activity)) {
            AdLog.info("MX SplashAd onError 请求失败");
            cancelTimeout();
            AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onError: context is no Activity");
            if (isTimeout.get()) {
                return;
            }
            addFailedResult(slotConfig, "onError: context is no Activity");
            loadListener.onAdResult(slotConfig, null,
                    "onError: context is no Activity", isTimeout.get(), requestSequence++);
            return;
        }
        qySplashAd = new QYSplash((Activity) context, slotConfig.getSlotId(), new QYSplashEventListener() {

            // An SDK error follows the common failure path with "onError: " plus the SDK message.
            @Override
            public void onError(int i, String s) {
                AdLog.info("MX SplashAd onError 请求失败" + s);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onError: " + s);
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onError: " + s);
                loadListener.onAdResult(slotConfig, null,
                        "onError: " + s, isTimeout.get(), requestSequence++);

            }

            @Override
            public void onLoaded() {

            }

            // The boolean variant carries the result. The price is set from getEcpm()/100 without
            // a zero check, so an ECPM of 0 sets the price to 0.
            @Override
            public void onLoaded(boolean fromCache) {
                cancelTimeout();
                slotConfig.setPrice(qySplashAd.getEcpm() / 100.0f);
                if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1) {
                    if ((qySplashAd.getEcpm() / 100.0f) > slotConfig.getWithPrice()) {
                        slotConfig.setFromCache(true);
                    } else {
                        AdReporter.getInstance().reportRequestSuccess(slotConfig);
                        if (isTimeout.get()) {
                            return;
                        }
                        addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                        if (loadListener != null) {
                            loadListener.onAdResult(slotConfig, null,
                                    "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                        }
                        return;
                    }
                }

                AdLog.info("MX SplashAd onSplashAdLoad 请求成功,ecpm:" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());
                addFailedResult(slotConfig, "success"); // success
                AdReporter.getInstance().reportRequestSuccess(slotConfig);
                AdViewHolder holder = new AdViewHolder();
                holder.setLoader(self);
                holder.setAdView(splashContainer);
                // The QYSplash object itself goes into the holder as the ad object.
                holder.setAdObject(qySplashAd);
                loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
            }

            @Override
            public void onClick(Context context) {
                AdLog.info("MX SplashAd onAdClicked 点击");
                AdReporter.getInstance().reportClick(slotConfig);
                adViewListener.onAdClick();
            }

            @Override
            public void onStartDownload(Context context) {

            }

            // Exposure is reported and forwarded as onAdLoaded; endShown later sends the empty
            // status.
            @Override
            public void onViewShown() {
                AdLog.info("MX SplashAd onAdExposure 展示");
                AdReporter.getInstance().reportExpose(slotConfig);
                reportEmptyAd(context, slotConfig, adViewListener);
            }

            @Override
            public void endShown(int i) {
                AdLog.info("MX SplashAd onAdShowEnd");
                adViewListener.onAdStatus("");
            }
        });
        // fetchOnly loads the ad without showing it.
        qySplashAd.fetchOnly();
    }

    /**
     * Builds an AdRequestParam for the slot with adType 6 and an empty extra Bundle, plus a
     * listener whose error callback logs. The request is invoked only when AiClkAdManager returns
     * a request object.
     */
    public final void loadQMSplashAd(Activity context) {
        AdLog.info("QMSDK loadQMSplashAd 开始请求----" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);
        Bundle bundle = new Bundle();
        final AdRequestParam adRequestParam = new AdRequestParam.Builder().adslotID(slotConfig.getSlotId())
                .adType(6)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                    @Override
                    public void onSplashAdLoad(QmSplashAd qmSplashAd) {
                    }

                    @Override
                    public void onAdLoaded(List<QmNativeAd> list) {
                    }

                    @Override
                    public void onError(String code, String msg) {
                        AdLog.info("QMSDK loadQMSplashAd 请求失败 code :" + code + "  msg:" + msg);
                    }
                }).extraBundle(bundle).build();

        IMultiAdRequest iMultiAdRequest = AiClkAdManager.getInstance().createAdRequest();

        if (iMultiAdRequest != null) {
            iMultiAdRequest.invokeADV(adRequestParam);
        }
    }

    /**
     * Starts the CountDownTimer that ends the load with a Timeout result unless a callback cancels
     * it first. A null slot starts no timer, so only the network callbacks can end the load then.
     */
    public final void startTimeout(final AdWaterfall.AdCandidate slot) {
        if (slot == null) {
            return;
        }
        // Timeout in seconds; falls back to 2 seconds when unset
        double timeout = slot.getOwner().getWaitSeconds();
        if (slot.getBidLevel() == 1) {
            timeout = slot.getOwner().getFloorPrice();
        }

        try {
            // A non-zero value in seconds is multiplied by 1000 and truncated to long: 1.5 gives
            // 1500 ms, and 0.0004 gives 0 ms. The 100 ms ticks do nothing.
            timeoutTimer = new CountDownTimer(timeout == 0.0d ? 2000L : (long) (timeout * 1000L), 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Recorded before isTimeout is set, because addFailedResult ignores calls once
                    // the flag is true; swapping these two lines would drop the Timeout entry.
                    addFailedResult(slot, "Timeout");
                    // From here on, every callback that checks isTimeout skips its own result.
                    isTimeout.set(true);
                    if (loadListener != null) {
                        // This result is always sent with isTimeout true.
                        loadListener.onAdResult(slot, null,
                                "onError: Timeout", isTimeout.get(), requestSequence++);
                    }
                }
            }.start();
        } catch (Exception e) {
        }
    }

    public AdWaterfall.AdCandidate getSlotConfig() {
        return slotConfig;
    }

    /**
     * Stops the timer and drops the reference. isTimeout stays as it is, so a cancel before the
     * timer fires keeps the flag false and lets the callback send its result.
     */
    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Creates the Cloooud CAdView, passing the two requestConfig values that the CSJ load uses as
     * width and height. CloooudSplashListener is wired for its callbacks, and the view goes into
     * the container straight away.
     */
    public final void loadCloooudSplashAd(Context context) {
        AdLog.info("adx loadCloooudSplashAd 开始请求: ");
        AdReporter.getInstance().reportAdRequest(slotConfig);
        cloooudView = new CAdView(context, CAdType.SplashAd, slotConfig.getSlotId(), requestConfig.getAdType(), requestConfig.getLoadTimeout());

        cloooudView.setListener(new CloooudSplashListener(this, context));
        // The shake flag of the slot drives the shake setting here and in the CSJ, Kuaishou
        // and iFly loaders.
        cloooudView.setShakeEnable(slotConfig.isShake());
        // Any earlier view is removed, so the container holds only this CAdView.
        splashContainer.removeAllViews();
        splashContainer.addView(cloooudView);
    }

    /**
     * Requests a CSJ splash ad. CsjSplashLoadListener handles the outcome and then wires the
     * interaction, click-eye and download listeners.
     */
    public final void loadTtSplashAd(Context context) {
        AdReporter.getInstance().reportAdRequest(slotConfig);

        AdLog.info("TT splash ad 开始请求" + slotConfig.getSlotId());
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Resets the click-eye shown state before a new load.
        SplashClickEyeManager.getInstance(context).setEyeShown(false);
        DisplayMetrics dm = DeviceIdUtils.getRealDisplayMetrics(context);
        // The image size is in pixels, the values times density, so 360 at density 3.0 gives 1080;
        // the express size passes the raw values.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotConfig.getSlotId()) //广告位id
                .setImageAcceptedSize((int) (requestConfig.getAdType() * dm.density), (int) (requestConfig.getLoadTimeout() * dm.density))
                .setExpressViewAcceptedSize(requestConfig.getAdType(), requestConfig.getLoadTimeout())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID("")
                .setMediaExtra("")
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashShakeButton(slotConfig.isShake())
                        .build())
                .build();

        // The third argument is the load timeout given to CSJ: getRefreshInterval() from the
        // request config, or 3600 when there is no config.
        ttAdNative.loadSplashAd(adSlot, new CsjSplashLoadListener(this, context), requestConfig == null ? 3600 : requestConfig.getRefreshInterval());
    }

    /**
     * Loads a Kuaishou splash ad through KsAdSDK's load manager; KsSplashLoadListener handles the
     * outcome.
     */
    public final void loadKsSplashAd(Context context) {
        AdLog.info("KS SplashAd 开始请求" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);
        KsLoadManager mKsSplashAdManager = KsAdSDK.getLoadManager();
        if (mKsSplashAdManager != null) {
            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            // The slot's shake flag is passed unchanged as the disable-shake status.
            splashAdExtraData.setDisableShakeStatus(slotConfig.isShake());
            // The slot id must parse as a long. A non-numeric id throws NumberFormatException,
            // which initViewAndLoad catches, leaving the timer to end the load.
            KsScene ksScene = new KsScene.Builder(Long.parseLong(slotConfig.getSlotId())).setSplashExtraData(splashAdExtraData).build();
            if (!TextUtils.isEmpty(slotConfig.getPlacementTag())) {
                // A non-empty placement tag is passed to Kuaishou as the bid response.
                ksScene.setBidResponse(slotConfig.getPlacementTag());
            }
            mKsSplashAdManager.loadSplashScreenAd(ksScene, new KsSplashLoadListener(this, context));
        } else {
            // Without a load manager the load ends at once. This branch sends a result even after
            // a timeout, and the failure report reads "Timeout" in that case; addFailedResult
            // still skips the entry then.
            cancelTimeout();
            AdReporter.getInstance().reportRequestFail(slotConfig, "40000", isTimeout.get() ? "Timeout" : "KsAdSDK.getAdManager() == null");
            addFailedResult(slotConfig, " KsAdSDK.getAdManager() == null");
            loadListener.onAdResult(slotConfig, null,
                    "40007 KsAdSDK.getAdManager() == null", isTimeout.get(), requestSequence++);
        }
    }


    /**
     * Builds a BbtSpread for the slot with one listener for the load and one for display, then
     * requests it. The built object is kept in bbtSpread so destroy can release it.
     */
    public final void loadBbsSplashAd(Context splashContext) {
        AdLog.info("BBS SplashAd 开始请求" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);

        bbtSpread = new BbtSpread.Builder(splashContext)
                .setKey(slotConfig.getSlotId())
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadLoadListener.SpreadAd ad) {
                        cancelTimeout();
                        // A null context ends the callback after the timer is cancelled, and no
                        // result is sent.
                        if (splashContext == null) {
                            return;
                        }
                        if (ad == null) {
                            AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onSplashScreenAdLoad: null");
                            if (isTimeout.get()) {
                                return;
                            }
                            addFailedResult(slotConfig, "onSplashScreenAdLoad: null");
                            loadListener.onAdResult(slotConfig, null,
                                    "40004 onSplashScreenAdLoad: null", isTimeout.get(), requestSequence++);
                            return;
                        }

                        // ECPM is a double here: 412.0 becomes the price 4.12f, and the bidding
                        // check below compares that same float.
                        if (ad.getEcpm() > 0.0) {
                            slotConfig.setPrice((float) (ad.getEcpm() / 100.0));
                        }
                        if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1) {
                            slotConfig.setPrice((float) (ad.getEcpm() / 100.0));

                            if ((float) (ad.getEcpm() / 100.0) > slotConfig.getWithPrice()) {
                                slotConfig.setFromCache(true);
                            } else {
                                AdReporter.getInstance().reportRequestSuccess(slotConfig);
                                if (isTimeout.get()) {
                                    return;
                                }
                                addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                                if (loadListener != null) {
                                    loadListener.onAdResult(slotConfig, null,
                                            "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                                }
                                return;
                            }
                        }
                        addFailedResult(slotConfig, "success"); // success
                        AdReporter.getInstance().reportRequestSuccess(slotConfig);
                        AdLog.info("BBS SplashAd onSplashScreenAdLoad 请求成功，ecpm:" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());

                        // The container is cleared, but the spread ad is not added to it; the
                        // SpreadAd object travels in the holder instead.
                        splashContainer.removeAllViews();
                        AdViewHolder holder = new AdViewHolder();
                        holder.setLoader(self);
                        holder.setAdView(splashContainer);
                        holder.setAdObject(ad);
                        loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
                    }
                }).setSpreadListener(new AdViewSpreadListener() {
                    // Close, click and display go to the AdViewListener; close sends no close
                    // report to AdReporter here.
                    @Override
                    public void onAdClose() {
                        AdLog.info("BBS SplashAd: onAdShowEnd");
                        adViewListener.onAdStatus("");
                    }

                    @Override
                    public void onAdClick(String s) {
                        AdLog.info("BBS SplashAd: onAdClicked 点击");
                        AdReporter.getInstance().reportClick(slotConfig);
                        adViewListener.onAdClick();
                    }

                    // Display-side failures use the load failure path, so they also cancel the
                    // timer and send a null result unless it already fired.
                    @Override
                    public void onAdFailed(BbtError bbtError) {
                        AdLog.info("BBS SplashAd onError 请求失败" + bbtError.toString());
                        cancelTimeout();
                        AdReporter.getInstance().reportRequestFail(slotConfig, "40000", "onError: " + bbtError.getCode() + bbtError.getMsg());
                        if (isTimeout.get()) {
                            return;
                        }
                        addFailedResult(slotConfig, "onError: " + bbtError.getCode() + bbtError.getMsg());
                        loadListener.onAdResult(slotConfig, null,
                                "onError: " + bbtError.getCode() + bbtError.getMsg(), isTimeout.get(), requestSequence++);
                    }

                    @Override
                    public void onAdDisplay() {
                        AdLog.info("BBS SplashAd: onAdShowStart 展示");
                        AdReporter.getInstance().reportExpose(slotConfig);
                        reportEmptyAd(splashContext, slotConfig, adViewListener);
                    }
                })
                .build();

        if (bbtSpread != null) {
            bbtSpread.requestSpread();
        }
    }

    /**
     * Loads a Baidu splash ad with fixed request extras. The anonymous listener handles the
     * outcome and display events, and tells Baidu whether the bid won.
     */
    public final void loadBaiduSplashAd(Context context) {
        AdLog.info("BaiduSDK SplashAd 开始请求----" + slotConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(slotConfig);

        SplashInteractionListener splashListener = new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                AdLog.info("BaiduSDK SplashAd onAdDismissed关闭");
                AdReporter.getInstance().reportClose(slotConfig);
                adViewListener.onAdStatus("");
            }

            @Override
            public void onAdCacheFailed() {
                AdLog.info("BaiduSDK SplashAd onAdCacheFailed");
            }

            @Override
            public void onAdFailed(String s) {
                // A null message becomes a fixed error string, so reports and results always carry
                // text.
                String error = s == null ? "40004BaiduSDK SplashAd onAdFailed" : s;
                AdLog.info("BaiduSDK SplashAd onAdFailed:请求失败 " + error);
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(slotConfig, "40000", error);
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "BaiduSDK SplashAd onAdFailed: " + error);
                loadListener.onAdResult(slotConfig, null,
                        error, isTimeout.get(), requestSequence++);
            }

            @Override
            public void onAdClick() {
                AdLog.info("BaiduSDK SplashAd onAdClick 点击");
                AdReporter.getInstance().reportClick(slotConfig);
                adViewListener.onAdClick();
            }

            @Override
            public void onAdPresent() {
                AdLog.info("BaiduSDK SplashAd onAdPresent 展示");
                AdReporter.getInstance().reportExpose(slotConfig);
                reportEmptyAd(context, slotConfig, adViewListener);
            }

            @Override
            public void onLpClosed() {
                AdLog.info("BaiduSDK SplashAd onLpClosed关闭");
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdCacheSuccess() {
                AdLog.info("BaiduSDK SplashAd onAdCacheSuccess");
            }

            @Override
            public void onADLoaded() {
                try {
                    cancelTimeout();
                    try {
                        // The ECPM level is a string, so "850" sets 8.5; a parse failure is
                        // ignored and leaves the price as it was.
                        if (baiduSplashAd != null && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {
                            slotConfig.setPrice(Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100.0f);
                        }
                    } catch (Throwable t) {

                    }

                    // The bidding check needs a non-empty ECPM level; with an empty one the else
                    // branch runs and tells Baidu the bid succeeded.
                    if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1 && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {

                        if (Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100.0f > slotConfig.getWithPrice()) {
                            slotConfig.setFromCache(true);
                        } else {
                            // A loss is reported through biddingFail with withPrice as the ecpm
                            // and the fixed adn and reason values; the callback does nothing.
                            LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
                            biddingParams.put("ecpm", slotConfig.getWithPrice());
                            biddingParams.put("adn", 1);
                            biddingParams.put("reason", "203");
                            BiddingListener listener = (code, message, data) -> {
                            };
                            baiduSplashAd.biddingFail(biddingParams, listener);

                            AdReporter.getInstance().reportRequestSuccess(slotConfig);
                            if (isTimeout.get()) {
                                return;
                            }
                            addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                            if (loadListener != null) {
                                loadListener.onAdResult(slotConfig, null,
                                        "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                            }
                            return;
                        }
                    } else {

                        // Outside bidding, the ECPM level string itself is sent back through
                        // biddingSuccess.
                        LinkedHashMap<String, Object> biddingParams = new LinkedHashMap<>();
                        biddingParams.put("ecpm", baiduSplashAd.getECPMLevel());
                        BiddingListener biddingListener = (code, message, data) -> {
                        };
                        baiduSplashAd.biddingSuccess(biddingParams, biddingListener);
                    }
                    AdLog.info("BaiduSDK SplashAd onADLoaded 请求成功" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());
                    addFailedResult(slotConfig, "success"); // success
                    AdReporter.getInstance().reportRequestSuccess(slotConfig);

                    // The holder and result are sent only when the container exists.
                    if (splashContainer != null) {
                        AdViewHolder holder = new AdViewHolder();
                        holder.setLoader(self);
                        holder.setAdView(splashContainer);
                        holder.setAdObject(baiduSplashAd);
                        loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
                    }
                } catch (Throwable t) {
                    // Any Throwable above ends the load with a null result carrying its message;
                    // nothing goes into the result list.
                    if (loadListener != null) {
                        loadListener.onAdResult(slotConfig, null,
                                "onNoAD: " + t.getMessage(), isTimeout.get(), requestSequence++);
                    }
                }
            }
        };
        RequestParameters.Builder requestParams = new RequestParameters.Builder();
        // The request carries the string "4200" under the timeout key, download info display, and
        // a dialog frame that follows isSoundEnabled.
        requestParams.addExtra("timeout", "4200");
        requestParams.addExtra("displayDownloadInfo", "true");
        if (requestConfig.isSoundEnabled())
            requestParams.addExtra("use_dialog_frame", "true");
        else
            requestParams.addExtra("use_dialog_frame", "false");
        if (context == null) {
            return;
        }

        baiduSplashAd = new SplashAd(context,

                slotConfig.getSlotId(), requestParams.build(), splashListener);
        baiduSplashAd.load();
    }

    /**
     * Loads a JD splash ad sized to the whole screen, with a tolerate time of 3.5, a skip time of
     * 5 and a visible skip button.
     */
    public final void loadJdSplashAd(Activity context) {
        AdLog.info("JDSDK loadJDSplashAd 开始请求----" + slotConfig.getSlotId());

        AdReporter.getInstance().reportAdRequest(slotConfig);

        // Size in dp: screen pixels divided by density
        JADSlot adSlot = new JADSlot.Builder()
                .setSlotID(slotConfig.getSlotId())
                .setSize(DeviceIdUtils.getCachedDisplayMetrics(context).widthPixels / DeviceIdUtils.getCachedDisplayMetrics(context).density, DeviceIdUtils.getCachedDisplayMetrics(context).heightPixels / DeviceIdUtils.getCachedDisplayMetrics(context).density)
                .setTolerateTime(3.5F)
                .setSkipTime(5)
                .setSkipButtonHidden(false)
                .build();

        jdSplashAd = new JADSplash(context, adSlot);
        jdSplashAd.loadAd(new JADSplashListener() {
            @Override
            public void onLoadSuccess() {

            }

            // A load failure reports the SDK code itself to AdReporter instead of "40000", then
            // follows the common failure path.
            @Override
            public void onLoadFailure(int code, String message) {
                AdLog.error("iJDSplashExpressAd onLoadFailure NativeAD onNoAD"+code+message);
                AdLog.info("iJDSplashExpressAd SplashAd onError");
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(slotConfig, String.valueOf(code), "onError: " + message);
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onError: " + message);
                loadListener.onAdResult(slotConfig, null,
                        "onError: " + message, isTimeout.get(), requestSequence++);
            }

            @Override
            public void onRenderSuccess(View view) {
                try {
                    cancelTimeout();
                    try {
                        if (jdSplashAd != null && jdSplashAd.getJADExtra() != null) {
                            // A JADExtra price of 520 sets the price to 5.2; any failure here
                            // leaves the price as it was.
                            slotConfig.setPrice(jdSplashAd.getJADExtra().getPrice() / 100.0f); //分
                        }
                    } catch (Throwable t) {

                    }

                    // The bidding check is skipped when JADExtra is null, so such an ad goes
                    // through as a success.
                    if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1 && jdSplashAd.getJADExtra() != null) {

                        if (jdSplashAd.getJADExtra().getPrice()/100.0f > slotConfig.getWithPrice()) {
                            slotConfig.setFromCache(true);
                        } else {
                            AdReporter.getInstance().reportRequestSuccess(slotConfig);
                            if (isTimeout.get()) {
                                return;
                            }
                            addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                            if (loadListener != null) {
                                loadListener.onAdResult(slotConfig, null,
                                        "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                            }
                            return;
                        }
                    }

                    AdLog.info("JDSDK SplashAd onADLoaded 请求成功" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());
                    addFailedResult(slotConfig, "success"); // success
                    AdReporter.getInstance().reportRequestSuccess(slotConfig);

                    if (splashContainer != null) {
                        AdViewHolder holder = new AdViewHolder();
                        holder.setLoader(self);
                        // Material data, when present, fills the slot name, the first image URL
                        // (an empty string if there are none) and the description.
                        if(jdSplashAd.getJADMaterialData() !=null){
                            slotConfig.setSlotName(jdSplashAd.getJADMaterialData().getTitle());
                            slotConfig.setCacheUrl(jdSplashAd.getJADMaterialData().getImageUrls().size()>0 ? (String) jdSplashAd.getJADMaterialData().getImageUrls().get(0):"");
                            slotConfig.setDspName(jdSplashAd.getJADMaterialData().getDescription());
                        }
                        holder.setAdView(view);
                        holder.setAdObject(view);
                        loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
                    }
                } catch (Throwable t) {
                    if (loadListener != null) {
                        loadListener.onAdResult(slotConfig, null,
                                "onNoAD: " + t.getMessage(), isTimeout.get(), requestSequence++);
                    }
                }
            }

            // A render failure reports the SDK code and follows the common failure path, like a
            // load failure.
            @Override
            public void onRenderFailure(int code, String message) {
                AdLog.info("iTanxSplashExpressAd SplashAd onError");
                cancelTimeout();
                AdReporter.getInstance().reportRequestFail(slotConfig, String.valueOf(code), "onError: " + message);
                if (isTimeout.get()) {
                    return;
                }
                addFailedResult(slotConfig, "onError: " + message);
                loadListener.onAdResult(slotConfig, null,
                        "onError: " + message, isTimeout.get(), requestSequence++);
            }


            @Override
            public void onClick() {
                AdLog.info("iJDSplashExpressAd onAdClicked");
                AdReporter.getInstance().reportClick(slotConfig);
                adViewListener.onAdClick();
            }

            @Override
            public void onExposure() {
                AdLog.info("JD splashad onADExposure 展示");
                AdReporter.getInstance().reportExpose(slotConfig);
                reportEmptyAd(context, slotConfig, adViewListener);
            }

            @Override
            public void onClose() {
                AdLog.info("JD splashad onAdDismissed 关闭");
                AdReporter.getInstance().reportClose(slotConfig);
                // As in the GDT listener, the status call is delayed by 30 ms on the current
                // thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdStatus("");
                    }
                }, 30L);
            }
        });

    }

    /**
     * Forwards an exposure as listener.onAdLoaded with a new, empty AdEventData.
     */
    public final void reportEmptyAd(final Context context, final AdWaterfall.AdCandidate slotConfig, final AdViewListener listener) {
        listener.onAdLoaded(new AdEventData() {
        });
    }


    /**
     * Wires CSJ click-eye support for the activity: a SplashClickEyeListener over the container
     * with the request's loop flag, and registration with SplashClickEyeManager against the
     * window's decor view. It does nothing when any argument is null or the activity is finishing.
     */
    public final void setupClickEye(final Activity context, final CSJSplashAd csjSplashAd, final View splashView) {
        if (csjSplashAd == null || splashView == null || context == null || context.isFinishing()) {
            return;
        }
        csjSplashAd.setSplashClickEyeListener(new SplashClickEyeListener(context, csjSplashAd, splashContainer, requestConfig.isLoop()));

        SplashClickEyeManager.getInstance(context).attachSplashAd(csjSplashAd, splashView, context.getWindow().getDecorView(), context);
    }

    /**
     * Tracks CSJ download progress in adState, only for ads whose interaction type is 4. Each
     * callback writes its DownloadStatus constant, and onIdle leaves the state unchanged.
     */
    public final void setupDownloadListener(final CSJSplashAd csjSplashAd) {
        if (csjSplashAd == null || csjSplashAd.getInteractionType() != 4) {
            return;
        }
        csjSplashAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (adState != DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING) {
                    adState = DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (adState != DownloadStatus.DOWNLOAD_STATUS_PAUSED) {
                    adState = DownloadStatus.DOWNLOAD_STATUS_PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (adState != DownloadStatus.DOWNLOAD_STATUS_FAILED) {
                    adState = DownloadStatus.DOWNLOAD_STATUS_FAILED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (adState != DownloadStatus.DOWNLOAD_STATUS_FINISHED) {
                    adState = DownloadStatus.DOWNLOAD_STATUS_FINISHED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (adState != DownloadStatus.DOWNLOAD_STATUS_INSTALLED) {
                    adState = DownloadStatus.DOWNLOAD_STATUS_INSTALLED;
                }
            }
        });
    }

    /**
     * Appends one AdResult per outcome unless the timer has fired. The status is 1 only for the
     * exact message "success" and 0 otherwise. The stored price is the slot's price at the time of
     * the call, so callbacks set the price first. A null list is replaced by a new one that only
     * this loader holds.
     */
    public final void addFailedResult(AdWaterfall.AdCandidate slot, String errorMsg) {
        if (!isTimeout.get()) {

            AdResult result = new AdResult(slot.getOwnerAppId(), slot.getOwnerSlotId(), errorMsg,
                    slot.getSource().getName(), slot.getSourceType(), slot.getStrategySort(), slot.getPrice());
            result.setStatus(errorMsg.equals("success") ? 1 : 0);
            result.setSlotId(slot.getSlotId());
            if (failedResults == null) {
                failedResults = new ArrayList<>();
            }
            failedResults.add(result);
        }
    }

    /**
     * Sends GDT a win or loss notice with the price in cents, truncated, so 2.555 gives 255. It
     * does nothing when no GDT ad exists, so it has no effect for the other sources.
     */
    public void sendWinOrLossNotice(boolean isWin, int winOrLossReason) {
        if (gdtSplashAd != null && slotConfig != null) {
            if (!isWin) {
                gdtSplashAd.sendLossNotification((int) (slotConfig.getPrice() * 100), winOrLossReason, "WinAdnID");
            } else {
                gdtSplashAd.sendWinNotification((int) (slotConfig.getPrice() * 100));
            }
        }
    }

    /**
     * Passes the Cloooud material types 1, 2 and 3 through; anything else, or having no Cloooud
     * view, gives -1.
     */
    public int getMaterialType() {
        if (cloooudView != null) {
            switch (cloooudView.getSplashAdMaterialType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Creates, configures and loads the iFly splash ad inside a Runnable given to
     * AdThreadPool.postToMain, so the work is done after this method returns.
     */
    public final void loadIflySplashAd(Activity context) {
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {


                AdLog.info("IFly splashad 开始请求----" + slotConfig.getSlotId());

                AdReporter.getInstance().reportAdRequest(slotConfig);

                IFLYSplashListener splashListener = new IFLYSplashListener() {
                    @Override
                    public void onError(IFLYSplashAd iflySplashAd, int i, String s) {
                        // An SDK error reports its own code to AdReporter and then follows the
                        // common failure path.
                        cancelTimeout();
                        AdReporter.getInstance().reportRequestFail(slotConfig, String.valueOf(i), "onError: " + s);
                        if (isTimeout.get()) {
                            return;
                        }
                        addFailedResult(slotConfig, "onError: " + s);
                        loadListener.onAdResult(slotConfig, null,
                                "onError: " + s, isTimeout.get(), requestSequence++);
                    }

                    @Override
                    public void onAdLoaded(final IFLYSplashAd iflySplashAd) {
                        try {
                            cancelTimeout();
                            // Any Throwable in the bidding check is swallowed, and the load goes
                            // on as a success.
                            if (slotConfig.getAdMode() == 2 && slotConfig.getBidLevel() == 1) {
                                try {
                                    // withPrice is turned into cents before the comparison. 3.8
                                    // becomes 380, so an ECPM of 350 loses.
                                    if (iflySplashAd.getECPM() > slotConfig.getWithPrice() * 100) {
                                        slotConfig.setFromCache(true);
                                    } else {
                                        if (isTimeout.get()) {
                                            return;
                                        }
                                        addFailedResult(slotConfig, "Bidding failure :竞价价格小于最低价");
                                        if (loadListener != null) {
                                            loadListener.onAdResult(slotConfig, null,
                                                    "onNoAD: Bidding failure :竞价价格小于最低价", isTimeout.get(), requestSequence++);
                                        }
                                        return;
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            addFailedResult(slotConfig, "success"); // success

                            AdLog.info("IFly splashad 请求成功 ecpm：" + slotConfig.getPrice() + "----" + slotConfig.getSlotId());

                            AdReporter.getInstance().reportRequestSuccess(slotConfig);

                            AdViewHolder holder = new AdViewHolder();
                            holder.setLoader(self);
                            holder.setAdView(splashContainer);
                            holder.setAdObject(iflySplashAd);

                            loadListener.onAdResult(slotConfig, holder, "", isTimeout.get(), requestSequence++);
                        } catch (Throwable t) {
                            // A Throwable during success handling ends with a null result carrying
                            // its message, without a timeout check.
                            loadListener.onAdResult(slotConfig, null,
                                    "onNoAD: " + t.getMessage(), isTimeout.get(), requestSequence++);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLog.info("IFly splashad onAdShow");
                        AdReporter.getInstance().reportExpose(slotConfig);
                    }

                    @Override
                    public void onAdClick() {
                        AdLog.info("IFly splashad onAdClick");
                        AdReporter.getInstance().reportClick(slotConfig);
                        adViewListener.onAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        AdReporter.getInstance().reportClose(slotConfig);
                        adViewListener.onAdStatus("");
                    }
                };

                // The field is set before loadAd so that destroy can release it; the callback
                // parameter with the same name is the loaded ad.
                iflySplashAd = new IFLYSplashAd(context, slotConfig.getSlotId(), splashListener);
                iflySplashAd.setParameter("oaid", DeviceIdUtils.getOaid());
                iflySplashAd.setParameter("count_down", 5);
                iflySplashAd.setParameter("download_alert", requestConfig.isSoundEnabled());
                // settle_type is "1" for bid level 1 and "0" otherwise; bid_floor is withPrice as
                // a string, for example "3.5".
                iflySplashAd.setParameter("settle_type", slotConfig.getBidLevel() == 1 ? "1" : "0");
                iflySplashAd.setParameter("bid_floor", "" + slotConfig.getWithPrice());
                // The slot's shake flag is passed unchanged as the interaction-disable parameter.
                iflySplashAd.setParameter("splash_interaction_disable", slotConfig.isShake());

                iflySplashAd.loadAd();
            }
        });
    }

    /**
     * The static accessors and run wrappers below let the listener classes in this package reach
     * the loader's fields and methods.
     */
    public static CAdView getCloooudView(SplashAdLoader2 loader) {
        return loader.cloooudView;
    }

    public static TTAdNative getTtAdNative(SplashAdLoader2 loader) {
        return loader.ttAdNative;
    }

    public static boolean isShowedFlag(SplashAdLoader2 loader) {
        return loader.isShowed;
    }

    public static SplashAd getBaiduSplashAd(SplashAdLoader2 loader) {
        return loader.baiduSplashAd;
    }

    public static JADSplash getJdSplashAd(SplashAdLoader2 loader) {
        return loader.jdSplashAd;
    }

    /**
     * Returns the current sequence and then increments it, like requestSequence++ inside the
     * loader: two calls give 0, then 1.
     */
    public static int nextSequence(SplashAdLoader2 loader) {
        return loader.requestSequence++;
    }

    public static int getAdState(SplashAdLoader2 loader) {
        return loader.adState;
    }

    public static AdWaterfall.AdCandidate getSlotConfigOf(SplashAdLoader2 loader) {
        return loader.slotConfig;
    }

    public static IFLYSplashAd getIflySplashAd(SplashAdLoader2 loader) {
        return loader.iflySplashAd;
    }

    public static AdViewListener getAdViewListener(SplashAdLoader2 loader) {
        return loader.adViewListener;
    }

    public static FrameLayout getSplashContainer(SplashAdLoader2 loader) {
        return loader.splashContainer;
    }

    public static SplashAdLoader2 getSelf(SplashAdLoader2 loader) {
        return loader.self;
    }

    /**
     * The setters here return the value they store.
     */
    public static int setAdState(SplashAdLoader2 loader, int state) {
        loader.adState = state;
        return state;
    }

    public static AdViewEventListener getLoadListener(SplashAdLoader2 loader) {
        return loader.loadListener;
    }

    public static IFLYSplashAd setIflySplashAd(SplashAdLoader2 loader, IFLYSplashAd ad) {
        loader.iflySplashAd = ad;
        return ad;
    }

    public static void runInitView(SplashAdLoader2 loader, Activity activity) {
        loader.initViewAndLoad(activity);
    }

    public static void runSetupClickEye(SplashAdLoader2 loader, Activity activity, CSJSplashAd ad, View view) {
        loader.setupClickEye(activity, ad, view);
    }

    public static void runReportExposure(SplashAdLoader2 loader, Context context, AdWaterfall.AdCandidate slot, AdViewListener listener) {
        loader.reportEmptyAd(context, slot, listener);
    }

    public static void runSetupDownload(SplashAdLoader2 loader, CSJSplashAd ad) {
        loader.setupDownloadListener(ad);
    }

    /**
     * Used by the listener classes; the timeout rule of addFailedResult applies unchanged.
     */
    public static void runAddFailedResult(SplashAdLoader2 loader, AdWaterfall.AdCandidate slot, String errorMsg) {
        loader.addFailedResult(slot, errorMsg);
    }

    /**
     * Set to true by CsjSplashInteractionListener on the first show; nothing in this class sets it
     * back.
     */
    public static boolean setShowedFlag(SplashAdLoader2 loader, boolean showed) {
        loader.isShowed = showed;
        return showed;
    }

    public static AdRequestConfig getRequestConfig(SplashAdLoader2 loader) {
        return loader.requestConfig;
    }

    public static SplashAD getGdtSplashAd(SplashAdLoader2 loader) {
        return loader.gdtSplashAd;
    }
}
