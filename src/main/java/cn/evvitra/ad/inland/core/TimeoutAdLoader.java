/*
 * Runs one ad request across a batch of ad-source entries under a single deadline. Each load
 * method stores the callback and starts a one-shot timer of tolerateTime milliseconds. It then
 * asks every usable entry's adapter to initialise its platform and, after that, to load the ad of
 * its kind. Each entry's state moves from 0 to 1 (filled) or 2 (failed) inside the init and load
 * callbacks, which send fill reports and then check whether any entry still has state 0; when none
 * does, the batch is finished and the timer cancelled. If the timer fires first it sets bidTimeout
 * and finishes the batch as failed, and later results are only reported as timeouts.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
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
 * 可超时的LoadSource
 */
public class TimeoutAdLoader extends AdSourceBatch {
    /**
     * 广告平台超时时间
     */
    public long tolerateTime;
    /**
     * 请求是否超时(在指定时间内还未收到回调)
     */
    public boolean bidTimeout;
    /**
     * 超时任务
     */
    public ScheduledExecutorService timeoutExecutor;

    /**
     * Passes context, activity, entry list and sort flag to AdSourceBatch and then keeps the
     * deadline. A Throwable from the body is logged through EvvitraSDkManager rather than thrown
     * to the caller.
     */
    public TimeoutAdLoader(Context mContext, Activity mActivity, boolean onlyLastAdSource, long tolerateTime,
                           ArrayList<AdRequestParams> sourceDataList, boolean sortByPrice) {
        super(mContext, mActivity, sourceDataList, sortByPrice);
        try {
            // scheduleLoadTimeout uses tolerateTime as a delay in milliseconds. A
            // ScheduledExecutorService runs a zero or negative delay as soon as it can, so such a
            // value ends the batch almost at once.
            this.tolerateTime = tolerateTime;
            // onlyLastAdSource only changes the log logTag in this class.
            logTag = TimeoutAdLoader.class.getName() + (onlyLastAdSource ? " last" : "");
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Reports the batch as done when any of three conditions holds: the superclass finished flag
     * is set (hasUnfinishedAdapter sets it once no entry has state 0), timeOutService is set, or
     * bidTimeout is set. For example, once the timer has fired, bidTimeout alone makes this true
     * even while entries still have state 0.
     */
    public boolean isLoadAllFinished() {
        LogEvvitra.e( logTag + " isLoadAllFinished" + "  getLoadAllFinished()=" + getLoadAllFinished() + " timeOutService="
                + timeOutService + " isBidTimeout="+bidTimeout);
        return super.getLoadAllFinished() || timeOutService || bidTimeout;
    }

    /**
     * Rewarded-video round. The callback is stored and the timer started before the loop, so the
     * deadline covers platform initialisation as well as loading. Each usable entry then goes
     * through initMediaAdapter, whose callback either fails the entry with code 20013 or goes on
     * to loadRewardVideoAD. triggerAdapterIsLimit runs once, after every entry has been handed to
     * initMediaAdapter.
     */
    @Override
    public void loadRewardVideo(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            //设置超时
            scheduleLoadTimeout();
            String loadType = "loadRewardVideo";//请求类型
            // Entries are visited in list order. An entry with no params, no adapter or no
            // ad-source data is skipped and gets no callback, so its state stays whatever it
            // already was.
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    // The same config object is captured by both init callbacks and, through
                    // startAdapterLoad, by the load listener. Request, fill and adblock reports
                    // for this entry therefore all go to one object.
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    // Only onSuccess leads on to a load request; onFail ends the entry without
                    // one.
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            // An init failure is recorded like a load failure, with the fixed code
                            // 20013 and the platform's message, and then counted through
                            // onAdapterFailed. When config is null nothing is recorded and the
                            // entry keeps its state.
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag +
                                            " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    // State 2 marks the entry as finished, so hasUnfinishedAdapter
                                    // stops counting it. It has to be set before onAdapterFailed
                                    // runs its completeness check, or this entry would still look
                                    // pending.
                                    params.state = 2;
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // The rest of the init success runs as a task posted to the
                            // EvvitraHandlerUtils handler. The timeout flags below are therefore
                            // read when that task runs, not when init reported success.
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // Reached when the deadline passed during
                                            // initialisation. The entry is reported with
                                            // AD_INIT_TIMEOUT_ERROR and its state is left
                                            // unchanged; no listener is set and no load is started
                                            // for it.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    // startAdapterLoad sends the request report and
                                                    // installs the result listener. It runs before
                                                    // loadRewardVideoAD so that whatever the adapter
                                                    // reports is routed back to this loader.
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    // Rewarded video is loaded with the context from
                                                    // getContext, not the activity.
                                                    adapter.loadRewardVideoAD(getContext(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    // A Throwable from one entry is logged here and the loop moves on to the next
                    // entry, so one broken adapter does not stop the others from being requested.
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Interstitial round, following the same path as loadRewardVideo: timer, skip checks, platform
     * init, then listener and load. Interstitials are loaded with the activity from getActivity,
     * not the context.
     */
    @Override
    public void loadInterstitial(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            // scheduleLoadTimeout shuts down any earlier executor first. Calling a load method
            // again on the same loader therefore restarts the deadline rather than adding a second
            // one.
            scheduleLoadTimeout();
            // loadType is used only in log lines here and in loadWithAdapter; no decision depends
            // on its text.
            String loadType = "getInterstitialAdData";//请求类型
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    // config is read after the three skip checks, so entries without an adapter or
                    // ad-source data never produce fill reports.
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // A platform that finishes initialising after the
                                            // deadline only produces this timeout report. Without
                                            // the early return, the adapter would start a load
                                            // whose result the listener would then discard as
                                            // late.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                                    // The listener is installed first and
                                                                    // loadInterstitialAD is called immediately after on
                                                                    // the handler task, in that order, for the same
                                                                    // routing reason as in the other load methods.
                                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    adapter.loadInterstitialAD(getActivity(), config);

                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });

                } catch (Throwable throwable) {
                    // Only the failing entry is lost; the outer catch below handles only
                    // Throwables raised outside the per-entry block, such as from the loop itself
                    // or triggerAdapterIsLimit.
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Feed round. The flow is the same as the other load methods; the final call is loadFeedAD
     * with the context.
     */
    @Override
    public void loadFeed(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            scheduleLoadTimeout();
            // Every load method sets loadCallback before scheduling the timer. A timeout that
            // fires very early, for example with tolerateTime 0, can then finish a batch whose
            // callback is already in place.
            String loadType = "loadFeed";//请求类型
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    // The anonymous callback keeps references to this entry's params, adapter and
                    // config, so each entry's init result is applied to that entry only, whatever
                    // order the platforms answer in.
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    // The message reported with code 20013 is the platform's own
                                    // init error text, prefixed with the code in the fill-fail
                                    // report.
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // Both timeout flags are checked because either one
                                            // ends the round. bidTimeout is raised by this class's
                                            // timer; timeOutService comes from the superclass.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    // Feed ads are requested with the context, like
                                                    // rewarded video, native, draw and splash.
                                                    adapter.loadFeedAD(getContext(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);

                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Banner round. Like interstitial, it passes the activity from getActivity to the adapter's
     * load call; the remaining steps match the other load methods.
     */
    @Override
    public void loadBanner(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            scheduleLoadTimeout();
            String loadType = "loadBanner";//请求类型
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    // The init settings come from the entry itself, so each platform is
                    // initialised with its own configuration before the banner is requested.
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    // onAdapterFailed may finish the batch right away if this was
                                    // the last entry with state 0. For example, with two entries
                                    // where the other has already filled, this failure ends the
                                    // batch with finishLoad(false).
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }

                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // The timeout report passes timeOutService as it
                                            // stands now, so the report shows which of the two
                                            // flags was set at the moment it was sent.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    // loadBannerAD receives the activity. The result
                                                    // comes back later through the listener that
                                                    // startAdapterLoad installed on the line above.
                                                    adapter.loadBannerAD(getActivity(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Native round. It differs from the other kinds only in calling loadNativeAD. A filled native
     * ad usually arrives through the listener's nativeAd callback, which also rescales the ad's
     * own price.
     */
    @Override
    public void loadNative(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            scheduleLoadTimeout();
            String loadType = "loadNative";//请求类型
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    // The config captured here is the one whose material bean isAdblock inspects
                    // when a result arrives, and whose adblock flag is set if the ad is rejected.
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // Once the deadline has passed, a late init still
                                            // counts as a fill failure in the reports, but the
                                            // entry's state stays as it was.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    // After this call, this entry's only way to finish
                                                    // is through one of the three callbacks installed by
                                                    // loadWithAdapter, or through the timer.
                                                    adapter.loadNativeAD(getContext(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Draw round. The loadType text here is only a log label; the request itself goes to
     * loadDrawAD with the context.
     */
    @Override
    public void loadDraw(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            scheduleLoadTimeout();
            // This label reaches the listener's log lines through startAdapterLoad, so it is the
            // text to search for when tracing draw requests.
            String loadType = "loaDraw";//请求类型
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // As in every load method, the timeout path returns
                                            // without calling startAdapterLoad, so no request
                                            // report is sent for an entry that timed out during
                                            // init.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    // The draw load starts only after the listener is
                                                    // set; its result is handled by the same listener
                                                    // callbacks as every other ad kind.
                                                    adapter.loadDrawAD(getContext(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Splash round. It logs before and after the loop and the list size before
     * triggerAdapterIsLimit; otherwise the steps are the same as the other load methods, ending in
     * loadSplashAD with the context.
     */
    @Override
    public void loadSplash(AdLoadCallback callback) {
        try {
            this.loadCallback = callback;
            String loadType = "loadSplash";//请求类型
            // This log is written before the timer starts, so its time stamp comes just before the
            // start time that scheduleLoadTimeout logs.
            LogEvvitra.e(logTag + " " + loadType + "load = " + loadType + " =");
            // The deadline starts here, after the callback has been stored and before any entry is
            // initialised.
            scheduleLoadTimeout();
            for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                try {
                    AdRequestParams params = baseAdSourceDataList.get(i);
                    if (params == null) {
                        continue;
                    }
                    BaseAdAdapter adapter = params.getAdapter();
                    //如果没有实例
                    if (adapter == null) {
                        continue;
                    }
                    //判断当前adapter是否正常，获取广告数据失败
                    if (params.getAdSourceData() == null) {
                        continue;
                    }
                    // A null config here makes both init callbacks do nothing for this entry: no
                    // report and no state change.
                    EvvitraAdapterADConfig config = params.getAdapterConfig();
                    initMediaAdapter(adapter, loadType, params.getMediaInitConfig(), params, new EvvitraMediaInitCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            try {
                                //当前adapter和广告数据bean不为空
                                if (params != null && config != null) {
                                    LogEvvitra.e(logTag
                                            + " " + loadType + " plat=" + params.getPlatform() + " code=20013" + " desc=" +
                                            errorMsg + "   onAdBiddingFailure  ");
                                    EvvitraADEventManager.submitFillFail(config, "20013 , "
                                            + errorMsg, timeOutService);
                                    params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                                    params.setErrorCode(20013);
                                    params.setErrorMessage(errorMsg);
                                    onAdapterFailed(params);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().logCatchException(e);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            EvvitraHandlerUtils.instant().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (params != null) {
                                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + " setBindingInitSuccess " +
                                                    " timeOutService=" + timeOutService + " isBidTimeout="+isBidTimeout(TimeoutAdLoader.this));
                                        }
                                        //加载广告是否超时
                                        if (timeOutService || isBidTimeout(TimeoutAdLoader.this)) {
                                            // A splash entry whose platform initialises after the
                                            // deadline is reported with AD_INIT_TIMEOUT_ERROR and
                                            // is not loaded.
                                            EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), timeOutService);
                                            return;
                                        }
                                        if (adapter != null) {
                                            if (params != null) {
                                                //当前adapter和广告数据bean不为空
                                                if (config != null) {
                                                    startAdapterLoad(TimeoutAdLoader.this, adapter, loadType, params, config);
                                                    adapter.loadSplashAD(getContext(), config);
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().logCatchException(e);
                                    }
                                }
                            });
                        }
                    });
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().logCatchException(throwable);
                }
            }
            // The size logged is the full list, including entries the loop skipped.
            LogEvvitra.e(logTag + " triggerAdapterIsLimit---=" + baseAdSourceDataList.size());
            //所有开启的适配器逻辑已经循环完成
            triggerAdapterIsLimit();
            // Reaching this log means only that every entry was handed to initMediaAdapter. Init
            // and load results can still arrive afterwards through the callbacks.
            LogEvvitra.e(logTag + " " + loadType + "load = end  end end=");
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Stops the timer before the superclass releases, so a pending timeout task cannot call
     * finishLoad on a batch that has already been released.
     */
    @Override
    public void release() {
        try {
            cancelTimeout();
            super.release();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Called through notifyAdapterFinished after an entry fills. It is synchronized on the loader
     * together with onAdapterFailed and hasUnfinishedAdapter, so entries finishing at the same
     * moment are checked one after another. It does nothing once timeOutService is set; otherwise,
     * when no entry has state 0, it finishes the batch with true and stops the timer.
     */
    public final synchronized void checkAdapterIsFinished() {
        try {
            LogEvvitra.e(logTag + " checkAdapterIsFinished" + " timeOutService=" + timeOutService);
            if (!timeOutService) {
                if (!hasUnfinishedAdapter()) {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished isAllFinished=true");
                    // true is passed because the entry that completed the batch filled, even if
                    // other entries failed before it.
                    finishLoad(true);
                    cancelTimeout();
                } else {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished isAllFinished=false");
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Shared end point for every failure path in this class: init failure, adblock rejection and
     * load failure each set state 2 and then call this method. Only timeOutService is checked
     * here, not bidTimeout.
     */
    public synchronized void onAdapterFailed(AdRequestParams failedParams) {
        try {
            LogEvvitra.e(logTag + " checkFailAdapterIsFinished  timeOutService=" + timeOutService);
            // When timeOutService is set, the failed entry is not passed to recordFailedAdapter
            // and no completeness check runs.
            if (!timeOutService) {
                // 当前Adapter加载失败
                recordFailedAdapter(failedParams);
                // Worked example with entries A, B and C all at state 0. A fails (state 2) and B
                // fills (state 1); B's check finds C still at 0 and waits. C then fails, this
                // check finds no 0 left, and the batch ends with finishLoad(false).
                if (!hasUnfinishedAdapter()) {
                    LogEvvitra.e(logTag
                            + " checkFailAdapterIsFinished  currentProxy loadFinishedAdapter=true " );
                    // false is passed whenever the last entry to finish failed, even if another
                    // entry filled earlier in the same batch.
                    finishLoad(false);
                    cancelTimeout();
                } else {
                    LogEvvitra.e(logTag
                            + " checkFailAdapterIsFinished  currentProxy loadFinishedAdapter=false");
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 是否还有未请求完成的Adapter，没有时标记全部完成
     */
    public synchronized boolean hasUnfinishedAdapter() {
        // Scans the whole list on every call and returns true at the first non-null entry whose
        // state is 0. States 1 and 2 both count as finished, and null entries are ignored. Only
        // when the scan finds no pending entry does it set the superclass finished flag, as a side
        // effect of this query.
        LogEvvitra.e(logTag + " isNotFinishedAdapter  currentProxy");
        try {
            if (baseAdSourceDataList != null) {
                LogEvvitra.e(logTag
                        + " isNotFinishedAdapter  baseAdSourceDataList.size()=" + baseAdSourceDataList.size());
                // A null or empty list skips the scan: the finished flag is set and false is
                // returned, so both completeness checks finish the batch at once.
                if (baseAdSourceDataList.size() > 0) {
                    for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                        AdRequestParams baseAdSourceData = baseAdSourceDataList.get(i);
                        if (baseAdSourceData != null) {
                            LogEvvitra.e(logTag
                                    + " isNotFinishedAdapter  baseAdSourceData=" + baseAdSourceData.getPlatform() + " getLoadSuccessState()="
                                    + baseAdSourceData.state);
                            // 存在跳过当前Adapter判断(没有请求数据)
                            if (baseAdSourceData.state == 0) {
                                // An entry whose state never leaves 0 keeps this returning true.
                                // In that case neither completeness check can end the batch, and
                                // the scheduled timeout is what ends it.
                                return true;
                            }
                        }
                    }
                }
            }
            LogEvvitra.e(logTag + " isNotFinishedAdapter  setLoadAllFinished true");
            setLoadAllFinished(true);
        } catch (Throwable throwable) {
            // When the scan throws, the Throwable is logged and false is returned, possibly
            // without the finished flag being set. Callers then treat the batch as complete.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
        return false;
    }



    /**
     * 启动超时
     */
    public final void scheduleLoadTimeout() {
        // Keeps at most one timer per loader. Any earlier executor is shut down, then a new
        // single-thread scheduled executor runs one task after tolerateTime milliseconds. For
        // example, with tolerateTime 3000 and a load started at time t, the task runs at about
        // t+3000 ms unless cancelTimeout has shut the executor down first.
        try {
            LogEvvitra.e(logTag
                    + " loadTimeOver" + "   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " tolerateTime=" + tolerateTime);
            // Without this cancel, a second load call would leave the first executor running, and
            // its task could end the new round early.
            cancelTimeout();
            // 创建一个定时任务调度
            timeoutExecutor = Executors.newScheduledThreadPool(1);
            // 在tolerateTime毫秒后执行超时
            timeoutExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogEvvitra.e(logTag
                                + " loadTimeOver" + " end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis())
                                + " timeOutService=" + timeOutService);
                        // The task is skipped when timeOutService is already set. Otherwise
                        // bidTimeout is raised before finishLoad, so any init task or listener
                        // callback that checks it afterwards reports a timeout instead of loading
                        // or filling.
                        if (!timeOutService) {
                            setBidTimeout(TimeoutAdLoader.this, true);
                            finishLoad(false);
                            // This shuts down the executor that is running this very task and
                            // clears the field. Nothing in the task comes after this call.
                            cancelTimeout();
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            }, this.tolerateTime, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            // If creating or scheduling the executor throws, the failure is only logged, and this
            // round runs with no deadline.
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * 取消超时
     */
    @Override
    public void cancelTimeout() {
        // Does nothing when no timer exists or the executor is already shut down. Otherwise
        // shutdownNow cancels the pending task and the field is cleared, so repeated calls from
        // release, the completion checks and the task itself have no further effect.
        try {
            if (timeoutExecutor != null) {
                if (!timeoutExecutor.isShutdown()) {
                    timeoutExecutor.shutdownNow();
                    timeoutExecutor = null;
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Sends the request report and installs the listener that turns the adapter's result into
     * entry state, price and fill reports. The load methods reach it through startAdapterLoad just
     * before calling the adapter's load method. Each listener callback does nothing when params or
     * config is null.
     */
    public final void loadWithAdapter(BaseAdAdapter adapter, String loadType, AdRequestParams params, EvvitraAdapterADConfig config) {
        try {
            //上报请求
            EvvitraADEventManager.submitReq(config);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        //当前adapter和广告数据bean不为空
                        if (params != null && config != null) {
                            // The logged price is scaled by the entry's ratio, while the value
                            // stored on the entry below is the raw price from the adapter.
                            LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + "  onAdBiddingSuccess  price=" +
                                    (params.getRatio() * price));
                            // 加载成功 没有超时
                            if (!timeOutService&&!isBidTimeout(TimeoutAdLoader.this)) {
                                // Reached only while neither timeout flag is set. If the adapter
                                // reports its material as blocked, the result becomes a failure
                                // with OTHER_AD_RENDER_BLOCK: config is marked, the entry gets
                                // state 2 and the shared failure path runs, so a blocked ad never
                                // reaches onAdapterLoaded.
                                if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                                    config.setAdblock(true);
                                    EvvitraAdBaseError sEvvitraError = EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK;
                                    EvvitraADEventManager.submitFillFail(config, String.valueOf(sEvvitraError.getErrorCode()), timeOutService);
                                    params.state = 2;
                                    params.setErrorCode(sEvvitraError.getErrorCode());
                                    params.setErrorMessage(sEvvitraError.getErrorMessage());
                                    onAdapterFailed(params);
                                } else {
                                    //竞价成功
                                    params.state = 1;
                                    // State 1 is set on the line above, before the completeness
                                    // check reads it. The price stored here is the unscaled value
                                    // passed to the callback.
                                    params.setPrice(price);
                                    //加载成功
                                    onAdapterLoaded(params, adapter);
                                    // Sent after onAdapterLoaded, using the entry's fill price
                                    // from getFillPrice rather than the raw price argument.
                                    EvvitraADEventManager.submitFillSuccess(config, params.getFillPrice());
                                    // The completeness check comes last, so the entry's state,
                                    // price and loaded adapter are all recorded before the batch
                                    // can finish.
                                    notifyAdapterFinished(TimeoutAdLoader.this);
                                }
                            } else {
                                // A result that arrives after either timeout flag is set is only
                                // reported as AD_IS_NOT_FILL_TIME_OUT. The entry's state, price
                                // and error fields are left as they were, and no completeness
                                // check runs.
                                EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode()), timeOutService);
                            }
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert nativeAd) {
                    try {
                        //当前adapter和广告数据bean不为空
                        if (params != null && config != null) {
                            // price stays -1 when the native ad or its data is null. The entry is
                            // still marked as filled, with price -1.
                            double price = -1;
                            // 加载成功 没有超时
                            if (!timeOutService&&!isBidTimeout(TimeoutAdLoader.this)) {
                                if (adapter.isAdblock(config.getEvvitraReportMaterialBean())) {
                                    config.setAdblock(true);
                                    EvvitraAdBaseError sEvvitraError = EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK;
                                    EvvitraADEventManager.submitFillFail(config, String.valueOf(sEvvitraError.getErrorCode()), timeOutService);
                                    params.state = 2;
                                    params.setErrorCode(sEvvitraError.getErrorCode());
                                    params.setErrorMessage(sEvvitraError.getErrorMessage());
                                    onAdapterFailed(params);
                                } else {
                                    //竞价成功
                                    if (nativeAd != null && nativeAd.getEvvitraNativeAdData() != null) {
                                        price = nativeAd.getEvvitraNativeAdData().getPrice();
                                        // Worked example: a ratio of 0.8 and a price of 125.5 give
                                        // 100.4, which the int cast truncates to 100. That scaled
                                        // value is written back into the native ad data, while
                                        // params.setPrice below still gets the unscaled 125.5.
                                        int scaledPrice = (int) (params.getRatio() * price);
                                        nativeAd.getEvvitraNativeAdData().setPrice(scaledPrice);
                                    }
                                    LogEvvitra.e(logTag + " " + loadType + " plat=" + params.getPlatform() + "  onAdBiddingSuccess  price=" +
                                            (params.getRatio() * price));
                                    params.state = 1;
                                    // The native ad object is stored on the entry together with
                                    // state 1 and the raw price before onAdapterLoaded runs.
                                    params.setNativeAdvert(nativeAd);
                                    params.setPrice(price);
                                    //加载成功
                                    onAdapterLoaded(params, adapter);
                                    EvvitraADEventManager.submitFillSuccess(config, params.getFillPrice());
                                    notifyAdapterFinished(TimeoutAdLoader.this);
                                }
                            } else {
                                // This is the same late-result handling as in the price callback:
                                // the ad is reported as not filled in time, and the entry's state
                                // and native ad field stay as they were.
                                EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode()), timeOutService);
                            }
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }

                }

                @Override
                public void onAdLoadFailure(int code, String errorMsg) {
                    try {
                        //当前adapter和广告数据bean不为空
                        if (params != null && config != null) {
                            // Unlike the success callbacks, this failure path does not check the
                            // timeout flags itself. The failure is always reported with the
                            // adapter's own code, and onAdapterFailed then ignores it if
                            // timeOutService is set.
                            LogEvvitra.e(logTag
                                    + " " + loadType + " plat=" + params.getPlatform() + " code=" + code + " desc=" + errorMsg +
                                    "   onAdBiddingFailure  ");
                            EvvitraADEventManager.submitFillFail(config, String.valueOf(code), timeOutService);
                            params.state = 2;//标记上次的数据是否填充成功(1 成功),(2 失败),(0 未请求)
                            params.setErrorCode(code);
                            params.setErrorMessage(errorMsg);
                            // A late failure still changes the entry's state to 2 and stores its
                            // error fields, even though the completeness check may skip it.
                            onAdapterFailed(params);
                        }
                    } catch (Throwable throwable) {
                        EvvitraSDkManager.getInstance().logCatchException(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }

    /**
     * Static bridge called from the posted init tasks; it just runs loadWithAdapter on the given
     * loader.
     */
    public static void startAdapterLoad(TimeoutAdLoader loader, BaseAdAdapter adapter, String loadType, AdRequestParams params, EvvitraAdapterADConfig config) {
        loader.loadWithAdapter(adapter, loadType, params, config);
    }

    /**
     * Called after an entry fills; it runs the synchronized completeness check on that loader.
     */
    public static void notifyAdapterFinished(TimeoutAdLoader loader) {
        loader.checkAdapterIsFinished();
    }

    /**
     * Read by every posted init task and by both success callbacks to drop results that arrive
     * after the timer fired.
     */
    public static boolean isBidTimeout(TimeoutAdLoader loader) {
        return loader.bidTimeout;
    }

    /**
     * Returns the value it was given, not the previous one. In this class its only caller is the
     * timeout task.
     */
    public static boolean setBidTimeout(TimeoutAdLoader loader, boolean bidTimeout) {
        loader.bidTimeout = bidTimeout;
        return bidTimeout;
    }
}
