/*
 * Keeps a process-wide map from slot id to ad cache and a map from request keyword to slot id, and
 * reads prices and cached-ad counts from those caches. getInstance lazily creates the single
 * instance with double-checked locking over the volatile field. cacheAdSlots fills requestKeys,
 * while getPriceFor and getCacheCount read cacheMap. The instance methods are synchronized on the
 * manager, and both readers swallow any Throwable and fall back to an empty result.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.dsp.AdFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCacheManager {
    public static volatile AdCacheManager instance;
    /**
     * Slot id to its ad cache, whose ads are grouped by price.
     */
    public ConcurrentHashMap<String, AdCache> cacheMap = new ConcurrentHashMap<>();
    /**
     * Keyword to slot id, written by cacheAdSlots.
     */
    public ConcurrentHashMap<String, String> requestKeys = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Expired entries are cleared via AdCacheHelper before the price is read. Returns 0.0f when
     * the map is empty, the slot id is empty, the slot has no cache or no price map, or anything
     * throws.
     */
    public synchronized float getPriceFor(String slotId) {
        new JSONArray();
        try {
            if (this.cacheMap != null && !this.cacheMap.isEmpty() && !TextUtils.isEmpty(slotId)) {
                AdCache cache = this.cacheMap.get(slotId);
                AdCacheHelper adCacheHelper = new AdCacheHelper();
                adCacheHelper.clearExpired(cache);
                if (cache != null && cache.getAdsByPrice() != null) {
                    return cache.getPrice();
                }
            }
        } catch (Throwable e) {
        }
        return 0.0f;
    }

    /**
     * Maps every keyword of the waterfall to its slot id, overwriting a keyword already present.
     * The auto-close flag gets the same value once per keyword, so a waterfall with no keywords
     * leaves the config untouched.
     */
    public synchronized void cacheAdSlots(AdWaterfall data, AdRequestConfig config) {
        for (int i = 0; i < data.getKeywords().size(); i++) {
            this.requestKeys.put(data.getKeywords().get(i), data.getSlotId());
            config.setAutoClose(AdFetcher.isSlotEnabled(data.getSlotId()));
        }
    }

    /**
     * Sums queue sizes across all price tiers: tiers holding 2 and 3 ads give cacheNum 5, and an
     * empty tier adds nothing. Unlike getPriceFor it does not clear expired entries first. An
     * unknown slot or empty id returns an object with no cacheNum key.
     */
    public synchronized JSONObject getCacheCount(String slotId) {
        JSONObject jSONObj = new JSONObject();
        try {
            if (this.cacheMap != null && !this.cacheMap.isEmpty() && !TextUtils.isEmpty(slotId)) {
                AdCache cache = this.cacheMap.get(slotId);
                if (cache != null && cache.getAdsByPrice() != null) {
                    int num = 0;
                    Iterator<Float> it = cache.getAdsByPrice().keySet().iterator();
                    while (it.hasNext()) {
                        float price = it.next().floatValue();
                        List<AdCache.CachedAdEntry> queue = cache.getAdsByPrice().get(Float.valueOf(price));
                        if (queue != null && queue.size() > 0) {
                            num += queue.size();
                        }
                    }
                    jSONObj.put("cacheNum", num);
                }
            }
        } catch (Throwable e) {
        }
        return jSONObj;
    }
}
