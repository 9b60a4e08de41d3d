/*
 * Loads one banner candidate from the source that bidConfig names and reports the outcome to the
 * AdManager strategy. The constructor posts the timeout timer to the main thread, then runs the
 * matching loader in the background. Each source's callbacks end in one strategy.showItem call:
 * null and a reason on failure, or this manager on success, via onViewClick or, for TOUTIAO,
 * TtExpressInteractionListener.onRenderSuccess. Once BannerTimeoutTimer sets the shared finished
 * flag, callbacks still report to AdReporter but skip recordResult and showItem. The strategy then
 * takes the view from getAdView, and removeBannerView detaches it on close or dislike.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.qy.sdk.ads.banner.QYBanner;
import com.qy.sdk.ads.banner.QYBannerEventListener;
import com.shu.priory.IFLYBannerAd;
import com.shu.priory.listener.IFLYAdListener;

import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.DownloadConfirmHelper;
import ad.core.DownloadStatus;
import ad.core.ThreadUtil;
import event.AdEventData;
import app.dsp.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按配置的广告源加载 banner 广告，并把结果交给 strategy 处理
 */
public class BannerAdManager {

    /**
     * Set by the MX path; getAdView returns frameContainer for it only when every other view field
     * is null.
     */
    public QYBanner qyBanner;
    /**
     * The first ad from the TT load callback; its getExpressAdView ranks third in getAdView, after
     * adView and gdtBannerView.
     */
    public TTNativeExpressAd ttExpressAd;
    /**
     * Checked first by both getBannerView and getAdView when set; fallbackAdView is returned only
     * after the source views are null.
     */
    public AdView adView;
    public AdView fallbackAdView;
    public int biddingType = -1;
    /**
     * Created by loadGdtBanner; sendBidNotification does nothing while it is null.
     */
    public UnifiedBannerView gdtBannerView;
    /**
     * Set from the CLOOOUD view's getBannerTotalView in CloudBannerListener.onAdReady; getAdView
     * returns it only when every earlier candidate is null.
     */
    public View totalView;
    /**
     * For TOUTIAO this is the rendered express view set in onRenderSuccess; for other sources it
     * is whatever getBannerView returns right after the loader.
     */
    public View realView;
    /**
     * Receives onAdLoaded (through notifyAdShow), onAdClick and onAdStatus from the GDT, IFLY, TT
     * and CLOOOUD callbacks.
     */
    public AdCallback callback;
    /**
     * The candidate being loaded; callbacks overwrite its price in place, and its group index and
     * ad mode decide whether the bidding floor applies.
     */
    public AdWaterfall.AdCandidate bidConfig;
    /**
     * Created on the main thread by TimeoutStarter; cancelTimer nulls it after cancelling.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Decides how removeBannerView detaches the strategy's view: removal of the whole window when
     * true, detaching from the parent when false.
     */
    public boolean biddingEnabled;
    /**
     * Used only as the accepted express size in the TT AdSlot, together with expressHeight.
     */
    public int expressWidth;
    public int expressHeight;
    /**
     * The default 30 is replaced by the constructor. It goes unchanged to GDT setRefresh and is
     * multiplied by 1000 for the TT slide interval, so 30 becomes 30000.
     */
    public int refreshInterval = 30;
    /**
     * Created once by initQyBanner and reused; it is cleared before each QYBanner load.
     */
    public FrameLayout frameContainer;
    /**
     * Created on the main thread by loadIflyBanner to hold the IFLY view; getAdView returns it
     * after calling showAd.
     */
    public LinearLayout iflyContainer;
    public IFLYBannerAd iflyBannerAd;
    public AdManager strategy;
    /**
     * Gets one AdResult per recordResult call until finished is set.
     */
    public List<AdResult> resultList;
    /**
     * Passed to every showItem call and then incremented, so each strategy call carries a new
     * value.
     */
    public int requestCount = 0;
    /**
     * BannerTimeoutTimer.onFinish sets it; callbacks read it to skip recording and strategy calls
     * after the timeout.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    public AdRequestConfig requestConfig;
    /**
     * When it is attached directly to the strategy's ad view, it is removed as soon as a GDT, IFLY
     * or TT ad is exposed.
     */
    public ImageView closeImage;
    /**
     * Built on the first TT load and reused for later ones.
     */
    public AdSlot ttAdSlot;

