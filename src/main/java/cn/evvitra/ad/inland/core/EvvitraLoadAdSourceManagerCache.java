/*
 * Starts ad loads in seven formats (feed, banner, draw, interstitial, splash, reward video,
 * native) across the bid, waterfall and last sources held by AdInstance, and shows an
 * interstitial, reward video or splash that has already loaded. Each public load method except
 * loadNative first sets the inherited fullScreen flag. If isConfigEmpty() is true, the method
 * reports AD_AD_CONFIG_EMPTY to a listener and stops. Otherwise it records a loadAction tag,
 * starts the bid source, and calls the matching Waterfall method as soon as the bid call returns;
 * that method starts the waterfall and last sources. The show methods read the inherited adData,
 * adapter and requestParams and only log until adData and adapter are both non-null. Every load,
 * show and release method catches any Throwable and passes it to logCatchException, so none of
 * them throws to its caller.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.ad.utils.ViewUtils;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.utils.EvvitraTouchListenerViewGroup;

/**
 * 广告缓存管理
 */
public class EvvitraLoadAdSourceManagerCache extends AdInstance {
    /**
     * Every load method here starts each of the bid, waterfall and last sources that is non-null,
     * and sends each source's outcome to onAdLoadResult. Null means success and a EvvitraAdError
     * means failure, so one load call can produce up to three results. The constructors only pass
     * their arguments to AdInstance: this one takes a Context, the next an Activity.
     */
    public EvvitraLoadAdSourceManagerCache(Context context, AdSlot2 adSlot, EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean, String adSlotId, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean) {
        super(context, adSlot, placementBean, adSlotId, groupsBean);
    }

    public EvvitraLoadAdSourceManagerCache(Activity activity, AdSlot2 adSlot, EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean, String adSlotId, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean) {
        super(activity, adSlot, placementBean, adSlotId, groupsBean);
    }


