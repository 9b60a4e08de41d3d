/*
 * Keeps per-slot caches of loaded ads. Each AdCache maps a bid price to a list of CachedAdEntry,
 * and getPrice tracks the highest price present. addToCache files an entry under its price in the
 * shared slot map. clearExpired walks the prices from highest down and drops entries older than
 * their ttl. popCachedAd removes the first entry at the top price and then rescans the slot's
 * remaining prices. requestAd and reportTimeout are thin bridges to AdLoader: one feeds it the
 * slot's cached price and counts, the other records a timeout error.
 */
package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.FloatDescComparator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheHelper {
    /**
     * Reads the slot's current top cached price and cache count from the AdCacheManager singleton
     * and hands them, with cachedCount, to the loader; results arrive only through callback.
     */
    public void requestAd(Context context, AdLoader loaderTask, AdRequestConfig config, String slotId, int cachedCount, AdLoadCallback callback) {

        float minPrice = AdCacheManager.getInstance().getPriceFor(slotId);
        JSONObject cacheSize = AdCacheManager.getInstance().getCacheCount(slotId);
        //加载广告
        loaderTask.loadAdWithType(context, config, cachedCount, minPrice, cacheSize, callback);
    }

    /**
     * 清理过期缓存广告
     */
    public void clearExpired(AdCache cache) {
        try {
            if (cache.getAdsByPrice() != null) {
                // Prices are visited highest first, so the first surviving key sets the top price.
                // For example, with keys 5.0 and 3.0, if every 5.0 entry has expired the price is
                // reset to 0 and 3.0 then raises it again.
                Set<Float> sortedPrices = new TreeSet<>(new FloatDescComparator());
                // The keys are copied into their own set, so removing a bucket from getAdsByPrice
                // inside the loop does not disturb iteration.
                sortedPrices.addAll(cache.getAdsByPrice().keySet());
                for (Float price : sortedPrices) {
                    if (cache.getPrice() < price) {
                        cache.setPrice(price);
                    }
                    List<AdCache.CachedAdEntry> entries = cache.getAdsByPrice().get(price);
                    if (entries != null) {
                        Iterator<AdCache.CachedAdEntry> entryIterator = entries.iterator();
                        while (entryIterator.hasNext()) {
                            AdCache.CachedAdEntry entry = entryIterator.next();

                            AdWaterfall.AdCandidate info = entry.getAdInfo();
                            long nowTime = System.currentTimeMillis();
                            // An entry expires once more than ttl seconds have passed since
                            // getLoadedAt. For example, ttl 30 loaded at t expires when now
                            // exceeds t + 30000 ms.
                            if (nowTime - info.getLoadedAt() > info.getTtl() * 1000L) {
                                AdReporter.getInstance().reportPlaceholder(info, 0, nowTime);
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException on the list being walked.
                                entryIterator.remove();
                            }
                        }
                        // An emptied or missing bucket is dropped. If it held the top price, the
                        // price falls to 0 so a lower key later in the loop can raise it.
                        if (entries.size() == 0) {
                            cache.getAdsByPrice().remove(price);
                            if (cache.getPrice().equals(price)) {
                                cache.setPrice(0F);
                            }
                        }
                    } else {
                        cache.getAdsByPrice().remove(price);
                        if (cache.getPrice().equals(price)) {
                            cache.setPrice(0F);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the cache may be left only partly cleaned.
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void onCacheEvent(AdWaterfall.AdCandidate info, AdCache cache, String slotId, int eventType, float minPrice) {
    }

    /**
     * 任务超时时记录超时错误
     */
    public boolean reportTimeout(AdLoader task, AdWaterfall.AdCandidate cachedAd, List<AdResult> errors) {
        // Returns true whenever the task reports a timeout, even when no error is recorded because
        // cachedAd or errors is null. A null task gives false.
        if (task != null && task.isTimedOut()) {
            if (cachedAd != null) {
                AdResult err = new AdResult(cachedAd.getOwnerAppId(), cachedAd.getOwnerSlotId(), "合并接口调用超时", "acmeKit", cachedAd.getSourceType(), cachedAd.getStrategySort(), cachedAd.getPrice());
                if (errors != null) {
                    errors.add(err);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 移除当前最高价的首个缓存广告并重新计算最高价格
     */
    public void popCachedAd(AdCache cache, String slotId, boolean closed) {
        try {
            // Only acts when closed is true; a null cache or null price map makes this a no-op.
            if (closed && cache != null && cache.getAdsByPrice() != null) {

                // Entries are appended on caching, so index 0 in the top-price bucket is the
                // earliest one added at that price.
                List<AdCache.CachedAdEntry> entries = cache.getAdsByPrice().get(cache.getPrice());
                if (entries != null && entries.size() > 0) {
                    entries.remove(0);
                    if (entries.size() == 0) {
                        cache.getAdsByPrice().remove(cache.getPrice());
                    }
                }
                // The top price is recomputed on the manager's cache for slotId by resetting to 0
                // and taking the largest remaining key. Keys {2.0, 4.5} give 4.5, and no keys give
                // 0.
                AdCache cacheAd = AdCacheManager.getInstance().cacheMap.get(slotId);
                if (cacheAd != null) {
                    //重置为剩余最高价格
                    cacheAd.setPrice(0F);
                    if (cacheAd.getAdsByPrice() != null) {
                        for (Float myPrice : cacheAd.getAdsByPrice().keySet()) {
                            if (myPrice > cacheAd.getPrice()) {
                                cacheAd.setPrice(myPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存广告实体
     */
    public void addToCache(ConcurrentHashMap<String, AdCache> cacheMap, AdCache cache, AdCache.CachedAdEntry entry, String slotId, float currentPrice) {
        // Reuses the slot's existing cache when present; otherwise the new AdCache copies only
        // price and slot id from cache, not its entries.
        AdCache rootCache = cacheMap.get(slotId);
        if (rootCache == null) {
            rootCache = new AdCache();
            rootCache.setPrice(cache.getPrice());
            rootCache.setSlotId(cache.getSlotId());
        }

        if (rootCache.getAdsByPrice() == null) {
            ConcurrentHashMap<Float, List<AdCache.CachedAdEntry>> priceMap = new ConcurrentHashMap<>();
            rootCache.setAdsByPrice(priceMap);
        }
        // Entries are grouped by exact float price, and an entry at an existing price is appended
        // after the older ones.
        List<AdCache.CachedAdEntry> entries = rootCache.getAdsByPrice().get(currentPrice);
        if (entries != null) {
            entries.add(entry);
        } else {
            entries = new ArrayList<>();
            entries.add(entry);
            rootCache.getAdsByPrice().put(currentPrice, entries);
        }
        // The root is written back, which registers a newly created cache. Its top price is left
        // as is here; clearExpired and popCachedAd recompute it.
        cacheMap.put(slotId, rootCache);
    }
}