    /**
     * Stores the inputs, records the load time and starts the timeout before the request begins,
     * so the timer covers the whole load.
     */
    public BannerAdManager(Context context, AdCallback callback, AdManager strategy,
                           AdRequestConfig requestConfig,
                           AdWaterfall.AdCandidate bannerConfig,
                           List<AdResult> adResultList,
                           boolean biddingEnabled, int biddingType, int expressWidth, int expressHeight, int refreshTime) {
        // With a null context or candidate the object stays unconfigured: no timer, no request and
        // no strategy call.
        if (context == null || bannerConfig == null) {
            return;
        }
        this.callback = callback;
        this.bidConfig = bannerConfig;
        this.biddingEnabled = biddingEnabled;
        this.biddingType = biddingType;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
        this.strategy = strategy;
        this.refreshInterval = refreshTime;
        this.resultList = adResultList;
        this.requestConfig = requestConfig;
        bidConfig.recordLoadTime();
        startTimeoutTimer(bannerConfig);
        // The SDK request starts off the calling thread. Exceptions thrown while starting it are
        // printed and dropped, so only the timeout timer, if running, then ends the candidate.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (bidConfig.getSource()) {
                        case TOUTIAO:
                            loadTtBanner(context);
                            break;
                        case GDT:
                            loadGdtBanner(context);
                            break;
                        case MX:
                            loadMxBanner(context);
                            break;
                        case CLOOOUD:
                            loadCloudBanner(context);
                            break;
                        case IFLY:
                            loadIflyBanner(context);
                            break;
                        // Sources without a loader fail at once. The cancel goes through the main
                        // thread, where the timer itself is created, and no AdResult is recorded
                        // for this case.
                        default:
                            // 不支持的广告源
                            AdThreadPool.postToMain(() -> cancelTimer());
                            // Returns without a strategy call if the timer has already fired.
                            if (finished.get()) return;
                            strategy.showItem(bidConfig, null, "40006不可用的dsp广告位", finished.get(), requestCount++);
                            break;
                    }
                    // TT 的 view 在渲染成功后设置
                    if (!bidConfig.getSource().name().equals("TOUTIAO")) {
                        // For GDT this call is what starts the load, because getBannerView runs
                        // gdtBannerView.loadAD and returns that view.
                        realView = getBannerView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * MX needs an Activity; otherwise the candidate fails at once, after the request was already
     * reported to AdReporter.
     */
    public final void loadMxBanner(Context context) {
        AdLog.info("MX loadMXBanner 开始请求: ");
        AdReporter.getInstance().reportAdRequest(bidConfig);
        if (!(context instanceof Activity)) {
            AdReporter.getInstance().reportRequestFail(bidConfig, "40000", "MX BannerAd 需要传入activity类型context ");
            if (finished.get()) return;
            recordResult(bidConfig, " MX BannerAd 需要传入activity类型context");
            strategy.showItem(bidConfig, null, "40008 GDT BannerAd 需要传入activity类型context", finished.get(), requestCount++);
            return;
        }
        // The QYBanner is built on the main thread, and its events go to QyBannerListener.
        ThreadUtil.runOnMainThread(() -> {
            initQyBanner(context);
        });
    }

    /**
     * The frame is created once and reused; removeAllViews clears a previous banner before the new
     * QYBanner attaches to it.
     */
    private void initQyBanner(final Context context) {
        if (frameContainer == null) {
            frameContainer = new FrameLayout(context);
            frameContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        frameContainer.removeAllViews();
        QYBannerEventListener bannerListener = new QyBannerListener(this, context);
        qyBanner = new QYBanner((Activity) context, bidConfig.getSlotId(), frameContainer, bannerListener);
        qyBanner.loadAD();
    }


    /**
     * Builds the GDT unified banner with this manager's listener. The request itself starts later,
     * when the constructor's getBannerView call runs loadAD.
     */
    public final void loadGdtBanner(final Context context) {
        AdLog.info("GDT loadGdtBanner 开始请求: ");
        // Without an Activity the candidate fails at once; unlike MX, no request is reported
        // first.
        if (!(context instanceof Activity)) {
            AdReporter.getInstance().reportRequestFail(bidConfig, "40000", "GDT BannerAd 需要传入activity类型context ");
            if (finished.get()) return;
            recordResult(bidConfig, " GDT BannerAd 需要传入activity类型context");
            strategy.showItem(bidConfig, null, "40008 GDT BannerAd 需要传入activity类型context", finished.get(), requestCount++);
            return;
        }
        AdReporter.getInstance().reportAdRequest(bidConfig);

        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            // Set on exposure and cleared on close, so onADClosed acts only after a shown ad and
            // only once per exposure.
            boolean exposed = false;

            // Fails the candidate; with group index 2 a loss notice is sent through
            // sendBidNotification first.
            @Override
            public void onNoAD(AdError error) {
                AdLog.info("GDT UnifiedBannerView onNoAD 请求失败");
                cancelTimer();
                AdReporter.getInstance().reportRequestFail(bidConfig, "40000", "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (finished.get()) return;
                recordResult(bidConfig, "UnifiedBannerView onNoAD");
                if (bidConfig.getGroupIndex() == 2) {
                    sendBidNotification(false, 2);
                }
                strategy.showItem(bidConfig, null, "GDT banner onNoAD: " + error.getErrorCode() + error.getErrorMsg(), finished.get(), requestCount++);
            }

            @Override
            public void onADReceive() {
                cancelTimer();
                // The stored price is the ECPM divided by 100, so 1500 becomes 15.0. A
                // non-positive ECPM leaves the configured price unchanged.
                if (gdtBannerView != null && gdtBannerView.getECPM() > 0) {
                    bidConfig.setPrice(gdtBannerView.getECPM() / 100.0F);
                }
                // The bidding check applies only with group index 2 and ad mode 1. The price must
                // be strictly above getWithPrice, so 15.0 against a floor of 15.0 loses.
                if (bidConfig.getGroupIndex() == 2 && gdtBannerView != null && bidConfig.getAdMode() == 1) {
                    float price = gdtBannerView.getECPM() / 100.0F;
                    if (price > bidConfig.getWithPrice()) {
                        bidConfig.setPrice(price);
                        bidConfig.setFromCache(true);
                    } else {
                        // 竞价失败需要通知广点通
                        if (bidConfig.getGroupIndex() == 2) {
                            sendBidNotification(false, 2);
                        }
                        // A losing bid still counts as a request success for AdReporter, but it is
                        // recorded as a bidding failure and passed to the strategy with null.
                        AdReporter.getInstance().reportRequestSuccess(bidConfig);
                        if (finished.get()) return;
                        recordResult(bidConfig, "Bidding failure :竞价价格小于最低价");
                        AdLog.info("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                        if (strategy != null) {
                            strategy.showItem(bidConfig, null, "Gdt ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", finished.get(), requestCount++);
                        }
                        return;
                    }
                } else {
                    // 非竞价模式，则需返回结果
                    if (gdtBannerView != null) {
                        // Outside that bidding case, the configured price is sent back as an
                        // integer in hundredths: 12.5 becomes 1250.
                        gdtBannerView.setBidECPM((int) (bidConfig.getPrice() * 100));
                    }
                }
                AdLog.info("GDT UnifiedBannerView 请求成功，ecpm:" + bidConfig.getPrice());
                recordResult(bidConfig, "success");
                AdReporter.getInstance().reportRequestSuccess(bidConfig);

                // The SDK download confirm listener is attached only when
                // requestConfig.isSoundEnabled returns true.
                if (gdtBannerView != null && requestConfig.isSoundEnabled()) {
                    // 设置 SDK 应用内下载弹窗事件监听器
                    gdtBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // Hands this manager to the strategy as the successful candidate.
                onViewClick(realView);
            }

            @Override
            public void onADExposure() {
                AdLog.info("GDT UnifiedBannerView onADExposure 展示");
                exposed = true;
                if (closeImage != null && closeImage.getParent() == strategy.getAdView()) {
                    strategy.getAdView().removeView(closeImage);
                }
                AdReporter.getInstance().reportExpose(bidConfig);
                // Exposure reaches the callback as onAdLoaded through notifyAdShow; with group
                // index 2 a win notice follows.
                notifyAdShow(context, bidConfig, callback);
                if (bidConfig.getGroupIndex() == 2) {
                    sendBidNotification(true, 2);
                }
            }

            @Override
            public void onADClosed() {
                if (!exposed) return;
                exposed = false;
                AdLog.info("GDT UnifiedBannerView onADClosed");
                removeBannerView();
                AdReporter.getInstance().reportClose(bidConfig);
                // A close passes an empty status, while the dislike path in bindDislikeCallback
                // passes the selected value.
                callback.onAdStatus("");
            }

            @Override
            public void onADClicked() {
                AdLog.info("GDT UnifiedBannerView onADClicked");
                AdReporter.getInstance().reportClick(bidConfig);
                callback.onAdClick();
            }

            @Override
            public void onADLeftApplication() {
                AdLog.info("GDT UnifiedBannerView onADLeftApplication");

            }
        };
        // A non-empty placement tag selects the constructor that accepts it; the null argument is
        // passed as it stands.
        if (!TextUtils.isEmpty(bidConfig.getPlacementTag())) {
            gdtBannerView = new UnifiedBannerView((Activity) context, bidConfig.getSlotId(), adListener, null, bidConfig.getPlacementTag());
        } else {
            gdtBannerView = new UnifiedBannerView((Activity) context, bidConfig.getSlotId(), adListener);
        }
        // refreshInterval goes to setRefresh unchanged, for example 30.
        gdtBannerView.setRefresh(refreshInterval);
    }

    /**
     * The IFLY view and its container are created in a task posted to the main thread, and the
     * request is reported before that task runs.
     */
    public final void loadIflyBanner(final Context context) {
        AdLog.info("IFLY loadBanner 开始请求----" + bidConfig.getSlotId());
        AdReporter.getInstance().reportAdRequest(bidConfig);
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                iflyContainer = new LinearLayout(context);
                iflyContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iflyBannerAd = IFLYBannerAd.createBannerAd(context, bidConfig.getSlotId());
                // A null ad from createBannerAd fails the candidate at once.
                if (iflyBannerAd == null) {
                    AdLog.info("IFLY loadBanner 创建广告失败，配置不正确----" + bidConfig.getSlotId());
                    cancelTimer();
                    AdReporter.getInstance().reportRequestFail(bidConfig, "40000", "IFly配置不正确，请参考文档");
                    if (finished.get()) return;
                    recordResult(bidConfig, "IFly配置不正确，请参考文档");
                    strategy.showItem(bidConfig, null, " banner " + "IFly配置不正确，请参考文档", finished.get(), requestCount++);
                    return;
                }
                // settle_type is "1" for ad mode 1 and "0" otherwise, and bid_floor is
                // getWithPrice as text.
                iflyBannerAd.setParameter("oaid", DeviceIdUtils.getOaid());
                iflyBannerAd.setParameter("download_alert", requestConfig.isSoundEnabled());
                iflyBannerAd.setParameter("settle_type", (bidConfig.getAdMode() == 1) ? "1" : "0");
                iflyBannerAd.setParameter("bid_floor", String.valueOf(bidConfig.getWithPrice()));
                // The ad view is added to the container before loading, so getAdView can return
                // the container after it calls showAd.
                iflyContainer.addView(iflyBannerAd);
                iflyBannerAd.loadAd(new IFLYAdListener() {
                    // Guards against repeated onAdLoaded calls; onAdDismissed clears it, so a
                    // later load callback runs again.
                    boolean loaded = false;

                    @Override
                    public void onAdLoaded() {
                        if (loaded) return;
                        loaded = true;
                        cancelTimer();
                        if (iflyBannerAd == null) {
                            return;
                        }
                        // The ECPM is in hundredths, so 800 becomes 8.0.
                        double price = iflyBannerAd.getEcpm() / 100.0f;
                        // Same rule as GDT: with group index 2 and ad mode 1 the price must exceed
                        // getWithPrice; otherwise sendBidNotification is called and the candidate
                        // fails.
                        if (bidConfig.getGroupIndex() == 2 && iflyBannerAd != null && bidConfig.getAdMode() == 1) {
                            float withPrice = (float) bidConfig.getWithPrice();
                            if (price > withPrice) {
                                bidConfig.setPrice((float) price);
                                bidConfig.setFromCache(true);
                            } else {
                                if (bidConfig.getGroupIndex() == 2) {
                                    sendBidNotification(false, 2);
                                }
                                AdLog.info("IFLY Bidding failure :竞价价格小于最低价");
                                AdReporter.getInstance().reportRequestSuccess(bidConfig);
                                if (finished.get()) return;
                                recordResult(bidConfig, "Bidding failure :竞价价格小于最低价");
                                if (strategy != null) {
                                    strategy.showItem(bidConfig, null, "IFLY banner onNoAD: Bidding failure :竞价价格小于最低价", finished.get(), requestCount++);
                                }
                                return;
                            }
                        } else {
                            // Outside the bidding case, the IFLY ECPM replaces the configured
                            // price.
                            bidConfig.setPrice((float) price);
                        }
                        AdLog.info("IFLY BannerView 请求成功，ecpm:" + bidConfig.getPrice());
                        recordResult(bidConfig, "success");
                        AdReporter.getInstance().reportRequestSuccess(bidConfig);
                        // Hands this manager to the strategy as the successful candidate.
                        onViewClick(realView);
                    }

                    @Override
                    public void onAdFailed(com.shu.priory.config.AdError adError) {
                        // The timer is cancelled and the failure reported before the finished
                        // check, so AdReporter sees the failure even after a timeout.
                        cancelTimer();
                        AdLog.info("IFLY loadBanner 请求失败，error:" + adError.getErrorCode() + adError.getErrorDescription());
                        AdReporter.getInstance().reportRequestFail(bidConfig, "40000", adError.getErrorCode() + adError.getErrorDescription());
                        if (finished.get()) return;
                        recordResult(bidConfig, adError.getErrorDescription());
                        strategy.showItem(bidConfig, null, "IFLY errorCode: " + adError.getErrorCode() + " description: " + adError.getErrorDescription(),
                                finished.get(), requestCount++);
                    }

                    @Override
                    public void onAdShow() {
                        // A close image attached directly to the strategy's ad view is removed
                        // once the ad shows.
                        if (closeImage != null && closeImage.getParent() == strategy.getAdView()) {
                            strategy.getAdView().removeView(closeImage);
                        }

                        AdReporter.getInstance().reportExpose(bidConfig);
                        notifyAdShow(context, bidConfig, callback);
                        if (bidConfig.getGroupIndex() == 2) {
                            sendBidNotification(true, 2);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AdLog.info("IFLY BannerView onADClicked");
                        AdReporter.getInstance().reportClick(bidConfig);
                        callback.onAdClick();
                    }

                    @Override
                    public void onAdDismissed() {
                        // Only a loaded ad is dismissed, and resetting the flag makes a second
                        // dismiss do nothing.
                        if (!loaded) return;
                        loaded = false;
                        AdLog.info("IFLY BannerView onADDismissed");
                        removeBannerView();
                        AdReporter.getInstance().reportClose(bidConfig);
                        callback.onAdStatus("");
                    }

                    @Override
                    public void onAdSkip() {
                    }
                });
            }
        });
    }

    /**
     * Nulls the field after cancelling, so repeat calls do nothing; onViewClick and the failure
     * callbacks all call it.
     */
    public void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Detaches the strategy's ad view. With bidding enabled, removeFromWindow removes the whole
     * window holding it; otherwise the view is only detached from its parent. Its children are
     * removed in both cases, and exceptions are logged.
     */
    public void removeBannerView() {
        try {
            if (strategy.getAdView() != null) {
                if (biddingEnabled) {
                    removeFromWindow(strategy.getAdView());
                } else {
                    if (strategy.getAdView().getParent() != null) {
                        ((ViewGroup) strategy.getAdView().getParent()).removeView(strategy.getAdView());
                    }
                }
                strategy.getAdView().removeAllViews();
            }
        } catch (Exception e) {
            AdLog.errorThrowable(e);
        }
    }

    /**
     * Builds the TT request and hands results to TtBannerLoadListener; no view exists until the
     * loaded ad renders.
     */
    public final void loadTtBanner(Context context) {
        AdLog.info("TT ExpressBanner 开始请求: ");
        AdReporter.getInstance().reportAdRequest(bidConfig);
        // 创建TTAdNative对象
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(context);
        // 创建广告请求参数AdSlot
        if (ttAdSlot == null) {
            // Built once and reused by later calls. The express size comes from expressWidth and
            // expressHeight, and each request asks for one ad.
            ttAdSlot = new AdSlot.Builder()
                    .setCodeId(bidConfig.getSlotId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(640, 320)
                    .build();
        }
        // 请求广告，对请求回调的广告作渲染处理
        TtBannerLoadListener bannerLoadListener = new TtBannerLoadListener(this, context);
        ttan.loadBannerExpressAd(ttAdSlot, bannerLoadListener);
    }

    /**
     * Nothing is started for a null candidate. The timer is created on the main thread because
     * CountDownTimer delivers its callbacks through a Handler on the thread that creates it.
     */
    public final void startTimeoutTimer(AdWaterfall.AdCandidate bid) {
        if (bid == null) {
            return;
        }
        AdThreadPool.postToMain(new TimeoutStarter(this, bid));
    }

    /**
     * Ignores context and adPlace and reports the show to the listener as onAdLoaded with an empty
     * AdEventData.
     */
    public final void notifyAdShow(Context context, AdWaterfall.AdCandidate adPlace, AdViewListener adListener) {
        adListener.onAdLoaded(new AdEventData(){});
    }

    /**
     * Passes the value unchanged to whichever of the GDT and TT ads exist, without updating
     * refreshInterval; any Throwable is ignored.
     */
    public void setRefreshInterval(int interval) {
        try {
            if (gdtBannerView != null) {
                gdtBannerView.setRefresh(interval);
            }
            if (ttExpressAd != null) {
                ttExpressAd.setSlideIntervalTime(interval);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * This is the success path: it cancels the timer and offers this manager to the strategy. If
     * the strategy has no ad view yet, nothing is offered and requestCount does not advance.
     */
    public final void onViewClick(View totalView) {
        cancelTimer();
        if (strategy.getAdView() != null) {
            strategy.showItem(bidConfig, this, "", finished.get(), requestCount++);
        }
    }

    /**
     * Walks up the parents and keeps the last View below the top, which is the view attached to
     * the window. Example: adView inside frame F, whose parent is the window root, gives topView
     * F, which the application WindowManager removes. An adView with no parent leaves topView
     * null, so nothing is removed from the window.
     */
    public final void removeFromWindow(ViewGroup adView) {
        if (adView == null || adView.getContext() == null) return;
        View topView = null;
        try {
            // 找到挂在窗口上的最顶层 View
            ViewParent v = adView;
            while (v.getParent() != null) {
                topView = (View) v;
                v = v.getParent();
            }
            if (topView != null) {
                WindowManager windowManager = (WindowManager) adView.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(topView);
            }
            // If adView still has a parent after the window removal, it is detached from that
            // parent too.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        } catch (Exception e) {
            AdLog.errorThrowable(e);
        }
    }

    /**
     * Does nothing once finished, so no late result follows a timeout. Each call appends one
     * AdResult built from the candidate's current price.
     */
    public final void recordResult(AdWaterfall.AdCandidate adPlace, String errorDetails) {
        if (finished.get()) return;
        AdResult adResult = new AdResult(adPlace.getOwnerAppId(),
                adPlace.getOwnerSlotId(), errorDetails,
                adPlace.getSource().getName(),
                adPlace.getSourceType(), adPlace.getStrategySort(), adPlace.getPrice());
        // Status is 1 only for the exact text "success" and 0 for any failure reason.
        adResult.setStatus(errorDetails.equals("success") ? 1 : 0);
        adResult.setSlotId(adPlace.getSlotId());
        // If the caller passed no list, a new one is created and kept in this field.
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.add(adResult);
    }

    /**
     * Sends the bid outcome through the GDT view only. Prices go in hundredths truncated to int,
     * so 12.345 becomes 1234. The loss notice also passes the price argument and the fixed
     * "WinAdnID" text.
     */
    public void sendBidNotification(boolean win, int price) {
        if (gdtBannerView != null && bidConfig != null) {
            if (!win) {
                gdtBannerView.sendLossNotification((int) (bidConfig.getPrice() * 100), price, "WinAdnID");
            } else {
                gdtBannerView.sendWinNotification((int) (bidConfig.getPrice() * 100));
            }
        }
    }

    /**
     * Returns adView if set; otherwise starts the GDT load and returns that view; otherwise
     * returns fallbackAdView. Returns null when none is set or when any Throwable occurs.
     */
    public View getBannerView() {
        try {
            if (adView != null) {
                return adView;
            } else if (gdtBannerView != null) {
                // 进行广告加载
                gdtBannerView.loadAD();
                return gdtBannerView;
            } else if (fallbackAdView != null) {
                return fallbackAdView;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Creates the CLOOOUD NativeBanner view with the ad type and load timeout from requestConfig;
     * all results arrive through CloudBannerListener.
     */
    public final void loadCloudBanner(@NonNull Context context) {
        AdLog.info("adx loadCloooudBanner 开始请求: ");
        AdReporter.getInstance().reportAdRequest(bidConfig);

        CAdView cAdView = new CAdView(context, CAdType.NativeBanner, bidConfig.getSlotId(), requestConfig.getAdType(), requestConfig.getLoadTimeout());
        cAdView.setListener(new CloudBannerListener(this, context, cAdView));
    }

    /**
     * Picks the view to display in a fixed order: adView, GDT view, TT express view,
     * fallbackAdView, realView, totalView, IFLY container, then the MX frame. Any Throwable yields
     * null.
     */
    public View getAdView() {
        try {
            if (adView != null) {
                return adView;
            } else if (gdtBannerView != null) {
                return gdtBannerView;
            } else if (ttExpressAd != null) {
                return ttExpressAd.getExpressAdView();
            } else if (fallbackAdView != null) {
                return fallbackAdView;
            } else if (realView != null) {
                return realView;
            } else if (totalView != null) {
                return totalView;
            } else if (iflyBannerAd != null) {
                // For IFLY, asking for the view also calls showAd.
                iflyBannerAd.showAd();
                return iflyContainer;
            } else if (qyBanner != null) {
                if (frameContainer != null) {
                    return frameContainer;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public AdWaterfall.AdCandidate getBidConfig() {
        return bidConfig;
    }

    /**
     * Tracks the last TT download event in downloadState, starting from IDLE.
     */
    public static class TtDownloadListener implements TTAppDownloadListener {
        public int downloadState = DownloadStatus.IDLE;

        /**
         * Returns a listener only for ads whose interaction type is 4. Anything else, including a
         * null ad, gives null, and callers attach the listener only when it is non-null.
         */
        public static TtDownloadListener create(TTNativeExpressAd ad) {
            if (ad != null && (ad.getInteractionType() == 4)) {
                return new TtDownloadListener();
            }
            return null;
        }

        @Override
        public void onIdle() {
        }

        /**
         * The progress arguments are ignored; only the state changes.
         */
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // 进度回调
            if (downloadState != DownloadStatus.DOWNLOADING) {
                downloadState = DownloadStatus.DOWNLOADING;
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.FAILED) {
                downloadState = DownloadStatus.FAILED;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.PAUSED) {
                downloadState = DownloadStatus.PAUSED;
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.FINISHED) {
                downloadState = DownloadStatus.FINISHED;
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (downloadState != DownloadStatus.INSTALLED) {
                downloadState = DownloadStatus.INSTALLED;
            }
        }
    }

    /**
     * Wires the TT dislike dialog to the given Activity. Choosing an option removes the banner,
     * reports a close and passes the chosen value to onAdStatus; cancelling does nothing.
     */
    public final void bindDislikeCallback(TTNativeExpressAd ad, Activity activity) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                removeBannerView();
                AdReporter.getInstance().reportClose(bidConfig);
                callback.onAdStatus(value);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {
                AdLog.debug("ttBindDislike  ---show");
            }
        });

    }
}
