/*
 * Loads native and express ads from several ad SDKs and turns each SDK answer into a list of
 * NativeAdsResponse objects that subclasses deliver through deliverAds or receive as failures
 * through notifyFailure. loadAdsAsync records the load time, runs the subclass's fetchAds on a
 * worker thread and starts a CountDownTimer whose finish marks the load as timed out. A typical
 * load callback cancels the timer and sets the candidate's price from the first ad's eCPM divided
 * by 100. For group index 2 in ad mode 1, it compares that price with the candidate's floors, then
 * fills the AdResult through reportResult before delivering or failing. The timer, timedOut and
 * responses fields are instance state shared by all these paths, and timedOut, once set, makes
 * later failure callbacks stop before touching the result.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.nativead.JADNativeLoadListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.open.ad.cloooud.api.CNativeVideoAd;
import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.AdReporter;
import com.open.ad.polyunion.DeviceIdUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.shu.priory.IFLYNativeAd;
import com.shu.priory.conn.NativeDataRef;
import com.shu.priory.listener.IFLYBaseAdListener;

import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.DownloadConfirmHelper;
import ad.core.ThreadUtil;

import app.dsp.AdLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * desc   : 原生广告加载器
 */
public abstract class NativeAdLoader {

    public AdWaterfall.AdCandidate slotConfig;
    /**
     * When false, a batched request (batchEnabled true) asks for one ad instead of min(priority,
     * cap); when batchEnabled is false this flag is not read and adCount decides the count.
     */
    public boolean batchLoadEnabled;
    /**
     * The ALWAYS default is replaced by config.getVideoPolicy() in the constructor. GDT loads map
     * it to an int policy, and TT loads turn autoplay off only for NEVER, so WIFI still sends
     * autoplay true to TT.
     */
    public AdRequestConfig.VideoAutoPlayPolicy autoPlayPolicy = AdRequestConfig.VideoAutoPlayPolicy.ALWAYS;
    /**
     * Passed to the GDT self-render VideoOption through setEnableDetailPage; the constructor sets
     * it from config.isShowLogo().
     */
    public boolean detailPageEnabled = true;
    public AdRequestConfig config;
    /**
     * Filled from config.getLoadTimeout() by the constructor and used as the requested ad height
     * for the TT sizes and the cloud video ad. JD replaces 0 with 100, and GDT express replaces 0
     * with ADSize.AUTO_HEIGHT.
     */
    public int adHeight = 0;

    /**
     * Kept as a field so the cloud video ad and its listener stay referenced after
     * loadCloudNativeVideoAd returns; a new call replaces it.
     */
    public CNativeVideoAd cloudVideoAd;
    /**
     * The running timeout timer, or null when none is running. cancelTimer both cancels and clears
     * it, so a timer cancelled by an SDK callback no longer fires.
     */
    public CountDownTimer timer;
    /**
     * Set to true only by the timer's onFinish in this class and not reset here. Failure callbacks
     * check it and return early, and reportResult stops writing the result once it is true, so the
     * timeout message stays in the result.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * Filled from config.getAdType() by the constructor and used as the requested ad width. The TT
     * feed load multiplies it by the screen density first.
     */
    public int adWidth = 0;
    /**
     * Ad count for non-batched requests. It is capped at 10 for GDT and TT loads and at 5 for KS
     * loads, so an adCount of 7 asks TT for 7 and KS for 5.
     */
    public int adCount = 1;
    public NativeExpressAD nativeExpressAd;
    /**
     * Filled from config.isAutoRefresh(). GDT videos autoplay muted when it is false, and the KS
     * config feed, KS native and cloud video loads use it as their sound setting.
     */
    public boolean videoSoundEnabled = false;
    /**
     * Filled from config.isCacheEnabled(); Baidu loads send download-confirm policy 1 when it is
     * true and 3 when it is false.
     */
    public boolean downloadConfirmEnabled = true;
    /**
     * Responses from the most recent load that built them. Most load methods replace it with a new
     * list, so a later load drops the earlier one. The JD feed click, close and exposure callbacks
     * read its first element at event time, not at load time.
     */
    public List<NativeAdsResponse> responses;

    /**
     * Copies request settings from config into the fields the load methods read. Each field comes
     * from one config getter, for example adHeight from getLoadTimeout() and
     * downloadConfirmEnabled from isCacheEnabled(), so a change to those getters changes these
     * fields.
     */
    public NativeAdLoader(AdRequestConfig config, AdWaterfall.AdCandidate slotConfig, boolean batchLoadEnabled) {
        this.batchLoadEnabled = batchLoadEnabled;
        this.config = config;
        this.slotConfig = slotConfig;
        adHeight = config.getLoadTimeout();
        adWidth = config.getAdType();
        autoPlayPolicy = config.getVideoPolicy();
        adCount = config.getAdCount();
        videoSoundEnabled = config.isAutoRefresh();
        downloadConfirmEnabled = config.isCacheEnabled();
        detailPageEnabled = config.isShowLogo();
    }

    /**
     * Entry point for a load. It silently returns, with no timer and no failure notice, when
     * context is null or the slot id is null or blank after trimming. Otherwise it records the
     * load time, runs fetchAds on a worker thread and then starts the timeout timer on the calling
     * thread.
     */
    public void loadAdsAsync(final Context context, final AdWaterfall.AdCandidate candidate, final AdResult result,
                             final int index) {
        if (context == null || candidate.getSlotId() == null || "".equals(candidate.getSlotId().trim())) {
            return;
        }
        // The load time is recorded before the fetch is posted, so it covers the worker hand-off
        // as well as the SDK request.
        candidate.recordLoadTime();
        ThreadUtil.runOnWorker(new Runnable() {
            @Override
            public void run() {
                fetchAds(context, candidate, index, result);
            }
        });
        // The timer starts after the fetch is posted. Android's CountDownTimer delivers its
        // callbacks through a Handler on the thread that built it, so this call needs a thread
        // with a Looper, such as the main thread.
        startTimeoutTimer(candidate, result);
    }

    /**
     * Runs on the worker thread that loadAdsAsync posts to, with the same context, candidate,
     * index and result that loadAdsAsync received.
     */
    public abstract void fetchAds(
            final Context context,
            final AdWaterfall.AdCandidate candidate,
            int index, AdResult result);

    /**
     * Requests self-render ads through NativeUnifiedAD. The listener cancels the timer, prices the
     * candidate from the first ad's eCPM and runs the bid comparison. It rejects video ads when
     * the config is not interactive and removes duplicates. It then hands the list to
     * handleGdtFeedAds, which builds and delivers the responses.
     */
    public void loadGdtNativeUnifiedAd(final Context context, final AdWaterfall.AdCandidate candidate,
                                       final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Cancelling first stops the timeout from racing the answer that has just arrived.
                cancelTimer();
                // A null list, an empty list and a null first ad are all treated as no fill.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    AdReporter.getInstance().reportRequestFail(candidate, "40000", "onADLoaded: " + "list null");
                    // The no-fill is reported to AdReporter even after a timeout; only the result
                    // and notifyFailure are skipped then.
                    if (null != timedOut && timedOut.get()) return;
                    reportResult(result, candidate, "onADLoaded: " + "list null");
                    notifyFailure(result, "onFeedAdLoad: ads null");
                } else {

                    NativeUnifiedADData adData = list.get(0);
                    if (null != adData) {
                        // With ad mode 1 and an owner whose getMaxLoad() is above 1, the mode
                        // becomes 3. The bid comparison below needs mode 1, so it is then skipped
                        // for this load.
                        if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                            candidate.setAdMode(3);
                        }
                    }

                    if (null != adData) {
                        // The eCPM is divided by 100 for the price, so 1250 gives 12.5.
                        candidate.setPrice(adData.getECPM() / 100f);
                    }

