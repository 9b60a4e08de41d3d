/*
 * Runs one splash ad request from start to finish. requestFromCache first looks for a cached bid
 * in AdCacheManager and then asks AdPoolManager for a waterfall, which comes back through
 * onAdResult. setupGroups or applyWaterfall turns that waterfall into the current group in
 * candidates, and loadCandidates starts each candidate in turn through loadOrInit. Each
 * candidate's outcome arrives at requestAd, which counts finished candidates in candidateIndex and
 * records loaded ads by price in priceToAd. When a group is done, the loader moves to the next
 * group, parks a bid-mode ad in highPriceAds, or picks the top price in showBestAd. Listener
 * callbacks are posted to the UI thread, and failRequest clears the listener so later forwarding
 * finds none.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import listener.AdItemListener;
import ad.core.AdCacheManager;
import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.DensityUtil2;
import ad.core.PriceBids;
import ad.core.ThreadUtil;
import event.AdEventData;

import app.dsp.AdLog;

import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdLoader implements InterstitialLoadListener, AdLoadCallback, AdViewListener {

    public int adStyle = 0;
    public AdWaterfall waterfall;
    public AdLoader adLoader;
    public WeakReference<Activity> activityRef;
    public AdViewListener listener;
    public AdRequestConfig requestConfig;
    /**
     * Set when the first candidate starts loading; loadAd does not reset it.
     */
    public Long startTime = null;
    /**
     * tryNextGroup clears this when no group is left, and checkCancelled then fails the request
     * instead of loading.
     */
    public AtomicBoolean requestActive = new AtomicBoolean(true);
    /**
     * Candidates of the group being loaded; candidateIndex is compared against its size to tell
     * when the group is done.
     */
    public List<AdWaterfall.AdCandidate> candidates = new ArrayList<>();
    /**
     * AdResult records for timed-out or cancelled candidates; it is handed to every
     * PolyUnionInterstitialAd and cleared for each new waterfall.
     */
    public List<AdResult> failureResults = new ArrayList<>();
    public PolyUnionInterstitialAd currentAd;
    /**
     * Ordered groups taken from the first element of the response's grouped ads; groupIndex points
     * at the current one and groupCount counts those left.
     */
    public List<List<AdWaterfall.AdCandidate>> groupedAds ;
    public int groupCount = 0;
    public int groupIndex = 0;
    public boolean destroyed = false;
    public AdWaterfall.AdCandidate currentCandidate;
    /**
     * Count of candidates in the current group that have reported back; requestAd raises it only
     * when errorCode is 0, or unconditionally when the loader or candidates are missing.
     */
    public int candidateIndex = 0;
    /**
     * Loaded ads keyed by candidate price, so two ads with the same price overwrite each other;
     * showBestAd reads the entry at highestPrice.
     */
    public final ConcurrentHashMap<Float, PolyUnionInterstitialAd> priceToAd = new ConcurrentHashMap<>();
    /**
     * Bid-mode ads priced above their withPrice, held apart until mergeHighPriceAds folds them
     * into priceToAd.
     */
    public final ConcurrentHashMap<Float, PolyUnionInterstitialAd> highPriceAds = new ConcurrentHashMap<>();
    public AdInfo adInfo;
    /**
     * Largest key put into priceToAd during this request; loadAd and the group hand-off in
     * onCandidateResult reset it to 0.
     */
    public float highestPrice;
    public float highestBidPrice = 0.0f;
    public AdxSplashAd adxSplashAd;
    public AdPoolManager adPoolManager;
    public PriceBids priceBids;
    /**
     * Chooses how onAdResult uses a waterfall: 1 builds groups through setupGroups, 3 means a
     * cached ad is already held and the waterfall goes to applyWaterfall.
     */
    public int cacheState = 1;

    /**
     * requestAd drops every result once this is true.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Holds the activity through a WeakReference, so activityRef.get() can return null once the
     * activity is gone.
     */
    public SplashAdLoader(Activity context, AdViewListener listener) {
        this.activityRef = new WeakReference<>(context);
        this.listener = listener;
        adPoolManager = new AdPoolManager();
    }

    public final void loadCandidates() {
        try {
            // An empty or missing group fails at once with the "data empty" message.
            if (candidates == null || candidates.size() == 0) {
                failRequest("40001 dsp返回数据为空");
                return;
            }
            // Both checks call failRequest themselves, so returning here is enough.
            if (checkTimeout()) return;

            if (checkCancelled()) return;


            // currentCandidate ends up as the group's last candidate; checkTimeout and
            // checkCancelled use it for their failure records.
            for (int i = 0; i < candidates.size(); i++) {
                currentCandidate = candidates.get(i);
                if (startTime == null) {
                    startTime = System.currentTimeMillis();
                }
                loadOrInit(currentCandidate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示最优的广告
     */
    public final void showBestAd() {
        // Needs at least one loaded ad and a listener; otherwise the request fails.
        if (adPoolManager == null || priceToAd.size() == 0||listener==null) {
            failRequest("null or AdTimeout");
            return;
        }

        // If no ad is stored under highestPrice, for example after highestPrice was reset to 0,
        // the lookup gives null and the request fails.
        currentAd = priceToAd.get(highestPrice);
        if (currentAd != null) {
            // The winner's events now come back to this loader, which forwards them to the
            // caller's listener.
            currentAd.setAdListener(this);
        } else {
            failRequest("null or AdTimeout");
            return;
        }
        // Stopping the timer here keeps a timeout from firing after a winner is chosen.
        if (adLoader != null) {
            adLoader.cancelTimer();
        }
        //对价格通知：对价结束时，返回送价成功的ecpm
        sendBidNotifications(priceToAd);

        // The price is scaled by the price factor and truncated to int, e.g. 2.5 with factor 100 gives 250.
        int ecpm = (int) (highestPrice * DensityUtil2.getPriceFactor(activityRef.get()));
        // The winner is delivered through onAdErrorCode with its scaled ecpm, not through
        // onAdLoaded.
        onAdErrorCode(ecpm);
    }


    @Override
    public void onAdLoaded(AdEventData eventData) {
        // The caller hears of the load on the UI thread, whatever thread this runs on.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(eventData);
                }
            }
        });
        // Only when onAdResult created an adx splash ad (waterfall load count 1) and it is ready
        // is it bound to a new full-size FrameLayout.
        if (adxSplashAd != null) {
            if (adxSplashAd.isReady()) {
                AdLog.info("adx 补 SplashAd setAdImpression 展示");
                View rl = new FrameLayout(activityRef.get());
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rl.setLayoutParams(lp);
                adxSplashAd.bindView(rl);
            }
        }

    }

    @Override
    public void onAdResult(AdWaterfall response, long elapsed, String slotId, AdInfo info) {
        try {
            if (failureResults == null) {
                failureResults = new ArrayList<>();
            }
            // Failure records are per waterfall, so earlier entries are dropped here.
            failureResults.clear();

            waterfall = response;
            this.adInfo = info;
            // Turning auto-close off makes any later requestFromCache skip the cache branch,
            // because that branch needs isAutoClose, and makes failRequest skip the cache loader.
            requestConfig.setAutoClose(false);
            AdCacheManager.getInstance().cacheAds(response, requestConfig);
            // slotId "900011" cancels the timer and restarts through requestFromCache instead of
            // building groups.
            if (!TextUtils.isEmpty(slotId) && slotId.equals("900011")) {
                if (adLoader != null) {
                    adLoader.cancelTimer();
                }
                cacheState=1;
                this.requestFromCache();
                return;
            } else {
                // Any cacheState other than 1 or 3 leaves the waterfall unused.
                if (cacheState==1) {
                    setupGroups(response);
                } else if (cacheState == 3) {
                    applyWaterfall(response);
                }
            }

            // With a load count of 1, an adx splash ad is also prepared so later load and click
            // events can be mirrored to it.
            if (response.getLoadCount() == 1) {
                adxSplashAd = new AdxSplashAd(activityRef.get(), response.cloudSlotId, requestConfig.getAdType(), requestConfig.getLoadTimeout());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives each candidate's outcome; omAd is null when the candidate produced no ad, and
     * errorCode 0 means the candidate counts as finished.
     */
    @Override
    synchronized public void requestAd(AdWaterfall.AdCandidate candidate,
                                       PolyUnionInterstitialAd omAd,
                                       String s,
                                       boolean b, int errorCode) {
        // After finish, late results are ignored.
        if (finished.get()) {
            return;
        }
        // The bookkeeping runs inside the UI-thread runnable, while synchronized only covers the
        // posting of it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adLoader != null && candidates != null) {
                    if (errorCode == 0) {
                        candidateIndex++;
                    }
                    if (omAd == null) {
                        // A failure acts only once the whole group has reported. If nothing is
                        // held in either map the next group is tried; otherwise the group is
                        // closed with the ads already loaded.
                        if (candidateIndex >= candidates.size()) {
                            if (priceToAd.size() <= 0 && highPriceAds.size() <= 0) {
                                tryNextGroup(s);
                            } else {
                                onCandidateResult(candidate, null);
                            }
                        }
                    } else {
                        onCandidateResult(candidate, omAd);
                    }
                } else {
                    // Without a loader or group, the result is still counted so the index stays in
                    // step.
                    candidateIndex++;
                }
            }
        });
    }


    @Override
    public void onAdError(int i, String s, AdInfo adInfo) {
        this.adInfo = adInfo;
        if (adLoader != null) {
            adLoader.cancelTimer();
        }
        if (i == 40000) {
            showBestAd();
        } else if (currentAd != null && adPoolManager != null && currentAd.isInterstitialAdOk() &&
                priceBids != null && priceBids.getBidsByPrice() != null
        ) {
            // With candidates null, tryNextGroup fails any further group step instead of loading.
            candidates = null;

            int ecpm = (int) (highestPrice * DensityUtil2.getPriceFactor(activityRef.get()));
            onAdErrorCode(ecpm);
        } else {
            if (listener != null) {
                listener.onAdFailed(s);
            }
        }

    }

    public void loadCandidate(AdWaterfall.AdCandidate candidate) {
        // Only a missing reference is caught here; a cleared one passes and hands null to the ad.
        if (activityRef == null) {
            failRequest("Context empty");
            return;
        }

        // Building the ad starts its load, with this loader passed for both listener parameters.
        new PolyUnionInterstitialAd(
                activityRef.get(),
                this,
                this,
                requestConfig,
                candidate,
                failureResults, requestConfig.getAdType(), requestConfig.getLoadTimeout());
    }


    public void onCandidateResult(AdWaterfall.AdCandidate candidate, PolyUnionInterstitialAd currentAd) {

        try {
            // Results that arrive after the timeout are dropped; adLoader must exist, or the
            // exception is caught and printed.
            if (adLoader.isTimedOut()) {
                return;
            }

            if (candidate != null) {
                if (currentAd != null) {
                    if (highestPrice < candidate.getPrice()) {
                        highestPrice = candidate.getPrice();
                    }
                    priceToAd.put(candidate.getPrice(), currentAd);
                }
                // In group 2, a bid-mode candidate priced above its withPrice is also parked. For
                // example, price 5.0 with withPrice 3.0 sets highestBidPrice to 5.0 and stores the
                // ad in highPriceAds.
                if (candidate.getGroupIndex() == 2) {
                    if (candidate.getAdMode() == 1 && candidate.getPrice() > candidate.getWithPrice()) {
                        highestBidPrice = candidate.getPrice();
                        if (currentAd != null)
                            highPriceAds.put(candidate.getPrice(), currentAd);
                    }
                }
                // The rest runs only after the whole group has reported.
                if (candidateIndex >= candidates.size()) {
                    if (waterfall.getBidLevel()==2) {
                        mergeHighPriceAds(candidate);
                        PolyUnionInterstitialAd tempAd = priceToAd.get(highestPrice);
                        int adMode = 0;
                        if (tempAd != null) {
                            AdWaterfall.AdCandidate tempCandidate = tempAd.getAdSlot();
                            if (tempCandidate != null) {
                                adMode = tempCandidate.getAdMode();
                            }
                        }
                        // The hand-off needs exactly one loaded ad, in bid mode, with a later
                        // group still left.
                        if (priceToAd.size() == 1 && adMode == 1 && groupCount > 0 && groupedAds != null && groupIndex < groupedAds.size() - 1) {
                            candidates = groupedAds.get(groupIndex + 1);
                            if (candidates != null && candidates.size() > 0) {
                                //下一组底价更高时，暂存当前广告并转到下一组
                                if (tempAd.getAdSlot().getPrice() < candidates.get(0).getPrice()) {
                                    // Say the held ad is priced 2.0 and the next group starts at
                                    // 3.0. The ad is parked, and candidateIndex is set to the next
                                    // group's size so tryNextGroup's "group done" test passes.
                                    // tryNextGroup then moves groupIndex forward onto that same
                                    // list and loads it from index 0.
                                    highPriceAds.put(tempAd.getAdSlot().getPrice(), tempAd);
                                    candidateIndex = candidates.size();
                                    // Clearing priceToAd and highestPrice lets the next group pick
                                    // its winner fresh; the parked ad comes back through
                                    // mergeHighPriceAds.
                                    highestPrice = 0;
                                    priceToAd.clear();
                                    tryNextGroup("Request data is null");
                                    return;
                                }
                            }
                        }
                    }
                    // Otherwise the highest price collected so far wins.
                    showBestAd();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Used when a cached ad is already held (cacheState 3); priceBids must be set, since its price
     * is read directly.
     */
    public final void applyWaterfall(AdWaterfall response) {
        if (candidates == null) {
            candidates = new ArrayList<>();
        }
        candidates.clear();
        //如果为标价合并结构则重新走正常的流程
        if (response.getBidLevel() == 2
                && response.getAdList() != null && response.getAdList().size() > 0) {
            currentCandidate = response.getAdList().get(0);
            // The first candidate's ecpm becomes the larger of the cached price and its own. For
            // example, cached 4.0 against 3.5 gives 4.0.
            currentCandidate.setEcpm(priceBids.getPrice() > currentCandidate.getPrice() ? priceBids.getPrice() : currentCandidate.getPrice());
            candidates.addAll(response.getAdList());

            loadCandidates();
            return;
        }
        // This second path applies only when the first ad's token and bid response are both the
        // string "0".
        if (response.getAdList() != null && response.getAdList().size() > 0 && response.getAdList().get(0) != null
                && response.getAdList().get(0).getToken().equals("0") && response.getAdList().get(0).getBidResponse().equals("0")) {
            currentCandidate = response.getAdList().get(0);
            highestBidPrice = currentCandidate.getPrice();
            currentCandidate.setEcpm(priceBids.getPrice() > currentCandidate.getPrice() ? priceBids.getPrice() : currentCandidate.getPrice());
            candidates.addAll(response.getAdList());

            loadCandidates();
        } else {
            // With no usable waterfall, the cached ad is delivered instead, at the highestPrice
            // set in requestFromCache.
            if (currentAd != null && adPoolManager != null) {

                candidates = null;
                if (priceBids != null && priceBids.getBidsByPrice()!=null) {
                    // bidsByPrice maps a price to a list of ads, and the first ad at the cached
                    // price is taken.
                    List<PolyUnionInterstitialAd> list = (List<PolyUnionInterstitialAd>) priceBids.getBidsByPrice().get(priceBids.getPrice());
                    if (list != null && list.size() > 0)
                        currentAd = list.get(0);
                }
                if (adLoader != null) {
                    adLoader.cancelTimer();
                }
                int ecpm = (int) (highestPrice * DensityUtil2.getPriceFactor(activityRef.get()));
                onAdErrorCode(ecpm);
            }
        }
    }

    /**
     * Clears per-request price state and stores requestConfig before the cache lookup, since
     * requestFromCache and failRequest both read it.
     */
    public void loadAd(AdView view, @NonNull AdRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        adStyle = requestConfig.getAdStyle();
        requestActive.set(true);
        priceToAd.clear();
        highestPrice = 0;
        candidateIndex = 0;
        requestFromCache();

    }

    /**
     * Tells every loaded ad whether it won. highestPrice was taken from one of these keys, so
     * exact float equality finds the winner.
     */
    public final void sendBidNotifications(ConcurrentHashMap<Float, PolyUnionInterstitialAd> priceToAd) {
        for (Float ecpm : priceToAd.keySet()) {
            PolyUnionInterstitialAd adBid = priceToAd.get(ecpm);
            if (adBid != null) {
                // For example, with keys 2.0 and 3.5 and highestPrice 3.5, the 3.5 ad gets true
                // and the 2.0 ad gets false.
                boolean isSuccess = (highestPrice == ecpm) ? true : false;
                adBid.sendBidNotification(isSuccess, 1);
            }
        }
    }

    @Override
    public void onAdClick() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        // The click is also reported on the adx splash ad when it is ready.
        if (adxSplashAd != null) {
            if (adxSplashAd.isReady()) {
                AdLog.info("adx 补 SplashAd onAdClicked 点击");
                adxSplashAd.reportClick();
            }
        }


    }


    /**
     * 消费当前的
     */
    public void consumeFirstCache(boolean remove) {
        // requestConfig must already be set, since its app id picks the cache entry.
        if (adPoolManager != null) {
            adPoolManager.consumeFirst(priceBids, requestConfig.getAppId(), remove);
        }
    }

    public void requestFromCache() {
        try {
            if (activityRef == null) {
                failRequest("activity == null");
            }
            // The loader is created once and reused on later requests, so its timer and timed-out
            // state carry over.
            if (adLoader == null) {
                adLoader = new AdLoader();
            }
            String sid = requestConfig.getAppId();
            // The cache is used only with a non-empty app id, a non-empty cache and auto-close on.
            // Otherwise a fresh waterfall is requested in state 1.
            if (!TextUtils.isEmpty(sid)
                    && AdCacheManager.getInstance().cacheByPosId != null
                    && AdCacheManager.getInstance().cacheByPosId.size() > 0 && requestConfig.isAutoClose()) {
                priceBids = AdCacheManager.getInstance().cacheByPosId.get(requestConfig.getAppId());
                PolyUnionInterstitialAd adBid1 = null;
                // With no cache entry for this id, cacheState falls back to 1 and a normal
                // waterfall is requested below.
                if (priceBids == null) {
                    cacheState = 1;
                } else {

                    if (priceBids.getBidsByPrice() != null) {
                        // Expired entries are pruned before the top-priced list is read.
                        if (adPoolManager != null)
                            adPoolManager.pruneExpired(priceBids);
                        if (priceBids.getBidsByPrice() != null && priceBids.getBidsByPrice().size() > 0) {
                            List<PolyUnionInterstitialAd> list = (List<PolyUnionInterstitialAd>) priceBids.getBidsByPrice().get(priceBids.getPrice());
                            if (list != null && list.size() > 0) {
                                adBid1 = list.get(0);
                            }
                        }
                    }

                    // When no cached ad can be found, a fresh request in state 1 is made and the
                    // cache branch stops.
                    if (adBid1 == null) {
                        if (adPoolManager != null) {
                            adPoolManager.requestAd(activityRef.get(), adLoader, requestConfig, sid, 1, this);
                        }
                        return;
                    }
                    // A cached ad that is not ready is reported as a placeholder and consumed with
                    // remove set, and the lookup is retried.
                    if (!adBid1.isInterstitialAdOk()) {
                        //上报空白点位
                        AdReporter.getInstance().reportPlaceholder(adBid1.getAdSlot(), 1, System.currentTimeMillis());
                        consumeFirstCache(true);
                        requestFromCache();
                        return;
                    }
                    // The cached ad becomes the provisional winner at the cache price, and state 3
                    // sends the coming waterfall to applyWaterfall.
                    highestPrice = priceBids.getPrice();
                    priceToAd.put(highestPrice, adBid1);
                    currentAd = adBid1;
                    cacheState = 3;

                }
                if (adPoolManager != null) {
                    adPoolManager.requestAd(activityRef.get(), adLoader, requestConfig, sid, cacheState, this);
                }

            } else {
                if (adPoolManager != null) {
                    adPoolManager.requestAd(activityRef.get(), adLoader, requestConfig, sid, 1, this);
                }
            }
        } catch (Exception e) {
            // Any exception here ends the request with the message prefixed "gainCache:".
            failRequest("gainCache:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void loadOrInit(AdWaterfall.AdCandidate candidate) {
        try {
            // A source that is already initialized loads at once; otherwise its SDK is initialized
            // first.
            if (candidate.getSource().isInitialized()) {
                loadCandidate(candidate);
            } else {
                SdkInitializer.getInstance().initSdk(activityRef.get(), candidate, new AdItemListener() {
                    @Override
                    public void fail(int code, String msg) {
                        // An init failure is passed to requestAd as a failed candidate with
                        // errorCode 0, so it still counts toward finishing the group.
                        SplashAdLoader.this.requestAd(candidate, null, msg, false, 0);
                    }

                    @Override
                    public void onSuccess(AdWaterfall.AdCandidate candidate) {
                        loadCandidate(candidate);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupGroups(AdWaterfall response) {

        // Only the first element of the grouped ads is used as the group list, and loading starts
        // at group 0.
        if (response.getGroupedAds() != null && response.getGroupedAds().size() > 0) {
            groupedAds = response.getGroupedAds().get(0);
            groupCount = response.getGroupedAds().get(0).size();
            groupIndex = 0;
            candidates = groupedAds.get(0);

            // For bid level 2, the response's ad list is added to the first group and loaded with
            // it.
            if (response.getBidLevel() == 2 && response.getAdList() != null && response.getAdList().size() > 0) {
                candidates.addAll(response.getAdList());
            }
            //处理底价
            if (groupedAds.get(groupedAds.size() - 1).get(0).getAdMode() == 1) {
                highestBidPrice = groupedAds.get(groupedAds.size() - 1).get(0).getPrice();
            }

            loadCandidates();
        } else {
            // Without groups, a bid level 2 list is added to whatever candidates are already held;
            // otherwise the caller is told the data is empty.
            if (response.getBidLevel() == 2 && response.getAdList() != null && response.getAdList().size() > 0 && candidates != null) {
                candidates.addAll(response.getAdList());
                loadCandidates();
            } else {
                if (listener != null) {
                    listener.onAdFailed("返回数据为空");
                }
            }

        }
    }

    public void tryNextGroup(String errorMsg) {
        try {
            // With no current group there is nothing to advance, so the request ends as failed.
            if (candidates == null || candidates.size() == 0) {
                requestActive.set(false);
                failRequest(errorMsg);
            } else {
                // The loader moves on only when the current group has fully reported and groups
                // exist. If some candidates are still loading, nothing happens.
                if (groupedAds != null && candidateIndex >= candidates.size()) {
                    groupIndex++;
                    groupCount--;
                    // Runs out when either the counter or the index is used up. For example, with
                    // 3 groups and groupIndex moving from 2 to 3, the request fails.
                    if (groupCount <= 0 || groupIndex >= groupedAds.size()) {
                        requestActive.set(false);

                        failRequest(errorMsg);
                    } else {
                        candidateIndex = 0;
                        candidates = groupedAds.get(groupIndex);
                        loadCandidates();
                    }
                } else if (candidateIndex >= candidates.size()) {
                    failRequest(errorMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parked ads return to priceToAd only while highestBidPrice is above this candidate's
     * withPrice, and both highest prices are raised to their keys. For example, a parked 2.0
     * against withPrice 1.5 puts 2.0 back and lifts highestPrice to at least 2.0.
     */
    public final void mergeHighPriceAds(AdWaterfall.AdCandidate candidate) {
        if (highPriceAds.size() > 0 && highestBidPrice > candidate.getWithPrice()) {
            for (Float key : highPriceAds.keySet()) {
                PolyUnionInterstitialAd tempAd = highPriceAds.get(key);
                if (tempAd != null) {
                    priceToAd.put(key, tempAd);
                    if (highestPrice < key) {
                        highestPrice = key;
                    }
                    if (highestBidPrice < key) {
                        highestBidPrice = key;
                    }
                }
            }
            highPriceAds.clear();
        }
    }

    public final boolean checkCancelled() {
        // A request marked inactive records a stop entry for the current candidate and then fails.
        if (!requestActive.get()) {
            if (currentCandidate != null) {
                if (failureResults == null) {
                    failureResults = new ArrayList<>();
                }
                AdResult omaAppInfo = new AdResult(currentCandidate.getOwnerAppId(), currentCandidate.getOwnerSlotId(), "STOP_REQUESTAD,isAdDestroyed: " + destroyed, "CloooudSDK", currentCandidate.getSourceType(), currentCandidate.getStrategySort(), currentCandidate.getPrice());
                failureResults.add(omaAppInfo);
            }
            failRequest("请求被中断");
            return true;
        }
        return false;
    }

    public final boolean checkTimeout() {
        // After a timeout, a timeout entry is recorded for the current candidate and the request
        // fails.
        if (adLoader != null && adLoader.isTimedOut()) {
            if (failureResults == null) {
                failureResults = new ArrayList<>();
            }
            if (currentCandidate != null) {
                AdResult omaAppInfo = new AdResult(currentCandidate.getOwnerAppId(), currentCandidate.getOwnerSlotId(), "合并接口调用超时", "CloooudSDK", currentCandidate.getSourceType(), currentCandidate.getStrategySort(), currentCandidate.getPrice());
                failureResults.add(omaAppInfo);
            }
            failRequest("请求超时");
            return true;
        }
        return false;
    }


    @Override
    public void onAdErrorCode(int ecpm) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdErrorCode(ecpm);
                }
            }
        });


    }

    @Override
    public void onAdStatus(String status) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdStatus(status);
                }
            }
        });
    }

    /**
     * Runs on the main thread. It stops the timer, notifies the caller, and with auto-close on
     * starts the cache loader with a timeout of at least 10000 ms, so 3000 becomes 10000. It then
     * drops the listener so later failures are not reported again.
     */
    public void failRequest(final String reason) {

        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adLoader != null) {
                        adLoader.cancelTimer();
                    }
                    if (listener != null) {
                        listener.onAdFailed(reason);
                    }
                    //请求失败时加载本地缓存广告
                    if (requestConfig.isAutoClose() && activityRef != null) {
                        if (requestConfig.getTimeoutMillis() < 10000) {
                            requestConfig.setTimeoutMillis(10000);
                        }
                        new InterstitialCacheLoader(activityRef.get(), requestConfig, 4, null);
                    }
                    listener = null;
                } catch (Exception e) {
                    AdLog.errorThrowable(e);
                }

            }
        });

    }

    @Override
    public void onAdFailed(String s) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }
        });


    }
}
