/*
 * Runs a splash ad auction across ordered groups of candidate ad sources. loadAd asks AdLoader for
 * a waterfall, which comes back through onAdResult; loadItems then starts every item of one group
 * through initDspAndLoad. Each item reports back through the per-candidate onAdResult, which
 * counts finished items in adIndex and records loaded ads by price in priceToAd. When a group
 * finishes, the controller either moves on with tryNextGroup or hands the highest price to
 * showBestAd. Failures end through reportFailure, which detaches the listener after its first
 * report.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.AdThreadPool;
import ad.core.AdViewHolder;
import ad.core.DensityUtil2;
import ad.core.SdkState;
import ad.core.ThreadUtil;
import app.dsp.AdFetcher;
import app.dsp.AdLog;

import event.AdEventData;
import listener.AdItemListener;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The controller is handed to AdLoader.loadAdDefault and twice to SplashAdLoader2, so both auction
 * results and ad view events come back to this one object.
 */
public class SplashAdController implements AdViewEventListener, AdLoadCallback {
   public Activity activity;
    public AdViewListener listener;

    /**
     * Created once in loadAd and reused; its timer decides the timeouts checked in showBestAd,
     * handleAdResult and isRequestTimeout.
     */
    public AdLoader adRequester;

    public FrameLayout frameLayout;

    public AdRequestConfig requestConfig;

    public AdWaterfall adResponse;

    public AdInfo responseInfo;


    public String placementId = "";

    public String appId;

    public Long startTime = null;

    /**
     * Groups of candidates taken from the first entry of the waterfall's grouped ads; groups are
     * tried one after another, and the items within a group are started together.
     */
    public List<List<AdWaterfall.AdCandidate>> adGroups;
    //并发组

    public AtomicBoolean isRequesting = new AtomicBoolean(true);

    /**
     * Largest price recorded in priceToAd; showBestAd looks the winner up by this exact key, so it
     * must match one of the map's keys.
     */
    public float highestPrice;

    public AdxSplashAd adxSplashAd;

    /**
     * Items of the group in flight; it starts as an empty list so a bid-level-2 response without
     * groups still has a list to append to.
     */
    public List<AdWaterfall.AdCandidate> currentGroup=new ArrayList<>();
    public SplashAdLoader2 dspAdLoader;

    public boolean isDestroyed=false;

    public ViewGroup adContainer;

    /**
     * remainingGroups counts the groups not yet finished and groupIndex points at the current one;
     * tryNextGroup moves both.
     */
    public int remainingGroups = 0;
    public int groupIndex = 0;

    /**
     * Created on first use and emptied for each new waterfall; the same list is handed to each
     * SplashAdLoader2 and receives stop and timeout entries.
     */
    public List<AdResult> failureLogs;
    /**
     * Loaded ads keyed by price; two ads with the same price overwrite each other, and the later
     * one is kept.
     */
    public ConcurrentHashMap<Float, AdViewHolder> priceToAd =new ConcurrentHashMap<>();

    /**
     * Ads held back from the current comparison; mergePendingAds moves them into priceToAd.
     */
    public ConcurrentHashMap<Float, AdViewHolder> pendingAds =new ConcurrentHashMap<>();
    public AdWaterfall.AdCandidate currentAdItem;
    /**
     * Number of items in currentGroup that have reported back; the group counts as finished once
     * this reaches currentGroup.size().
     */
    public int adIndex=0;
    public float lastPrice=0;

    public SplashAdController(Activity context, AdViewListener listener) {
        this.activity = context;
        this.listener = listener;
    }
    //竞价通用逻辑
    public final void showBestAd(){
        try {
            // A missing requester, an empty result map or a missing container ends the auction
            // with a failure.
            if(adRequester==null||priceToAd.size()==0||  adContainer==null){
                releaseRequester();
                reportFailure("Request data is null");
                return;
            }
            // The winner is looked up by the highest recorded price; a timed-out requester also
            // ends in failure even when an ad loaded.
            AdViewHolder bestAdView = priceToAd.get(highestPrice);
            if(bestAdView==null|| adRequester.isTimedOut()){
                releaseRequester();
                reportFailure("Request data is null");
                return;

            }
            if(bestAdView.getAdObject()==null){
                releaseRequester();
                reportFailure("Request data is null");
                return;
            }
            if (adContainer!=null){
                // The price is turned into the media's price in cents and cut to an int: price 2.5
                // with a factor of 100 gives 250.
                onAdErrorCode((int) (highestPrice * DensityUtil2.getPriceToCentsFactor(activity)));}
                // The timer is cancelled on every normal exit from showBestAd, whether or not a
                // price was reported.
                releaseRequester();
        }catch (Throwable e) {

        }


    }
    @Override
    public void onAdLoaded(AdEventData event) {
        if (listener != null) {
            listener.onAdLoaded(event);
        }
        // When an AdxSplashAd exists for this waterfall and is ready, the loaded event also binds
        // it into the container.
        if (adxSplashAd != null &&adxSplashAd.isReady()) {
            AdLog.info("adx 补 SplashAd setAdImpression 展示");
            adxSplashAd.bindView(adContainer);
        }
    }

