/*
 * Drives one ad-slot load through a config fetch and up to three one-shot timers, and makes sure
 * it finishes only once. loadAdConfig starts a 5-second guard, fetches the config, checks the
 * first flow and group of the slot's placement, and then arms a speed timer, a group timer or
 * both. It then hands the group to the subclass through onGroupReady. Timer tasks run on their own
 * single-thread executors and post checkScheduled or onLoadFailed through EvvitraHandlerUtils. The
 * volatile finished flag is shared by every path; postLoadTimeCallback sets it on its first call
 * and reports exactly one failure.
 */
package cn.evvitra.ad.inland.core;

import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.date.EvvitraDateUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.init.AdConfigLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 加载管理基类，封装超时处理、配置获取、分组加载流程
 */
public abstract class AdLoadManagerBase {
    /**
     * Once true, every scheduler, timer task, checkScheduled and postLoadTimeCallback returns
     * early; nothing in this class resets it, so an instance runs one load.
     */
    public volatile boolean finished = false;
    public String slotId;
    public AdSlot2 slot;
    /**
     * A weak reference, so a pending load does not keep an Activity or other Context from being
     * collected; getContext falls back to the application.
     */
    public WeakReference<Context> contextRef;
    // 加载源管理者
    public EvvitraLoadAdSourceManagerCache loadSourceManager;

