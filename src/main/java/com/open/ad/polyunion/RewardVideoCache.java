/*
 * Preloads ads into AdCacheManager's shared cache for one slot. loadAds asks AdLoader for a
 * waterfall and passes along the slot's cached price and count. The waterfall arrives in the
 * four-argument onAdResult, and loadNext and requestAll then walk its batches one group at a time,
 * initialising each candidate's source if needed and loading it with an AdLoader3. Per-candidate
 * results return through the five-argument onAdResult, which counts down pending and either stores
 * the ad in cacheAd or moves on. advance narrows the remaining batches to pricier candidates, and
 * finish ends the run once.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import event.AdEventData;
import listener.AdItemListener;
import listener.AdListener2;
import report.AdErrorReporter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoCache implements AdLoadCallback, AdCallbackSource, AdListener2 {
    public Context context;
    public AdRequestConfig config;
    /**
     * Iterates the groups of batches.get(0). While it is null, per-candidate results only count
     * down pending.
     */
    public Iterator<List<AdWaterfall.AdCandidate>> cacheIterator;
    /**
     * Batches of groups of candidates; batch 0 is the one being walked and is removed once
     * exhausted.
     */
    public List<List<List<AdWaterfall.AdCandidate>>> batches;
    /**
     * Results still outstanding for the current group.
     */
    public int pending = 0;
    public AdCache cacheEntry;

    public List<AdResult> errors = new ArrayList<>();
    public AdLoader3 task;
    /**
     * cacheAd stores entries only when mode is neither 1 nor 3. Mode 4 with a disabled slot
     * discards the waterfall.
     */
    public int mode = 2;
    public boolean cacheFull;
    public AdInfo adInfo;
    public AdLoader loader;
    /**
     * Ads stored during the current waterfall, reset in onAdResult.
     */
    public int cacheCount;

    public RewardVideoCache(Context context) {
        if (context != null) {
            // Prefers AdReporter's cached context, else the application context. A null context
            // leaves context null, so requestAll and startItemRequest issue nothing.
            this.context = AdReporter.getCachedContext() != null ? AdReporter.getCachedContext() : context.getApplicationContext();
        } else {
            return;
        }
        cacheFull = false;
    }

    @Override
    public void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info) {
        try {

            this.adInfo = info;
            pending = 0;
            cacheCount = 0;
            // 更新缓存配置
            AdCacheManager.getInstance().cacheAdSlots(waterfall, config);
            // Fresh cache for this slot, registered by cacheAd only if the manager has none yet.
            cacheEntry = new AdCache();
            cacheEntry.setSlotId(config.getAppId());
            batches = waterfall.getGroupedAds();
            // Clearing batches here means no group is ever requested for this waterfall.
            if (!AdFetcher.isSlotEnabled(waterfall.getSlotId()) && mode == 4) {
                batches.clear();
                info.addNote("无法缓存广告");
            }
            if (batches != null && batches.size() > 0) {
                cacheIterator = batches.get(0).iterator();
                loadNext();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable ends the run.
            finish();
        }
    }

    public final void loadNext() {
        try {
            if (batches == null || batches.isEmpty()) {
                finish();
                return;
            }
            if (cacheIterator == null) {
                cacheIterator = batches.get(0).iterator();
            }
            // Requests every candidate of the next group together. An exhausted batch is dropped
            // and the next one started recursively, so batches [[g1],[g2]] load g1, then g2, then
            // finish.
            if (cacheIterator.hasNext()) {
                List<AdWaterfall.AdCandidate> group = cacheIterator.next();
                requestAll(group);
            } else {
                if (batches.size() > 0) {
                    batches.remove(0);
                    if (batches.size() > 0) {
                        cacheIterator = batches.get(0).iterator();
                        loadNext();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 未初始化的广告源先初始化再请求
    public final void prepareItem(AdWaterfall.AdCandidate item) {
        // On a failed init, the candidate is reported as a null-entry result carrying the error
        // code, which still counts down pending.
        if (item.getSource().isInitialized()) {
            startItemRequest(item);
        } else {
            SdkInitializer.getInstance().initSdk(context, item, new AdItemListener() {
                @Override
                public void onSuccess(AdWaterfall.AdCandidate current) {
                    startItemRequest(current);
                }

                @Override
                public void fail(int code, String msg) {
                    RewardVideoCache.this.onAdResult(null, 0f, msg, false, code);
                }
            });
        }
    }

    public final void requestAll(List<AdWaterfall.AdCandidate> candidates) {
        // A null or empty group, or a missing context, ends the run.
        if (candidates == null || candidates.size() == 0 || context == null) {
            finish();
            return;
        }
        // pending must hold the group size before any request starts, since each onAdResult
        // decrements it.
        pending = candidates.size();
        AdLog.info("RewardVideoCacheAd requestAllAd: size " + candidates.size());
        for (int i = 0; i < candidates.size(); i++) {
            AdWaterfall.AdCandidate itemNode = candidates.get(i);
            prepareItem(itemNode);
        }
    }

    @Override
    public void onAdResult(AdCache.CachedAdEntry entry, float price, String message, boolean flag, int code) {
        if (cacheIterator == null) {
            pending--;
            return;
        }
        pending--;
        // A null entry is a failed candidate. Only the group's last outstanding result moves on:
        // to finish when cacheFull is set and the batch has no more groups, otherwise to the next
        // group.
        if (entry == null) {
            if (pending <= 0) {
                if (cacheCount == 0) {
                    loadNext();
                } else if (cacheFull && !cacheIterator.hasNext()) {
                    finish();
                } else {
                    loadNext();
                }
            }
        } else {
            cacheAd(entry, price);
        }
    }

    public final void cacheAd(AdCache.CachedAdEntry entry, float price) {
        try {
            // An entry that is not ready is handed straight to advance.
            if (entry == null || !entry.getDetail().isAdReady()) {
                advance();
                return;
            }
            if (AdCacheManager.getInstance().cacheMap != null &&
                    mode != 1 && mode != 3) {
                // The slot cache is keyed by config.getAppId(); the first stored ad registers
                // cacheEntry as that cache.
                AdCache campsiteCache = AdCacheManager.getInstance().cacheMap.get(config.getAppId());
                if (campsiteCache == null) {
                    campsiteCache = cacheEntry;
                    AdCacheManager.getInstance().cacheMap.put(config.getAppId(), campsiteCache);
                }
                // Raises the top price, e.g. a cache at 3.0 receiving an ad at 4.5 moves to 4.5.
                if (campsiteCache.getPrice() < price) {
                    campsiteCache.setPrice(price);
                }
                if (campsiteCache.getAdsByPrice() == null) {
                    campsiteCache.setAdsByPrice(new ConcurrentHashMap<Float, List<AdCache.CachedAdEntry>>());
                }
                // Appends to the bucket for this exact price, creating it on first use.
                List<AdCache.CachedAdEntry> cachePool = campsiteCache.getAdsByPrice().get(price);
                if (cachePool != null) {
                    cachePool.add(entry);
                } else {
                    cachePool = new ArrayList<>();
                    cachePool.add(entry);
                    campsiteCache.getAdsByPrice().put(price, cachePool);
                }
                cacheCount++;
                AdLog.info("RewardVideoCacheAd cacheSize: " + cacheCount);
                advance();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdProgress(int price) {

    }

    @Override
    public void onResult(AdEventData data) {

    }

    public void startItemRequest(AdWaterfall.AdCandidate item) {
        if (context == null) return;
        // Only the latest AdLoader3 is kept in task. This object serves as both its callback and
        // listener, and errors is shared with it.
        if (task != null) {
            task = null;
        }
        // 标记为加载中
        item.setLoading(true);
        task = new AdLoader3(context, this, this, config, item, errors);
        task.load2();
    }

    public boolean finished = false;


    public void loadAds(AdRequestConfig config, AdErrorReporter exListener) {
        this.config = config;
        if (errors == null)
            errors = new ArrayList<AdResult>();
        // Clears errors before each load. The loader is created once and reused, and mode is
        // passed where AdCacheHelper.requestAd passes a cached count.
        errors.clear();
        if (loader == null) {
            loader = new AdLoader();
        }
        String slotId = config.getAppId();
        float minPrice = AdCacheManager.getInstance().getPriceFor(slotId);
        JSONObject cacheSize = AdCacheManager.getInstance().getCacheCount(slotId);
        //加载广告
        loader.loadAdWithType(context, config, mode, minPrice, cacheSize, this);
    }

    @Override
    public void onAdError(int code, String msg, AdInfo adInfo) {
        this.adInfo = adInfo;
        // Any code other than 40000 ends the run; 40000 leaves it open.
        if (code != 40000)
            finish();
    }

    public void finish() {
        // The finished flag is never reset in this class, so only the first call cancels the
        // loader's timer.
        if (finished) return;
        finished = true;
        if (loader != null) {
            loader.cancelTimer();
        }
    }

    /**
     * Replaces batches with a single batch whose groups each hold one candidate priced above the
     * slot cache's top price. With the cache at 3.0, a batch whose first candidate is 2.0 is
     * skipped whole, and [[5.0, 2.5]] yields one group [5.0]. With no slot cache, nothing passes.
     */
    public void flattenBatches(List<List<List<AdWaterfall.AdCandidate>>> batches) {
        List<List<AdWaterfall.AdCandidate>> group = new ArrayList<>();
        AdCache campsiteCache = AdCacheManager.getInstance().cacheMap.get(config.getAppId());
        for (int i = 0; i < batches.size(); i++) {
            if (batches.get(i) != null && batches.get(i).size() > 0 && batches.get(i).get(0) != null && batches.get(i).get(0).size() > 0 && batches.get(i).get(0).get(0) != null) {
                if (campsiteCache != null && campsiteCache.getPrice() >= batches.get(i).get(0).get(0).getPrice()) {
                    continue;
                }
            }
            for (int j = 0; j < batches.get(i).size(); j++) {
                for (int k = 0; k < batches.get(i).get(j).size(); k++) {
                    if (campsiteCache != null && campsiteCache.getPrice() < batches.get(i).get(j).get(k).getPrice()) {
                        List<AdWaterfall.AdCandidate> group2 = new ArrayList<AdWaterfall.AdCandidate>();
                        group2.add(batches.get(i).get(j).get(k));
                        group.add(group2);
                    }
                }
            }
        }

        batches.clear();
        batches.add(group);
    }

    public void advance() {
        //缓存迭代器迭代
        try {
            // Acts only after the group's last result. With cacheFull false, it drops the finished
            // batch, flattens the rest and restarts iteration. cacheFull is then set, so the next
            // exhausted group ends the run.
            if (pending <= 0) {
                if (cacheFull) {
                    finish();
                } else {
                    if (batches != null && batches.size() > 0) {
                        batches.remove(0);
                        if (batches.size() > 0) {
                            flattenBatches(batches);
                            AdLog.error("InterstialCacheAd 迭代器回归起点:----- " + batches.get(0).size());
                            // An empty flattened batch means no candidate outbids the cache, so
                            // the run ends.
                            if (batches.get(0).size() > 0) {
                                cacheIterator = batches.get(0).iterator();
                                loadNext();
                            } else {
                                finish();
                            }

                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
                cacheFull = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These listener callbacks have empty bodies.
     */
    @Override
    public void onAdReward() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdFailed(String s) {

    }

    /**
     * mode is read by loadAds, onAdResult and cacheAd, so a change applies to their later calls.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