    @Override
    public void onAdErrorCode(int price) {
        // The price is passed on only once every item in the current group has reported; earlier
        // calls are dropped.
        if(adIndex >= currentGroup.size()){
            if (listener != null) {
                listener.onAdErrorCode(price);
            }
        }
    }

    @Override
    public void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info) {
        try {
            if (failureLogs == null) {
                failureLogs = new ArrayList<>();
            }failureLogs.clear();
            this.responseInfo = info;
            this.adResponse = waterfall;
            if (waterfall.getGroupedAds() != null && waterfall.getGroupedAds().size() > 0) {
                // Only the first entry of the grouped ads is used; each of its lists is one group,
                // so remainingGroups starts at the group count.
                adGroups = waterfall.getGroupedAds().get(0);
                remainingGroups = waterfall.getGroupedAds().get(0).size();
                groupIndex = 0;
                priceToAd.clear();
                highestPrice=0;
                adIndex = 0;
                currentGroup = adGroups.get(groupIndex);
                // At bid level 2 the extra ad list is appended to the first group, so those items
                // start alongside it.
                if(waterfall.getBidLevel()==2&&waterfall.getAdList()!=null&&waterfall.getAdList().size()>0) {
                    currentGroup.addAll(waterfall.getAdList());
                }
                // If the last group's leading item has ad mode 1, its price becomes the starting
                // lastPrice threshold for mergePendingAds; an empty last group throws here and
                // ends in onAdFailed.
                if (adGroups.get(adGroups.size() - 1).get(0).getAdMode() == 1) {
                    lastPrice = adGroups.get(adGroups.size() - 1).get(0).getPrice();
                }
                loadItems();
            } else if(waterfall.getBidLevel()==2&&waterfall.getAdList()!=null&&waterfall.getAdList().size()>0){
                if(currentGroup!=null){
                    currentGroup.addAll(waterfall.getAdList());
                    loadItems();
                }else {
                    onAdFailed("返回数据为空");
                }
            }else {
                onAdFailed("返回数据为空");
            }


            // requestConfig must already be set by loadAd; otherwise the exception is caught and
            // reported through onAdFailed.
            if(waterfall.getLoadCount() == 1){
                adxSplashAd = new AdxSplashAd(activity, waterfall.cloudSlotId, requestConfig.getAdType(), requestConfig.getLoadTimeout());
            }
        } catch (Throwable e) {
            onAdFailed("错误:"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Pending ads are merged only when lastPrice is above the given item's with-price, and each
     * merged key can raise highestPrice and lastPrice. Example: lastPrice 5, withPrice 3 and a
     * pending key of 6 move that ad into priceToAd and set lastPrice to 6, and highestPrice
     * becomes 6 if it was lower.
     */
    public final void mergePendingAds(AdWaterfall.AdCandidate result) {
        if(pendingAds!=null&&pendingAds.size()>0){
            if(lastPrice>result.getWithPrice()){
           for(float key : pendingAds.keySet()){
               AdViewHolder pendingAd=pendingAds.get(key);
               if(pendingAd!=null){
                   priceToAd.put(key, pendingAd);
                   if(highestPrice<key) {
                       highestPrice = key;
                   }
                   if( lastPrice<key){
                       lastPrice = key;
                   }
               }
           }
           // The map is cleared only after a merge; when the threshold is not met the ads stay
           // pending.
           pendingAds.clear();
            }
        }
    }
    @Override
    public synchronized void onAdResult(AdWaterfall.AdCandidate success, AdViewHolder event, String errorMessage,boolean isFirst,int loadCount) {
        // Results that arrive after isCallbackDone is set are ignored.
        if(isCallbackDone.get()){
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Without a requester or a group, the item still counts as finished so the group
                // can complete.
                if(adRequester==null||currentGroup==null){
                    adIndex++;
                    return;
                }
                // Only a zero loadCount advances adIndex; with a nonzero count the result is
                // handled without being counted.
                if (loadCount==0 ) {
                    adIndex++;
                }
                // A failed item matters only when it is the last of its group: then the auction
                // shows what it has, or moves to the next group if nothing has loaded.
                if(event==null){
                    if(adIndex >= currentGroup.size()) {
                        if (priceToAd != null && priceToAd.size() > 0) {
                            handleAdResult(success, null);
                        } else {
                            tryNextGroup(errorMessage);
                        }
                    }
                }else {
                    handleAdResult(success, event);
                }
            }
        });
    }
    public void handleAdResult(AdWaterfall.AdCandidate success, AdViewHolder event) {
        try {
            // Results that arrive after the requester timed out are dropped without being
            // recorded.
            if(adRequester.isTimedOut()){
               return;
            }
            if (success != null) {
                if (event != null) {
                    priceToAd.put(success.getPrice(), event);
                    if (highestPrice < success.getPrice()) {
                        highestPrice = success.getPrice();
                    }
                }

                // An ad-mode-1 item from group index 2 priced above its with-price raises
                // lastPrice to its price and is also parked in pendingAds, in addition to being in
                // priceToAd.
                if (success.getGroupIndex() == 2) {
                    if(success.getAdMode() == 1 ){
                        if(success.getPrice()>success.getWithPrice()){
                            lastPrice = success.getPrice();
                            if (event != null) {
                            pendingAds.put(success.getPrice(), event);
                            }
                        }
                    }
                }
                // Nothing is shown until every item of the group has reported.
                if (adIndex >= currentGroup.size()) {
                    if(adResponse.getBidLevel()==2){
                        mergePendingAds(success);
                     AdViewHolder pendingAd = priceToAd.get(highestPrice);
                    //只胜出一个竞价可再请求一个补齐
                     int  adMode=0;
                        if(pendingAd!=null&&pendingAd.getLoader()!=null&&pendingAd.getLoader().getSlotConfig()!=null){
                         adMode= pendingAd.getLoader().getSlotConfig().getAdMode();
                        }
                        // When only one ad won and it has ad mode 1, the next group is tried
                        // instead, provided its first item is priced above the winner's slot
                        // price.
                        if(priceToAd.size()==1 &&adMode==1) {
                            if (remainingGroups > 0) {
                            if (adGroups != null && groupIndex < adGroups.size() - 1) {
                                List<AdWaterfall.AdCandidate> nextGroup = adGroups.get(groupIndex + 1);
                                // currentGroup is switched to the next group before the price
                                // check is made.
                                currentGroup = nextGroup;
                                if (currentGroup != null && currentGroup.size() > 0) {
                                    if ( pendingAd.getLoader() != null) {
                                        if(pendingAd.getLoader().getSlotConfig().getPrice()<currentGroup.get(0).getPrice()){
                                            // The winner is parked under lastPrice, and adIndex is
                                            // set to the next group's size. tryNextGroup then
                                            // treats that group as finished, steps groupIndex onto
                                            // it, resets adIndex to 0 and loads it. Example: at
                                            // groupIndex 0 with three groups, tryNextGroup moves
                                            // to groupIndex 1, which is the same group as
                                            // nextGroup.
                                            pendingAds.put(lastPrice, pendingAd);
                                            adIndex = currentGroup.size();
                                            priceToAd.clear();
                                            highestPrice = 0;
                                            tryNextGroup("Request data is null");
                                            return;
                                        }}
                                }

                            }}
                        }
                    }

                        // Otherwise the ad at the highest recorded price is handed to showBestAd.
                        showBestAd();
                        return;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdError( int event,  String errorMessage, AdInfo info) {
        responseInfo = info;
        // Code 40000 still tries to show whichever ads were collected; any other code fails the
        // listener directly and stops the timer.
        if(40000==event){
            showBestAd();
        }else {
            if (listener != null) {
                listener.onAdFailed(errorMessage);
            }
            releaseRequester();
        }
    }

    @Override
    public void onAdStatus(String event) {
            if (listener != null) {
                listener.onAdStatus(event);
            }

    }

    /**
     * Starts a new request whose results come back through onAdResult with the waterfall, or
     * through onAdError.
     */
    public void loadAd(AdView adView, @NonNull AdRequestConfig  config) {
        this.requestConfig = config;
        this.appId = SdkState.getAppId();
        // placementId is read from requestConfig.getAppId, while appId comes from SdkState; both
        // are written into the AdResult entries.
        this.placementId = requestConfig.getAppId();
        this.adContainer = requestConfig.getAdContainer();
        isRequesting.set(true);
        priceToAd.clear();
        if(adGroups!=null){
            adGroups.clear();
        }
        // The container is emptied before a new frame layout is made for this request.
        if (requestConfig.getAdContainer() != null) {
            adContainer.removeAllViews();
            createFrameLayout();
        }
        // The loader is created once and reused across loadAd calls, because releaseRequester only
        // cancels its timer.
        if (adRequester == null) {
            adRequester = new AdLoader();
        }
        adRequester.loadAdDefault(activity,config, this);
    }

    public int getDspStatus() {
        // Returns -1 while no DSP loader exists.
        return dspAdLoader != null ? dspAdLoader.getMaterialType() : -1;
    }

    public void loadDspAd(AdWaterfall.AdCandidate adItem) {
        // A finishing or destroyed activity fails the whole request, not just this item.
        if(activity == null||activity.isFinishing()){
            reportFailure("Context empty");
            return;
        }
            // Each call replaces dspAdLoader, so getDspStatus and destroy only see the loader of
            // the most recently started item.
            dspAdLoader = new SplashAdLoader2(
                    activity,
                    this,
                    requestConfig,
                    adItem,
                    failureLogs,
                    this
            );
        }


    //外部初始化
    public final void initDspAndLoad(final AdWaterfall.AdCandidate adItem) {
        if (activity == null) {
            reportFailure("Context empty");
            return;
        }
        // Sources that are already initialized load at once; the others are initialized first and
        // then loaded with the item that SdkInitializer returns.
        if (adItem.getSource().isInitialized()){
            loadDspAd(adItem);
        }else {
        SdkInitializer.getInstance().initSdk(activity, adItem, new AdItemListener() {
            @Override
            public void onSuccess(AdWaterfall.AdCandidate data) {
                loadDspAd(data);
            }

            @Override
            public void fail(int code, String msg) {
                // On init failure a log line is written and the item is counted as finished.
                AdLog.info("初始化第三方 initDspSDK 出错"+adItem.getSource()+"----" +msg);
                SplashAdController.this.onAdResult(adItem, null, msg, false, 0);
            }
        });}
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
        if (adxSplashAd != null && adxSplashAd.isReady()) {
            AdLog.info("adx 补 SplashAd onAdClicked 点击");
            adxSplashAd.reportClick();
        }
    }

    @Override
    public void onAdFailed(String errorMsg) {
        if (listener != null) {
            listener.onAdFailed(errorMsg);
        }
    }

    /**
     * Starts false; once it is set, per-candidate results are ignored.
     */
    public final AtomicBoolean isCallbackDone = new AtomicBoolean(false);

    @Override
    public long getTimeout() {
        // Values outside 3000 to 5000 fall back to 3000: a cache expiry of 2000 or 6000 gives
        // 3000, and 4000 gives 4000.
        return requestConfig.getCacheExpire() <3000||requestConfig.getCacheExpire() >5000? 3000: requestConfig.getCacheExpire();
    }

    public void tryNextGroup(String message) {
        try {
            // A missing group or an empty group, or a missing group list, ends the request.
            if(currentGroup==null||currentGroup.size()==0||adGroups==null){
                isRequesting.set(false);
                releaseRequester();
                reportFailure(message);
                return;
            }

            // Acts only once every item in the current group has reported.
            if (adIndex >= currentGroup.size()) {
                    groupIndex++;
                    remainingGroups--;
                    // The two counters move together. Example with three groups: after group 0,
                    // groupIndex 1 and remainingGroups 2 load group 1; after group 2, groupIndex 3
                    // and remainingGroups 0 end the search.
                    if (remainingGroups > 0 && groupIndex < adGroups.size()) {
                        adIndex = 0;//重置广告index
                        currentGroup = adGroups.get(groupIndex);
                        AdLog.info(" SplashAd requestAd  " + currentGroup.size());
                        loadItems();
                    } else {
                        // With no groups left, parked pendingAds get one more pass through
                        // handleAdResult with the last started item, which can merge them and show
                        // the best one.
                        if(pendingAds!=null&&pendingAds.size()>0){
                            handleAdResult(currentAdItem, null);
                            return;
                        }
                    // Clearing isRequesting makes any later isRequestCancelled check fail the
                    // request.
                    isRequesting.set(false);
                    releaseRequester();
                    reportFailure(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void createFrameLayout() {
        if (activity == null) {
            reportFailure("Context empty");
            return;
        }
        // Built on the application context, with an id taken from AdFetcher.nextRequestId.
        frameLayout = new FrameLayout(activity.getApplicationContext());
        frameLayout.setId(AdFetcher.nextRequestId());
    }

    /**
     * 检查请求是否被取消
     */
    public final boolean isRequestCancelled() {
        // A cleared isRequesting flag logs a stop entry for the last started item, stops the timer
        // and reports failure.
        if (!isRequesting.get()) {
            if (failureLogs == null) {
                failureLogs = new ArrayList<>();
            }
            if(currentAdItem!=null) {
                AdResult result = new AdResult(appId, placementId, "STOP_REQUESTAD,isAdDestroyed: " + isDestroyed, "ExampleSDK", currentAdItem.getSourceType(), currentAdItem.getStrategySort(), currentAdItem.getPrice());
                failureLogs.add(result);
            }
            releaseRequester();
            reportFailure("请求被中断");
            return true;
        }
        return false;
    }

    /**
     * 检查请求是否超时
     */
    public final boolean isRequestTimeout() {
        // Follows the same pattern as isRequestCancelled, but is triggered by the loader's timer.
        if (adRequester != null && adRequester.isTimedOut()) {
            if (failureLogs == null) {
                failureLogs = new ArrayList<>();
            }
            if(currentAdItem!=null){
            AdResult result = new AdResult(appId, placementId, "合并接口调用超时", "ExampleSDK", currentAdItem.getSourceType(), currentAdItem.getStrategySort(), currentAdItem.getPrice());
            failureLogs.add(result);}
            releaseRequester();
            reportFailure("请求超时");
            return true;
        }
        return false;
    }


    /**
     * After destroy the activity is null, so loadDspAd, initDspAndLoad and createFrameLayout each
     * report a missing context.
     */
    public void destroy() {
        if(adRequester!=null){
            adRequester.cancelTimer();}
        if (dspAdLoader != null) {
            dspAdLoader.destroy(activity);
        }
        if (priceToAd != null) {
            priceToAd.clear();
        }
        if (pendingAds != null) {
            pendingAds.clear();
        }
        activity = null;
        isDestroyed = true;
    }

    public final void loadItems() {
        try {
            // An empty group fails the whole request rather than moving on to the next group.
            if(currentGroup == null||currentGroup.size()==0){
                releaseRequester();
                reportFailure("40001 dsp返回数据为空");
                return;
            }

                // 检查请求状态
                if (isRequestTimeout() || isRequestCancelled()) {
                    return;
                }
            // Every item in the group is started in one pass, so currentAdItem ends as the group's
            // last item, which the cancel, timeout and pending paths then use.
            for (int i = 0; i < currentGroup.size(); i++){
                currentAdItem = currentGroup.get(i);
                    // 记录开始时间
                    if (startTime == null) {
                        // Set only while still null, so it keeps the start time of the first item
                        // started.
                        startTime = System.currentTimeMillis();
                    }
                    initDspAndLoad(currentAdItem);

                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void releaseRequester() {
        try {
            if(adRequester!=null){
                // Only the timer is cancelled; the loader object is kept for reuse.
                adRequester.cancelTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailure(final String message) {
        // Posted to the main thread. The listener is cleared after the first report, so later
        // reports and other forwarded events reach no listener.
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        listener.onAdFailed(message);
                    }
                    listener = null;


                } catch (Exception e) {
                    AdLog.errorThrowable(e);
                }
            }
        });
    }

}