                    //比价逻辑
                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
                        // The ad loses when its price is below getEcpm() or below getWithPrice().
                        // For price 12.5 with getEcpm() 15 and getWithPrice() 10, the message is
                        // "Bidding failure"; with getWithPrice() 13 it gets the longer suffix.
                        if (adData.getECPM() / 100f < candidate.getEcpm() || adData.getECPM() / 100f < candidate.getWithPrice()) {
                            String msg = "Bidding failure";
                            if ((adData.getECPM() / 100f) < candidate.getWithPrice()) {
                                msg = "Bidding failure :" + "竞价价格小于最低价";
                            }
                            // Before the failure is reported, the SDK is sent a loss notice
                            // carrying the candidate's price cut to an int. That price was just
                            // set from this ad, so 12.5 goes out as 12.
                            AdLog.info("GDT NativeSelfRenderAD onADLoaded" + msg);
                            //向sdk发送竞价失败信息
                            adData.sendLossNotification((int) candidate.getPrice(), 1, "WinAdnID");
                            // A lost bid still counts as a request success for AdReporter; only
                            // the result and the caller see a failure.
                            AdReporter.getInstance().reportRequestSuccess(candidate);
                            reportResult(result, candidate, msg);
                            notifyFailure(result, msg);
                            return;
                        } else {
                            // A won bid marks the candidate with setFromCache(true) and sends the
                            // SDK a win notice with the raw eCPM.
                            candidate.setFromCache(true);
                            //向sdk发送竞价成功信息
                            adData.sendWinNotification(adData.getECPM());
                        }
                    }
                    if (null != adData) {
                        // The raw eCPM is set as the bid eCPM on every path that reaches here, not
                        // only after a compared bid.
                        adData.setBidECPM(adData.getECPM());
                    }
                    // Only the first ad's pattern type is checked: when the config is not
                    // interactive and that type is 2, the whole list is rejected. This branch has
                    // no timedOut check, but reportResult still ignores the call after a timeout.
                    if (!config.isInteractive() && list.get(0).getAdPatternType() == 2) {
                        AdReporter.getInstance().reportRequestFail(candidate, "40000", "onFeedAdLoad: ads null，" + "NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                        reportResult(result, candidate, "onFeedAdLoad: ads null，" + "NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                        notifyFailure(result, "onFeedAdLoad: ads null，" + "NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                    } else {
                        // Duplicates are removed in place, which can only shrink the list, so it
                        // is checked for emptiness again.
                        removeDuplicateAds(list);
                        if (list.isEmpty()) {
                            AdReporter.getInstance().reportRequestFail(candidate, "40000", "onADLoaded: " + "list null");
                            reportResult(result, candidate, "onFeedAdLoad: ads null");
                            notifyFailure(result, "onFeedAdLoad: ads null");
                        } else {
                            // The request is reported as a success before responses are built; if
                            // none can be built, handleGdtFeedAds still ends the load as a
                            // failure.
                            AdReporter.getInstance().reportRequestSuccess(candidate);
                            // GDT auto play policy: 0 WiFi only, 1 always, 2 never
                            int videoPolicy;
                            switch (autoPlayPolicy) {
                                case NEVER:
                                    videoPolicy = 2;
                                    break;
                                case WIFI:
                                    videoPolicy = 0;
                                    break;
                                default:
                                    videoPolicy = 1;
                                    break;
                            }
                            AdLog.info("GDT NativeSelfRenderAD onADLoaded 请求成功" + " ecpm:" + candidate.getPrice());
                            // Videos autoplay muted unless videoSoundEnabled is true, with no
                            // progress bar and no user controls, and the detail page follows
                            // detailPageEnabled.
                            VideoOption videoOption = new VideoOption.Builder()
                                    .setAutoPlayMuted(!videoSoundEnabled)
                                    .setAutoPlayPolicy(videoPolicy)
                                    .setNeedProgressBar(false)
                                    .setEnableUserControl(false)
                                    .setEnableDetailPage(detailPageEnabled)
                                    .build();
                            // From here handleGdtFeedAds owns the outcome: it either delivers the
                            // responses or reports failure.
                            handleGdtFeedAds(context, list, candidate, result, videoOption, index);
                        }
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // The order matches the other failure paths: cancel the timer, log and report to
                // AdReporter, and only then touch the result and notify, and only if the load has
                // not timed out.
                cancelTimer();
                AdLog.info("GDT SelfRender onNoAD 请求失败" + error.getErrorMsg());
                AdReporter.getInstance().reportRequestFail(candidate, "40000", "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (null != timedOut && timedOut.get()) return;
                reportResult(result, candidate, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                notifyFailure(result, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
            }
        };

        NativeUnifiedAD adManager;
        // With no placement tag the three-argument constructor is used; a tag selects the overload
        // that also takes it.
        if (TextUtils.isEmpty(candidate.getPlacementTag())) {
            adManager = new NativeUnifiedAD(context, candidate.getSlotId(), nativeADUnifiedListener);
        } else {
            adManager = new NativeUnifiedAD(context, candidate.getSlotId(), nativeADUnifiedListener, candidate.getPlacementTag());
        }

        // In batch mode the count is min(priority, 10), forced to 1 when batchLoadEnabled is
        // false; otherwise it is min(adCount, 10). Priority 14 in batch mode asks for 10, and
        // adCount 3 outside batch mode asks for 3.
        int count;
        if (batchEnabled) {
            count = Math.min(candidate.getPriority(), 10);
            if (!batchLoadEnabled) {
                count = 1;
            }
        } else {
            count = Math.min(adCount, 10);
        }
        // The request starts here, and the outcome comes back through the listener above.
        adManager.loadData(count);
    }

    /**
     * Requests template-rendered feed ads through a Tanx ITanxAdLoader for the candidate's slot.
     * The slot's ad count is taken from index.
     */
    public void loadTanxExpressFeedAd(Context context, final AdWaterfall.AdCandidate candidate,
                                      final AdResult result, final int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        // A new loader is created from the SDK manager for this context on every call.
        ITanxAdLoader loader = TanxSdk.getSDKManager().createAdLoader(context);//创建信息流模版渲染广告加载器 ITanxAdLoader
        loader.loadFeedAd(
                // 对应的广告位id
                new TanxAdSlot.Builder().adCount(index).pid(candidate.getSlotId()).build(),
                // 回调监听
                new ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd>() {

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onAdLoad(ITanxFeedExpressAd ad) {
                    }
                }
        );
    }

    /**
     * Requests feed ad data through the loader's request call. The slot is built as in
     * loadTanxExpressFeedAd, with index as the ad count.
     */
    public void loadTanxRequestFeedAd(Context context, AdWaterfall.AdCandidate candidate,
                                      AdResult result, boolean batchEnabled, int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        ITanxAdLoader loader = TanxSdk.getSDKManager().createAdLoader(context);//创建信息流模版渲染广告加载器 ITanxAdLoader
        loader.request(
                // 对应的广告位id
                new TanxAdSlot.Builder().adCount(index).pid(candidate.getSlotId()).build(),
                // 回调监听
                new ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd>() {
                    @Override
                    public void onError(int errno, String errMsg) {
                    }

                    @Override
                    public void onRequestSuccess(List<ITanxFeedAd> ads) {
                    }
                });
    }

    /**
     * Requests an IFLYNativeAd for the candidate's slot. Creation and loading happen on the main
     * thread. A loaded ad becomes one NativeAdsResponse passed to onAdsReady, and an error follows
     * the usual timeout-checked failure path.
     */
    public void loadIFlyNativeAd(Context context, final AdWaterfall.AdCandidate candidate, final AdResult result, boolean batchEnabled, final int index) {
        AdLog.info("IFly loadIFlyNativeAd 开始请求 " + candidate.getSlotId());
        AdReporter.getInstance().reportAdRequest(candidate);
        // The ad object is created and loaded inside a task posted to the main thread, so this
        // method returns before the request starts.
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                IFLYNativeAd iflyNativeAd = new IFLYNativeAd(context,
                        candidate.getSlotId(), new IFLYBaseAdListener<NativeDataRef>() {

                    @Override
                    public void onAdLoaded(NativeDataRef adsData) {
                        cancelTimer();
                        // A null ad is a failure; reportResult itself ignores the call once the
                        // load has timed out.
                        if (adsData == null) {
                            AdReporter.getInstance().reportRequestFail(candidate,
                                    "40000", "onFeedAdLoad: ads null");
                            reportResult(result, candidate, "onFeedAdLoad: ads null");
                            notifyFailure(result, "onFeedAdLoad: ads null");
                            return;
                        }
                        AdReporter.getInstance().reportRequestSuccess(candidate);
                        // Success is written to the result before the response is built, so the
                        // result says success even if newInstance returns null and the list stays
                        // empty.
                        reportResult(result, candidate, "success");
                        responses = new ArrayList<>();
                        NativeAdsResponse response =
                                NativeAdsResponse
                                        .newInstance(context, adsData, candidate, config);
                        if (null != response) {
                            responses.add(response);
                        }
                        // This path hands its responses to the onAdsReady hook, not to deliverAds.
                        onAdsReady(context, responses);
                    }

                    @Override
                    public void onAdFailed(com.shu.priory.config.AdError error) {
                        cancelTimer();
                        AdLog.info("IFly onError" + " 请求失败" + error.getErrorCode() + "--" + error.getErrorDescription());
                        AdReporter.getInstance().reportRequestFail(candidate, "40000",
                                "onNoAD: " + error.getErrorCode() + error.getErrorDescription());
                        if (timedOut.get()) return;
                        reportResult(result, candidate,
                                "onNoAD: " + error.getErrorCode() + error.getErrorDescription());
                        notifyFailure(result, "onNoAD: " + error.getErrorCode() + error.getErrorDescription());
                    }
                });

                // Parameters are set before loadAd: the device oaid, a download alert flag, and
                // the settle type and bid floor from the candidate.
                iflyNativeAd.setParameter("oaid", DeviceIdUtils.getOaid());
                iflyNativeAd.setParameter("download_alert", true);
                // Settle type is "1" for ad mode 1 and "0" for any other mode.
                iflyNativeAd.setParameter("settle_type", candidate.getAdMode() == 1 ? "1" : "0");
                // The floor is sent as text, so getWithPrice() 1.5 becomes "1.5".
                iflyNativeAd.setParameter("bid_floor", candidate.getWithPrice() + "");
                iflyNativeAd.loadAd();
            }
        });

    }

    /**
     * Empty here; a subclass can override it to receive the responses from the IFLYNativeAd path,
     * its only caller in this class.
     */
    public void onAdsReady(Context context, List<NativeAdsResponse> responseList) {
    }

    /**
     * Builds one NativeAdsResponse per loaded GDT self-render ad and finishes the load. Null ads
     * and null responses are skipped. If none remain, the load fails with "onFeedAdLoad: ads
     * null"; otherwise the result is marked success and the list goes to deliverAds with the
     * candidate's priority.
     */
    public final void handleGdtFeedAds(Context context, List<NativeUnifiedADData> list, AdWaterfall.AdCandidate candidate,
                                       AdResult result, VideoOption videoOption, int index) {
        if (context == null) {
            return;
        }
        // The shared responses field is replaced here, before any response is built.
        responses = new ArrayList<>();
        if (list != null) {
            for (NativeUnifiedADData adData : list) {
                if (adData == null) {
                    continue;
                }
                // The shared download confirm listener is attached only when
                // config.isSoundEnabled() is true.
                if (config.isSoundEnabled()) {
                    adData.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                AdLog.info("GDT NativeSelfRenderAd ECPM: " + adData.getECPMLevel());
                NativeAdsResponse response = NativeAdsResponse
                        .createGdtUnifiedResponse(context, config, adData, videoOption, candidate);
                if (response == null) {
                    continue;
                }
                // Each kept response gets the download dialog dismiss listener with argument 1;
                // the express path passes 0.
                response.setGDTDownloadConfirmDialogDismissListener(1);
                responses.add(response);
            }
        }
        // An empty list covers both a null input list and a list whose ads all failed to convert.
        if (responses.isEmpty()) {
            reportResult(result, candidate, "onFeedAdLoad: ads null");
            notifyFailure(result, "onFeedAdLoad: ads null");
        } else {
            reportResult(result, candidate, "success");
            deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
        }
    }

    /**
     * Fills result only while the load has not timed out, so once the timeout message is written
     * nothing later overwrites it. Status is 1 only for the exact text "success" and 0 for
     * everything else, bid losses included. candidate.getSource() must not be null.
     */
    public final void reportResult(AdResult result, AdWaterfall.AdCandidate candidate, String msg) {
        // A null result turns the whole call into a no-op.
        if (result != null && !timedOut.get()) {
            result.setAdId(candidate.getPosId());
            result.setChannelId(String.valueOf(candidate.getChannel()));
            result.setMessage(msg);
            result.setPlatformName(candidate.getSource().getName());
            result.setMediaId(candidate.getAppId());
            result.setRequestId(candidate.getSessionId());
            result.setPrice(candidate.getPrice());
            result.setStatus(msg.equals("success") ? 1 : 0);
            result.setSlotId(candidate.getSlotId());
        }
    }

    /**
     * Removes, in place, every ad that equalsAdData reports equal to an earlier ad, keeping the
     * first of each group. A null or empty list is left as is, and so is any list longer than 10.
     */
    public final void removeDuplicateAds(List<NativeUnifiedADData> list) {
        if (list == null) {
            return;
        }
        int listSize = list.size();
        if (listSize == 0 || listSize > 10) {
            return;
        }
        int i = 0;
        // For each position i, the inner loop scans the later positions. After a removal j is not
        // advanced, because the next ad has shifted into position j.
        while (i < listSize) {
            NativeUnifiedADData adData1 = list.get(i);
            i++;
            int j = i;
            while (j < listSize) {
                // Example: for [A, B, A2, A3] with A2 and A3 equal to A, i = 0 removes A2 at j =
                // 2. A3 then moves to 2 and is removed too, leaving [A, B].
                if (adData1.equalsAdData(list.get(j))) {
                    list.remove(j);
                    // listSize is kept in step with the list so neither loop reads past the end.
                    listSize--;
                    continue;
                }
                j++;
            }
        }
    }

    /**
     * Requests draw ads through KsLoadManager. The slot id is parsed as a long, so a non-numeric
     * id throws from this method before any request. The callback cancels the timer, prices the
     * candidate from the first ad and runs the bid comparison. It then builds one response per ad
     * and ends in success and deliverAds.
     */
    public void loadKsDrawAd(
            final Context context, final AdWaterfall.AdCandidate candidate,
            final AdResult result, boolean batchEnabled, final int index
    ) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        int adNum;
        // KS loads cap the count at 5. Batch mode with priority 8 asks for 5, or for 1 when
        // batchLoadEnabled is false; outside batch mode adCount 2 asks for 2.
        if (batchEnabled) {
            adNum = Math.min(candidate.getPriority(), 5);
            if (!batchLoadEnabled) {
                adNum = 1;
            }
        } else {
            adNum = Math.min(adCount, 5);
        }
        if (null != loadManager) {
            // The scene carries the parsed slot id and the ad count.
            KsScene scene = new KsScene.Builder(Long.parseLong(candidate.getSlotId())).adNum(adNum).build();
            if (!TextUtils.isEmpty(candidate.getPlacementTag())) {
                // A non-empty placement tag is passed to the scene as the bid response.
                scene.setBidResponse(candidate.getPlacementTag());
            }

            loadManager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                    cancelTimer();
                    // A null or empty list, or a null first ad, is a no-fill that is reported to
                    // AdReporter before the timeout check.
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onFeedAdLoad adList null");
                        if (timedOut.get()) return;
                        reportResult(result, candidate,
                                "onFeedAdLoad adList null");
                        notifyFailure(result, "onFeedAdLoad adList null");
                    } else {
                        KsDrawAd adData = list.get(0);
                        if (null != adData) {
                            // The switch to mode 3 happens before the comparison, so such
                            // candidates skip the bid check below.
                            if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                candidate.setAdMode(3);
                            }
                        }
                        // The price is taken only when the eCPM is positive, so a zero eCPM leaves
                        // the earlier price in place.
                        if (null != adData && adData.getECPM() > 0) {
                            candidate.setPrice(adData.getECPM() / 100f);
                        }
                        //比价逻辑
                        if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
                            // In a compared bid the price is set even for a zero eCPM, so the
                            // comparison and the reported price use the same value.
                            candidate.setPrice(adData.getECPM() / 100f);
                            if ((adData.getECPM() / 100f) < candidate.getEcpm()||(adData.getECPM() / 100f) < candidate.getWithPrice()) {
                                String msg = "Bidding failure";
                                if (((adData.getECPM() / 100f) < candidate.getWithPrice())) {
                                    msg = "Bidding failure :" + "竞价价格小于最低价";
                                }
                                AdLog.info("KS NativeExpressAd onADLoaded: " + msg);
                                AdReporter.getInstance().reportRequestSuccess(candidate);
                                reportResult(result, candidate, msg);
                                notifyFailure(result, msg);
                                return;
                            } else {
                                // The won bid is stored back on the ad as getECPM() / 100 before
                                // the candidate is marked with setFromCache(true).
                                adData.setBidEcpm(adData.getECPM() / 100);
                                candidate.setFromCache(true);
                            }
                        }
                        AdLog.info("KS NativeExpressAd onADLoaded 请求成功" + candidate.getPrice());

                        // Every ad in the list becomes a response, not only the first; null
                        // responses are dropped.
                        responses = new ArrayList<>();
                        for (KsDrawAd feedAd : list) {
                            NativeAdsResponse response =
                                    NativeAdsResponse
                                            .createKsDrawResponse(
                                                    context,
                                                    feedAd, candidate);
                            if (null != response) {
                                responses.add(response);
                            }
                        }
                        // Here success is reported to AdReporter after the responses are built,
                        // just before the result and delivery.
                        AdReporter.getInstance().reportRequestSuccess(candidate);
                        reportResult(result, candidate, "success");
                        deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    cancelTimer();
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "onError: " + code + msg);
                    if (timedOut.get()) return;
                    AdLog.info("KS NativeExpressAd onError 请求失败");
                    reportResult(result, candidate, "onError: " + code + msg);
                    notifyFailure(result, "onError: " + code + msg);
                }
            });
        } else {
            // Without a load manager the load fails at once, with no SDK request and no timedOut
            // check.
            reportResult(result, candidate, "getLoadManager fail");
            notifyFailure(result, "getLoadManager fail");
        }
    }

    /**
     * Follows the flow of loadKsDrawAd, but loads config feed ads, and each ad's video sound is
     * set from videoSoundEnabled before its response is built.
     */
    public void loadKsConfigFeedAd(
            final Context context, final AdWaterfall.AdCandidate candidate,
            final AdResult result, boolean batchEnabled, final int index
    ) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        int adNum;
        // Count rules match the other KS loads, with a cap of 5.
        if (batchEnabled) {
            adNum = Math.min(candidate.getPriority(), 5);
            if (!batchLoadEnabled) {
                adNum = 1;
            }
        } else {
            adNum = Math.min(adCount, 5);
        }
        if (null != loadManager) {
            // A non-numeric slot id throws here, before the listener is registered.
            final KsScene scene = new KsScene.Builder(Long.parseLong(candidate.getSlotId())).adNum(adNum).build();
            if (!TextUtils.isEmpty(candidate.getPlacementTag())) {
                scene.setBidResponse(candidate.getPlacementTag());
            }

            loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    cancelTimer();
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "onError: " + code + msg);
                    if (timedOut.get()) return;
                    AdLog.info("KS NativeExpressAd onError 请求失败");
                    reportResult(result, candidate, "onError: " + code + msg);
                    notifyFailure(result, "onError: " + code + msg);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    // Cancelling first keeps the timer from reporting a timeout over this answer.
                    cancelTimer();

                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onFeedAdLoad adList null");
                        if (timedOut.get()) return;
                        reportResult(result, candidate,
                                "onFeedAdLoad adList null");
                        notifyFailure(result, "onFeedAdLoad adList null");
                    } else {
                        KsFeedAd adData = list.get(0);
                        if (null != adData) {
                            // Mode 1 candidates whose owner loads more than one become mode 3 and
                            // skip the comparison below.
                            if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                candidate.setAdMode(3);
                            }
                        }
                        // Only a positive eCPM sets the price; 900 gives 9.0.
                        if (null != adData && adData.getECPM() > 0) {
                            candidate.setPrice(adData.getECPM() / 100f);
                        }
                        //比价逻辑
                        if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
                            // The compared bid always sets the price, even from a zero eCPM, which
                            // then loses to any positive floor.
                            candidate.setPrice(adData.getECPM() / 100f);
                            if ((adData.getECPM() / 100f) < candidate.getEcpm()||(adData.getECPM() / 100f) < candidate.getWithPrice()) {
                                String msg = "Bidding failure";
                                if (((adData.getECPM() / 100f) < candidate.getWithPrice())) {
                                    msg = "Bidding failure :" + "竞价价格小于最低价";
                                }
                                AdLog.info("KS NativeExpressAd onADLoaded: " + msg);
                                AdReporter.getInstance().reportRequestSuccess(candidate);
                                reportResult(result, candidate, msg);
                                notifyFailure(result, msg);
                                return;
                            } else {
                                // On a win the ad's bid eCPM is set to getECPM() / 100, and the
                                // candidate is marked with setFromCache(true).
                                adData.setBidEcpm(adData.getECPM() / 100);
                                candidate.setFromCache(true);
                            }
                        }
                        AdLog.info("KS NativeExpressAd onADLoaded 请求成功" + candidate.getPrice());

                        // The shared responses field is replaced before the loop.
                        responses = new ArrayList<>();
                        for (KsFeedAd feedAd : list) {
                            // Sound is set on each ad before it is wrapped, so the response sees
                            // the configured setting.
                            feedAd.setVideoSoundEnable(videoSoundEnabled);
                            NativeAdsResponse response =
                                    NativeAdsResponse
                                            .createKsFeedResponse(
                                                    context,
                                                    feedAd, candidate);
                            if (null != response) {
                                responses.add(response);
                            }
                        }
                        AdReporter.getInstance().reportRequestSuccess(candidate);
                        reportResult(result, candidate, "success");
                        deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                    }
                }
            });
        } else {
            // A missing load manager fails the load without contacting the SDK.
            reportResult(result, candidate, "getLoadManager fail");
            notifyFailure(result, "getLoadManager fail");
        }
    }

    /**
     * Follows the flow of loadKsDrawAd for KS native ads, and each response also gets a video play
     * config.
     */
    public void loadKsNativeAd(
            final Context context, final AdWaterfall.AdCandidate candidate,
            final AdResult result, boolean batchEnabled, final int index
    ) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        int adNum;
        // With batch mode and priority 3 this asks for 3 ads, or 1 when batchLoadEnabled is false.
        if (batchEnabled) {
            adNum = Math.min(candidate.getPriority(), 5);
            if (!batchLoadEnabled) {
                adNum = 1;
            }
        } else {
            adNum = Math.min(adCount, 5);
        }
        if (null != loadManager) {
            final KsScene scene = new KsScene.Builder(Long.parseLong(candidate.getSlotId())).adNum(adNum).build();
            if (!TextUtils.isEmpty(candidate.getPlacementTag())) {
                scene.setBidResponse(candidate.getPlacementTag());
            }
            // Both callbacks below cancel the timer first and check timedOut before touching the
            // result on failure.
            loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    cancelTimer();
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "onError: " + code + msg);
                    if (timedOut.get()) return;
                    AdLog.info("KS NativeExpressAd onError 请求失败" + msg);
                    reportResult(result, candidate, "onError: " + code + msg);
                    notifyFailure(result, "onError: " + code + msg);
                }

                @Override
                public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                    cancelTimer();
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onNativeAdLoad adList null");
                        if (timedOut.get()) return;
                        reportResult(result, candidate,
                                "onNativeAdLoad adList null");
                        notifyFailure(result, "onNativeAdLoad adList null");
                    } else {
                        // The first ad alone decides the mode switch and the price.
                        KsNativeAd adData = list.get(0);
                        if (null != adData) {
                            if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                candidate.setAdMode(3);
                            }
                        }
                        // A non-positive eCPM leaves the candidate's price as it was.
                        if (null != adData && adData.getECPM() > 0) {
                            candidate.setPrice(adData.getECPM() / 100f);
                        }
                        //比价逻辑
                        if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
                            // In the compared bid, price and comparison use getECPM() / 100f even
                            // when the eCPM is 0.
                            candidate.setPrice(adData.getECPM() / 100f);
                            if ((adData.getECPM() / 100f) < candidate.getEcpm()||(adData.getECPM() / 100f) < candidate.getWithPrice()) {
                                String msg = "Bidding failure";
                                if (((adData.getECPM() / 100f) < candidate.getWithPrice())) {
                                    msg = "Bidding failure :" + "竞价价格小于最低价";
                                }
                                AdLog.info("KS NativeAd onADLoaded" + msg);
                                AdReporter.getInstance().reportRequestSuccess(candidate);
                                reportResult(result, candidate, msg);
                                notifyFailure(result, msg);
                                return;
                            } else {
                                adData.setBidEcpm(adData.getECPM() / 100);
                                candidate.setFromCache(true);
                            }
                        }
                        if (list.isEmpty()) {
                            AdReporter.getInstance().reportRequestFail(candidate,
                                    "40000", "onNativeAdLoad adList null");
                            reportResult(result, candidate,
                                    "onNativeAdLoad adList null");
                            notifyFailure(result, "onNativeAdLoad adList null");
                        } else {
                            // Success is reported to AdReporter before the responses are built.
                            AdReporter.getInstance().reportRequestSuccess(candidate);
                            responses = new ArrayList<>();
                            // This loop counter shadows the index parameter only inside the loop;
                            // the deliverAds call below sees the parameter again.
                            for (int index = 0; index < list.size(); index++) {
                                final KsNativeAd mData = list.get(index);
                                // Each ad gets its own play config, with sound from
                                // videoSoundEnabled and dataFlowAutoStart(false).
                                KsAdVideoPlayConfig videoPlayConfig =
                                        new KsAdVideoPlayConfig.Builder()
                                                .videoSoundEnable(videoSoundEnabled)
                                                .dataFlowAutoStart(false)
                                                .build();
                                NativeAdsResponse response =
                                        NativeAdsResponse
                                                .createKsNativeResponse(context, mData,
                                                        videoPlayConfig, candidate);
                                if (null != response) {
                                    responses.add(response);
                                }
                            }
                            AdLog.info("KS NativeAd onADLoaded 请求成功" + " ecpm:" + candidate.getPrice());
                            // The result is set to success before delivery, as in the other loads.
                            reportResult(result, candidate, "success");
                            deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                        }
                    }
                }

            });
        } else {
            // A missing load manager fails the load at once.
            reportResult(result, candidate, "getLoadManager fail");
            notifyFailure(result, "getLoadManager fail");
        }
    }

    /**
     * Requests TT draw feed ads. The count follows the GDT rules, autoplay is on unless the policy
     * is NEVER, and the express size is adWidth by adHeight. The load callback runs inside a try
     * block, so any exception there ends as notifyFailure with the exception's message.
     */
    public void loadTtDrawFeedAd(final Context context, final AdWaterfall.AdCandidate candidate, final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        // The TTAdNative instance is created per call for the given context.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The logged size is the one sent below as the express view size.
        AdLog.info("TT NativeExpressAd setExpressViewAcceptedSize width: " + adWidth + "--height: " + adHeight);
        int count;
        // Batch mode with priority 12 asks for 10 ads, or 1 when batchLoadEnabled is false.
        if (batchEnabled) {
            count = Math.min(candidate.getPriority(), 10);
            if (!batchLoadEnabled) {
                count = 1;
            }
        } else {
            count = Math.min(adCount, 10);
        }
        // The image size is fixed at 640 by 320, separate from the express size.
        ttAdNative.loadDrawFeedAd(new AdSlot.Builder()
                        .setCodeId(candidate.getSlotId())
                        .setSupportDeepLink(true)
                        .setIsAutoPlay(autoPlayPolicy == AdRequestConfig.VideoAutoPlayPolicy.NEVER ? false : true)
                        .setAdCount(count)
                        .setExpressViewAcceptedSize(adWidth, adHeight)
                        .setImageAcceptedSize(640, 320)
                        .build(),
                new TTAdNative.DrawFeedAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        cancelTimer();
                        AdLog.info("TT NativeExpressAd onError: 请求失败" + code + msg);
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onError: " + code + msg);
                        if (timedOut.get()) return;
                        reportResult(result, candidate, "onError: " + code + msg);
                        notifyFailure(result, "onError: " + code + msg);
                    }

                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                        // Any exception in this callback, such as a NumberFormatException from a
                        // non-numeric eCPM string, lands in the catch at the end.
                        try {
                            cancelTimer();
                            // A null or empty list, or a null first ad, is a no-fill.
                            if (list == null || list.size() == 0 || list.get(0) == null) {
                                AdReporter.getInstance().reportRequestFail(candidate,
                                        "40000", "onNativeExpressAdLoad: " + "ads null");
                                if (timedOut.get()) return;
                                reportResult(result, candidate,
                                        "onNativeExpressAdLoad: " + "ads null");
                                notifyFailure(result, "onNativeExpressAdLoad: " + "ads null");
                            } else {
                                if (list.get(0) != null) {
                                    if (null != list.get(0)) {
                                        // Switching to mode 3 here means the bid comparison below,
                                        // which needs mode 1, does not run.
                                        if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                            candidate.setAdMode(3);
                                        }
                                    }
                                    // The price comes from the mediation manager's best eCPM, a
                                    // string parsed as a float and divided by 100, so "850" gives
                                    // 8.5.
                                    if (null != list.get(0) && null != list.get(0).getMediationManager() && !TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                                        candidate.setPrice(Float.parseFloat(
                                                list.get(0).getMediationManager().getBestEcpm().getEcpm()) / 100f);
                                    }

                                    // Success is reported to AdReporter before the bid comparison,
                                    // so a lost bid still counts as a request success.
                                    AdReporter.getInstance().reportRequestSuccess(candidate);

                                    //比价逻辑
                                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != list.get(0)) {
                                        // An empty eCPM string leaves ecpm at 0, so the ad loses
                                        // whenever getEcpm() or getWithPrice() is above 0.
                                        float ecpm = 0;
                                        if (!TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                                            ecpm = Float.parseFloat(
                                                    list.get(0).getMediationManager().getBestEcpm().getEcpm());
                                        }
                                        candidate.setPrice(ecpm / 100f);
                                        // With ecpm 850, getEcpm() 9 and getWithPrice() 5, 8.5 is
                                        // below 9, so the bid is lost with the plain "Bidding
                                        // failure" message.
                                        if (ecpm / 100f < candidate.getEcpm()||ecpm / 100f < candidate.getWithPrice()) {
                                            String msg = "Bidding failure";
                                            if (ecpm / 100f < candidate.getWithPrice()) {
                                                msg = "Bidding failure :" + "竞价价格小于最低价";
                                            }
                                            AdLog.info("GDT" + " onADLoaded: " + msg);
                                            reportResult(result, candidate, msg);
                                            notifyFailure(result, msg);
                                            return;
                                        } else {
                                            // A win only marks the candidate; no notice is sent to
                                            // this SDK.
                                            candidate.setFromCache(true);
                                        }
                                    }
                                    AdLog.info("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + candidate.getPrice());
                                    // responses is replaced before the loop; null ads and null
                                    // responses are skipped.
                                    responses = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        TTDrawFeedAd ad = list.get(i);
                                        if (null != ad) {

                                            // 设置当视频播放时是否可被打断
                                            if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
                                                ad.setCanInterruptVideoPlay(true);
                                            }

                                            NativeAdsResponse response =
                                                    NativeAdsResponse
                                                            .createTtDrawResponse(
                                                                    context,
                                                                    ad, candidate);
                                            if (null != response) {
                                                responses.add(response);
                                            }
                                        }
                                    }
                                    reportResult(result, candidate, "success");
                                    deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                                }
                            }
                        } catch (Throwable ex) {
                            // The failure message is the exception's own message, and the result
                            // is not updated on this path.
                            notifyFailure(result, ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests TT express ads with the same count, autoplay, size and bid rules as
     * loadTtDrawFeedAd, and each ad becomes an express response.
     */
    public void loadTtNativeExpressAd(final Context context, final AdWaterfall.AdCandidate candidate, final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdLog.info("TT NativeExpressAd setExpressViewAcceptedSize width: " + adWidth + "--height: " + adHeight);
        int count;
        if (batchEnabled) {
            count = Math.min(candidate.getPriority(), 10);
            if (!batchLoadEnabled) {
                count = 1;
            }
        } else {
            count = Math.min(adCount, 10);
        }

        // Autoplay is off only for NEVER, so ALWAYS and WIFI both send true.
        ttAdNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(candidate.getSlotId())
                .setSupportDeepLink(true)
                .setIsAutoPlay(autoPlayPolicy == AdRequestConfig.VideoAutoPlayPolicy.NEVER ? false : true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 320)
                .build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                cancelTimer();
                AdLog.info("TT NativeExpressAd onError" + ":请求失败 " + code + msg);
                AdReporter.getInstance().reportRequestFail(candidate, "40000", "onError: " + code + msg);
                if (timedOut.get()) return;
                reportResult(result, candidate, "onError: " + code + msg);
                notifyFailure(result, "onError: " + code + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // As in the draw path, any exception inside the callback ends in notifyFailure
                // with the exception's message.
                try {
                    cancelTimer();
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onNativeExpressAdLoad: " + "ads null");
                        if (timedOut.get()) return;
                        reportResult(result, candidate,
                                "onNativeExpressAdLoad: " + "ads null");
                        notifyFailure(result, "onNativeExpressAdLoad: " + "ads null");
                    } else {
                        if (list.get(0) != null) {
                            if (null != list.get(0)) {
                                // A mode 1 candidate whose owner loads more than one becomes mode
                                // 3 and skips the comparison.
                                if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                    candidate.setAdMode(3);
                                }
                            }
                            // The price is parsed from the best eCPM string, so "1200" becomes
                            // 12.0; an empty string leaves the price unchanged.
                            if (null != list.get(0) && null != list.get(0).getMediationManager() && !TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                                candidate.setPrice(Float.parseFloat(list.get(0)
                                        .getMediationManager().getBestEcpm().getEcpm()) / 100f);
                            }

                            // Request success is reported before the bid comparison.
                            AdReporter.getInstance().reportRequestSuccess(candidate);
                            //比价逻辑
                            if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != list.get(0)) {
                                // ecpm stays 0 when the best eCPM string is empty.
                                float ecpm = 0;
                                if (!TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm()
                                        .getEcpm())) {
                                    ecpm = Float.parseFloat(
                                            list.get(0).getMediationManager()
                                                    .getBestEcpm().getEcpm());
                                }
                                candidate.setPrice(ecpm / 100f);
                                // With ecpm 1200, getEcpm() 15 and getWithPrice() 10, 12.0 is
                                // below 15, so the bid is lost with the plain "Bidding failure"
                                // message.
                                if (ecpm / 100f < candidate.getEcpm()||ecpm / 100f < candidate.getWithPrice()) {
                                    String msg = "Bidding failure";
                                    if ((ecpm / 100f) < candidate.getWithPrice()) {
                                        msg = "Bidding failure :" + "竞价价格小于最低价";
                                    }
                                    AdLog.info("GDT" + " onADLoaded: " + msg);
                                    reportResult(result, candidate, msg);
                                    notifyFailure(result, msg);
                                    return;
                                } else {
                                    candidate.setFromCache(true);
                                }
                            }
                            AdLog.info("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + candidate.getPrice());
                            // The shared responses field is replaced, and null ads and null
                            // responses are skipped.
                            responses = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                TTNativeExpressAd mTTAd = list.get(i);
                                if (null != mTTAd) {
                                    // Ads with image mode 5 or 15 are marked as interruptible
                                    // before their response is built.
                                    if (mTTAd.getImageMode() == 5 || mTTAd.getImageMode() == 15) {
                                        mTTAd.setCanInterruptVideoPlay(true);
                                    }
                                    NativeAdsResponse response =
                                            NativeAdsResponse
                                                    .createTtExpressResponse(
                                                            context,
                                                            mTTAd, candidate);
                                    if (null != response) {
                                        responses.add(response);
                                    }
                                }
                            }
                            reportResult(result, candidate, "success");
                            deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                        }
                    }
                } catch (Throwable ex) {
                    // The exception message becomes the failure text.
                    notifyFailure(result, ex.getMessage());
                }
            }
        });
    }

    /**
     * Requests TT self-render feed ads. The image size sent is adWidth by adHeight converted to
     * pixels with the real display density. Each loaded ad gets a video listener, and for
     * interaction type 4 with an Activity context it also gets that Activity for downloads.
     * Exceptions in the load callback end as notifyFailure with a fixed "ads null" message.
     */
    public void loadTtFeedAd(final Context context, final AdWaterfall.AdCandidate candidate, final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        int count;
        if (batchEnabled) {
            count = Math.min(candidate.getPriority(), 10);
            if (!batchLoadEnabled) {
                count = 1;
            }
        } else {
            count = Math.min(adCount, 10);
        }
        // Real display metrics are read so the density matches the physical screen.
        DisplayMetrics metricsReal = DeviceIdUtils.getRealDisplayMetrics(context);
        // Example: adWidth 360 and adHeight 200 at density 3.0 give 1080 by 600 pixels; the floats
        // are cut to ints when passed.
        float widthPxReal = adWidth * metricsReal.density;
        float heightPxReal = adHeight * metricsReal.density;
        // The user id and media extra are sent as empty strings, and the orientation as 1.
        ttAdNative.loadFeedAd(
                new AdSlot.Builder()
                        .setCodeId(candidate.getSlotId())
                        .setImageAcceptedSize((int) widthPxReal, (int) heightPxReal)
                        .setSupportDeepLink(true)
                        .setAdCount(count)
                        .setUserID("")
                        .setOrientation(1)
                        .setMediaExtra("")
                        .build(),
                new TTAdNative.FeedAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        cancelTimer();
                        AdLog.info("ttAdNative onError:请求失败 " + "code--" + code + "--message--" + msg);
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onError: " + code + msg);
                        if (timedOut.get()) return;
                        reportResult(result, candidate, "onError: " + code + msg);
                        notifyFailure(result, "onError: " + code + msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        try {
                            cancelTimer();
                            // A null or empty list, or a null first ad, is a no-fill.
                            if (list == null || list.isEmpty() || list.get(0) == null) {
                                AdReporter.getInstance().reportRequestFail(candidate,
                                        "40000", "onFeedAdLoad: " + "ads null");
                                if (timedOut.get()) return;
                                reportResult(result, candidate,
                                        "onFeedAdLoad: " + "ads null");
                                notifyFailure(result, "onFeedAdLoad: " + "ads null");
                            } else {
                                if (list.get(0) != null) {
                                    if (null != list.get(0)) {
                                        // Only candidates that switch to mode 3 take their price
                                        // here.
                                        if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                            candidate.setAdMode(3);
                                            // Here the price is parsed without an empty check, so
                                            // a blank eCPM string throws NumberFormatException
                                            // into the catch below.
                                            candidate.setPrice(Float.parseFloat(
                                                    list.get(0).getMediationManager().getBestEcpm().getEcpm()) / 100f);
                                        }
                                    }

                                    //比价逻辑
                                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != list.get(0)) {
                                        // In the bid path the price is updated only for a
                                        // non-empty eCPM; an empty one compares as 0.
                                        float ecpm = 0;
                                        if (!TextUtils.isEmpty(list.get(0)
                                                .getMediationManager().getBestEcpm().getEcpm())) {
                                            ecpm = Float.parseFloat(
                                                    list.get(0).getMediationManager()
                                                            .getBestEcpm().getEcpm());
                                            candidate.setPrice(ecpm / 100f);
                                        }
                                        // A price below either floor loses; with getWithPrice()
                                        // above the price the message gets the longer suffix.
                                        if (ecpm / 100f < candidate.getEcpm()||ecpm / 100f < candidate.getWithPrice()) {
                                            String msg = "Bidding failure";
                                            if ((ecpm / 100f) < candidate.getWithPrice()) {
                                                msg = "Bidding failure :" + "竞价价格小于最低价";
                                            }
                                            AdLog.info("GDT NativeSelfRenderAD onADLoaded" + msg);
                                            // A lost bid is still reported to AdReporter as a
                                            // request success.
                                            AdReporter.getInstance().reportRequestSuccess(candidate);
                                            reportResult(result, candidate, msg);
                                            notifyFailure(result, msg);
                                            return;
                                        } else {
                                            candidate.setFromCache(true);
                                        }
                                    }
                                    if (list.isEmpty()) {
                                        AdReporter.getInstance().reportRequestFail(candidate,
                                                "40000", "onADLoaded: " + "list null");
                                        reportResult(result, candidate,
                                                "onFeedAdLoad: " + "ads null");
                                        notifyFailure(result, "onFeedAdLoad: " + "ads null");
                                    } else {
                                        // responses is replaced, and each non-null ad with a
                                        // non-null response is added.
                                        responses = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            TTFeedAd feedAd = list.get(i);
                                            if (null != feedAd) {
                                                // The video listener is bound before the response is
                                                // built.
                                                bindFeedVideoListener(context, feedAd);
                                                NativeAdsResponse response =
                                                        NativeAdsResponse
                                                                .createTtFeedResponse(
                                                                        context,
                                                                        feedAd, candidate);

                                                if (null != response) {
                                                    // download-type ads need an activity for the download dialog
                                                    if (feedAd.getInteractionType() == 4) {
                                                        // Without an Activity context the download activity
                                                        // is simply not set, and the response is still
                                                        // added.
                                                        if (context instanceof Activity){
                                                            feedAd.setActivityForDownloadApp((Activity) context);
                                                        }

                                                    }
                                                    responses.add(response);
                                                }
                                            }
                                        }
                                        AdReporter.getInstance().reportRequestSuccess(candidate);
                                        AdLog.info("ttAdNative onFeedAdLoad: 请求成功" + candidate.getPrice());
                                        reportResult(result, candidate, "success");
                                        deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                                    }
                                }
                            }
                        } catch (Throwable ex) {
                            // Unlike the other TT loads, the caught exception's message is dropped
                            // and the fixed "ads null" text is used.
                            notifyFailure(result, "onFeedAdLoad: " + "ads null");
                        }
                    }
                });
    }

    /**
     * Cancels and forgets the timeout timer; a second call does nothing because the field is then
     * null.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Receives the built responses, the candidate's priority, the candidate and the index given to
     * the load. Every caller in this class writes "success" to the result through reportResult
     * first.
     */
    public abstract void deliverAds(final Context context,
                                    final AdResult result,
                                    final List<NativeAdsResponse> responses,
                                    final int priority,
                                    final AdWaterfall.AdCandidate candidate,
                                    final int index);

    /**
     * Adds a logging video listener to TT feed ads whose image mode is 5 or 15. Other ads and null
     * arguments are left untouched.
     */
    public final void bindFeedVideoListener(final Context context, final TTFeedAd adItem) {
        if (null == context || null == adItem) {
            return;
        }
        // only video image modes get a video listener
        if (adItem.getImageMode() == 5 ||
                adItem.getImageMode() == 15) {
            // Only load and error events are logged; the playback callbacks have empty bodies.
            adItem.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd feedAd) {
                    AdLog.info("TTSDK TTSelfRenderAdVideoListener onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    AdLog.info("TTSDK TTSelfRenderAdVideoListener onVideoError");
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {

                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {

                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {

                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {

                }
            });
        }
    }

    /**
     * Requests Baidu express ads through BaiduNativeManager. The eCPM arrives as a string level
     * that is parsed as a float and divided by 100. A compared bid reports its loss or win back to
     * the response with biddingFail or biddingSuccess before the usual failure or delivery.
     */
    public void loadBaiduExpressAd(final Context context, final AdWaterfall.AdCandidate candidate, final AdResult result, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);

        // Download confirm policy is 1 when downloadConfirmEnabled is true, otherwise 3.
        int downloadPolicy = downloadConfirmEnabled ? 1 : 3;
        RequestParameters requestParameters =
                new RequestParameters.Builder()
                        .downloadAppConfirmPolicy(downloadPolicy)
                        .build();

        // The manager is built with the passed context and the candidate's slot id.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(
                context, candidate.getSlotId());
        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                AdLog.info("onLpClosed.");
            }

            @Override
            public void onNativeFail(int reason, String msg, ExpressResponse expressResponse) {
                // The fail and no-ad callbacks build the same message text and follow the usual
                // timeout check.
                cancelTimer();
                AdLog.warn("onLoadFail reason:" + msg + "errorCode:" + reason);
                String msgStr = "BaiduExpressSDK" + " FeedAd" +
                        " onNoAd---code--" + reason + "--msg--" + msg;
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", msgStr);
                if (timedOut.get()) return;
                reportResult(result, candidate, msgStr);
                notifyFailure(result, msgStr);
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> cacheList) {
                cancelTimer();
                if (cacheList == null || cacheList.size() == 0 || cacheList.get(0) == null) {
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "BaiduExpressSDK" + " FeedAd" + " onNativeLoad null");
                    if (timedOut.get()) return;
                    reportResult(result, candidate, "Null or empty ad list");
                    notifyFailure(result, "Null or empty ad list");
                } else {
                    // Only the first response decides the mode switch and the price.
                    ExpressResponse response = cacheList.get(0);
                    if (null != response) {
                        if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                            // Unlike the other SDKs, the mode only becomes 3 when the response
                            // carries an eCPM level.
                            if (!TextUtils.isEmpty(response.getECPMLevel())) {
                                candidate.setAdMode(3);
                            }
                        }
                    }
                    if (null != response) {
                        // A missing or non-numeric level is caught and logged, leaving the price
                        // unchanged.
                        try {
                            candidate.setPrice(Float.parseFloat(response.getECPMLevel()) / 100f);
                        } catch (Throwable ex) {
                            AdLog.info("baiDu onADLoaded: " + ex.getMessage());
                        }
                    }

                    // Request success is reported before the bid comparison.
                    AdReporter.getInstance().reportRequestSuccess(candidate);
                    //比价逻辑
                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != response
                            && !TextUtils.isEmpty(response.getECPMLevel())) {
                        // The comparison also needs a non-empty eCPM level; without one, the ad is
                        // delivered with no bid check.
                        candidate.setPrice(Float.parseFloat(response.getECPMLevel()) / 100f);
                        // A level of "1500" gives 15.0, which loses against getEcpm() 16 or
                        // getWithPrice() 20.
                        if (Float.parseFloat(response.getECPMLevel()) / 100f < candidate.getEcpm()||Float.parseFloat(response.getECPMLevel()) / 100f < candidate.getWithPrice()) {
                            String msg = "Bidding failure";
                            if ((Float.parseFloat(response.getECPMLevel()) / 100f) < candidate.getWithPrice()) {
                                msg = "Bidding failure :" + "竞价价格小于最低价";
                            }
                            AdLog.info("baiDu onADLoaded" + ": " + msg);
                            // The loss details sent back hold the candidate's getEcpm() value, adn
                            // 1 and reason "203".
                            LinkedHashMap<String, Object> lossInfoDic = new LinkedHashMap<>();
                            lossInfoDic.put("ecpm", candidate.getEcpm());
                            lossInfoDic.put("adn", 1);
                            lossInfoDic.put("reason", "203");
                            // The completion callback passed to biddingFail ignores its arguments.
                            response.biddingFail(lossInfoDic, (isNotifed, p1, extras) -> {
                            });
                            reportResult(result, candidate, msg);
                            notifyFailure(result, msg);
                            return;
                        } else {
                            candidate.setFromCache(true);
                            // The win details carry the eCPM level string unchanged.
                            LinkedHashMap<String, Object> winInfoDic = new LinkedHashMap<>();
                            winInfoDic.put("ecpm", response.getECPMLevel());
                            response.biddingSuccess(winInfoDic, (isNotifed, p1, extras) -> {
                            });
                        }
                    }
                    AdLog.info("BaiduExpressSDK" + " FeedAd" + " onNativeLoad 请求成功" + candidate.getPrice());

                    // responses is rebuilt from every non-null ad in the list, including the
                    // first.
                    responses = new ArrayList<>();

                    for (ExpressResponse ad : cacheList) {
                        if (null == ad) {
                            continue;
                        }
                        NativeAdsResponse response2 = NativeAdsResponse
                                .createBaiduExpressResponse(
                                        context, ad, candidate, config);
                        if (null != response2) {
                            responses.add(response2);
                        }
                    }

                    // Success is written before delivery; this express path makes no second
                    // AdReporter success call after building responses.
                    reportResult(result, candidate, "success");
                    deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg, ExpressResponse expressResponse) {
                cancelTimer();
                AdLog.info("BaiduExpressSDK" + " onNoAd reason:" + msg);
                String msgStr = "BaiduExpressSDK" + " FeedAd" +
                        " onNoAd---code--" + errorCode + "--msg--" + msg;
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", msgStr);
                if (timedOut.get()) return;
                reportResult(result, candidate, msgStr);
                notifyFailure(result, msgStr);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        });
    }

    /**
     * Requests Baidu self-render feed ads. It follows the express flow, but it uses
     * config.getRequestParameters() when present and builds the manager with the application
     * context. The batchLoadEnabled parameter shadows the field of the same name.
     */
    public void loadBaiduFeedAd(
            final Context context,
            final AdWaterfall.AdCandidate candidate,
            final AdResult result,
            boolean batchLoadEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        // The manager gets the application context rather than the passed context.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(
                context.getApplicationContext(),
                candidate.getSlotId());

        // Parameters from the config take priority; only when there are none is a download policy
        // built from downloadConfirmEnabled.
        RequestParameters requestParameters = config.getRequestParameters();
        if (requestParameters == null) {
            int downloadPolicy = downloadConfirmEnabled ? 1 : 3;
            requestParameters =
                    new RequestParameters.Builder()
                            .downloadAppConfirmPolicy(downloadPolicy)
                            .build();
        }

        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int errorCode, String msg, NativeResponse nativeResponse) {
                // Cancelling first keeps the timer from overwriting this failure.
                cancelTimer();
                String msgStr = "onNativeFail:" + errorCode + "," + msg;
                AdLog.info("BaiduSDK FeedAd onNativeFail:请求失败 " + msgStr);
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", msgStr);
                if (timedOut.get()) return;
                reportResult(result, candidate, msgStr);
                notifyFailure(result, "onNativeFail:" + errorCode + "," + msg);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> cacheList) {
                cancelTimer();
                if (cacheList == null || cacheList.size() == 0 || cacheList.get(0) == null) {
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "BaiduSDK FeedAd onNativeLoad null");
                    if (timedOut.get()) return;
                    reportResult(result, candidate, "Null or empty ad list");
                    notifyFailure(result, "Null or empty ad list");
                } else {
                    NativeResponse response = cacheList.get(0);
                    // A mode 1 candidate becomes mode 3 only when the response has an eCPM level.
                    if (null != response) {
                        if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                            if (!TextUtils.isEmpty(response.getECPMLevel())) {
                                candidate.setAdMode(3);
                            }
                        }
                    }
                    if (null != response) {
                        try {
                            // A parse failure here is swallowed without logging, and the price
                            // stays as it was.
                            candidate.setPrice(Float.parseFloat(response.getECPMLevel()) / 100f);
                        } catch (Throwable ex) {
                        }
                    }
                    //比价逻辑
                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != response
                            && !TextUtils.isEmpty(response.getECPMLevel())) {
                        // The compared price is the eCPM level divided by 100, so "800" gives 8.0.
                        candidate.setPrice(Float.parseFloat(response.getECPMLevel()) / 100f);
                        if (Float.parseFloat(response.getECPMLevel()) / 100f < candidate.getEcpm()||Float.parseFloat(response.getECPMLevel()) / 100f < candidate.getWithPrice()) {
                            String msg = "Bidding failure";
                            if ((Float.parseFloat(response.getECPMLevel()) / 100f) < candidate.getWithPrice()) {
                                msg = "Bidding failure :" + "竞价价格小于最低价";
                            }
                            AdLog.info("baiDuChannel NativeSelfRenderAD onADLoaded" + msg);
                            LinkedHashMap<String, Object> lossInfoDic = new LinkedHashMap<>();
                            lossInfoDic.put("ecpm", candidate.getEcpm());
                            lossInfoDic.put("adn", 1);
                            lossInfoDic.put("reason", "203");
                            response.biddingFail(lossInfoDic, (isNotifed, p1, extras) -> {
                            });
                            // A lost bid is still reported to AdReporter as a request success.
                            AdReporter.getInstance().reportRequestSuccess(candidate);
                            reportResult(result, candidate, msg);
                            notifyFailure(result, msg);
                            return;
                        } else {
                            candidate.setFromCache(true);
                            LinkedHashMap<String, Object> winInfoDic = new LinkedHashMap<>();
                            winInfoDic.put("ecpm", response.getECPMLevel());
                            response.biddingSuccess(winInfoDic, (isNotifed, p1, extras) -> {
                            });
                        }
                    }
                    // The list was already checked to be non-empty above, so delivery follows
                    // here.
                    if (cacheList.isEmpty()) {
                        reportResult(result, candidate, "onFeedAdLoad: " + "ads null");
                        notifyFailure(result, "onFeedAdLoad: " + "ads null");
                    } else {
                        AdLog.info("BaiduSDK FeedAd onNativeLoad 请求成功 ecpm" + candidate.getPrice());
                        // Null ads and null responses are skipped while building the list.
                        responses = new ArrayList<>();
                        for (NativeResponse ad : cacheList) {
                            if (null == ad) {
                                continue;
                            }
                            NativeAdsResponse response2 = NativeAdsResponse
                                    .createBaiduResponse(
                                            context, ad, candidate, config);
                            if (null != response2) {
                                responses.add(response2);
                            }
                        }
                        AdReporter.getInstance().reportRequestSuccess(candidate);
                        reportResult(result, candidate, "success");
                        deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                    }
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg, NativeResponse nativeResponse) {
                cancelTimer();
                String msgStr = "onLoadFail:" + errorCode + "," + msg;
                AdLog.info("BaiduSDK FeedAd onLoadFail:请求失败 " + msgStr);
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", msgStr);
                if (timedOut.get()) return;
                // On no ad the result gets the generic "Null or empty ad list" text, while
                // notifyFailure gets the error code and message.
                reportResult(result, candidate, "Null or empty ad list");
                notifyFailure(result, "onLoadFail:" + errorCode + "," + msg);
            }

            @Override
            public void onLpClosed() {
                AdLog.info("BaiduSDK FeedAd onLpClosed");
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.info("BaiduSDK FeedAd onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.info("BaiduSDK FeedAd onVideoDownloadFailed");
            }
        });
    }

    /**
     * Called with the failure text: SDK errors, empty lists, bid losses and "Timeout" from the
     * timer.
     */
    public abstract void notifyFailure(AdResult result, String msg);

    /**
     * Requests a rendered JD feed ad view. The outcome arrives through onRenderSuccess with the
     * view, or through the load and render failure callbacks. Click, close and exposure events are
     * then forwarded to the first entry in responses.
     */
    public void loadJdFeedAd(final Context context, final AdWaterfall.AdCandidate candidate,
                             final AdResult result, final int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        // A height of 0 is sent as 100, and the close button stays visible.
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(candidate.getSlotId())
                .setSize(adWidth, adHeight == 0 ? 100 : adHeight)
                .setCloseButtonHidden(false)    // 设置关闭按钮是否隐藏
                .build();

        // The JADFeed is captured by the listener, which reads its extra data for the price.
        JADFeed jadFeed = new JADFeed(context, slot);
        jadFeed.loadAd(new JADFeedListener() {


            // Nothing happens on load success; the outcome waits for rendering.
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFailure(int errorCode, String errorMessage) {
                // Load failures take the usual path: cancel, report, and then update the result
                // only if not timed out.
                cancelTimer();
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", "onError: " + errorCode + errorMessage);
                if (timedOut.get()) return;
                AdLog.info("JD NativeExpressAd onError 请求失败");
                reportResult(result, candidate, "onError: " + errorCode + errorMessage);
                notifyFailure(result, "onError: " + errorCode + errorMessage);
            }

            @Override
            public void onRenderSuccess(View adView) {
                // A rendered view is the success signal, so the timer is cancelled here.
                cancelTimer();
                if (adView == null) {
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "onFeedAdLoad adList null");
                    if (timedOut.get()) return;
                    reportResult(result, candidate, "onFeedAdLoad adList null");
                    notifyFailure(result, "onFeedAdLoad adList null");
                } else {
                    // The price comes from the feed's extra data divided by 100, so 600 gives 6.0.
                    if (null != jadFeed && null != jadFeed.getExtra()) {
                        candidate.setPrice(jadFeed.getExtra().getPrice() / 100f);
                    }
                    // Request success is reported before the bid comparison.
                    AdReporter.getInstance().reportRequestSuccess(candidate);
                    //比价逻辑
                    if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1) {
                        // This load does not switch the mode to 3 first, so mode 1 candidates in
                        // group 2 are always compared.
                        if (null != jadFeed) {
                            // A price below either getEcpm() or getWithPrice() loses the bid.
                            if ((jadFeed.getExtra().getPrice() / 100f) < candidate.getEcpm()||(jadFeed.getExtra().getPrice() / 100f) < candidate.getWithPrice()) {
                                String msg = "Bidding failure";
                                if ((jadFeed.getExtra().getPrice() / 100f) < candidate.getWithPrice()) {
                                    msg = "Bidding failure :" + "竞价价格小于最低价";
                                }
                                AdLog.info("JD NativeExpressAd onADLoaded: " + msg);
                                reportResult(result, candidate, msg);
                                notifyFailure(result, msg);
                                return;
                            } else {
                                candidate.setFromCache(true);
                            }
                        }
                    }
                    AdLog.info("JD NativeExpressAd onADLoaded 请求成功" + candidate.getPrice());
                    // The shared responses field holds the single response for this view.
                    responses = new ArrayList<>();
                    NativeAdsResponse response =
                            NativeAdsResponse
                                    .createJadFeedResponse(
                                            context,
                                            jadFeed, adView, candidate, config);
                    // A null response ends the callback without touching the result or notifying.
                    if (null != response) {
                        responses.add(response);
                    } else return;
                    reportResult(result, candidate, "success");
                    deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
                }
            }

            @Override
            public void onRenderFailure(int errorCode, String errorMessage) {
                cancelTimer();
                // A render failure reports the SDK error code as the report code instead of
                // "40000".
                AdReporter.getInstance().reportRequestFail(candidate,
                        errorCode + "", "onError: " + errorCode + errorMessage);
                if (timedOut.get()) return;
                AdLog.info("JD onRenderFailure onError 请求失败");
                reportResult(result, candidate, "onError: " + errorCode + errorMessage);
                notifyFailure(result, "onError: " + errorCode + errorMessage);
            }

            @Override
            public void onClick() {
                // Click, close and exposure go to the first entry of the shared responses field as
                // it is at event time, if there is one.
                if (null != responses &&
                        responses.size() > 0) {
                    AdReporter.getInstance().reportClick(candidate);
                    responses.get(0).getActionListener().onAdClick();
                }
            }
            @Override
            public void onClose() {
                if (null != responses &&
                        responses.size() > 0) {
                    responses.get(0).getActionListener().onAdClosed("");
                }
            }

            @Override
            public void onExposure() {
                // Exposure is reported to AdReporter even when no response is stored.
                AdReporter.getInstance().reportExpose(candidate);
                if (null != responses &&
                        responses.size() > 0) {
                    responses.get(0).adShow(candidate, responses.get(0).getActionListener());
                }
            }


        });
    }

    /**
     * Requests JD native material data. The candidate's ad type is mapped to a JAD ad type, and a
     * height of 0 defaults to 100. On success, every material item becomes a response after the
     * usual price and bid handling.
     */
    public void loadJdNativeAd(final Context context, final AdWaterfall.AdCandidate candidate,
                               final AdResult result, final int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        // map the candidate's ad style to the JAD ad type
        int adType = 2;
        // Worked mapping: candidate type 2 gives 1, type 3 gives 4, and anything else keeps 2.
        if (candidate.getAdType() == 2) {
            adType = 1;
        } else if (candidate.getAdType() == 3) {
            adType = 4;
        }
        // Both the image size and the slot size use adWidth and a height of 100 when adHeight is
        // 0.
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(candidate.getSlotId())
                .setImageSize(adWidth, adHeight == 0 ? 100 : adHeight)
                .setSize(adWidth, adHeight != 0 ? adHeight : 100)
                .setAdType(adType)
                .build();

        // The JADNative is captured by the listener, which reads its data list and extra data
        // after load.
        JADNative jadNative = new JADNative(slot);
        jadNative.loadAd(new JADNativeLoadListener() {
            @Override
            public void onLoadSuccess() {
                cancelTimer();
                if (jadNative == null) {
                    return;
                }
                // The materials are read from the loader object itself after load success.
                List<JADMaterialData> dataList = jadNative.getDataList();
                if (dataList == null || dataList.size() == 0 || dataList.get(0) == null) {
                    AdReporter.getInstance().reportRequestFail(candidate,
                            "40000", "onNativeAdLoad adList null");
                    if (timedOut.get()) return;
                    reportResult(result, candidate, "onNativeAdLoad adList null");
                    notifyFailure(result, "onNativeAdLoad adList null");
                    return;
                }
                JADMaterialData adData = dataList.get(0);
                if (null != adData) {
                    // Mode 1 candidates whose owner loads more than one become mode 3 and skip the
                    // comparison.
                    if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                        candidate.setAdMode(3);
                    }
                }
                // The price comes from the JAD extra divided by 100.
                if (null != adData && null != jadNative) {
                    candidate.setPrice(jadNative.getJADExtra().getPrice() / 100f);
                }
                // Request success is reported before the bid comparison.
                AdReporter.getInstance().reportRequestSuccess(candidate);
                //比价逻辑
                if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1) {
                    if (null != jadNative) {
                        // With price 4.0, getEcpm() 5 and getWithPrice() 3, the bid is lost with
                        // the plain "Bidding failure" message.
                        if ((jadNative.getJADExtra().getPrice() / 100f) < candidate.getEcpm()
                                || (jadNative.getJADExtra().getPrice() / 100f) < candidate.getWithPrice()) {
                            String msg = "Bidding failure";
                            if ((jadNative.getJADExtra().getPrice() / 100f) < candidate.getWithPrice()) {
                                msg = "Bidding failure :" + "竞价价格小于最低价";
                            }
                            AdLog.info("KS NativeAd onADLoaded" + msg);
                            reportResult(result, candidate, msg);
                            notifyFailure(result, msg);
                            return;
                        } else {
                            candidate.setFromCache(true);
                        }
                    }
                }
                // responses is replaced before the loop.
                responses = new ArrayList<>();
                // Each material item, null ones included, is passed to createJadNativeResponse;
                // only null responses are dropped.
                for (int i = 0; i < dataList.size(); i++) {
                    NativeAdsResponse response =
                            NativeAdsResponse
                                    .createJadNativeResponse(
                                            context, jadNative, dataList.get(i), candidate, config);
                    if (null != response) {
                        responses.add(response);
                    }
                }
                AdLog.info("JD NativeAd onADLoaded 请求成功" + " ecpm:" + candidate.getPrice());
                reportResult(result, candidate, "success");
                // Delivery gets the candidate's priority and the index given to this load.
                deliverAds(context, result, responses, candidate.getPriority(), candidate, index);
            }

            @Override
            public void onLoadFailure(int errorCode, String errorMessage) {
                cancelTimer();
                AdReporter.getInstance().reportRequestFail(candidate,
                        "40000", "onError: " + errorCode + errorMessage);
                if (timedOut.get()) return;
                AdLog.info("JD NativeSelfRenderAd onError 请求失败" + errorMessage);
                reportResult(result, candidate, "onError: " + errorCode + errorMessage);
                notifyFailure(result, "onError: " + errorCode + errorMessage);
            }
        });
    }

    /**
     * Sets up a cloud native video ad. The ad is kept in cloudVideoAd so it lives beyond this
     * call. Results arrive through CloudVideoAdListener, which calls back into this loader. Shake
     * settings come from the candidate's isShake and getCacheTimeout.
     */
    public void loadCloudNativeVideoAd(final Context context, final AdWaterfall.AdCandidate candidate,
                                       final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        AdReporter.getInstance().reportAdRequest(candidate);
        // The ad is created with adWidth and adHeight and replaces any cloud ad this loader held
        // before.
        cloudVideoAd = new CNativeVideoAd(context, candidate.getSlotId(), adWidth, adHeight);
        // The listener gets this loader, the result, candidate, context and index, so its
        // callbacks can reach reportResult, notifyFailure, setResponses and deliverAds.
        cloudVideoAd.setListener(new CloudVideoAdListener(this, result, candidate, context, index));
        // Shake is on when candidate.isShake() is true.
        cloudVideoAd.setShakeEnable(candidate.isShake());
        cloudVideoAd.setShakeLevel(candidate.getCacheTimeout());
        // Voice follows videoSoundEnabled.
        cloudVideoAd.setVoiceOn(videoSoundEnabled);

    }

    /**
     * Builds a request for the candidate's slot with ad type 3 and sends it through a new
     * IMultiAdRequest. The listener only logs the load, failure and eCPM events.
     */
    public void loadAiClkAd(final Context context, final AdWaterfall.AdCandidate candidate,
                            final AdResult result, final int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        // The request object comes from the AiClkAdManager singleton.
        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam request = new AdRequestParam.Builder()
                .adslotID(candidate.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoad() {
                        AdLog.info(" 究极联盟信息流 onADLoad");

                    }

                    @Override
                    public void onADFailed(String errorCause) {
                        AdLog.info(" 究极联盟信息流 onADFailed " + errorCause);
                    }

                    @Override
                    public void onADESCPM(String eCpM) {
                        AdLog.info(" 究极联盟信息流 onADESCPM " + eCpM);
                    }
                })
                .build();
        // Nothing is sent when createAdRequest returns null.
        if (null != multiAdRequest) {
            multiAdRequest.invokeADV(request);
        }
    }

    /**
     * Requests GDT express ad views. The built responses go into a local list and a map keyed by
     * view instead of the shared responses field, and the view callbacks use that map to reach
     * each view's response. The request count ends up in the variable ecpm.
     */
    public void loadGdtNativeExpressAd(final Context context, final AdWaterfall.AdCandidate candidate,
                                       final AdResult result, boolean batchEnabled, final int index) {
        if (context == null) {
            return;
        }
        // This local list is handed to deliverAds; the responses field is not changed by this
        // load.
        final List<NativeAdsResponse> gdtExpressResponses = new ArrayList<>();
        AdReporter.getInstance().reportAdRequest(candidate);
        // Holds the most recently built response. The view callbacks below look up the response
        // built for their own view in gdtExpressResponseMap.
        final NativeAdsResponse[] gdtExpressAdResponse =
                new NativeAdsResponse[1];
        // Insertion-ordered map from each view to its response, filled in onADLoaded and read by
        // the render, exposure, click and close callbacks.
        final LinkedHashMap<NativeExpressADView, NativeAdsResponse> gdtExpressResponseMap =
                new LinkedHashMap<>();
        NativeExpressAD.NativeExpressADListener nativeExpressADListener =
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        cancelTimer();
                        // A null or empty list, or a null first view, is a no-fill.
                        if (list == null || list.size() == 0 || list.get(0) == null) {
                            AdLog.info("GDT onADLoaded: " + "list null" + " 请求失败");
                            AdReporter.getInstance().reportRequestFail(candidate,
                                    "40000", "GDT" + " onADLoaded: " + "list null");
                            if (timedOut.get()) return;
                            reportResult(result, candidate,
                                    "GDT" + " onADLoaded: " + "list null");
                            notifyFailure(result, "GDT" + " onADLoaded: " + "list null");
                        } else {
                            NativeExpressADView adData = list.get(0);
                            if (null != adData) {
                                // A mode 1 candidate whose owner loads more than one becomes mode
                                // 3 and skips the comparison.
                                if (candidate.getOwner() != null && (candidate.getAdMode() == 1 && candidate.getOwner().getMaxLoad() > 1)) {
                                    candidate.setAdMode(3);
                                }
                            }

                            if (null != adData) {
                                // The eCPM is cast to float before dividing by 100, so 1250
                                // becomes 12.5.
                                candidate.setPrice((float) adData.getECPM() / 100f);
                            }

                            //比价逻辑
                            if (candidate.getGroupIndex() == 2 && candidate.getAdMode() == 1 && null != adData) {
                                // The compared bid sets the price again from the same eCPM.
                                candidate.setPrice((float) adData.getECPM() / 100f);
                                // A price below either getEcpm() or getWithPrice() loses the bid.
                                if ((float) adData.getECPM() / 100f < candidate.getEcpm() ||
                                        (float) adData.getECPM() / 100f < candidate.getWithPrice()) {
                                    String msg = "Bidding failure";
                                    // This floor check divides by the int 100, which after the
                                    // float cast gives the same value as 100f.
                                    if (((float) adData.getECPM() / 100) < candidate.getWithPrice()) {
                                        msg = "Bidding failure :" + "竞价价格小于最低价";
                                    }
                                    AdLog.info("GDT" + " onADLoaded: " + msg);
                                    // The loss notice carries the candidate's price cut to an int,
                                    // so 12.5 is sent as 12.
                                    adData.sendLossNotification((int) candidate.getPrice(), 1, "WinAdnID");
                                    AdReporter.getInstance().reportRequestSuccess(candidate);
                                    reportResult(result, candidate, msg);
                                    notifyFailure(result, msg);
                                    return;
                                } else {
                                    candidate.setFromCache(true);
                                    // A won bid sends the win notice with the eCPM cast to int.
                                    adData.sendWinNotification((int) adData.getECPM());
                                }
                            }

                            if (null != adData) {
                                // The bid eCPM is set on the first view on every path that reaches
                                // here.
                                adData.setBidECPM((int) adData.getECPM());
                            }
                            if (list.isEmpty()) {
                                AdReporter.getInstance().reportRequestFail(candidate,
                                        "40000", "onADLoaded: " + "list null");
                                reportResult(result, candidate,
                                        "onADLoaded: " + "list null");
                                notifyFailure(result, "onFeedAdLoad: " + "ads null");
                            } else {
                                AdLog.info("GDT NativeExpressAD onADLoaded 请求成功" + candidate.getPrice());
                                // Views are wrapped one by one; null views and views whose
                                // response is null are skipped.
                                for (NativeExpressADView view : list) {
                                    if (view == null) {
                                        continue;
                                    }
                                    if (config.isSoundEnabled()) {
                                        view.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                                    }
                                    // A null response is skipped, and its view then has no
                                    // response for the view callbacks.
                                    gdtExpressAdResponse[0] = NativeAdsResponse.createGdtExpressResponse(context, config, view, candidate);
                                    if (null == gdtExpressAdResponse[0]) continue;
                                    // The map entry lets later callbacks on this view reach its
                                    // response.
                                    gdtExpressResponseMap.put(view, gdtExpressAdResponse[0]);
                                    // Express responses get the dismiss listener with argument 0.
                                    gdtExpressAdResponse[0].setGDTDownloadConfirmDialogDismissListener(0);
                                    gdtExpressResponses.add(gdtExpressAdResponse[0]);
                                }
                                AdReporter.getInstance().reportRequestSuccess(candidate);
                                reportResult(result, candidate, "success");
                                // Delivery gets the local list, not the responses field.
                                deliverAds(context, result, gdtExpressResponses, candidate.getPriority(), candidate, index);
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // A view with no stored response is still handled below, only without
                        // forwarding.
                        NativeAdsResponse viewResponse = gdtExpressResponseMap.get(nativeExpressADView);
                        if (null != viewResponse) viewResponse.onRenderFail(nativeExpressADView);
                        // For group index 2, a failed render also sends a loss notice with the
                        // candidate's price as an int and second argument 2.
                        if (candidate.getGroupIndex() == 2) {
                            nativeExpressADView.sendLossNotification((int) candidate.getPrice(), 2, "WinAdnID");
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        NativeAdsResponse viewResponse = gdtExpressResponseMap.get(nativeExpressADView);
                        if (null != viewResponse) viewResponse.onADExposure(nativeExpressADView);
                        // Every exposure also sends a win notice with the view's own eCPM,
                        // whatever the group or mode.
                        nativeExpressADView.sendWinNotification((int) nativeExpressADView.getECPM());
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        NativeAdsResponse viewResponse = gdtExpressResponseMap.get(nativeExpressADView);
                        if (null != viewResponse) viewResponse.onADClicked(nativeExpressADView);
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        NativeAdsResponse viewResponse = gdtExpressResponseMap.get(nativeExpressADView);
                        if (null != viewResponse) viewResponse.onADClosed(nativeExpressADView);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        AdLog.info("GDT" +
                                " NativeExpressAD onADLeftApplication");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        NativeAdsResponse viewResponse = gdtExpressResponseMap.get(nativeExpressADView);
                        if (null != viewResponse) viewResponse.onRenderSuccess(nativeExpressADView);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        cancelTimer();
                        AdLog.info("GDT" + " NativeExpressAD onNoAD 请求失败" + adError.getErrorCode() + adError.getErrorMsg());
                        AdReporter.getInstance().reportRequestFail(candidate,
                                "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                        if (timedOut.get()) return;
                        reportResult(result, candidate, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                        notifyFailure(result, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                    }
                };

        if (TextUtils.isEmpty(candidate.getPlacementTag())) {
            // The ad size is adWidth wide and, when adHeight is 0, ADSize.AUTO_HEIGHT tall.
            nativeExpressAd = new NativeExpressAD(context, new ADSize(adWidth, adHeight == 0 ? ADSize.AUTO_HEIGHT : adHeight),
                    candidate.getSlotId(), nativeExpressADListener);
        } else {
            nativeExpressAd = new NativeExpressAD(context, new ADSize(adWidth, adHeight == 0 ? ADSize.AUTO_HEIGHT : adHeight),
                    candidate.getSlotId(), nativeExpressADListener, candidate.getPlacementTag());
        }

        // GDT auto play policy: 0 WiFi only, 1 always, 2 never
        int playPolicy;
        switch (autoPlayPolicy) {
            case NEVER:
                playPolicy = 2;
                break;
            case WIFI:
                playPolicy = 0;
                break;
            default:
                playPolicy = 1;
                break;
        }
        // Express videos only set the autoplay policy and mute state; unlike the self-render path,
        // no detail-page or control options are set.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(playPolicy)
                .setAutoPlayMuted(!videoSoundEnabled)
                .build();
        nativeExpressAd.setVideoOption(videoOption);

        // Worked values: batch mode with priority 6 and batchLoadEnabled true loads 6, and with
        // batchLoadEnabled false it stays 1; outside batch mode adCount 4 loads 4.
        int ecpm = 1;
        if (batchEnabled) {
            int min = Math.min(candidate.getPriority(), 10);
            if (batchLoadEnabled) {
                ecpm = min;
            }
        } else {
            ecpm = Math.min(adCount, 10);
        }
        // The request starts here, and the listener above receives the outcome.
        nativeExpressAd.loadAD(ecpm);
    }

    /**
     * Sends the same request as loadAiClkAd again for the candidate's slot, with a listener that
     * only logs.
     */
    public void loadAiClkAdAgain(Context context, AdWaterfall.AdCandidate candidate, AdResult result, int index) {
        AdReporter.getInstance().reportAdRequest(candidate);
        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam request = new AdRequestParam.Builder()
                .adslotID(candidate.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoad() {
                        AdLog.info(" 究极联盟信息流 onADLoad");

                    }

                    @Override
                    public void onADFailed(String errorCause) {
                        AdLog.info(" 究极联盟信息流 onADFailed " + errorCause);
                    }

                    @Override
                    public void onADESCPM(String eCpM) {
                        AdLog.info(" 究极联盟信息流 onADESCPM " + eCpM);
                    }
                })
                .build();
        if (null != multiAdRequest) {
            multiAdRequest.invokeADV(request);
        }
    }

    /**
     * Starts the load timeout. A null candidate or result skips the timer entirely, and
     * candidate.getOwner() must not be null. The owner's value is read as seconds: getWaitSeconds()
     * normally, or getFloorPrice() for bidding mode 1. Zero means the 2-second default, and 1.5
     * gives 1500 ms.
     */
    public void startTimeoutTimer(AdWaterfall.AdCandidate candidate, AdResult result) {
        if (null == candidate || null == result) {
            return;
        }
        // The owner's wait value is the default source of the timeout.
        double loadTimeout = candidate.getOwner().getWaitSeconds();
        // In ad mode 1 the owner's getFloorPrice() value replaces it.
        if (candidate.getAdMode() == 1) {
            loadTimeout = candidate.getOwner().getFloorPrice();
        }
        // The value is in seconds and is turned into milliseconds, so 3 gives 3000 ms.
        if (loadTimeout == 0) {
            loadTimeout = 2 * 1000;
        } else {
            loadTimeout = loadTimeout * 1000;
        }
        // The cast drops any fraction of a millisecond.
        final long finalLoadTimeout = (long)loadTimeout;
        // It ticks every 100 ms, but only onFinish acts.
        timer = new CountDownTimer(finalLoadTimeout, 100) {
            @Override
            public void onFinish() {
                cancelTimer();
                // The timeout text is written before timedOut is set, because reportResult ignores
                // every call once timedOut is true.
                reportResult(result, candidate, "onError: " + "Timeout");
                // From here on, failure callbacks that check timedOut return early.
                timedOut.set(true);
                // The caller is told "Timeout" even if an SDK answer is still pending.
                notifyFailure(result, "Timeout");
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Static read access to the responses field; CloudSuccessTask uses it to deliver what
     * CloudVideoAdListener stored.
     */
    public static List<NativeAdsResponse> getResponses(NativeAdLoader loader) {
        return loader.responses;
    }

    /**
     * Replaces the responses field and returns the same list, so the caller can fill it after the
     * call.
     */
    public static List<NativeAdsResponse> setResponses(NativeAdLoader loader, List<NativeAdsResponse> responses) {
        loader.responses = responses;
        return responses;
    }

}
