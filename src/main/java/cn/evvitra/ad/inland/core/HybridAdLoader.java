/*
 * Splits an ordered list of ad request parameters into a leading group given to a TimeoutAdLoader
 * and a remainder given to a BiddingSourceLoader, then runs them one after the other for a single
 * ad format and reports one combined outcome. Each load method stores the caller's callback and
 * starts the same-time group first. It starts the waterfall group only after that group reports
 * failure, or directly when no same-time group exists. Every child result funnels into the
 * synchronized checkLoadResult, which re-reads both loaders' state and delivers at most one
 * success or failure, guarded by callbackSent. triggerTimeout forces that report, and the getters
 * prefer the same-time loader's answer over the waterfall's.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import java.util.ArrayList;

/**
 * @description:混合类型广告加载
 */
public class HybridAdLoader implements AdLoader {
    /**
     * Set to the class's fully qualified name in the constructor; nothing in this class reads it
     * afterwards.
     */
    public String tag = "";

    /**
     * 同时请求的父类
     */
    public TimeoutAdLoader sameTimeLoader;
    /**
     * 瀑布流请求父类
     */
    public BiddingSourceLoader waterfallLoader;
    /**
     * Holds the reference passed to the constructor, so it still contains null entries and the
     * sources of both groups together.
     */
    public ArrayList<AdRequestParams> adSources;
    /**
     * One-shot latch for checkLoadResult: once true, later results are dropped. Nothing here
     * resets it, so an instance reports to its callback at most once across all load calls.
     */
    public boolean callbackSent = false;
    /**
     * Replaced by each load call, so whichever callback was stored last receives the single final
     * report.
     */
    public AdLoadCallback callback;

