/*
 * Fills an interstitial ad cache. The constructor immediately asks an AdLoader for the slot's
 * waterfall, and onAdResult then walks that waterfall's groups. All candidates of a group are
 * started together through loadAdSource. Each report comes back to requestAd, which counts it in
 * loadIndex, and onCacheAd files each loaded ad into AdCacheManager.cacheByPosId under the app id,
 * bucketed by price. Once a group has fully reported, the loader moves to the next group if
 * nothing has loaded yet; otherwise it calls retryNext once, which keeps only candidates priced
 * above the best cached price. Timeouts, cancellation, errors and running out of groups all lead
 * to finish.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.core.AdCacheManager;
import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.PriceBids;
import ad.core.ThreadUtil;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import listener.AdItemListener;

import report.AdErrorReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class InterstitialCacheLoader implements AdLoadCallback, InterstitialLoadListener {
    public final AdRequestConfig requestConfig;
    public final int cacheType;
    public WeakReference<Activity> activityRef;
    public AdLoader loader;
    /**
     * Checked by cancelIfDestroyed; once this is false, the next loadNext stops the run.
     */
    public AtomicBoolean running = new AtomicBoolean(true);
    public boolean destroyed = false;
    public boolean finished = false;
    public AdInfo adInfo;
    /**
     * The waterfall's own groupedAds list, not a copy, so clear, set and remove here change the
     * waterfall too. Index 0 is always the tier being walked.
     */
    public List<List<List<AdWaterfall.AdCandidate>>> adGroups;
    /**
     * Walks the groups of adGroups.get(0). retryNext drains it to collect the groups not yet
     * tried.
     */
    public Iterator<List<AdWaterfall.AdCandidate>> groupIterator;
    public List<AdWaterfall.AdCandidate> currentGroup;
    public AdWaterfall.AdCandidate currentAd;
    public List<AdResult> errors;
    /**
     * Counts the reports received for currentGroup; a group is done when this reaches
     * currentGroup.size(). It is reset to 0 for each new group.
     */
    public int loadIndex;
    /**
     * Set by the first retryNext; a second call finishes the run instead.
     */
    public boolean retried;
    /**
     * The highest price among ads loaded in this run. It is raised into the cached PriceBids
     * price. If it is above 0 when a group ends with no load, it still sends the run down the
     * retry path.
     */
    public float maxPrice;
    public int loadedCount;

    public InterstitialCacheLoader(Activity activity, @NonNull AdRequestConfig requestConfig, int cacheType, AdErrorReporter adLogger) {
        this.activityRef = new WeakReference<>(activity);
        this.requestConfig = requestConfig;
        this.cacheType = cacheType;
        retried = false;
        running.set(true);
        maxPrice=0f;
        loadIndex=0;
        startLoader(activity, cacheType);
    }

    public void startLoader(Activity activity, int cacheType) {
        if (requestConfig != null) {
            loader = new AdLoader();
            String aid = requestConfig.getAppId();
            // The best price already cached for this app id and the cached config are handed to
            // the loader, with this object as the callback.
            float price = AdCacheManager.getInstance().getPrice(aid);
            JSONObject config = AdCacheManager.getInstance().getCacheInfo(aid);
            loader.loadAdWithType(activity, requestConfig, cacheType, price, config, this);
        }
    }

    @Override
    public void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info) {
        try {
            if (errors == null) {
                errors = new ArrayList<>();
            }
            // Errors from an earlier result are discarded, but the list object is kept because
            // loadAd passes it to every ad.
            errors.clear();
            this.adInfo = info;
            loadIndex = 0;
            loadedCount = 0;
            // The waterfall is handed to AdCacheManager before its groups are walked.
            AdCacheManager.getInstance().cacheAds(waterfall, requestConfig);
            adGroups = waterfall.getGroupedAds();
            // With cacheType 4 and the slot not enabled, every group is dropped and a note is
            // added to info, so the else branch below finishes without loading anything.
            if (!AdFetcher.isSlotEnabled(waterfall.getSlotId()) && cacheType == 4) {
                adGroups.clear();
                info.addNote("无法缓存广告");
                if (errors == null) {
                    errors = new ArrayList<>();
                }
            }
            if (adGroups != null && adGroups.size() > 0) {
                // Walking starts at tier 0; loadNext moves to later tiers as each one is used up.
                groupIterator = adGroups.get(0).iterator();
                loadNext();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override
    public void requestAd(AdWaterfall.AdCandidate data, PolyUnionInterstitialAd ad, String code, boolean success, int code2) {

        // Reports are counted even when there is no loader or current group, but nothing else
        // happens then.
        if (loader == null || currentGroup == null) {
            loadIndex++;
            return;
        }
        loadIndex++;
        // A failed report only matters when it is the last one in the group. Example: three
        // candidates that all fail raise loadIndex to 1, 2 and 3. At 3 with maxPrice 0, the next
        // group is loaded; with maxPrice above 0 and no retry yet, onCacheAd starts the retry.
        if (ad == null) {
            if (loadIndex >= currentGroup.size()) {
                if (maxPrice > 0 && !retried) {
                    onCacheAd(data, null);
                } else {
                    loadNext();
                }
            }
        } else {
            onCacheAd(data, ad);
        }

    }

    /**
     * Marks the candidate as loading and builds a new PolyUnionInterstitialAd for it, with this
     * loader as listener and the shared errors list. The ad object is not kept here.
     */
    public void loadAd(AdWaterfall.AdCandidate candidate) {
        // destroy clears the reference, so calls after it only end the run.
        if (activityRef == null) {
            finish();
            return;
        }
        candidate.setLoading(true);
        new PolyUnionInterstitialAd(activityRef.get(), this, null, requestConfig, candidate, errors, requestConfig.getAdType(), requestConfig.getLoadTimeout());
    }

    @Override
    public void onAdError(int code, String msg, AdInfo adInfo) {
        this.adInfo = adInfo;
        // Code 40000 has no effect; any other code ends the run.
        if (code != 40000) {
            if (errors == null) {
                errors = new ArrayList<>();
            }
            finish();
        }
    }

    public void onCacheAd(AdWaterfall.AdCandidate data, PolyUnionInterstitialAd ad) {
        if (data == null) {
            return;
        }
        try {
            // Files the ad under its exact price. Example: two ads priced 3.5 share one list, and
            // an ad at 4.0 starts a new list. The entry's top price becomes the higher of its old
            // value and maxPrice.
            if (ad != null) {
                loadedCount++;
                AdLog.info("InterstialCacheAd  currentPrice: " + data.getPrice());
                if (maxPrice < data.getPrice()) {
                    maxPrice = data.getPrice();
                }
                // Caching is skipped when AdCacheManager has no map or the app id is empty, but
                // the group bookkeeping below still runs.
                if (AdCacheManager.getInstance().cacheByPosId != null && !TextUtils.isEmpty(requestConfig.getAppId())) {
                    PriceBids priceBids = AdCacheManager.getInstance().cacheByPosId.get(requestConfig.getAppId());
                    if (priceBids == null) {
                        priceBids = new PriceBids();
                    }
                    if (priceBids.getPrice() < maxPrice) {
                        priceBids.setPrice(maxPrice);
                    }
                    if (priceBids.getBidsByPrice() != null) {
                        ConcurrentHashMap<Float, List<PolyUnionInterstitialAd>> concurrentHashMap = priceBids.getBidsByPrice();
                        List<PolyUnionInterstitialAd> interstialAds = concurrentHashMap.get(data.getPrice());
                        if (interstialAds != null) {
                            interstialAds.add(ad);
                            AdLog.info("InterstialCacheAd  interstialAds: " + interstialAds.size());
                        } else {
                            interstialAds = new ArrayList<>();
                            interstialAds.add(ad);
                            concurrentHashMap.put(data.getPrice(), interstialAds);

                        }
                    } else {
                        ConcurrentHashMap<Float, List<PolyUnionInterstitialAd>> priceById = new ConcurrentHashMap<>();
                        List<PolyUnionInterstitialAd> bidAds = new ArrayList<>();
                        bidAds.add(ad);
                        priceById.put(data.getPrice(), bidAds);
                        priceBids.setBidsByPrice(priceById);
                        AdCacheManager.getInstance().cacheByPosId.put(requestConfig.getAppId(), priceBids);
                    }
                }
            }
            // Only the group's last report moves the run on: the first time it calls retryNext,
            // and after that it finishes.
            if (loadIndex >= currentGroup.size()) {
                if (!retried) {
                    retryNext("");
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Runs its retry once per loader; any later call finishes the run.
     */
    public void retryNext(String msg) {
        try {
            if (retried) {
                finish();
                return;
            }
            retried = true;
            if (adGroups != null && adGroups.size() > 0) {
                // Drops the groups of this tier that were already tried. Its untried groups and the
                // later tiers are merged.
                List<List<AdWaterfall.AdCandidate>> untried = new ArrayList<>();
                while (groupIterator != null && groupIterator.hasNext()) {
                    untried.add(groupIterator.next());
                }
                adGroups.set(0, untried);
                // mergeGroups then leaves a single tier holding only the candidates priced above
                // the cached best price, one candidate per group. If none remain, the run
                // finishes.
                mergeGroups(adGroups);
                AdLog.error("InterstialCacheAd 迭代器回归起点:----- " + adGroups.get(0).size());
                if (adGroups.get(0).size() > 0) {
                    groupIterator = adGroups.get(0).iterator();
                    loadNext();
                } else {
                    finish();
                }

            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens every tier into one tier of single-candidate groups, keeping only candidates priced
     * above the cached PriceBids price for this app id. A tier is skipped outright when the cached
     * price is at least its first candidate's price. Example: with a cached price of 5, the tier
     * [[8,4],[6]] starts at 8, so it is kept and yields [8] and [6], while a tier starting at 3 is
     * skipped. With no cached PriceBids, nothing is kept and the result is one empty tier.
     */
    public void mergeGroups(List<List<List<AdWaterfall.AdCandidate>>> groups) {
        List<List<AdWaterfall.AdCandidate>> mergedGroup = new ArrayList<>();
        //使用集合按竞价结果进行集体跳转如果最高价格小于等于已有价格，全体跳转到下一个缓存进行逐一请求
        PriceBids priceBids = AdCacheManager.getInstance().cacheByPosId.get(requestConfig.getAppId());
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null || groups.get(i).size() <= 0 || groups.get(i).get(0) == null || groups.get(i).get(0).size() <= 0 || groups.get(i).get(0).get(0) == null
                    || priceBids == null || !(priceBids.getPrice() >= groups.get(i).get(0).get(0).getPrice())) {
                for (int j = 0; j < groups.get(i).size(); j++) {
                    for (int k = 0; k < groups.get(i).get(j).size(); k++) {
                        if (priceBids != null && priceBids.getPrice() < groups.get(i).get(j).get(k).getPrice()) {
                            List<AdWaterfall.AdCandidate> list = new ArrayList<>();
                            list.add(groups.get(i).get(j).get(k));
                            mergedGroup.add(list);
                        }
                    }
                }
            }
        }
        groups.clear();
        groups.add(mergedGroup);
    }

    /**
     * Once running has been cleared, finishes and returns true, first adding a STOP_REQUESTAD
     * result for the current group's first candidate if there is one.
     */
    public final boolean cancelIfDestroyed() {
        if (!running.get()) {
            if (currentAd != null) {
                AdResult dspError = new AdResult(currentAd.getOwnerAppId(),
                        currentAd.getOwnerSlotId(), "STOP_REQUESTAD,isAdDestroyed: " + destroyed, "CloooudSDK", currentAd.getSourceType(), currentAd.getStrategySort(), currentAd.getPrice());
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(dspError);
            }
            finish();
            return true;
        }
        return false;
    }

    public final void loadAdSource(AdWaterfall.AdCandidate candidate) {
        try {
            // An uninitialized source is first set up through SdkInitializer, and loading
            // continues in its success callback.
            if (candidate.getSource().isInitialized()) {
                loadAd(candidate);

            } else {
                // If init fails, the candidate is reported as not loaded, so loadIndex still
                // advances for it.
                SdkInitializer.getInstance().initSdk(activityRef.get(), candidate, new AdItemListener() {
                    @Override
                    public void onSuccess(AdWaterfall.AdCandidate candidate) {
                        loadAd(candidate);
                    }

                    @Override
                    public void fail(int code, String message) {
                        InterstitialCacheLoader.this.requestAd(candidate, null, message, false, code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts every candidate of the group in turn without waiting for results. currentAd is set to
     * the first candidate and stands for the group in timeout and stop errors.
     */
    public final void loadGroup(List<AdWaterfall.AdCandidate> group) {
        // An empty group ends the whole run instead of skipping to the next group.
        if (group == null || group.size() == 0 || activityRef == null) {
            finish();
            return;
        }

        currentAd = group.get(0);
        for (int i = 0; i < group.size(); i++) {
            loadAdSource(group.get(i));
        }
    }

    /**
     * Asks the loader whether its timer has run out. If it has, records a timeout result for
     * currentAd, finishes, and returns true so the caller stops.
     */
    public final boolean checkTimeout() {
        if (loader != null && loader.isTimedOut()) {
            if (errors == null) {
                errors = new ArrayList<>();
            }
            if (currentAd != null) {
                AdResult dspError = new AdResult(currentAd.getOwnerAppId(),
                        currentAd.getOwnerSlotId(), "合并接口调用超时", "CloooudSDK", currentAd.getSourceType(), currentAd.getStrategySort(), currentAd.getPrice());
                errors.add(dspError);
            }
            finish();
            return true;
        }
        return false;
    }

    /**
     * Cancels the loader's timer and drops the activity reference, after which loadAd and
     * loadGroup end the run instead of loading.
     */
    public void destroy() {
        if (loader != null) {
            loader.cancelTimer();
        }
        activityRef = null;
        destroyed = true;
    }

    /**
     * Checks for timeout and cancellation before each group. When the current tier has no groups
     * left, removes that tier and recurses into the next, so tiers are used front to back and
     * adGroups shrinks as it goes.
     */
    public final void loadNext() {
        try {
            if (groupIterator == null || adGroups == null || adGroups.isEmpty()) {
                finish();

                return;
            }
            if (checkTimeout() || cancelIfDestroyed()) {
                return;
            }

            if (groupIterator == null) {
                groupIterator = adGroups.get(0).iterator();
            }
            if (groupIterator.hasNext()) {
                // The count restarts because requestAd compares it with the size of the new group.
                loadIndex = 0;
                currentGroup = groupIterator.next();
                loadGroup(currentGroup);
            } else {
                if (adGroups.size() > 0) {
                    adGroups.remove(0);
                    if (adGroups.size() > 0) {
                        groupIterator = adGroups.get(0).iterator();
                        loadNext();
                        return;
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    public void finish() {
        // The finished flag makes this run at most once.
        if (finished) {
            return;
        }
        finished = true;
        if (loader != null) {
            loader.cancelTimer();
        }
        // getAdLogger is run through ThreadUtil.post, and its result is not used.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                getAdLogger(InterstitialCacheLoader.this);
            }
        });
        destroy();
    }

    // No reporter is kept, so this always yields null.
    public static AdErrorReporter getAdLogger(InterstitialCacheLoader cacheLoader) {
        return null;
    }

}
