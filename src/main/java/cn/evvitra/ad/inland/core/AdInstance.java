package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.DensityUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.date.EvvitraDateUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One ad request of a placement group. The group's sources are split by bid type into a parallel
 * bidding batch (bidSource), a waterfall (waterfallSource) and last-resort sources (lastSource).
 * Every batch reports to onAdLoadResult; once all have reported, or the group's timer says so
 * (applyTimeout), the best fill (also against ads cached earlier) becomes this instance's ad and
 * the listener of the format hears the result.
 */
public class AdInstance {
    public boolean fullScreen;
    public String loadAction = "";
    public AdLoadCallback listener;
    public AdLoadCallback rewardListener;
    public AdLoadCallback nativeListener;
    public AdLoader bidSource;
    public AdLoader waterfallSource;
    public AdLoader lastSource;
    /**
     * The shown ad: the EvvitraNativeAdvert for natives, else the AdAdapterCache of the winner.
     */
    public Object adData;
    public BaseAdAdapter adapter;
    public AdRequestParams requestParams;

    public final AdSlot2 adSlot;
    public final EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean;
    public final EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean;
    public final String adSlotId;
    public final ArrayList<AdRequestParams> allSources = new ArrayList<>();

    private final WeakReference<Context> contextRef;
    private int resultCount = 0;
    private boolean delivered = false;
    private EvvitraAdError firstError;

    /** requests per "showId|day" */
    private static final Map<String, Integer> REQUEST_COUNT = new ConcurrentHashMap<>();

