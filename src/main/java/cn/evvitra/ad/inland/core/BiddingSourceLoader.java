/*
 * Runs ad sources one at a time, in list order, for one request, for banner, feed, interstitial,
 * native, reward video, splash and draw ads. Each start method stores the load callback, resets
 * sourceIndex to 0 and loads the current source: it arms a timeout timer, initializes the adapter
 * with the matching init callback, and after init succeeds the bid method binds a bidding listener
 * and asks the adapter to load. A fill ends the run in onSourceFilled. A failure or an expired
 * timer marks the source, advances through tryNextSource and loads the next index. These state
 * changes share the loader's monitor.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.date.EvvitraDateUtils;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Within this class timeOutService works as a loader-wide stop flag: while it is true no source is
 * loaded or bid, fills and failures are reported as late, timers do nothing, and isAllLoadFinished
 * returns true.
 */
public class BiddingSourceLoader extends AdSourceBatch {
    /**
     * Index into baseAdSourceDataList of the source in flight. Every start method resets it to 0, and only
     * tryNextSource moves it forward.
     */
    public int sourceIndex = 0;
    /**
     * Single-thread scheduler holding the timeout task of the source in flight. startLoadTimeout
     * replaces it for each source and cancelTimeout shuts it down and sets it to null.
     */
    public ScheduledExecutorService scheduler;