    /**
     * slot is not set here but must be set before loadAdConfig succeeds, because onSuccess reads
     * slot.getAdType() and slot.getSlotId().
     */
    public AdLoadManagerBase(Context context, String slotId) {
        this.slotId = slotId;
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns the caller's Context while it is still reachable, and otherwise the SDK's
     * Application, so callers get a non-null Context whenever the SDK has an application.
     */
    public Context getContext() {
        try {
            if (contextRef != null && contextRef.get() != null) {
                return contextRef.get();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return EvvitraSDkManager.getInstance().getApplication();
    }

    /*************倒计时应用*************/


    /**
     * 获取配置的默认超时定时
     */
    public ScheduledExecutorService defaultExecutor;

    /**
     * 调度默认超时定时器
     */
    public final void scheduleDefaultTimeout(long tolerateTime) {
        try {
            // Cancelling first means a second call replaces the pending guard instead of stacking
            // a second executor.
            cancelDefaultExecutor();
            LogEvvitra.e("EvvitraManagerBase loadDefaultTimeOver   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " tolerateTime=" + tolerateTime + " isFinished=" + finished);
            // The cancel has already run, so a finished load leaves no default timer behind.
            if (finished) return;
            // Each schedule creates a new one-thread pool; the cancel methods shut it down with
            // shutdownNow and clear the field, so each pool runs at most one task.
            defaultExecutor = Executors.newScheduledThreadPool(1);
            defaultExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (finished) return;
                        LogEvvitra.e("EvvitraManagerBase loadDefaultTimeOver end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " (null != evvitraLoadAdSourceManager)=" + (null != loadSourceManager) + " isFinished=" + finished);
                        // A null error makes postLoadTimeCallback report AD_IS_NOT_FILL_TIME_OUT,
                        // so the guard expiring counts as a timeout failure.
                        postLoadTimeCallback(null);
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            }, tolerateTime, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 取消默认定时器
     */
    public synchronized void cancelDefaultExecutor() {
        try {
            LogEvvitra.e("EvvitraManagerBase scheduledDefault");
            // The field is nulled only after shutdownNow, so a second call finds null and does
            // nothing; synchronized keeps this from racing with the other cancel methods and
            // checkScheduled.
            if (defaultExecutor != null && !defaultExecutor.isShutdown()) {
                defaultExecutor.shutdownNow();
                defaultExecutor = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    /**
     * 速度定时
     */
    public ScheduledExecutorService speedExecutor;

    /**
     * 调度速度定时器
     */
    public final void scheduleSpeedTimeout(long speedTime, boolean finalFightDetail) {
        try {
            cancelSpeedExecutor();
            // A speedTime of zero or less arms no timer, though any running speed timer has
            // already been cancelled above.
            if (speedTime <= 0) return;
            if (finished) {
                return;
            }
            LogEvvitra.e("EvvitraManagerBase loadSpeedTimeTime   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " speedTime=" + speedTime);
            speedExecutor = Executors.newScheduledThreadPool(1);
            // The task carries finalFightDetail as its speedWait flag, which later decides whether
            // a speed timeout with no fill ends the load.
            speedExecutor.schedule(new SpeedTimeoutTask(this, finalFightDetail), speedTime, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 取消速度定时器
     */
    public final synchronized void cancelSpeedExecutor() {
        try {
            LogEvvitra.e("EvvitraManagerBase cancelScheduledFutureSpeed");
            if (speedExecutor != null && !speedExecutor.isShutdown()) {
                speedExecutor.shutdownNow();
                speedExecutor = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 分组超时定时
     */
    public ScheduledExecutorService timeoutExecutor;

    /**
     * 调度结束超时定时器
     */
    public final void scheduleEndTimeout(long tolerateTime) {
        try {
            // Like the other schedulers, this replaces any pending group timer and returns before
            // scheduling if the load has already finished.
            cancelTimeoutExecutor();
            LogEvvitra.e("EvvitraManagerBase loadEndTimeOver   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " tolerateTime=" + tolerateTime + " isFinished=" + finished);
            if (finished) return;
            timeoutExecutor = Executors.newScheduledThreadPool(1);
            timeoutExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogEvvitra.e("EvvitraManagerBase loadEndTimeOver end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " (null != evvitraLoadAdSourceManager)=" + (null != loadSourceManager) + " isFinished=" + finished);
                        if (finished) {
                            return;
                        }
                        // checkScheduled is posted, not called directly, so it runs on the
                        // handler's thread and is ordered with other posted work there; false,
                        // false marks this as the overall group timeout, which always finishes the
                        // load.
                        EvvitraHandlerUtils.instant().post(new Runnable() {
                            @Override
                            public void run() {
                                checkScheduled(false, false);
                            }
                        });
                        // All timers are cancelled right after posting, including this task's own
                        // executor, so the speed and default timers cannot fire once the group
                        // time is up.
                        cancelAllTimers();
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            }, tolerateTime, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 取消超时定时器
     */
    public synchronized void cancelTimeoutExecutor() {
        try {
            LogEvvitra.e("EvvitraManagerBase cancelScheduledFutureService");
            if (timeoutExecutor != null && !timeoutExecutor.isShutdown()) {
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    /**
     * 倒计时结束处理
     */
    public final synchronized void postLoadTimeCallback(EvvitraAdError evvitraAdError) {
        try {
            LogEvvitra.e("EvvitraManagerBase loadTimeCallback isFinished=" + finished);
            // This check-and-set runs under the instance lock, so two timers racing here still
            // report only one failure.
            if (finished) return;
            finished = true;
            // onLoadFailed is posted to the handler, so subclasses receive it on that thread,
            // never on a timer thread.
            EvvitraHandlerUtils.instant().post(new Runnable() {
                @Override
                public void run() {
                    if (evvitraAdError != null) {
                        onLoadFailed(evvitraAdError);
                    } else {
                        // The timeout error is built with empty strings for its third and fourth
                        // arguments, while the config errors in loadAdConfig use the two-argument
                        // constructor.
                        EvvitraAdBaseError timeOutError = EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT;
                        onLoadFailed(new EvvitraAdError(timeOutError.getErrorCode(), timeOutError.getErrorMessage(), "", ""));
                    }
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    /**
     * 如果是速度优先的话，先检查速度情况，超时直接看后续逻辑是否可以走到竞价结束
     */
    private static class SpeedTimeoutPoster implements Runnable {
        /**
         * Kept as a named Runnable so the handler-thread call reads the manager and the speedWait
         * flag from the finished task object.
         */
        private final SpeedTimeoutTask task;

        public SpeedTimeoutPoster(SpeedTimeoutTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Always passes isSpeedTimeOut true, so checkScheduled treats the call as a
            // speed-priority checkpoint and not as the end of the group time.
            task.manager.checkScheduled(true, task.speedWait);
        }
    }


    /**
     * 检测是否已经完成
     */
    public final synchronized void checkScheduled(boolean isSpeedTimeOut, boolean isSpeedWait) {
        try {
            LogEvvitra.e("EvvitraManagerBase checkScheduled isFinished=" + finished + " isSpeedTimeOut=" + isSpeedTimeOut);
            // A second check follows inside the branch; both guard against a timer that fired just
            // before another path finished the load.
            if (finished) return;
            if (null != loadSourceManager) {
                LogEvvitra.e("EvvitraManagerBase checkScheduled (null != evvitraLoadAdSourceManager)");
                LogEvvitra.e("EvvitraManagerBase checkScheduled (null != evvitraLoadAdSourceManager) isFinished=" + finished);
                if (finished) {
                    return;
                }
                // The source manager is told which timeout happened before its fill state is read,
                // so isHaveFill reflects the state after the timeout is applied.
                loadSourceManager.applyTimeout(isSpeedTimeOut, isSpeedWait);
                boolean isHaveFill = loadSourceManager.isHaveFill();
                LogEvvitra.e("EvvitraManagerBase checkScheduled isSpeedTimeOut=" + isSpeedTimeOut + " isHaveFill=" + isHaveFill + " isSpeedWait=" + isSpeedWait);
                // At a speed timeout the load ends if any source has filled. With no fill and
                // isSpeedWait true it keeps running until the group timer calls again; with no
                // fill and isSpeedWait false it ends now.
                if (isSpeedTimeOut) {
                    if (isHaveFill) {
                        // In this branch the flag is set directly, not through
                        // postLoadTimeCallback, so checkScheduled itself posts no onLoadFailed
                        // here.
                        finished = true;
                        cancelAllTimers();
                    } else if (!isSpeedWait) {
                        finished = true;
                        cancelAllTimers();
                    }
                } else {//总时间结束了，全部终止
                    // A group timeout ends the load whatever the fill state.
                    finished = true;
                    cancelAllTimers();
                }
            } else {
                LogEvvitra.e("EvvitraManagerBase checkScheduled  evvitraLoadAdSourceManager is null");
                // With no source manager there is nothing to consult, so any call here, speed or
                // group, becomes a plain timeout failure.
                cancelAllTimers();
                postLoadTimeCallback(null);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 速度超时任务
     */
    private static class SpeedTimeoutTask implements Runnable {
        /**
         * Holds a strong reference to the manager for as long as the task sits in the executor
         * queue.
         */
        private final AdLoadManagerBase manager;
        private final boolean speedWait;

        public SpeedTimeoutTask(AdLoadManagerBase manager, boolean speedWait) {
            this.manager = manager;
            this.speedWait = speedWait;
        }

        @Override
        public void run() {
            try {
                if (manager.finished) {
                    return;
                }
                LogEvvitra.e("EvvitraManagerBase loadSpeedTimeTime end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " (null != evvitraLoadAdSourceManager)=" + (null != manager.loadSourceManager) + " isFinished=" + manager.finished);
                // Only the post happens on the timer thread; the decision itself runs later on the
                // handler thread.
                EvvitraHandlerUtils.instant().post(new SpeedTimeoutPoster(this));
                // The speed executor is shut down right after posting, so each speed timer
                // delivers at most one checkpoint.
                manager.cancelSpeedExecutor();
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().logCatchException(e);
            }
        }
    }

    /**
     * 取消所有定时任务
     */
    public synchronized void cancelAllTimers() {
        // The three cancels are independent: each checks its own field, so calling this repeatedly
        // or with no timers armed is harmless.
        try {
            LogEvvitra.e("EvvitraManagerBase cancelScheduledFutureAll");
            cancelSpeedExecutor();
            cancelTimeoutExecutor();
            cancelDefaultExecutor();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    /**
     * 销毁资源
     */
    public void destroy() {
        try {
            cancelAllTimers();
            // The source manager is released and nulled, so later notifyWinPrice and
            // notifyLossReason calls do nothing; destroy does not set finished.
            if (null != loadSourceManager) {
                loadSourceManager.release();
                loadSourceManager = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }


    public void loadAdConfig() {
        try {
            LogEvvitra.e("EvvitraManagerBase loadAdConfig ");
            // startTime lets onSuccess subtract the time spent fetching config from the speed and
            // group budgets.
            final long startTime = System.currentTimeMillis();
            scheduleDefaultTimeout(5 * 1000L);//如果在获取广告位配置时间 时间一旦超时，直接结束加载广告驱动
            AdConfigLoader.loadConfig(new AdConfigLoader.ConfigCallback() {
                @Override
                public void onFail(EvvitraAdBaseError adApiError) {
                    try {
                        LogEvvitra.e("EvvitraManagerBase loadAdConfig  onFail isFinished=" + finished);
                        // All timers are cancelled even when the load already finished. With a
                        // null adApiError nothing is posted, so this path then ends with no
                        // onLoadFailed call.
                        cancelAllTimers();
                        if (finished) {
                            return;
                        }
                        if (adApiError != null) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig  onFail evvitraAdError=" + adApiError);
                        }
                        if (adApiError != null) {
                            postLoadTimeCallback(new EvvitraAdError(adApiError.getErrorCode(), adApiError.getErrorMessage()));
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess isFinished=" + finished);
                        // If a timer or another path already finished the load while the config
                        // was loading, only the guard timer is stopped and no group is started.
                        if (finished) {
                            cancelDefaultExecutor();
                            return;
                        }
                        LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess evvitraSlot.getAdType()=" + slot.getAdType() + " evvitraSlot.getSlotID()=" + slot.getSlotId());
                        // The placement is looked up by the slot's ad type and slot ID; each later
                        // null or empty check posts its own config error code, so a failure shows
                        // which level of the config is missing.
                        EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean = PlacementCache.findPlacement(slot.getAdType(), slot.getSlotId());
                        if (placementBean == null) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess no find source");
                            cancelDefaultExecutor();
                            EvvitraAdBaseError configError = EvvitraAdBaseError.AD_AD_CONFIG_ERROR;
                            postLoadTimeCallback(new EvvitraAdError(configError.getErrorCode(), configError.getErrorMessage()));
                            return;
                        }
                        List<EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean> flowsBeans = placementBean.getFlows();
                        // Only the first flow is used; a null first element counts the same as an
                        // empty list.
                        if (flowsBeans == null || flowsBeans.isEmpty() || flowsBeans.get(0) == null) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess flowsBeans no find source");
                            cancelDefaultExecutor();
                            EvvitraAdBaseError flowError = EvvitraAdBaseError.AD_AD_CONFIG_FLOW_ERROR;
                            postLoadTimeCallback(new EvvitraAdError(flowError.getErrorCode(), flowError.getErrorMessage()));
                            return;
                        }
                        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean flowBean = flowsBeans.get(0);
                        List<EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean> groupsBeans = flowBean.getGroups();
                        if (groupsBeans == null || groupsBeans.isEmpty()) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess groupsBeans no find source");
                            cancelDefaultExecutor();
                            EvvitraAdBaseError groupError = EvvitraAdBaseError.AD_AD_CONFIG_GROUP_ERROR;
                            postLoadTimeCallback(new EvvitraAdError(groupError.getErrorCode(), groupError.getErrorMessage()));
                            return;
                        }
                        // Only the first group is used as well; a null group or a null or empty
                        // source list fails with the source-list error.
                        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean = groupsBeans.get(0);
                        if (null == groupsBean || groupsBean.getSourcesList() == null || groupsBean.getSourcesList().isEmpty()) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess SourcesList no find source");
                            cancelDefaultExecutor();
                            EvvitraAdBaseError sourcesError = EvvitraAdBaseError.AD_AD_CONFIG_SOURCESLIST_ERROR;
                            postLoadTimeCallback(new EvvitraAdError(sourcesError.getErrorCode(), sourcesError.getErrorMessage()));
                            return;
                        }
                        LogEvvitra.e("EvvitraManagerBase group_id=" + groupsBean.getGroupId() + "  getGroupName=" + groupsBean.getGroupName());
                        // The config is valid, so the 5-second guard is replaced by the group's
                        // own speed and group timers below.
                        cancelDefaultExecutor();
                        // Both values are in milliseconds, since they are compared with elapsed
                        // milliseconds and scheduled with TimeUnit.MILLISECONDS.
                        int speedTime = groupsBean.getSpeedTimeout();
                        int groupTime = groupsBean.getGroupTimeout();
                        // The timers below are still armed with the full speedTime and groupTime;
                        // useTime only decides whether each budget has already run out.
                        long useTime = System.currentTimeMillis() - startTime;
                        boolean isSpeedUse = speedTime > useTime;
                        boolean isGroupUse = groupTime > useTime;
                        // Speed priority applies only when fillMode is 2, speedTime is positive
                        // and groupTime is larger, for example speed 1000 with group 3000.
                        boolean isFill = (groupsBean.getFillMode() == 2);
                        LogEvvitra.e("EvvitraManagerBase loadAdConfig  onSuccess useTime" + useTime + " speedTime=" + speedTime + " groupTimeout=" + groupTime + " (groupTimeout > speedTime)=" + (groupTime > speedTime) + " (speedTime > 0)" + (speedTime > 0));
                        if (isFill && (groupTime > speedTime) && (speedTime > 0)) {
                            boolean isSpeedWait = (groupsBean.getIsSpeedWait() == 1);
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig 有速度优先配置" + (isSpeedWait ? "等分组超时" : "不等分组超时"));
                            // Example: useTime 200, speedTime 1000, groupTime 3000 arms a 1000 ms
                            // speed timer, and with isSpeedWait also a 3000 ms group timer.
                            // Without isSpeedWait only the speed timer runs, and its checkpoint
                            // ends the load.
                            if (isSpeedUse) {
                                LogEvvitra.e("EvvitraManagerBase loadAdConfig 花费时间<速度优先时间  开启速度定时");
                                scheduleSpeedTimeout(speedTime, isSpeedWait);
                                if (isSpeedWait) {
                                    LogEvvitra.e("EvvitraManagerBase loadAdConfig 花费时间<分组时间  等分组超时 开启分组定时");
                                    scheduleEndTimeout(groupTime);
                                }
                            } else {
                                // Example: useTime 1500 with speedTime 1000 has used up the speed
                                // budget. With no wait the load fails at once as a timeout; with a
                                // wait it falls through to the group check below.
                                if (!isSpeedWait) {
                                    LogEvvitra.e("EvvitraManagerBase loadAdConfig 速度时间< 花费时间 不等分组超时,结束加载");
                                    cancelDefaultExecutor();
                                    postLoadTimeCallback(null);
                                    return;
                                }
                                // Continuing the example, groupTime 3000 is above 1500, so a 3000
                                // ms group timer is armed; a groupTime of 1200 would fail at once.
                                if (!isGroupUse) {
                                    LogEvvitra.e("EvvitraManagerBase loadAdConfig 速度时间< 花费时间 分组时间<花费时间 不开启分组定时");
                                    cancelDefaultExecutor();
                                    postLoadTimeCallback(null);
                                    return;
                                }
                                LogEvvitra.e("EvvitraManagerBase loadAdConfig 速度时间< 花费时间  分组超时>花费时间  开启分组定时");
                                scheduleEndTimeout(groupTime);
                            }
                        } else {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig 无速度优先配置   走分组超时");
                            // Without speed priority only the group budget matters; a groupTime of
                            // 0 or less, or one already used up by the config fetch, fails at once
                            // with a timeout.
                            if (!isGroupUse) {
                                LogEvvitra.e("EvvitraManagerBase loadAdConfig 花费时间<分组时间  不开启分组定时");
                                cancelDefaultExecutor();
                                postLoadTimeCallback(null);
                                return;
                            }
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig 花费时间<分组时间  开启分组定时");
                            scheduleEndTimeout(groupTime);
                        }
                        // The chosen flow's groups list is replaced with a one-element list, so
                        // later code that reads this flow sees only the group picked here.
                        List<EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean> groupOne = new ArrayList<>();
                        groupOne.add(groupsBean);
                        flowBean.setGroups(groupOne);
                        // A timer armed above may have fired already, so the load is checked again
                        // before the subclass starts loading sources.
                        if (finished) {
                            LogEvvitra.e("EvvitraManagerBase loadAdConfig loadAdSource isFinished=" + finished);
                            cancelAllTimers();
                            return;
                        }
                        //开始按分组执行资源加载
                        onGroupReady(placementBean, groupsBean);
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 子类实现：分组配置加载完成后的逻辑
     */
    public abstract void onGroupReady(EvvitraServiceConfig.DataBean.AdBean.PlacementBean placement, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean group);

    /**
     * 子类实现：加载失败回调
     */
    public abstract void onLoadFailed(EvvitraAdError error);

    /**
     * 波胆竞价win事件
     *
     * @param price 竞价胜出成功时的售价
     */
    public void notifyWinPrice(double price, EvvitraBidderSource bidderSource) {
        try {
            //波胆竞价win事件
            //price 竞价胜出成功时的售价
            if (null != loadSourceManager) {
                // Forwards the winning price to the source manager; before a manager is set, or
                // after destroy, the call is dropped without any log.
                loadSourceManager.reportWinPrice(price, bidderSource);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 波胆竞价loss事件
     *
     * @param price 竞价广告对象的价格
     * @param other 平台中最高分的DSP价格，不一定是竞胜者DPS的价格
     */
    public void notifyLossReason(double price, EvvitraBidderSource other, EvvitraLossReason reason) {
        try {
            //波胆竞价loss事件
            //price 竞价广告对象的价格
            //other 平台中最高分的DSP价格，不一定是竞胜者DPS的价格
            if (null != loadSourceManager) {
                // Unlike notifyWinPrice, a missing source manager is logged here before the event
                // is dropped.
                loadSourceManager.reportLossReason(price, other, reason);
            } else {
                LogEvvitra.e("EvvitraManagerBase notifyWinPriceFailure ad is not ready");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

}