    /**
     * The first parallelNum positions go to the same-time group and the rest to the waterfall. For
     * example, five sources with parallelNum 2 put indices 0 and 1 in the same-time group and 2, 3
     * and 4 in the waterfall. With parallelNum 0 or less all five go to the waterfall, and with
     * parallelNum 5 or more all five go to the same-time group. A null or empty list leaves both
     * loaders null.
     */
    public HybridAdLoader(Context context, Activity activity, ArrayList<AdRequestParams> fixAdDataList, int parallelNum, boolean sortByPrice) {
        try {
            tag = HybridAdLoader.class.getName();

            this.adSources= fixAdDataList;
            if (fixAdDataList != null && !fixAdDataList.isEmpty()) {
                LogEvvitra.e("EvvitraLoadWaterFallUtils    fixAdDataList.size()=" + fixAdDataList.size() + " parallelNum=" + parallelNum);
                if (parallelNum > 0) {
                    // When the whole list fits within parallelNum, no waterfall is built and the
                    // list is passed through with any null entries still in it, unlike the split
                    // branch below.
                    if (fixAdDataList.size() <= parallelNum) {
                        // The timeout given to the same-time group is the largest tolerate time
                        // among its sources, or 3000 when none is positive.
                        sameTimeLoader = new TimeoutAdLoader(context, activity, false, maxTolerateTime(fixAdDataList), fixAdDataList, sortByPrice);
                    } else {
                        ArrayList<AdRequestParams> sameTimeAdDataList = new ArrayList<>();
                        ArrayList<AdRequestParams> waterAdDataList = new ArrayList<>();
                        for (int i = 0; i < fixAdDataList.size(); i++) {
                            AdRequestParams requestParams = fixAdDataList.get(i);
                            if (requestParams != null) {
                                // Slots are counted on the original index, so a null entry still
                                // uses one up: with parallelNum 2 and index 1 null, the same-time
                                // group holds only index 0.
                                if (i < parallelNum) {
                                    sameTimeAdDataList.add(requestParams);
                                } else {
                                    waterAdDataList.add(requestParams);
                                }
                            }
                        }
                        // If every leading entry is null, no same-time loader exists and the load
                        // methods start the waterfall directly.
                        if (!sameTimeAdDataList.isEmpty()) {
                            sameTimeLoader = new TimeoutAdLoader(context, activity, false, maxTolerateTime(sameTimeAdDataList), sameTimeAdDataList, sortByPrice);
                        }
                        if (!waterAdDataList.isEmpty()) {
                            waterfallLoader = new BiddingSourceLoader(context, activity, true, waterAdDataList, sortByPrice);
                        }
                    }
                } else {
                    // Here too the list goes through unfiltered, null entries included.
                    waterfallLoader = new BiddingSourceLoader(context, activity, true, fixAdDataList, sortByPrice);
                }
            }
            // Each flag prints true when that loader is absent, not when it is present.
            LogEvvitra.e("EvvitraLoadWaterFallUtils    Same=" + (sameTimeLoader == null) + " Waterfall=" + (waterfallLoader == null));
        } catch (Throwable throwable) {
            // Logged and swallowed, so a partly built instance stays usable; the load methods test
            // each loader for null before using it.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same-time first, waterfall only as a fallback: a same-time success reports at once and the
     * waterfall is never requested. If neither loader exists, nothing is requested and the
     * callback fires only if triggerTimeout is called.
     */
    @Override
    public void loadDraw(AdLoadCallback callback) {
        try {
            // Stored before any loader starts so that a child reporting synchronously still finds
            // the callback in place.
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadDrawAD");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadDraw(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        // The waterfall request is issued only from this failure path, so it
                        // follows the same-time group rather than running beside it.
                        if (null != waterfallLoader) {
                            waterfallLoader.loadDraw(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            // With no waterfall to fall back on, the report goes out straight
                            // away; checkLoadResult still reads the same-time loader's fail source
                            // for the error details.
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                // Reached only when no same-time loader was built.
                waterfallLoader.loadDraw(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's banner load.
     */
    @Override
    public void loadBanner(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadBanner");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadBanner(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadBanner(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadBanner(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's reward video load.
     */
    @Override
    public void loadRewardVideo(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadRewardVideo");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadRewardVideo(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadRewardVideo(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadRewardVideo(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's native load.
     */
    @Override
    public void loadNative(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadNative");

            if (null != sameTimeLoader) {
                sameTimeLoader.loadNative(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadNative(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadNative(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's interstitial load.
     */
    @Override
    public void loadInterstitial(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadInterstitial");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadInterstitial(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadInterstitial(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadInterstitial(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's feed load.
     */
    @Override
    public void loadFeed(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadFeed");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadFeed(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadFeed(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadFeed(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same flow as loadDraw, routed through each loader's splash load.
     */
    @Override
    public void loadSplash(AdLoadCallback callback) {
        try {
            this.callback = callback;
            LogEvvitra.e("EvvitraLoadWaterFallUtils loadSplash");
            if (null != sameTimeLoader) {
                sameTimeLoader.loadSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResult(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError error) {
                        if (null != waterfallLoader) {
                            waterfallLoader.loadSplash(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResult(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError error) {
                                    checkLoadResult(false);
                                }
                            });
                        } else {
                            checkLoadResult(false);
                        }
                    }
                });
            } else if (null != waterfallLoader) {
                waterfallLoader.loadSplash(waterfallResult());
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Without a same-time group (parallelNum 0 or less) the waterfall loads alone.
     */
    private AdLoadCallback waterfallResult() {
        // Both branches end in checkLoadResult, whose outcome depends on the loaders' state rather
        // than on which branch fired.
        return new AdLoadCallback() {
            @Override
            public void onAdLoadSuccess() {
                checkLoadResult(true);
            }

            @Override
            public void onAdLoadFailure(EvvitraAdError error) {
                checkLoadResult(false);
            }
        };
    }

    /**
     * Returns the full constructor list, not either split group.
     */
    public ArrayList<AdRequestParams> getAdSources() {
        return adSources;
    }

    /**
     * Prefers the same-time loader's fail source and asks the waterfall only when that is null.
     * Returns null if neither has one or if an exception occurs.
     */
    public AdRequestParams getFailAdSource() {
        AdRequestParams failAdSource = null;
        try {
            if (null != sameTimeLoader) {
                failAdSource = sameTimeLoader.getFailAdSource();
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils getFailBaseAdSourceData   WaterSameTimeAdSource=" + (failAdSource == null));
            if (null == failAdSource && null != waterfallLoader) {
                failAdSource = waterfallLoader.getFailAdSource();
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils getFailBaseAdSourceData   Waterfall=" + (failAdSource == null));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return failAdSource;
    }

    /**
     * A missing loader counts as finished, so an instance with no loaders returns true. Note that
     * the two loaders expose differently named finish checks.
     */
    public boolean isLoadAllFinished() {
        boolean isSametimeLoadAll = true, isWaterfallLoadAll = true;
        try {
            // every loader that is present is checked
            if (null != sameTimeLoader) {
                isSametimeLoadAll = sameTimeLoader.isLoadAllFinished();
            }
            if (null != waterfallLoader) {
                isWaterfallLoadAll = waterfallLoader.isAllLoadFinished();
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils isLoadAllFinished   isSametimeLoadAll=" + isSametimeLoadAll + "  isWaterfallLoadAll=" + isWaterfallLoadAll);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        // If an exception cuts the check short, any flag not yet read keeps its default of true.
        return isSametimeLoadAll && isWaterfallLoadAll;
    }

    /**
     * Forwards the timeout to both loaders, then forces a report. If a child had already
     * succeeded, that success is what gets reported. If the report was already sent, this call
     * only forwards the timeout.
     */
    public void triggerTimeout() {
        try {
            LogEvvitra.e("EvvitraLoadWaterFallUtils setTimeOut");
            if (null != sameTimeLoader) {
                sameTimeLoader.triggerTimeout();
            }
            if (null != waterfallLoader) {
                waterfallLoader.triggerTimeout();
            }
            // checkLoadResult decides from loader state, so passing false here does not by itself
            // produce a failure report.
            checkLoadResult(false);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * The argument is only logged; the outcome is rebuilt from loader state. Success wins if
     * either loader's hasSuccess is true. Otherwise a fail source, taken from the same-time loader
     * and then the waterfall, yields AD_IS_NOT_FILL with that source's id and name. With no fail
     * source at all, AD_IS_NOT_FILL_TIME_OUT is sent with an empty id and name. Synchronized so
     * that concurrent child callbacks and triggerTimeout cannot both pass the callbackSent check.
     */
    public synchronized void checkLoadResult(boolean isLoadSuccess) {
        try {
            if (callbackSent) {
                LogEvvitra.e("EvvitraLoadWaterFallUtils checkLoadResultCallback   isReadyCallBack");
                return;
            }
            boolean isHaveSuccess = false;
            AdRequestParams failAdSource = null;
            if (null != sameTimeLoader) {
                isHaveSuccess = sameTimeLoader.hasSuccess();
                LogEvvitra.e("EvvitraLoadWaterFallUtils checkLoadResultCallback evvitraWaterSameTimeAdSource isHaveSuccess=" + isHaveSuccess);
                failAdSource = sameTimeLoader.getFailAdSource();
            }
            if (null != waterfallLoader) {
                // The waterfall's success is consulted only when the same-time group has none, but
                // success from either one is enough.
                if (!isHaveSuccess) {
                    isHaveSuccess = waterfallLoader.hasSuccess();
                }
                LogEvvitra.e("EvvitraLoadWaterFallUtils checkLoadResultCallback evvitraWaterfallAdSource isHaveSuccess=" + waterfallLoader.hasSuccess());
                if (null == failAdSource) {
                    failAdSource = waterfallLoader.getFailAdSource();
                }
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils checkLoadResultCallback isLoadAllFinished= isLoadSuccess=" + isLoadSuccess + " isHaveSuccess=" + isHaveSuccess);
            if (isHaveSuccess) {
                if (callback != null) {
                    callback.onAdLoadSuccess();
                }
            } else if (null != failAdSource) {
                if (callback != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.AD_IS_NOT_FILL;
                    callback.onAdLoadFailure(new EvvitraAdError(error.getErrorCode(), error.getErrorMessage(), String.valueOf(failAdSource.getSourceId()), failAdSource.getSourceName()));
                }
            } else {
                if (callback != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT;
                    callback.onAdLoadFailure(new EvvitraAdError(error.getErrorCode(), error.getErrorMessage(), "", ""));
                }
            }
            // Set even when callback is null, as when triggerTimeout runs before any load call,
            // which uses up the single report. If a loader or the callback throws before this
            // line, the latch stays open and a later call can report again.
            callbackSent = true;
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Same preference order as getFailAdSource: the same-time loader's cache first, then the
     * waterfall's; null if neither has one.
     */
    public AdAdapterCache getAdapterCache() {
        AdAdapterCache adapterCache = null;
        try {
            if (null != sameTimeLoader) {
                adapterCache = sameTimeLoader.getAdapterCache();
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils getBaseAdAdapterCacheData   WaterSameTimeAdSource=" + (adapterCache == null));
            if (null == adapterCache && null != waterfallLoader) {
                adapterCache = waterfallLoader.getAdapterCache();
            }
            LogEvvitra.e("EvvitraLoadWaterFallUtils getBaseAdAdapterCacheData   Waterfall=" + (adapterCache == null));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return adapterCache;
    }

    /**
     * The same-time group waits as long as its most patient source.
     */
    private static long maxTolerateTime(ArrayList<AdRequestParams> sources) {
        // Null entries are skipped. For tolerate times 1000, null and 2500 the result is 2500.
        long max = 0;
        for (AdRequestParams params : sources) {
            if (params != null && params.getTolerateTime() > max) {
                max = params.getTolerateTime();
            }
        }
        // When the list is empty or no tolerate time is positive, 3000 is used.
        return max > 0 ? max : 3000;
    }
}