    /**
     * The source list and sortByPrice go to AdSourceBatch. isLast affects only the log tag.
     */
    public BiddingSourceLoader(Context context, Activity activity, boolean isLast, ArrayList<AdRequestParams> baseAdSourceDataList, boolean sortByPrice) {
        super(context, activity, baseAdSourceDataList, sortByPrice);
        try {
            // Appends " last" when isLast is set, so the logs of two loaders built from this class
            // can be told apart.
            logTag = BiddingSourceLoader.class.getName() + (isLast ? " last" : "");
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 尝试加载下一个广告源的函数
     */
    public final synchronized boolean tryNextSource() {
        // Returns true only when sourceIndex was moved forward, which tells the caller to load the
        // new current source. A false result means either the run has ended or moving on is not
        // allowed.
        try {
            if (baseAdSourceDataList != null && !baseAdSourceDataList.isEmpty()) {
                // isNotFinished is false only when sourceIndex points at the last element. With 3
                // sources, index 0 gives 1 != 3 and the index may advance; index 2 gives 3 == 3
                // and the run ends.
                boolean isNotFinished = (sourceIndex + 1) != baseAdSourceDataList.size();
                LogEvvitra.e(logTag + "checkFailIsContinue  IsNotFinished =" + isNotFinished + "!timeOutService=" + !timeOutService + " !isDestroy=" + !isDestroy);
                // The last source failed or timed out, so the whole request is marked finished and
                // no further source is tried.
                if (!isNotFinished) {
                    setLoadAllFinished(true);
                    setFinished(true);
                    return false;
                }
                // A stopped or destroyed loader does not advance. It also does not set the
                // finished flags, so the index stays on the current source.
                if (!timeOutService && !isDestroy) {
                    sourceIndex++;
                    return true;
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        // Also reached for a null or empty list and after a caught throwable. In those cases
        // nothing is marked finished.
        return false;
    }

    /**
     * Loads the banner source at sourceIndex. When the index is past the end of the list,
     * getCurrentSource returns null and nothing happens.
     */
    public final void loadBannerAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                loadBanner(info);
                // The platform is recorded after loadBanner returns, even when loadBanner returned
                // early without arming a timer.
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Returns the element at sourceIndex, or null when the index is out of range. A null list
     * makes the log line throw, which is caught, so null is returned then too.
     */
    public final AdRequestParams getCurrentSource() {
        try {
            LogEvvitra.e(logTag + " getCurrentSource sdkCurrent=" + sourceIndex + " baseAdSourceDataList.size()=" + baseAdSourceDataList.size());
            // sourceIndex + 1 <= size is the same as sourceIndex < size. With 2 sources, index 1
            // returns the second source and index 2 returns null.
            if (sourceIndex + 1 <= baseAdSourceDataList.size()) {
                return baseAdSourceDataList.get(sourceIndex);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return null;
    }

    /**
     * Draw version of loadBannerAtCurrent. The loadDraw(AdRequestParams) overload is chosen, so
     * sourceIndex is not reset.
     */
    public final void loadDrawAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                loadDraw(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Feed version of loadBannerAtCurrent. It calls loadFeed(AdRequestParams), which loads only
     * the given source and leaves sourceIndex unchanged.
     */
    public final void loadFeedAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                loadFeed(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Calls fetchInterstitial, not loadInterstitial: loadInterstitial(AdLoadCallback) resets
     * sourceIndex to 0, which would restart the run from the first source.
     */
    public final void loadInterstitialAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                fetchInterstitial(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * Calls fetchNative for the same reason: loadNative(AdLoadCallback) is a start method that
     * resets sourceIndex to 0.
     */
    public final void loadNativeAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                fetchNative(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Calls fetchRewardVideo because loadRewardVideo(AdLoadCallback) would reset sourceIndex to 0
     * and restart the run.
     */
    public final void loadRewardVideoAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                fetchRewardVideo(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Splash version of loadBannerAtCurrent, using the loadSplash(AdRequestParams) overload so the
     * current index is kept.
     */
    public final void loadSplashAtCurrent() {
        try {
            AdRequestParams info = getCurrentSource();
            if (info != null) {
                loadSplash(info);
                setCurrentPlatform(info.getPlatform());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * True once the run has ended through a fill or an exhausted list, or once the loader-wide
     * timeout flag is set.
     */
    public boolean isAllLoadFinished() {
        LogEvvitra.e(logTag + " isLoadAllFinished getLoadAllFinished()=" + getLoadAllFinished() + " timeOutService=" + timeOutService);
        return getLoadAllFinished() || timeOutService;
    }

    /**
     * Loads a single banner source: arms its timeout, then initializes its adapter. The bid itself
     * starts only after init reports success.
     */
    public final void loadBanner(AdRequestParams info) {
        try {
            String logPrefix = "loadBanner plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            // Returns before a timer is armed, so no timeout or failure callback follows for this
            // source from here.
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // 启动加载超时 ，当前平台没填充成功走下个平台
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadBannerAtCurrent();
                }
            });
            // 初始化适配器 + 绑定竞价回调 + 加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new BannerInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public void loadBanner(AdLoadCallback loadCallback) {
        try {
            this.loadCallback = loadCallback;
            // Resets the index before loading, so a second call restarts the whole list even while
            // an earlier run is still in flight.
            sourceIndex = 0;
            loadBannerAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    // 信息流广告加载逻辑
    public final void loadFeed(AdRequestParams info) {
        // Feed version of loadBanner(AdRequestParams): the same guards and timer, with
        // FeedInitCallback leading to bidFeed.
        try {
            String logPrefix = "loadFeed plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // When this fires, the timer task has already marked the source timed out and advanced
            // the index. loadFeedAtCurrent then loads the following feed source.
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadFeedAtCurrent();
                }
            });
            //加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new FeedInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    // 插屏广告加载逻辑
    public final void fetchInterstitial(AdRequestParams info) {
        try {
            // Interstitial version of the single-source load. Its timeout and retries go through
            // loadInterstitialAtCurrent, so sourceIndex is never reset here.
            String logPrefix = "getInterstitialAdData plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // Arms the tolerance timer before adapter init, so a slow init also counts as a
            // timeout for this source.
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadInterstitialAtCurrent();
                }
            });
            // 初始化适配器 + 绑定竞价回调 + 加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new InterstitialInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    @Override
    public void loadInterstitial(AdLoadCallback loadCallback) {
        // Start method for interstitials: stores the callback, then begins at the first source.
        try {
            this.loadCallback = loadCallback;
            sourceIndex = 0;
            loadInterstitialAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 启动信息流广告加载，超时重试由定时器触发
     */
    @Override
    public void loadFeed(AdLoadCallback loadCallback) {
        // Start method for feed ads: stores the callback, then begins at the first source.
        try {
            this.loadCallback = loadCallback;
            sourceIndex = 0;
            loadFeedAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public void loadNative(AdLoadCallback loadCallback) {
        // Start method for native ads: stores the callback, then begins at the first source.
        try {
            this.loadCallback = loadCallback;
            sourceIndex = 0;
            loadNativeAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    // 原生广告加载逻辑
    public final void fetchNative(AdRequestParams info) {
        // Native version of the single-source load. NativeInitCallback leads to bidNative, which
        // handles the native-ad success callback rather than the price one.
        try {
            String logPrefix = "getNativeAdData plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // 启动加载超时 ，当前平台没填充成功走下个平台
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadNativeAtCurrent();
                }
            });
            //加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new NativeInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    // 激励视频加载逻辑
    public final void fetchRewardVideo(AdRequestParams info) {
        // Reward video version of the single-source load, with the same adapter, source-data and
        // stop-flag guards.
        try {
            String logPrefix = "getRewardVideoPositionAdData plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // 启动加载超时 ，当前平台没填充成功走下个平台
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadRewardVideoAtCurrent();
                }
            });
            // On success the posted RewardVideoInitRunnable calls bidRewardVideo, which takes no
            // Activity.
            initMediaAdapter(adapter, logPrefix, initConfig, info, new RewardVideoInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    @Override
    public void loadSplash(AdLoadCallback loadCallback) {
        // Start method for splash ads: stores the callback, then begins at the first source.
        try {
            this.loadCallback = loadCallback;
            sourceIndex = 0;
            loadSplashAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Draw version of the single-source load. DrawInitCallback leads to bidDraw, which loads with
     * getContext().
     */
    public final void loadDraw(AdRequestParams info) {
        try {
            String logPrefix = "loadDrawAD plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();

            // 启动加载超时 ，当前平台没填充成功走下个平台
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadDrawAtCurrent();
                }
            });
            // 初始化适配器 + 绑定竞价回调 + 加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new DrawInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 启动draw广告加载，超时重试由定时器触发
     */
    @Override
    public void loadDraw(AdLoadCallback loadCallback) {
        // Start method for draw ads: stores the callback, then begins at the first source.
        try {
            this.loadCallback = loadCallback;
            sourceIndex = 0;
            loadDrawAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 竞价banner
     */
    public void bidBanner(final Activity activity, final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Counts the request before the listener is bound and the load starts, so every attempted
        // bid is reported even if the load later throws.
        try {
            EvvitraADEventManager.submitReq(config);
            // The listener is bound before loadBannerAD so that results the adapter delivers
            // during the load call are still received.
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        // Without params or config there is nothing to mark or report, so the
                        // callback is dropped and the source's timer decides what happens next.
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // The same proceed step is used for every failure: it loads whatever
                        // source tryNextSource moved to. Late failures never call it.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadBannerAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // The price is used only in this log line, scaled by the source ratio. A
                        // price of 5.0 with a ratio of 0.5 logs 2.5.
                        LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + "isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                        // Blocked material counts as a source failure with OTHER_AD_RENDER_BLOCK,
                        // and the adblock mark on the config records why. The run then moves to
                        // the next banner source like any failure.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadBannerAtCurrent();
                                        }
                                    });
                        } else {
                            // Not blocked: onSourceFilled decides whether this fill is still
                            // current or is reported as late.
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }
            });
            // The banner load is given the activity. Most other formats are given getContext().
            adapter.loadBannerAD(activity, config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 竞价信息流广告
     */
    public void bidFeed(final Activity activity, final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Same flow as bidBanner for feed ads. The success line is logged only when the material
        // is not blocked, and the load uses getContext() rather than the activity argument.
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // A blocked feed creative is turned into a failure and the next feed
                        // source is loaded through loadFeedAtCurrent.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadFeedAtCurrent();
                                        }
                                    });
                        } else {
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + " isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }


                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // Failure moves to the next feed source only if onSourceFailed finds the
                        // source still current and tryNextSource advances.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadFeedAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // The listener is already bound at this point, so even a synchronous result from
            // loadFeedAD is handled.
            adapter.loadFeedAD(getContext(), config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 竞价插屏广告
     */
    public void bidInterstitial(final Activity activity, final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Same flow as bidBanner for interstitials, with loadInterstitialAtCurrent as the proceed
        // step.
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // Blocked interstitial material fails the source with
                        // OTHER_AD_RENDER_BLOCK instead of filling.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadInterstitialAtCurrent();
                                        }
                                    });
                        } else {
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + "isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // A current failure advances the index and loads the next interstitial
                        // source.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadInterstitialAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // Interstitials, like banners, are loaded with the activity.
            adapter.loadInterstitialAD(activity, config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 竞价原生广告
     */
    public void bidNative(final Activity activity, final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Unlike the other bid methods, native uses the native-ad success callback; the price
        // callback is left empty.
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(double price) {

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {
                    try {
                        if (info == null || config == null) return;
                        // Blocked native material fails the source, and the next native source is
                        // loaded through loadNativeAtCurrent.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadNativeAtCurrent();
                                        }
                                    });
                        } else {
                            // The price on the returned native ad data is set to 0.0 before the ad
                            // is stored. A null ad or null ad data skips this.
                            if (ad != null && ad.getEvvitraNativeAdData() != null) {
                                ad.getEvvitraNativeAdData().setPrice(0.0);
                            }
                            // The price logged here comes from the source params, because no bid
                            // price reaches this callback.
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + " isNotFinished=" + timeOutService + " price=" + info.getPrice());
                            // 状态 4：已超时
                            if (!timeOutService && 4 != info.state) {
                                info.setNativeAdvert(ad);
                            }
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // The retry step for a current native failure is loadNativeAtCurrent.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadNativeAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // The native load receives getContext(). The activity argument is not passed on.
            adapter.loadNativeAD(getContext(), config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 竞价开屏广告
     */
    public void bidSplash(final Activity activity, final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Same flow as bidBanner for splash ads, loaded with getContext(). Blocked material and
        // failures move on through loadSplashAtCurrent.
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // Blocked splash material is treated as a failure, so a blocked creative
                        // never reaches onSourceFilled.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadSplashAtCurrent();
                                        }
                                    });
                        } else {
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + "isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }

                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // A current failure advances and reloads at the new index. A late failure
                        // only reports.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadSplashAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // The listener is in place before the splash load begins.
            adapter.loadSplashAD(getContext(), config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 竞价draw广告
     */
    public void bidDraw(final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Same flow as bidBanner for draw ads. No Activity is taken, and the adapter loads with
        // getContext().
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // Blocked draw material fails the source and the next draw source is
                        // loaded.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadDrawAtCurrent();
                                        }
                                    });
                        } else {
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + " isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // The retry step for draw failures is loadDrawAtCurrent.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadDrawAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // Starts the draw load after the request was counted and the listener bound.
            adapter.loadDrawAD(getContext(), config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 竞价激励广告
     */
    public void bidRewardVideo(final BaseAdAdapter adapter, final String logTAG, final AdRequestParams info, EvvitraAdapterADConfig config) {
        // Same flow as bidBanner for reward video. No Activity is taken, and the load uses
        // getContext().
        try {
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert ad) {

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (info == null || config == null) return;
                        // Blocked reward video material fails the source with
                        // OTHER_AD_RENDER_BLOCK and moves on.
                        if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                            //广告素材被拦截
                            config.setAdblock(true);
                            LogEvvitra.e(logTag + " " + logTAG + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                            onSourceFailed(config, info, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(),
                                    EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new NextSourceCallback() {
                                        @Override
                                        public void proceed() {
                                            loadRewardVideoAtCurrent();
                                        }
                                    });
                        } else {
                            LogEvvitra.e(logTag + " " + logTAG + "   onAdBiddingSuccess Platform:=" + info.getPlatform() + "isNotFinished=" + timeOutService + " price=" + (price * info.getRatio()));
                            onSourceFilled(config, info, adapter);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadFailure(int errorCode, String erroMsg) {
                    try {
                        if (info == null || config == null) return;
                        LogEvvitra.e(logTag + " " + logTAG + " code=" + errorCode + " desc=" + erroMsg + "   onAdBiddingFailure  isNotFinished=" + timeOutService);
                        // A current failure advances and loads the next reward video source.
                        onSourceFailed(config, info, errorCode, erroMsg, new NextSourceCallback() {
                            @Override
                            public void proceed() {
                                loadRewardVideoAtCurrent();
                            }
                        });
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
            // Starts the reward video load once the listener is bound.
            adapter.loadRewardVideoAD(getContext(), config);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    @Override
    public void loadRewardVideo(AdLoadCallback loadCallback) {
        try {
            this.loadCallback = loadCallback;
            // 顺序分层中：reset 后总是从第一个开始
            sourceIndex = 0;
            // Loads index 0. Later sources are reached only through failures and timeouts.
            loadRewardVideoAtCurrent();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    // 开屏广告加载逻辑
    public final void loadSplash(AdRequestParams info) {
        // Splash version of the single-source load, with SplashInitCallback leading to bidSplash.
        try {
            String logPrefix = "loadSplash plat=" + info.getPlatform();
            BaseAdAdapter adapter = info.getAdapter();
            if (adapter == null) return;
            if (info.getAdSourceData() == null || timeOutService) return;
            EvvitraAdapterADConfig adConfig = info.getAdapterConfig();
            EvvitraAdapterInitConfig initConfig = info.getMediaInitConfig();
            // Arms the splash tolerance timer before init. On expiry the next splash source is
            // loaded.
            startLoadTimeout(info, info.getTolerateTime(), new LoadTimeoutCallback() {
                @Override
                public void onTimeout() {
                    loadSplashAtCurrent();
                }
            });
            //加载广告
            initMediaAdapter(adapter, logPrefix, initConfig, info, new SplashInitCallback(BiddingSourceLoader.this, info, logPrefix, adapter, adConfig));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 竞价填充成功
     */
    public final synchronized void onSourceFilled(EvvitraAdapterADConfig adapterConfig, AdRequestParams info, BaseAdAdapter adapter) {
        // With a null argument this returns before touching the timer, so the pending timeout
        // still fires for the source.
        if (info == null || adapterConfig == null) return;
        try {
            // 状态 4：已超时
            boolean isAlreadyTimedOut = 4 == info.state;
            // Cancelled only when this fill is not late, since a late source's timer has already
            // been replaced by the current source's timer.
            if (!isAlreadyTimedOut) cancelTimeout();
            // A fill counts only if this source has not timed out and the loader has not stopped.
            // Otherwise it is reported as late and the run state is not changed.
            if (!isAlreadyTimedOut && !timeOutService) {
                // 状态 1：填充成功
                info.state = 1;
                // The adapter is handed on before the fill is reported and before the finished
                // flags are set.
                onAdapterLoaded(info, adapter);
                EvvitraADEventManager.submitFillSuccess(adapterConfig, info.getFillPrice());
                // Marking the run finished ends it. isAllLoadFinished then returns true, and
                // tryNextSource is not reached through this path again.
                setLoadAllFinished(true);
                setFinished(true);
            } else {
                // Late fill: reported as a fill failure with AD_IS_NOT_FILL_TIME_OUT and the late
                // flag set to true.
                EvvitraADEventManager.submitFillFail(adapterConfig, EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode() + "", true);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }

    }

    /**
     * 当前广告源失败后继续加载下一个广告源的回调
     */
    public interface NextSourceCallback {
        /**
         * Loads the source at the index tryNextSource just moved to. Each format passes its own
         * loadXAtCurrent.
         */
        void proceed();
    }

    /**
     * Handles a failed source under the loader's monitor, so it cannot interleave with
     * onSourceFilled, tryNextSource or the timer's state change.
     */
    public final synchronized void onSourceFailed(EvvitraAdapterADConfig config, AdRequestParams info, int errorCode, String errorMsg, NextSourceCallback nextSourceCallback) {
        if (info == null || config == null) return;
        try {
            // 状态 4：已超时
            boolean isAlreadyTimedOut = 4 == info.state;
            // Only a current failure changes state and advances. A failure arriving after the
            // timeout or after the loader stopped is only reported.
            if (!isAlreadyTimedOut && !timeOutService) {
                EvvitraADEventManager.submitFillFail(config, errorCode + "", false);
                // 状态 2：加载失败
                info.state = 2;
                info.setErrorCode(errorCode);
                info.setErrorMessage(errorMsg);
                // The error is recorded on the source and the adapter is recorded as failed before
                // advancing, so both are in place by the time the next source starts.
                recordFailedAdapter(info);
                boolean proceed = tryNextSource();
                if (proceed && nextSourceCallback != null) {
                    // Runs while the monitor is held, so the next source's timer and init start
                    // before another thread can enter. Java monitors are reentrant, so nested
                    // synchronized calls from this thread still proceed.
                    nextSourceCallback.proceed();
                }
            } else {
                // A source in state 4 already lost its timer to the next source's timer, so that
                // timer is left alone. Only a failure that arrives after the loader stopped
                // cancels the pending timer.
                if (!isAlreadyTimedOut) cancelTimeout();
                // Late failures use true as the last argument, while current failures pass false.
                EvvitraADEventManager.submitFillFail(config, errorCode + "", true);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 启动超时定时器
     *
     * @param info          当前广告信息
     * @param timeoutMs     超时时间（毫秒）
     * @param timeoutAction 超时回调操作
     */
    public final void startLoadTimeout(AdRequestParams info, long timeoutMs, LoadTimeoutCallback timeoutAction) {
        // Arms the timeout for the source being loaded. timeoutMs is in milliseconds.
        try {
            String logPrefix = this.logTag + " loadTimeOver";
            LogEvvitra.e(logPrefix + "   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " tolerateTime=" + timeoutMs);
            // Cancels the previous source's timer first, so at most one timer is pending. Each
            // source then gets a fresh single-thread scheduler.
            cancelTimeout();
            scheduler = Executors.newScheduledThreadPool(1);
            // The task runs on the scheduler thread, not the caller's thread.
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogEvvitra.e(logPrefix + " end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()));
                        // A stopped loader ignores the timer.
                        if (timeOutService) return;
                        boolean advanced;
                        // State is checked and changed under the same monitor as onSourceFilled
                        // and onSourceFailed, so a source that is just filling or failing is not
                        // also marked timed out.
                        synchronized (BiddingSourceLoader.this) {
                        // 状态 0：仍在加载中
                        if (info == null || info.state != 0) return;
                        // 状态 4：已超时
                        info.state = 4;
                        // Example: source 0 is still in state 0 when 3000 ms pass. It becomes
                        // state 4, sourceIndex becomes 1, and advanced is true.
                        advanced = tryNextSource();
                        }
                        // Called outside the monitor. The loadXAtCurrent it runs starts the next
                        // source, whose startLoadTimeout replaces this scheduler.
                        if (advanced && timeoutAction != null) {
                            timeoutAction.onTimeout();
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            }, timeoutMs, TimeUnit.MILLISECONDS);

        } catch (Throwable throwable) {
            // A throwable while arming is logged, leaving this source with no timer.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Stops any pending timer and forgets the scheduler, so the next startLoadTimeout builds a new
     * one. With no scheduler it does nothing.
     */
    @Override
    public void cancelTimeout() {
        try {
            if (scheduler != null && !scheduler.isShutdown()) {
                // shutdownNow drops the scheduled task that has not run yet and interrupts one
                // that is running.
                scheduler.shutdownNow();
                scheduler = null;
            }
        } catch (Throwable throwable) {
           EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }
}