    /**
     * 信息流
     */
    public void loadFeed() {
        try {
            // fullScreen is set before the config check, so a feed call that fails with
            // AD_AD_CONFIG_EMPTY still leaves the flag at false.
            fullScreen = false;
            // On an empty config no source is started. The failure goes only to listener, and when
            // listener is null the call ends with just the log line and no callback at all.
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                if (this.listener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // loadAction is written only after the config check passes. A config-empty return
            // therefore leaves whatever tag an earlier load on this instance stored.
            loadAction = "loadFeed";
            LogEvvitra.e("EvvitraLoadAdSourceManager loadFeed  evvitraBidAdSource=" + bidSource);
            //先加载bid
            if (bidSource != null) {
                // The bid request starts first, but nothing here waits for its callback. The
                // waterfall and last sources are started as soon as bidSource.loadFeed returns.
                bidSource.loadFeed(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadFeed onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        // The log prints an empty string when the error is null rather than
                        // calling getFullErrorInfo on it. The error object is passed to
                        // onAdLoadResult exactly as received.
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadFeed onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            //加载瀑布流
            loadFeedWaterfall();
        } catch (Throwable e) {
            // All steps share one try. If starting the bid source throws, the call to
            // loadFeedWaterfall later in the block is skipped, and only this catch runs.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Public and final, so other code can start the waterfall and last sources on their own. Doing
     * so skips the config-empty check and leaves fullScreen and loadAction unchanged.
     */
    public final void loadFeedWaterfall() {
        try {
            // The waterfall and last sources have separate null checks: either one, both or
            // neither may start. A null waterfallSource does not stop lastSource from loading.
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedWaterfall");
                waterfallSource.loadFeed(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // lastSource is started right after waterfallSource.loadFeed returns, not from its
            // callback. The code here puts no order on when their results reach onAdLoadResult.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedLast");
                lastSource.loadFeed(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedLast onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadFeedLast onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // Each Waterfall method has its own try. An exception thrown here is logged once and
            // never reaches the catch of the load method that called it.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * banner
     */
    public void loadBanner() {
        try {
            // Banner sets fullScreen to false, as feed and draw do. Interstitial, splash and
            // reward video set it to true.
            fullScreen = false;
            // Both exits in this branch return before loadAction is written and before any source
            // starts, the request-limit exit as well as the config-empty one.
            if (isConfigEmpty()) {
                // The request limit is checked only when the config is empty, and its error then
                // replaces the config-empty error. It uses the four-argument EvvitraAdError with two
                // empty strings. When the config is not empty, isRequestLimited is never consulted
                // here.
                if (isRequestLimited()) {
                    if (this.listener != null) {
                        EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_APP_REQUEST_LIMIT;
                        this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage(), "", ""));
                    }
                    return;
                }
                // Reached only when isRequestLimited returned false. From here banner handles an
                // empty config the same way the other listener-based formats do.
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                if (this.listener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }

            // The banner tag matches the method name. It is stored only on the path that goes on
            // to start sources.
            loadAction = "loadBanner";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadBanner  evvitraBidAdSource=" + bidSource);
            // Bid callbacks log with the EvvitraBidAdSource prefix, while waterfall and last
            // callbacks log with their own method names. The log prefix is what tells the three
            // result streams apart.
            if (bidSource != null) {
                bidSource.loadBanner(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadBanner onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadBanner onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        // A bid failure does not cancel or hold back the waterfall and last loads,
                        // which are already started by the time this callback can run.
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //加载瀑布流
            loadBannerWaterfall();
        } catch (Throwable e) {
            // Catches failures from the config check, the request-limit check and the bid start.
            // Exceptions inside loadBannerWaterfall are caught there instead.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Calling this directly bypasses the request-limit and config-empty checks done in loadBanner,
     * and starts only the waterfall and last banner loads.
     */
    public final void loadBannerWaterfall() {
        try {
            // waterfallSource.loadBanner gets its own anonymous callback. Its result is passed to
            // the shared onAdLoadResult with no marker of which source produced it.
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerWaterfall");
                waterfallSource.loadBanner(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerWaterfall onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerWaterfall onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // The last source loads in parallel with the waterfall source rather than after the
            // waterfall fails, since its start does not depend on any callback.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerLast");
                lastSource.loadBanner(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerLast onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadBannerLast onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // An exception from the waterfall start skips the lastSource block below it in the
            // same try, so the last banner source would not load on that call.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * draw
     */
    public void loadDraw() {
        try {
            // Draw sets fullScreen to false. Like every format, it does so before the config
            // check.
            fullScreen = false;
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                if (this.listener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // The draw tag is the exact string loaDraw, not the method name. Any code that
            // compares loadAction has to use that spelling.
            loadAction = "loaDraw";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadDraw  evvitraBidAdSource=" + bidSource);
            // Same pattern as feed and banner: the bid draw load starts, then loadDrawWaterfall
            // runs without waiting for this callback.
            if (bidSource != null) {
                bidSource.loadDraw(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadDraw onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadDraw onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //加载瀑布流
            loadDrawWaterfall();
        } catch (Throwable e) {
            // Logs a Throwable from the config check or the bid start. Nothing is reported to
            // listener in that case.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * The entry point for waterfall and last draw loads only. Unlike loadDraw, it does not check
     * the config or set fullScreen or loadAction.
     */
    public final void loadDrawWaterfall() {
        try {
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawWaterfall");
                waterfallSource.loadDraw(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // The last draw source starts whether or not waterfallSource was present. When only
            // lastSource is non-null, it is the only source this method starts.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawLast");
                lastSource.loadDraw(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawLast onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadDrawLast onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // Caught here, an exception stops any remaining source start inside this method but
            // leaves already started loads running.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 插屏
     */
    public void loadInterstitial() {
        try {
            // Interstitial sets fullScreen to true, as splash and reward video do. The flag is set
            // even if the config check then fails.
            fullScreen = true;
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                if (this.listener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // The interstitial tag is getInterstitialAdData, which differs from the load-method
            // names used as tags by feed, banner, splash, reward video and native.
            loadAction = "getInterstitialAdData";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitial  evvitraBidAdSource=" + bidSource);
            // The bid interstitial load reports through onAdLoadResult like the other formats.
            // showInterstitial later acts only once adData and adapter are set.
            if (bidSource != null) {
                bidSource.loadInterstitial(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadInterstitial onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadInterstitial onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //加载瀑布流
            loadInterstitialWaterfall();
        } catch (Throwable e) {
            // Logs any Throwable from the config check or bid start. The caller gets no failure
            // callback for it.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Starts only the waterfall and last interstitial loads. fullScreen stays at whatever the last
     * full load method set.
     */
    public final void loadInterstitialWaterfall() {
        try {
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialWaterfall");
                waterfallSource.loadInterstitial(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // The last interstitial source starts right after the waterfall one. Both may report
            // to onAdLoadResult for the same load call.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialLast");
                lastSource.loadInterstitial(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialLast  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadInterstitialLast  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // A Throwable here is logged, and the interstitial waterfall load ends without any
            // listener callback.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 加载开屏
     */
    public void loadSplash() {
        try {
            // Splash sets fullScreen to true before checking the config, the same order as the
            // other full-screen formats.
            fullScreen = true;
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                if (this.listener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.listener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // The splash tag matches the method name and is written only when at least one source
            // path will be tried.
            loadAction = "loadSplash";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadSplash  evvitraBidAdSource=" + bidSource);
            if (bidSource != null) {
                //如果有bid，则先加载bid
                bidSource.loadSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadSplash onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadSplash onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //再加载瀑布流
            loadSplashWaterfall();
        } catch (Throwable e) {
            // Catches failures in the splash config check and bid start. loadSplashWaterfall
            // handles its own exceptions.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Starts the waterfall and last splash loads without the config check. showSplash later relies
     * on adData and adapter being filled.
     */
    public final void loadSplashWaterfall() {
        try {
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashWaterfall");
                waterfallSource.loadSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // The last splash source starts whether or not waterfallSource exists. The code here
            // does not wait for the waterfall result.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashLast");
                lastSource.loadSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashLast  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadSplashLast  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // Logs a Throwable from either splash source start. A throw from the waterfall start
            // also skips the last source.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

    }

    /**
     * 激励视频
     */
    public void loadRewardVideo() {
        try {
            // Reward video sets fullScreen to true, as interstitial and splash do.
            fullScreen = true;
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                // Reward video reports the config-empty failure to rewardListener, not listener. A
                // caller that registered only listener gets no failure callback here.
                if (this.rewardListener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.rewardListener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // The reward tag is written only after the config check passes, the same as the other
            // formats.
            loadAction = "loadRewardVideo";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideo  evvitraBidAdSource=" + bidSource);
            // Bid reward results go to onAdLoadResult, the same method the other formats use;
            // rewardListener is used directly only for the config-empty failure.
            if (bidSource != null) {
                bidSource.loadRewardVideo(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadRewardVideo onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadRewardVideo onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //再加载瀑布流
            loadRewardVideoWaterfall();
        } catch (Throwable e) {
            // Logs a Throwable from the reward config check or bid start, with no callback to
            // rewardListener.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Public entry for waterfall and last reward loads alone. It skips the config check, so it
     * cannot report AD_AD_CONFIG_EMPTY.
     */
    public final void loadRewardVideoWaterfall() {
        try {
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoWaterfall");
                waterfallSource.loadRewardVideo(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            // The last reward source starts independently of the waterfall result, so up to two
            // results can come from this method.
            if (lastSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoLast");
                lastSource.loadRewardVideo(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoLast onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadRewardVideoLast onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // A Throwable in either reward source start is logged here, and the remaining start in
            // this method is skipped.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }

    }

    /**
     * 原生
     */
    public void loadNative() {
        try {
            // Native never assigns fullScreen, so a native load keeps the value left by the last
            // other load method called on this instance.
            if (isConfigEmpty()) {
                LogEvvitra.e("EvvitraLoadAdSourceManager bidSize is empty  and waterfallSize is empty");
                // Native reports the config-empty failure to nativeListener. listener and
                // rewardListener are not told.
                if (this.nativeListener != null) {
                    EvvitraAdBaseError baseError = EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
                    this.nativeListener.onAdLoadFailure(new EvvitraAdError(baseError.getErrorCode(), baseError.getErrorMessage()));
                }
                return;
            }
            // The native tag matches the method name and is stored just before the bid source
            // starts.
            loadAction = "loadNative";

            //先加载bid
            LogEvvitra.e("EvvitraLoadAdSourceManager loadNative  evvitraBidAdSource=" + bidSource);
            // The bid native load starts first, and loadNativeWaterfall follows as soon as this
            // call returns.
            if (bidSource != null) {
                bidSource.loadNative(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadNative onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager EvvitraBidAdSource loadNative onAdLoadFailure:" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }

            //再加载瀑布流
            loadNativeWaterfall();
        } catch (Throwable e) {
            // Logs failures from the native config check or bid start, with no callback to
            // nativeListener.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * Starts the waterfall and last native loads without the config check and without changing
     * loadAction.
     */
    public final void loadNativeWaterfall() {
        try {
            if (waterfallSource != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManager loadNativeWaterfall");
                waterfallSource.loadNative(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadNativeWaterfall  onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager loadNativeWaterfall  onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
            if (lastSource != null) {
                // Native last-source logs use the isLoadNativeLast text instead of the loadXLast
                // form used by other formats. Log searches for these results need that exact text.
                LogEvvitra.e("EvvitraLoadAdSourceManager isLoadNativeLast");
                lastSource.loadNative(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        LogEvvitra.e("EvvitraLoadAdSourceManager isLoadNativeLast onAdLoadSuccess");
                        onAdLoadResult(null);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        LogEvvitra.e("EvvitraLoadAdSourceManager isLoadNativeLast onAdLoadFailure" + ((null == evvitraAdError) ? "" : evvitraAdError.getFullErrorInfo()));
                        onAdLoadResult(evvitraAdError);
                    }
                });
            }
        } catch (Throwable e) {
            // A Throwable from either native source start is logged here and not passed to
            // nativeListener.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**********************************************--展示缓存广告--**************************************************/

    /**
     * 展示已缓存的插屏广告
     *
     * @param activity
     */
    public void showInterstitial(Activity activity) {
        try {
            LogEvvitra.e("EvvitraLoadAdSourceManagerCache showInterstitial ");
            // Both adData and adapter must be non-null. Otherwise the call only logs and returns,
            // with no callback to any listener.
            if (adData != null && adapter != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showInterstitial AdAdapter");
                if (null != requestParams) {
                    // The trigger event is sent before the adapter shows the ad, and only when
                    // requestParams is non-null. The ad is still shown if requestParams is null.
                    EvvitraADEventManager.submitTrigger(requestParams.getAdapterConfig());
                }
                // activity goes straight to the adapter, and this method does not check it for
                // null first.
                adapter.showInterstitialAD(activity);
            } else {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showInterstitial ad is not ready");
            }
        } catch (Throwable throwable) {
            // A Throwable from submitTrigger or from the adapter's show call is logged and does
            // not reach the caller.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 展示已缓存的激励视频广告
     *
     * @param activity
     */
    public void showRewardVideo(Activity activity) {
        try {
            LogEvvitra.e("EvvitraLoadAdSourceManagerCache showRewardVideo ");
            // Same readiness rule as showInterstitial: reward video shows only when both adData
            // and adapter are set.
            if (adData != null && adapter != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showRewardVideo AdAdapter");
                if (null != requestParams) {
                    EvvitraADEventManager.submitTrigger(requestParams.getAdapterConfig());
                }
                // The trigger submitted just above is sent before this show call. If the show call
                // throws, the trigger has already gone out.
                adapter.showRewardVideoAD(activity);
            } else {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showRewardVideo ad is not ready");
            }
        } catch (Throwable throwable) {
            // A Throwable during the reward show is logged only. The caller gets no signal that
            // the show failed.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 展示已缓存的开屏广告
     *
     * @param context
     * @param parent
     */
    public void showSplash(Context context, ViewGroup parent) {
        try {
            LogEvvitra.e("EvvitraLoadAdSourceManagerCache showSplash ");
            // Splash is shown only when both adData and adapter are set. Otherwise only a
            // not-ready line is logged.
            if (adData != null && adapter != null) {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showSplash AdAdapter");
                if (null != requestParams) {
                    EvvitraADEventManager.submitTrigger(requestParams.getAdapterConfig());
                }

                // With a parent that has a context, the splash is not drawn into the parent
                // directly. It goes into a new EvvitraTouchListenerViewGroup that carries the
                // adapter config and fills the parent.
                if (parent != null && parent.getContext() != null) {
                    EvvitraTouchListenerViewGroup viewGroup = new EvvitraTouchListenerViewGroup(parent.getContext());
                    if (null != requestParams) {
                        viewGroup.setEvvitraAdapterADConfig(requestParams.getAdapterConfig());
                    }
                    // The new viewGroup is passed to ViewUtils.removeFromParent, and
                    // removeAllViews then clears anything already in parent. After addView, the
                    // splash container is the parent's only child.
                    ViewUtils.removeFromParent(viewGroup);
                    parent.removeAllViews();
                    parent.addView(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The adapter receives the context argument, not parent.getContext(), together
                    // with the new container.
                    adapter.showSplashAD(context, viewGroup);
                } else {
                    // With a null parent, or one whose getContext() returns null, the adapter gets
                    // a null container, and the trigger has already been submitted.
                    adapter.showSplashAD(context, null);
                }
            } else {
                LogEvvitra.e("EvvitraLoadAdSourceManagerCache showSplash ad is not ready");
            }
        } catch (Throwable throwable) {
            // Logs any Throwable from view setup or the adapter's splash show. Views already
            // changed in parent are not restored.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        try {
            // All cleanup is done by AdInstance.release. This override only makes sure a Throwable
            // from it is logged instead of thrown.
            super.release();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }
}
