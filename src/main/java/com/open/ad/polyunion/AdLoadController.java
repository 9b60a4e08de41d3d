/*
 * Runs one rewarded-video ad load. attach stores the config and calls loadNext, which either
 * reuses a valid ad from the shared AdCacheManager map (state 3) or has cacheHelper request a
 * waterfall (state 1). The waterfall comes back through the four-argument onAdResult, which hands
 * it to handleVideoData or handleGroupedData; both fill currentGroup and call loadCurrentGroup,
 * which starts a loader for every candidate at once. Each candidate reports through the
 * five-argument onAdResult, which counts finishedCount, keeps the best ready cpm and caches ready
 * ads; when the whole group has reported, playCurrent or tryNextItem shows an ad, moves to the
 * next group or fails through fail2. The public fields carry this state across callbacks, so
 * config must be set by attach before anything else runs.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.DensityUtil2;
import ad.core.ThreadUtil;
import listener.AdItemListener;
import listener.AdListener2;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import event.AdEventData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController implements AdListener2, AdLoadCallback, AdCallbackSource {
    /**
     * Chooses how a returned waterfall is used: 1 for a fresh grouped load, 3 when loadNext found
     * a valid cached ad and the waterfall is weighed against it.
     */
    public int state = 1;
    /**
     * Loader of the ad that will play. startLoadItem overwrites it for each started candidate, and
     * playCurrent, tryNextItem and loadNext replace it with a cached ad's loader; failure paths
     * set it to null.
     */
    public AdLoader3 videoLoader;
    public AdListener2 adListener;
    public AdCacheHelper cacheHelper;
    public AdWaterfall.AdCandidate currentItem;
    /**
     * Cache entry taken from AdCacheManager by loadNext, or an empty one made in onAdResult; its
     * getPrice is the price of the held ad.
     */
    public AdCache slotCache;
    /**
     * Highest cpm among ready ads this round, and also the key used to pick ads out of
     * getAdsByPrice.
     */
    public float bestPrice;
    public AdWaterfall waterfall;
    public Context context;
    public AdRequestConfig config;
    public AdLoader adLoader;

    public AdInfo adInfo;

    public AdLoadController(Context context, AdListener2 adListener) {
        this.adListener = adListener;
        this.context = context;
        // Starts in the fresh-load state; cacheHelper has no initializer, so it is always created
        // here.
        setState(1);
        if (cacheHelper == null) {
            cacheHelper = new AdCacheHelper();
        }
    }

    @Override
    public void onResult(AdEventData data) {
        if (this.adListener != null) {
            this.adListener.onResult(data);
        }
        // Passes true unless the round used a direct bid; the flag goes to
        // cacheHelper.popCachedAd.
        reportResult(!directBid);
    }

    @Override
    public void onAdProgress(int price) {
        if (adListener != null) {
            adListener.onAdProgress(price);
        }
        if (cacheHelper != null) {
            // config must already be set by attach; the cache event carries the current state and
            // reportPrice.
            cacheHelper.onCacheEvent(currentItem, slotCache, config.getSlotId(), this.state, reportPrice);
        }
    }
    /**
     * Ready ads of the current round keyed by app id, filled through cacheHelper.addToCache and
     * cleared when a new waterfall arrives.
     */
    public ConcurrentHashMap<String, AdCache> slotCaches = new ConcurrentHashMap<>();
    /**
     * Candidates being loaded now; a group is done when finishedCount reaches its size.
     */
    public List<AdWaterfall.AdCandidate> currentGroup = new ArrayList<>();
    public boolean directBid = false;
    /**
     * groupIndex is the position in groups and groupCount the number of groups still left;
     * tryNextItem moves both.
     */
    public int groupIndex = 0;
    public int groupCount = 0;
    public int finishedCount = 0;
    public List<List<AdWaterfall.AdCandidate>> groups = new ArrayList<>();
    public float reportPrice = 0;
    public boolean released = false;

    @Override
    public void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info) {
        // Counters and prices are reset so results of an earlier waterfall cannot mix into this
        // round.
        try {
            this.adInfo = info;
            this.waterfall = waterfall;
            this.reportPrice = 0;
            this.finishedCount = 0;
            this.bestPrice = 0;
            directBid = false;
            this.slotCaches.clear();
            // With auto-close off, the restart below takes loadNext's fresh-request path, and
            // onAdClose and onAdFailed skip their background refill.
            config.setAutoClose(false);
            AdCacheManager.getInstance().cacheAdSlots(waterfall, config);
            // With slotId "900011" this waterfall is not loaded; the timer is cancelled and
            // loading restarts from state 1.
            if (!TextUtils.isEmpty(slotId) && slotId.equals("900011")) {
                if (this.adLoader != null) {
                    this.adLoader.cancelTimer();
                }
                setState(1);
                // Clearing destroyed lets per-candidate results be accepted again before the
                // restart.
                destroyed = false;
                loadNext();
                return;
            }
            // An empty cache object lets handleVideoData compare prices with slotCache.getPrice
            // when nothing was cached.
            if (this.slotCache == null) {
                slotCache = new AdCache();
            }
            // In any other state the waterfall is dropped without loading.
            switch (this.state) {
                case 3:
                    handleVideoData(waterfall);
                    break;
                case 1:
                    handleGroupedData(waterfall);
                    break;
            }
        } catch (Exception ex) {
            // Exceptions are only printed; the listener is not told.
            ex.printStackTrace();
        }
    }

    @Override
    public synchronized void onAdResult(AdCache.CachedAdEntry entry, float cpm, String timeMs, boolean adType, int resultCode) {
        if (destroyed) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // Results that arrive after the loader timed out, or after currentGroup was set to
                // null, only bump the counter.
                if (currentGroup != null && !adLoader.isTimedOut()) {
                    // Only resultCode 0 counts toward completion; in a group of 3, the third such
                    // result makes finishedCount 3 and triggers the check below.
                    if (resultCode == 0) {
                        finishedCount++;
                    }
                    try {
                        // 只保留更高的 cpm
                        if (entry != null && entry.getDetail().isAdReady() && bestPrice < cpm) {
                            bestPrice = cpm;
                        }
                        //处理本次请求的缓存
                        if (entry != null && entry.getDetail().isAdReady()) {
                            if (cacheHelper != null) {
                                cacheHelper.addToCache(slotCaches, slotCache, entry, config.getAppId(), cpm);
                            }
                        }
                        //判断当前组请求数据是否全部请求完成
                        if (finishedCount >= currentGroup.size()) {
                            //判断是否超时
                            if (shouldStop()) {
                                // 请求结束并超时
                                fail2("40001 Timeout or empty request data");
                                return;
                            }
                            AdCache cc = slotCaches.get(config.getAppId());
                            if (cc != null && cc.getAdsByPrice() != null && cc.getAdsByPrice().size() > 0) {
                                playCurrent();
                            } else {
                                // 竞价失败
                                tryNextItem(timeMs);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finishedCount++;
                }
            }
        });
    }

    @Override
    public void onAdError(int errCode, String errMsg, AdInfo adInfo) {
        this.adInfo = adInfo;
        if (this.adLoader != null) {
            this.adLoader.cancelTimer();
        }
        if (errCode == 40000) {
            playCurrent();
        } else {
            // 请求失败情况下，如果有缓存，直接播放缓存
            if (this.videoLoader != null && this.adListener != null && this.slotCache != null && this.slotCache.getAdsByPrice() != null && this.slotCache.getAdsByPrice().size() > 0) {
                this.adListener.onVideoCached();
                this.adListener.onAdProgress((int) (this.bestPrice * DensityUtil2.getPriceToCentsFactor(this.context)));
            } else {
                if (this.adListener != null) {
                    this.adListener.onAdFailed(errMsg);
                }
                this.videoLoader = null;
            }
        }
    }

    /**
     * Clears the chosen loader, stops the timer and reports the message; unlike onAdFailed it
     * never starts a background refill.
     */
    public void fail2(String errMsg) {
        videoLoader = null;
        if (adLoader != null) {
            adLoader.cancelTimer();
        }
        if (adListener != null) {
            adListener.onAdFailed(errMsg);
        }
    }

    /**
     * Requires a current candidate, a non-empty slotCaches and a listener; the ad played is the
     * first entry stored under bestPrice.
     */
    public final void playCurrent() {
        if (currentItem == null || slotCaches.size() == 0 || adListener == null) {
            fail2("null or AdTimeout");
            return;
        }
        AdCache cc = slotCaches.get(config.getAppId());
        if (cc == null || cc.getAdsByPrice() == null || cc.getAdsByPrice().size() <= 0) {
            fail2("null or AdTimeout");
            return;
        }
        List<AdCache.CachedAdEntry> videoBeans = cc.getAdsByPrice().get(bestPrice);
        if (videoBeans != null && videoBeans.size() > 0) {
            videoLoader = videoBeans.get(0).getDetail();
            currentItem = videoBeans.get(0).getAdInfo();
            videoLoader.setRewardListener(AdLoadController.this);
            // Candidates with group index 2 also set reportPrice to their own price.
            if (videoBeans.get(0).getAdInfo().getGroupIndex() == 2) {
                reportPrice = currentItem.getPrice();
            }
        }
        // When the round produced a single adMode 1 ad and a later group exists, that group's
        // first candidate is compared with it. For a held ad at 1.0 and a next candidate at 1.5,
        // finishedCount is set to the next group's size so tryNextItem passes its completion check
        // and loads that group instead of playing.
        if (cc.getAdsByPrice().size() == 1) {
            List<AdCache.CachedAdEntry> videoBeans2 = cc.getAdsByPrice().get(bestPrice);
            if (videoBeans2 != null && videoBeans2.size() == 1) {
                // 下一组存在时，取下一组第一个广告源对比价格
                if (groups != null && videoBeans2.get(0).getAdInfo().getAdMode() == 1 && groupCount > 0 && groupIndex < groups.size() - 1) {
                    currentGroup = groups.get(groupIndex + 1);
                    if (currentGroup != null && currentGroup.size() > 0) {
                        if (videoBeans2.get(0).getAdInfo().getPrice() < currentGroup.get(0).getPrice()) {
                            finishedCount = currentGroup.size();
                            tryNextItem("onError: Bidding failure");
                            return;
                        }
                    }
                }
            }
        }

        // The timer is stopped before the listener learns an ad is ready.
        if (adLoader != null) {
            adLoader.cancelTimer();
        }
        adListener.onVideoCached();
        // Progress is the price times the yuan-to-cents price factor, truncated; 2.5 with a factor
        // of 100 reports 250.
        onAdProgress((int) (bestPrice * DensityUtil2.getPriceToCentsFactor(context)));
    }

    /**
     * Used in state 3, when a cached ad is held. Bid level 2, or a first candidate whose token and
     * bid response are both "0", loads the waterfall's list directly; otherwise, if a loader is
     * held, the cached ad is shown; if none of these apply, nothing happens.
     */
    public final void handleVideoData(AdWaterfall adWaterfall) {
        if (currentGroup == null) {
            currentGroup = new ArrayList<>();
        }
        currentGroup.clear();
        if (adWaterfall.getBidLevel() == 2 && adWaterfall.getAdList() != null && adWaterfall.getAdList().size() > 0) {
            directBid = true;
            currentItem = adWaterfall.getAdList().get(0);
            // ecpm takes the higher of the cached price and the candidate's own price: a cached
            // 3.0 against a candidate at 2.0 gives 3.0.
            currentItem.setEcpm((slotCache.getPrice() > currentItem.getPrice()) ? slotCache.getPrice() : currentItem.getPrice());
            currentGroup.addAll(adWaterfall.getAdList());
            loadCurrentGroup();
        } else if (adWaterfall.getAdList() != null && adWaterfall.getAdList().size() > 0 && adWaterfall.getAdList().get(0) != null && adWaterfall.getAdList().get(0).getToken().equals("0") && adWaterfall.getAdList().get(0).getBidResponse().equals("0")) {
            directBid = true;
            currentItem = adWaterfall.getAdList().get(0);
            reportPrice = currentItem.getPrice();
            // 全局缓存更新判断 当前缓存对象是否高于全局缓存
            currentItem.setEcpm((slotCache.getPrice() > currentItem.getPrice()) ? slotCache.getPrice() : currentItem.getPrice());
            currentGroup.addAll(adWaterfall.getAdList());
            loadCurrentGroup();
        } else if (videoLoader != null && adListener != null && cacheHelper != null) {
            // A null group makes any late per-candidate result only bump the counter.
            currentGroup = null;
            // 如果有缓存，直接播放缓存
            if (adLoader != null) {
                adLoader.cancelTimer();
            }
            adListener.onVideoCached();
            onAdProgress((int) (bestPrice * DensityUtil2.getPriceToCentsFactor(context)));
        }
    }

    /**
     * Must run before any load, since most methods read config. adResults is cleared here and
     * shared with every loader started later and with the timeout check.
     */
    public void attach(AdView ad, @NonNull AdRequestConfig adRequestConfig) {
        this.config = adRequestConfig;
        if (this.adResults == null) {
            this.adResults = new ArrayList<>();
        }
        this.adResults.clear();
        loadNext();
    }

    /**
     * Used in state 1. Only the first element of getGroupedAds is used: it is the list of groups,
     * and groupCount is its size. Bid-level-2 ads are added to the first group and loaded with it.
     */
    public final void handleGroupedData(AdWaterfall adWaterfall) {
        // 判断是否分组
        if (adWaterfall.getGroupedAds() != null && adWaterfall.getGroupedAds().size() > 0) {
            this.groups = adWaterfall.getGroupedAds().get(0);

            this.groupCount = adWaterfall.getGroupedAds().get(0).size();
            this.groupIndex = 0;
            // If the last group starts with an adMode 1 candidate, its price becomes reportPrice.
            if (this.groups.get(this.groups.size() - 1).get(0).getAdMode() == 1) {
                this.reportPrice = this.groups.get(this.groups.size() - 1).get(0).getPrice();
            }
            this.currentGroup = this.groups.get(groupIndex);
            if (adWaterfall.getBidLevel() == 2 && adWaterfall.getAdList() != null && adWaterfall.getAdList().size() > 0) {
                this.currentGroup.addAll(adWaterfall.getAdList());
            }
            loadCurrentGroup();
        } else {
            if (adWaterfall.getBidLevel() == 2 && adWaterfall.getAdList() != null && adWaterfall.getAdList().size() > 0) {
                this.currentGroup.addAll(adWaterfall.getAdList());
                loadCurrentGroup();
                return;
            }
            // onAdResult turned auto-close off, so this only clears the loader and tells the
            // listener.
            onAdFailed("返回数据为空");
        }
    }

    @Override
    public void onAdClick(String s) {
        if (this.adListener != null) {
            this.adListener.onAdClick(s);
        }
    }

    @Override
    public void onAdClose() {
        if (this.adListener != null) {
            this.adListener.onAdClose();
        }
        // After a close with auto-close on, a new RewardVideoCache in mode 4 loads ads with no
        // listener.
        if (config.isAutoClose() && context != null) {
            // 关闭后请求一次广告进行缓存
            if (config.getTimeoutMillis() < 10000L) {
                config.setTimeoutMillis(10000L);
            }
            RewardVideoCache cache = new RewardVideoCache(context);
            cache.setMode(4);
            cache.loadAds(config, null);
        }
    }

    @Override
    public void onAdFailed(String s) {
        this.videoLoader = null;
        if (this.adListener != null) {
            this.adListener.onAdFailed(s);
        }
        if (config.isAutoClose() && context != null) {
            // 失败后请求一次新的广告
            if (config.getTimeoutMillis() < 10000L) {
                config.setTimeoutMillis(10000L);
            }
            RewardVideoCache cache = new RewardVideoCache(context);
            cache.setMode(4);
            cache.loadAds(config, null);
        }
    }

    @Override
    public void onAdReward() {
        if (this.adListener != null) {
            this.adListener.onAdReward();
        }
    }

    @Override
    public void onVideoCached() {
        if (this.adListener != null) {
            this.adListener.onVideoCached();
        }
    }

    @Override
    public void onVideoComplete() {
        if (this.adListener != null) {
            this.adListener.onVideoComplete();
        }
    }

    /**
     * Results of the loaders, passed to each AdLoader3 and to cacheHelper.reportTimeout.
     */
    public List<AdResult> adResults = new ArrayList<>();

    /**
     * Candidates whose SDK is not initialized are initialized first. An init failure is reported
     * as a null entry with resultCode 0, so it still counts toward finishedCount, and its message
     * becomes the error text if the group fails.
     */
    public final void loadItem(AdWaterfall.AdCandidate adItem) {
        if (adItem.getSource().isInitialized()) {
            startLoadItem(adItem);
        } else {
            SdkInitializer.getInstance().initSdk(context, adItem, new AdItemListener() {
                @Override
                public void onSuccess(AdWaterfall.AdCandidate item) {
                    startLoadItem(item);
                }

                @Override
                public void fail(int i, String message) {
                    AdLoadController.this.onAdResult(null, 0f, message, false, 0);
                }
            });
        }
    }

    /**
     * With no app id, an empty global cache map or auto-close off, a fresh request is made in
     * state 1. Otherwise expired entries are dropped and the first ad stored under the cache's own
     * price is tried: if there is none, a state 1 request is made; if it fails isValidVideo, it is
     * removed and loadNext runs again; if it is valid, the request runs in state 3.
     */
    public void loadNext() {
        try {
            if (adLoader == null) {
                adLoader = new AdLoader();
            }
            String appId = config.getAppId();
            if (TextUtils.isEmpty(appId) || AdCacheManager.getInstance().cacheMap == null || AdCacheManager.getInstance().cacheMap.size() == 0 || !config.isAutoClose()) {
                if (cacheHelper != null) {
                    cacheHelper.requestAd(context, adLoader, config, appId, 1, this);
                }
                return;
            }
            AdCache memoryCache = AdCacheManager.getInstance().cacheMap.get(config.getAppId());
            if (memoryCache == null) {
                // No cache for this app id: the request below runs in state 1.
                state = 1;
            } else {
                AdCache.CachedAdEntry ad = null;
                if (memoryCache.getAdsByPrice() != null) {
                    // 先清除，再判断是否有缓存
                    if (cacheHelper != null) {
                        cacheHelper.clearExpired(memoryCache);
                    }
                    if (memoryCache.getAdsByPrice() != null && memoryCache.getAdsByPrice().size() > 0) {
                        List<AdCache.CachedAdEntry> ads = memoryCache.getAdsByPrice().get(memoryCache.getPrice());
                        if (ads != null && ads.size() > 0) {
                            ad = ads.get(0);
                        }
                    }
                }
                if (ad == null) {
                    if (cacheHelper != null) {
                        cacheHelper.requestAd(context, adLoader, config, appId, 1, this);
                    }
                    return;
                }
                slotCache = memoryCache;
                bestPrice = memoryCache.getPrice();
                videoLoader = ad.getDetail();
                videoLoader.setRewardListener(this);
                // 验证缓存视频是否有效
                if (!isValidVideo()) {
                    AdReporter.getInstance().reportPlaceholder(ad.getAdInfo(), 1, System.currentTimeMillis());
                    // 丢弃此广告，并重新加载
                    reportResult(true);
                    destroyed = false;
                    loadNext();
                    return;
                }
                state = 3;
            }
            if (cacheHelper != null) {
                cacheHelper.requestAd(context, adLoader, config, appId, state, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportResult(boolean b) {
        if (cacheHelper != null) {
            cacheHelper.popCachedAd(slotCache, config.getAppId(), b);
        }
    }

    /**
     * When true, per-candidate results are dropped at the entry of onAdResult.
     */
    public boolean destroyed = false;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Each call replaces videoLoader, so while a group loads it points at the last candidate
     * started.
     */
    public void startLoadItem(AdWaterfall.AdCandidate item) {
        videoLoader = new AdLoader3(context, this, this, config, item, adResults);
        videoLoader.load2();
    }

    /**
     * timeMs is only used as the failure message. In state 3 the cached slot ad is played, or the
     * load fails. Otherwise the next group is loaded, and after the last group the cached slot ad
     * is the fallback.
     */
    public void tryNextItem(String timeMs) {
        try {
            if (this.finishedCount >= this.currentGroup.size()) {
                if (state == 3) {
                    if (slotCache != null && adListener != null && slotCache.getAdsByPrice() != null) {
                        List<AdCache.CachedAdEntry> entries = slotCache.getAdsByPrice().get(slotCache.getPrice());
                        if (entries != null && entries.size() > 0) {
                            currentItem = entries.get(0).getAdInfo();
                            if (currentItem.getGroupIndex() == 2) {
                                directBid = false;
                            }
                            if (adLoader != null) {
                                adLoader.cancelTimer();
                            }
                            videoLoader = entries.get(0).getDetail();
                            videoLoader.setRewardListener(AdLoadController.this);
                            adListener.onVideoCached();
                            onAdProgress((int) (bestPrice * DensityUtil2.getPriceToCentsFactor(context)));
                        } else {
                            fail2(timeMs);
                        }
                        return;
                    }
                }
                // Without groups there is nothing to move on to.
                if (groups == null || finishedCount < currentGroup.size()) {
                    fail2(timeMs);
                    return;
                }
                // With 3 groups at index 0 and a count of 3, this gives index 1 and count 2, so
                // group 1 loads; after the last group, the index is 3 and the count 0, so the
                // cached fallback is used.
                groupIndex++;
                groupCount--;
                if (groupCount > 0 && groupIndex < groups.size()) {
                    currentItem = null;
                    finishedCount = 0;
                    currentGroup = groups.get(groupIndex);
                    loadCurrentGroup();
                } else {
                    if (videoLoader != null && adListener != null && slotCaches != null && slotCache != null && slotCache.getAdsByPrice() != null && slotCache.getAdsByPrice().size() > 0) {
                        List<AdCache.CachedAdEntry> list2 = slotCache.getAdsByPrice().get(slotCache.getPrice());
                        if (list2 != null && list2.size() > 0) {
                            if (adLoader != null) {
                                adLoader.cancelTimer();
                            }
                            videoLoader = list2.get(0).getDetail();
                            videoLoader.setRewardListener(AdLoadController.this);
                            // currentItem is taken from the loader rather than from the cache
                            // entry.
                            currentItem = videoLoader.getSlot();
                            adListener.onVideoCached();
                            onAdProgress((int) (bestPrice * DensityUtil2.getPriceToCentsFactor(context)));
                        } else {
                            fail2(timeMs);
                        }
                    } else {
                        fail2(timeMs);
                    }
                }
            } else {
                fail2(timeMs);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delegates the timeout decision to cacheHelper with the loader, current candidate and
     * results; with no helper it never stops.
     */
    public final boolean shouldStop() {
        if (this.cacheHelper != null) {
            return cacheHelper.reportTimeout(this.adLoader, this.currentItem, this.adResults);
        }
        return false;
    }

    /**
     * Fails with 40001 when the group is null or empty or has already timed out. Otherwise every
     * candidate is started without waiting, so results come back in any order and are matched only
     * by count; currentItem ends as the last candidate.
     */
    public final void loadCurrentGroup() {
        try {
            if (currentGroup == null || currentGroup.size() == 0 || shouldStop()) {
                fail2("40001 Timeout or empty request data");
                return;
            }

            currentItem = currentGroup.get(finishedCount);
            for (int i = 0; i < currentGroup.size(); i++) {
                currentItem = currentGroup.get(i);
                loadItem(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when the configured ad style equals that constant and the held loader reports its
     * ad ready; any throwable gives false.
     */
    public boolean isValidVideo() {
        boolean valid = false;
        try {
            int style = this.config.getAdStyle();
            if (style != 20151021) {
                return false;
            }
            if (videoLoader != null && videoLoader.isAdReady()) {
                valid = true;
            }
        } catch (Throwable e) {
        }
        return valid;
    }
}
