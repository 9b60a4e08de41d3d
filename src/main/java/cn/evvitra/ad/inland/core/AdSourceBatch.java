package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A batch of ad sources loaded for one request. Subclasses decide the order (one by one, or all at
 * once); the batch keeps which sources filled and which failed, and reports once to loadCallback.
 */
public abstract class AdSourceBatch implements AdLoader {
    public ArrayList<AdRequestParams> baseAdSourceDataList;
    public String logTag = "";
    /**
     * Set when the request's overall time is up: later fills only count as late.
     */
    public volatile boolean timeOutService = false;
    public volatile boolean isDestroy = false;
    public AdLoadCallback loadCallback;
    public String currentPlatform;

    private final WeakReference<Context> contextRef;
    private final WeakReference<Activity> activityRef;
    private volatile boolean loadAllFinished = false;
    private volatile boolean finished = false;
    private boolean callbackSent = false;
    private final List<AdRequestParams> loadedList = new CopyOnWriteArrayList<>();
    private final List<AdRequestParams> failedList = new CopyOnWriteArrayList<>();

    /**
     * @param sortByPrice orders the sources by configured price, highest first
     */
    public AdSourceBatch(Context context, Activity activity, ArrayList<AdRequestParams> baseAdSourceDataList, boolean sortByPrice) {
        this.contextRef = new WeakReference<>(context);
        this.activityRef = new WeakReference<>(activity);
        this.baseAdSourceDataList = baseAdSourceDataList == null ? new ArrayList<AdRequestParams>() : new ArrayList<>(baseAdSourceDataList);
        if (sortByPrice) {
            Collections.sort(this.baseAdSourceDataList, new Comparator<AdRequestParams>() {
                @Override
                public int compare(AdRequestParams a, AdRequestParams b) {
                    return Double.compare(priceOf(b), priceOf(a));
                }
            });
        }
    }

    private static double priceOf(AdRequestParams params) {
        return params == null || params.getAdSourceData() == null ? 0 : params.getAdSourceData().getPrice();
    }

    public Context getContext() {
        Context context = contextRef.get();
        if (context == null) {
            context = activityRef.get();
        }
        if (context == null) {
            context = EvvitraSDkManager.getInstance().getApplication();
        }
        return context;
    }

    public Activity getActivity() {
        Activity activity = activityRef.get();
        if (activity == null && contextRef.get() instanceof Activity) {
            activity = (Activity) contextRef.get();
        }
        return activity;
    }

    public void setLoadAllFinished(boolean loadAllFinished) {
        this.loadAllFinished = loadAllFinished;
    }

    public boolean getLoadAllFinished() {
        return loadAllFinished;
    }

    /**
     * Marking the batch finished reports its result.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
        if (finished) {
            finishLoad(hasSuccess());
        }
    }

    public void setCurrentPlatform(String currentPlatform) {
        this.currentPlatform = currentPlatform;
    }

    /**
     * Starts the channel SDK of a source; the callback then loads the ad.
     */
    public void initMediaAdapter(BaseAdAdapter adapter, String logPrefix, EvvitraAdapterInitConfig initConfig, AdRequestParams params, EvvitraMediaInitCallback callback) {
        LogEvvitra.e(logTag + " " + logPrefix + " initMediaAdapter platform=" + (params == null ? null : params.getPlatform()));
        EvvitraSDkManager.getInstance().initMedia(initConfig, callback);
    }

    public void onAdapterLoaded(AdRequestParams params, BaseAdAdapter adapter) {
        if (params == null) return;
        if (adapter != null) {
            params.setAdapter(adapter);
        }
        if (!loadedList.contains(params)) {
            loadedList.add(params);
        }
    }

    public void recordFailedAdapter(AdRequestParams params) {
        if (params != null && !failedList.contains(params)) {
            failedList.add(params);
        }
    }

    /**
     * Reports the batch once: success when any source filled, else the first failed source or a
     * timeout. The callback runs on the main thread.
     */
    public void finishLoad(boolean success) {
        final AdLoadCallback callback;
        synchronized (this) {
            if (callbackSent) return;
            callbackSent = true;
            callback = loadCallback;
        }
        setLoadAllFinished(true);
        cancelTimeout();
        final boolean isHaveSuccess = hasSuccess();
        final AdRequestParams failAdSource = getFailAdSource();
        LogEvvitra.e(logTag + " finishLoad success=" + success + " isHaveSuccess=" + isHaveSuccess);
        if (callback == null) return;
        EvvitraHandlerUtils.instant().post(new Runnable() {
            @Override
            public void run() {
                if (isHaveSuccess) {
                    callback.onAdLoadSuccess();
                } else if (failAdSource != null) {
                    EvvitraAdBaseError error = EvvitraAdBaseError.AD_IS_NOT_FILL;
                    callback.onAdLoadFailure(new EvvitraAdError(failAdSource.getErrorCode() != 0 ? failAdSource.getErrorCode() : error.getErrorCode(),
                            failAdSource.getErrorMessage() != null ? failAdSource.getErrorMessage() : error.getErrorMessage(),
                            String.valueOf(failAdSource.getSourceId()), failAdSource.getSourceName()));
                } else {
                    EvvitraAdBaseError error = EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT;
                    callback.onAdLoadFailure(new EvvitraAdError(error.getErrorCode(), error.getErrorMessage(), "", ""));
                }
            }
        });
    }

    /**
     * Called once every source was started: a batch without sources reports at once.
     */
    public void triggerAdapterIsLimit() {
        if (baseAdSourceDataList == null || baseAdSourceDataList.isEmpty()) {
            finishLoad(false);
        }
    }

    public void cancelTimeout() {
    }

    public void release() {
        isDestroy = true;
        cancelTimeout();
        loadCallback = null;
    }

    public void triggerTimeout() {
        timeOutService = true;
        cancelTimeout();
    }

    public boolean hasSuccess() {
        return !loadedList.isEmpty();
    }

    public AdRequestParams getFailAdSource() {
        return failedList.isEmpty() ? null : failedList.get(0);
    }

    /**
     * The best filled source of this batch, by fill price.
     */
    public AdAdapterCache getAdapterCache() {
        AdRequestParams best = null;
        for (AdRequestParams params : loadedList) {
            if (params.getAdapter() != null && (best == null || params.getFillPrice() > best.getFillPrice())) {
                best = params;
            }
        }
        return best == null ? null : new AdAdapterCache(best, best.getAdapter());
    }
}