    public AdInstance(Context context, AdSlot2 adSlot, EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean, String adSlotId, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean) {
        this.contextRef = new WeakReference<>(context);
        this.adSlot = adSlot;
        this.placementBean = placementBean;
        this.adSlotId = adSlotId;
        this.groupsBean = groupsBean;
        try {
            countRequest();
            buildSources(context, context instanceof Activity ? (Activity) context : null);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    public AdInstance(Activity activity, AdSlot2 adSlot, EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean, String adSlotId, EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean) {
        this((Context) activity, adSlot, placementBean, adSlotId, groupsBean);
    }

    private void buildSources(Context context, Activity activity) {
        if (groupsBean == null || groupsBean.getSourcesList() == null || adSlot == null) return;
        Context appContext = context != null ? context : EvvitraSDkManager.getInstance().getApplication();
        String requestId = UUID.randomUUID().toString();
        ArrayList<AdRequestParams> bidList = new ArrayList<>();
        ArrayList<AdRequestParams> waterfallList = new ArrayList<>();
        ArrayList<AdRequestParams> lastList = new ArrayList<>();
        for (EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean source : groupsBean.getSourcesList()) {
            if (source == null) continue;
            EvvitraAdapterADConfig config = new EvvitraAdapterADConfig();
            config.setRequestId(requestId);
            config.setShowId(adSlotId);
            config.setAdType(adSlot.getAdType());
            config.setGroupId(groupsBean.getGroupId());
            config.setSourceId(source.getSourceId());
            config.setSourceName(source.getSourceName());
            config.setPlatform(source.getPlatform());
            config.setSlotId(source.getSlotId());
            int widthDp = adSlot.getWidthDp() > 0 ? adSlot.getWidthDp() : source.getWidthDp();
            int heightDp = adSlot.getHeightDp() > 0 ? adSlot.getHeightDp() : source.getHeightDp();
            config.setWidthPx(DensityUtil.dip2px(appContext, widthDp));
            config.setHeightPx(DensityUtil.dip2px(appContext, heightDp));
            AdRequestParams params = new AdRequestParams(source, config, groupsBean.getCacheNum(), groupsBean.getCacheTime());
            BaseAdAdapter sourceAdapter = EvvitraSDkManager.getInstance().createAdapter(source.getPlatform(), adSlot.getFormat(), appContext, config, null);
            if (sourceAdapter == null) {
                LogEvvitra.e("AdInstance no adapter for platform=" + source.getPlatform() + " format=" + adSlot.getFormat());
                continue;
            }
            params.setAdapter(sourceAdapter);
            allSources.add(params);
            if (source.getBidType() == 1) {
                bidList.add(params);
            } else {
                // waterfall and last-resort layers sell at their configured price
                params.setPrice(source.getPrice());
                if (source.getBidType() == 2) {
                    lastList.add(params);
                } else {
                    waterfallList.add(params);
                }
            }
        }
        long bidTime = groupsBean.getGroupTimeout() > 0 ? groupsBean.getGroupTimeout() : 5000;
        if (!bidList.isEmpty()) {
            bidSource = new TimeoutAdLoader(appContext, activity, false, bidTime, bidList, false);
        }
        if (!waterfallList.isEmpty()) {
            waterfallSource = new HybridAdLoader(appContext, activity, waterfallList, groupsBean.getParallelNum(), true);
        }
        if (!lastList.isEmpty()) {
            lastSource = new BiddingSourceLoader(appContext, activity, true, lastList, true);
        }
    }

    public Context getContext() {
        Context context = contextRef.get();
        return context != null ? context : EvvitraSDkManager.getInstance().getApplication();
    }

    public boolean isConfigEmpty() {
        return bidSource == null && waterfallSource == null && lastSource == null;
    }

    private String requestKey() {
        return adSlotId + "|" + EvvitraDateUtils.getDay(System.currentTimeMillis());
    }

    private void countRequest() {
        String key = requestKey();
        synchronized (REQUEST_COUNT) {
            Integer count = REQUEST_COUNT.get(key);
            REQUEST_COUNT.put(key, count == null ? 1 : count + 1);
        }
    }

    /**
     * True when the placement's daily request limit is used up.
     */
    public boolean isRequestLimited() {
        if (placementBean == null || placementBean.getRequestLimit() <= 0) return false;
        Integer count = REQUEST_COUNT.get(requestKey());
        return count != null && count > placementBean.getRequestLimit();
    }

    private List<AdLoader> loaders() {
        List<AdLoader> loaders = new ArrayList<>();
        if (bidSource != null) loaders.add(bidSource);
        if (waterfallSource != null) loaders.add(waterfallSource);
        if (lastSource != null) loaders.add(lastSource);
        return loaders;
    }

    private static AdAdapterCache adapterCacheOf(AdLoader loader) {
        if (loader instanceof AdSourceBatch) return ((AdSourceBatch) loader).getAdapterCache();
        if (loader instanceof HybridAdLoader) return ((HybridAdLoader) loader).getAdapterCache();
        return null;
    }

    private static void timeoutOf(AdLoader loader) {
        if (loader instanceof AdSourceBatch) ((AdSourceBatch) loader).triggerTimeout();
        if (loader instanceof HybridAdLoader) ((HybridAdLoader) loader).triggerTimeout();
    }

    /**
     * One batch's result: null for a fill, else its error.
     */
    public synchronized void onAdLoadResult(EvvitraAdError error) {
        resultCount++;
        if (error != null && firstError == null) {
            firstError = error;
        }
        LogEvvitra.e("AdInstance onAdLoadResult " + resultCount + "/" + loaders().size() + " error=" + error);
        if (resultCount >= loaders().size()) {
            deliver();
        }
    }

    /**
     * The group's timer: a speed timeout ends the request when something filled (or when it must
     * not wait); the group timeout always ends it.
     */
    public synchronized void applyTimeout(boolean isSpeedTimeOut, boolean isSpeedWait) {
        if (delivered) return;
        if (isSpeedTimeOut && !isHaveFill() && isSpeedWait) return;
        for (AdLoader loader : loaders()) {
            timeoutOf(loader);
        }
        deliver();
    }

    public synchronized boolean isHaveFill() {
        if (adapter != null) return true;
        for (AdLoader loader : loaders()) {
            if (adapterCacheOf(loader) != null) return true;
        }
        return false;
    }

    private void deliver() {
        if (delivered) return;
        delivered = true;
        AdAdapterCache best = null;
        List<AdAdapterCache> others = new ArrayList<>();
        for (AdLoader loader : loaders()) {
            AdAdapterCache cache = adapterCacheOf(loader);
            if (cache == null) continue;
            if (best == null || cache.getPrice() > best.getPrice()) {
                if (best != null) others.add(best);
                best = cache;
            } else {
                others.add(cache);
            }
        }
        for (AdAdapterCache other : others) {
            AdCacheManager.insertCache(other);
        }
        AdAdapterCache winner = AdCacheManager.takeBestAd(adSlot.getAdType(), adSlotId, best);
        if (best != null && winner != best) {
            AdCacheManager.insertCache(best);
        }
        AdLoadCallback callback = "loadRewardVideo".equals(loadAction) ? rewardListener : "loadNative".equals(loadAction) ? nativeListener : listener;
        if (winner != null && winner.getAdAdapter() != null) {
            adapter = winner.getAdAdapter();
            requestParams = winner.getAdRequestParams();
            adData = requestParams != null && requestParams.getNativeAdvert() != null ? requestParams.getNativeAdvert() : winner;
            LogEvvitra.e("AdInstance winner platform=" + BrandNameUtils.getBrandName(winner) + " price=" + winner.getPrice());
            if (callback != null) callback.onAdLoadSuccess();
        } else {
            EvvitraAdBaseError notFill = EvvitraAdBaseError.AD_IS_NOT_FILL;
            EvvitraAdError error = firstError != null ? firstError : new EvvitraAdError(notFill.getErrorCode(), notFill.getErrorMessage());
            if (callback != null) callback.onAdLoadFailure(error);
        }
    }

    /**
     * The price the winning ad sells at, 0 before a fill.
     */
    public double getWinPrice() {
        return adData instanceof AdAdapterCache ? ((AdAdapterCache) adData).getPrice() : requestParams == null ? 0 : requestParams.getFillPrice();
    }

    public void reportWinPrice(double price, EvvitraBidderSource bidderSource) {
        LogEvvitra.e("AdInstance reportWinPrice price=" + price);
        if (adData instanceof EvvitraNativeAdvert) {
            ((EvvitraNativeAdvert) adData).notifyWinPrice(price, bidderSource);
        }
    }

    public void reportLossReason(double price, EvvitraBidderSource other, EvvitraLossReason reason) {
        LogEvvitra.e("AdInstance reportLossReason price=" + price + " reason=" + reason);
        EvvitraLossBiddingReason lossReason = new EvvitraLossBiddingReason();
        lossReason.setBiddingPrice(other == null ? (int) price : (int) other.getPrice());
        lossReason.setEvvitraLossReason(reason);
        lossReason.setBrandName(other == null ? "" : other.getBrandName());
        if (adData instanceof EvvitraNativeAdvert) {
            ((EvvitraNativeAdvert) adData).notifyWinPriceFailure(price, other, lossReason);
        }
        if (adapter != null) {
            adapter.notifyFailPrice(lossReason);
        }
    }

    public void release() {
        for (AdLoader loader : loaders()) {
            if (loader instanceof AdSourceBatch) ((AdSourceBatch) loader).release();
        }
        if (adData instanceof EvvitraNativeAdvert) {
            ((EvvitraNativeAdvert) adData).destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
        adData = null;
        listener = null;
        rewardListener = null;
        nativeListener = null;
    }
}
