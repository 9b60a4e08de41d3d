/*
 * Runs one ad request as a waterfall of candidate groups and shows the highest-priced ad that
 * loads. load starts an AdLoader, whose result arrives in onAdResult; that method takes the first
 * group of candidates and passes each one to prepareItem and loadItem. Each finished candidate
 * comes back through showItem and onItemLoaded, which count progress in itemIndex and store loaded
 * ads by price. When a group is done, the code either moves to the next group through
 * advanceOrFail or calls showAd to put the top-priced ad into the AdView. Timeouts, interruptions
 * and failures all end in notifyFailed, and most result handling runs inside ThreadUtil.post tasks
 * that share these counters and price maps.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.DensityUtil2;
import ad.core.ThreadUtil;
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

public class AdManager implements AdCallback, AdLoadCallback {
    public Context context;
    public BannerAdManager nativeLoader;

    public AdViewListener listener;
    public AdRequestConfig requestConfig;
    /**
     * Taken from the config's ad style in load and passed to every BannerAdManager this class
     * builds.
     */
    public int maxCount = 0;
    public AdWaterfall response;
    public AdInfo adInfo;
    /**
     * Each inner list is one group of candidates that are started together; groupIndex selects the
     * active group.
     */
    public List<List<AdWaterfall.AdCandidate>> itemGroups;//接口返回的数据集合
    public Long firstRequestTime = null;// 第一个数据请求开始时间（在 for 循环内部赋值）
    /**
     * Cleared when advanceOrFail gives up, after which checkInterrupted fails any later
     * requestItems call; load sets it again.
     */
    public AtomicBoolean requestActive = new AtomicBoolean(true);
    public List<AdWaterfall.AdCandidate> pendingItems = new ArrayList<>();//当前请求的广告数据
    /**
     * Counts the candidates of the current group that have finished; the group is done once this
     * reaches pendingItems.size().
     */
    public int itemIndex = 0;//设置请求返回的data实际请求位移
    public int groupsLeft = 0;//还有几个数据集合未请求
    public int groupIndex = 0;//当前请求的组的位标。
    public boolean adDestroyed = false;
    // 所有可展示的广告数据
    public final ConcurrentHashMap<Float, BannerAdManager> loadedByPrice = new ConcurrentHashMap<>();
    // 所有可渲染的广告数据 双竞胜出，自渲染/半渲染
    public final ConcurrentHashMap<Float, BannerAdManager> pendingByPrice = new ConcurrentHashMap<>();
    /**
     * Key of the best entry in loadedByPrice; showAd looks up the winner with it, so it must equal
     * a stored key exactly. load and the next-round branch of onItemLoaded reset it to 0.
     */
    public float topPrice;
    public float highestPrice = 0;//合并层处理回传广告的最高价
    public List<AdResult> trackingLogs;
    public AdLoader requestTask;
    public AdWaterfall.AdCandidate currentItem;
    /**
     * While true, showItem ignores incoming results.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public AdView adView;
    /**
     * Created in onAdResult when the waterfall's load count is 1; once ready, it is bound to the
     * view on load and told about clicks.
     */
    public AdxSplashAd splashAd;

    public AdManager(Context context, AdViewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // 检查是否请求超时
    public final boolean checkTimeout() {
        // 检查是否已超时
        if (requestTask != null && requestTask.isTimedOut()) {
            // 添加超时日志
            if (trackingLogs == null) {
                trackingLogs = new ArrayList<>();
            }
            // A log entry is added only when a candidate has been chosen; the failure is reported
            // either way.
            if (currentItem != null) {
                AdResult syslog = new AdResult(currentItem.getOwnerAppId(),
                        currentItem.getOwnerSlotId(),
                        "合并接口调用超时",
                        "CloooudSDK",
                        currentItem.getSourceType(),
                        currentItem.getStrategySort(),
                        currentItem.getPrice());
                trackingLogs.add(syslog);
            }
            // The code is joined directly to the text, giving "40000Request timed out". Callers
            // stop their work when this returns true.
            notifyFailed("40000" + "Request " + "timed out");
            return true;
        }
        return false;
    }

    // 创建AdRequestConfig
    public void createLoader() {
        if (context == null) {
            notifyFailed("Context empty");
            return;
        }
        // Builds a loader for currentItem from the stored config, so requestConfig must already be
        // set by load. The new loader becomes nativeLoader, whose banner notifyFailed later
        // removes.
        nativeLoader = new BannerAdManager(context, this,
                this, requestConfig, currentItem, trackingLogs, requestConfig.isFullScreen(), maxCount, requestConfig.getAdType(), requestConfig.getLoadTimeout()
                , requestConfig.getRetryCount());
    }

    /**
     * Only sets a refresh interval of 0 on the current loader, if there is one.
     */
    public void startLoader() {
        if (nativeLoader != null) {
            nativeLoader.setRefreshInterval(0);
        }
    }

    /**
     * Starts every candidate of pendingItems in order, after checking that the list is not empty,
     * the timer has not run out and the request was not interrupted. currentItem ends as the last
     * candidate in the list. Exceptions are printed and swallowed, so a failure part way through
     * leaves the later candidates unstarted.
     */
    public final void requestItems() {
        try {
            if (pendingItems == null || pendingItems.size() == 0) {
                notifyFailed("40001 dsp返回数据为空");
                return;
            }
            if (checkTimeout()) return;
            if (checkInterrupted()) return;

            for (int i = 0; i < pendingItems.size(); i++) {
                currentItem = pendingItems.get(i);
                if (firstRequestTime == null) {
                    firstRequestTime = System.currentTimeMillis();
                }
                prepareItem(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the ad stored under topPrice into adView, replacing whatever the view held. It fails
     * instead if there is no view, no loaded ad, no loader at that price, or no view from that
     * loader. On success it cancels the timer, reports the price through onAdErrorCode and makes
     * the winner's candidate the currentItem.
     */
    public final void showAd() {
        if (adView == null || loadedByPrice.size() == 0) {
            notifyFailed("null or AdTimeout");
            return;
        }
        adView.removeAllViews();
        nativeLoader = loadedByPrice.get(topPrice);
        if (nativeLoader == null) {
            notifyFailed("null or AdTimeout");
            return;
        }
        View adView1 = nativeLoader.getAdView();
        if (null == nativeLoader || adView1 == null) {
            notifyFailed("null or AdTimeout");
        } else {
            adView.setVisibility(View.VISIBLE);
            if (requestTask != null) {
                requestTask.cancelTimer();
            }
            // The winning price is turned into the media's price in cents and truncated. Example:
            // price 1.5 with a factor of 100 passes 150.
            onAdErrorCode((int) (topPrice * DensityUtil2.getPriceToCentsFactor(context)));
            currentItem = nativeLoader.getBidConfig();
            // Full width, with the height wrapping the ad's view.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            adView.addView(adView1, params);
        }
    }

    @Override
    public void onAdLoaded(AdEventData result) {
        if (listener != null) {
            listener.onAdLoaded(result);
        }
        // The extra splash ad, if it was created and is ready, is drawn into the same AdView after
        // the listener hears of the load.
        if (null != splashAd && splashAd.isReady()) {
            AdLog.info("adx 补 SplashAd setAdImpression 展示");
            splashAd.bindView(adView);
        }
    }

    /**
     * The int passed here is the winning price in cents from showAd, which is forwarded to the
     * listener.
     */
    @Override
    public void onAdErrorCode(int price) {
        if (listener != null) {
            listener.onAdErrorCode(price);
        }
    }

    /**
     * Handles the waterfall from AdLoader. With grouped ads, the first element holds the list of
     * groups: the first group becomes pendingItems and, at bid level 2, the extra ad list is
     * appended to it. If the last group's first candidate has ad mode 1, its price seeds
     * highestPrice. Without groups, bid level 2 still requests the ad list appended to the current
     * pendingItems; otherwise the listener gets a failure.
     */
    @Override
    public void onAdResult(AdWaterfall waterfall, long elapsed, String slotId, AdInfo info) {
        try {
            if (trackingLogs == null) {
                trackingLogs = new ArrayList<>();
            }
            // Logs from any earlier round are dropped before the loaders for this round are given
            // the list.
            trackingLogs.clear();
            this.response = waterfall;
            this.adInfo = info;
            if (waterfall.getGroupedAds() != null && waterfall.getGroupedAds().size() > 0) {
                itemGroups = (List) waterfall.getGroupedAds().get(0);
                // Starts at the number of groups, for example 3, and advanceOrFail lowers it by
                // one for each move to a later group.
                groupsLeft = ((List) waterfall.getGroupedAds().get(0)).size();
                groupIndex = 0;
                // pendingItems is the group list itself, so appending the ad list below also
                // changes that group inside itemGroups.
                pendingItems = itemGroups.get(0);
                if (waterfall.getBidLevel() == 2) {
                    if (waterfall.getAdList() != null && waterfall.getAdList().size() > 0)
                        pendingItems.addAll(waterfall.getAdList());
                }
                if (itemGroups.get(itemGroups.size() - 1).get(0).getAdMode() == 1) {
                    highestPrice = itemGroups.get(itemGroups.size() - 1).get(0).getPrice();
                }
                requestItems();
            } else if (waterfall.getBidLevel() == 2 && waterfall.getAdList() != null && waterfall.getAdList().size() > 0 && pendingItems != null) {
                pendingItems.addAll(waterfall.getAdList());
                requestItems();
            }else {
                if (listener != null) {
                    listener.onAdFailed("返回数据为空");
                }
            }
            // Checked after the request has started, whichever branch ran above.
            if (waterfall.getLoadCount() == 1) {
                splashAd = new AdxSplashAd(context, waterfall.cloudSlotId, requestConfig.getAdType(), requestConfig.getLoadTimeout());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 40000 from the loader shows whatever has loaded so far instead of failing, and showAd
     * itself fails if nothing has. Any other code is passed to the listener and stops the timer.
     */
    @Override
    public void onAdError(int errorCode, String message, AdInfo adInfo) {
        this.adInfo = adInfo;
        if (errorCode == 40000) {
            showAd();
        } else {
            if (listener != null) {
                listener.onAdFailed(message);
            }
            if (requestTask != null) {
                requestTask.cancelTimer();
            }
        }
    }

    /**
     * Forwards the message to the listener as a failure, not as a status.
     */
    @Override
    public void onAdStatus(String msg) {
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    /**
     * Builds a BannerAdManager for the candidate, with this object as both callbacks; the instance
     * is not kept in any field.
     */
    public void loadItem(AdWaterfall.AdCandidate item) {
        if (context == null) {
            notifyFailed("Context empty");
        } else {
            new BannerAdManager(context, this, this, requestConfig, item,
                    trackingLogs, requestConfig.isFullScreen(), maxCount, requestConfig.getAdType(), requestConfig.getLoadTimeout()
                    , requestConfig.getRetryCount());
        }
    }

    // 处理单个广告请求的回调结果
    public synchronized void showItem(AdWaterfall.AdCandidate item, BannerAdManager nativeLoader, String msg, boolean refreshAd, int errorCode) {
        // Records one candidate's outcome; results that arrive after stopped is set are ignored,
        // and the rest run on a ThreadUtil post.
        if (stopped.get()) return;
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // After a timeout, or before any request exists, the candidate is only counted.
                if (requestTask == null || pendingItems == null || requestTask.isTimedOut()) {
                    itemIndex++;
                    return;
                }
                adView.removeAllViews();
                // Only errorCode 0 counts the candidate as finished; other codes leave itemIndex
                // unchanged. The SDK init failure path in prepareItem passes 0.
                if (errorCode == 0) itemIndex++;
                if (null == nativeLoader) {
                    // A failed candidate only matters once it is the last of its group. For
                    // example, with 3 candidates, the result that brings itemIndex to 3 either
                    // shows what loaded or moves on through advanceOrFail.
                    if (itemIndex >= pendingItems.size()) {
                        if (loadedByPrice.size() > 0) {
                            onItemLoaded(item, null);
                        } else {
                            advanceOrFail(msg);
                        }
                    }
                } else {
                    onItemLoaded(item, nativeLoader);
                }
            }
        });
    }

    /**
     * Starts a fresh request: it resets the interrupt flag, the loaded ads, topPrice and
     * itemIndex, then hands the config to a new AdLoader with this object as its callback.
     * pendingByPrice and highestPrice are not reset here.
     */
    public void load(AdView adView, @NonNull AdRequestConfig configure) {
        this.adView = adView;
        requestConfig = configure;
        maxCount = configure.getAdStyle();
        requestActive.set(true);
        loadedByPrice.clear();
        topPrice = 0;
        itemIndex = 0;

        // 创建并启动请求任务
        requestTask = new AdLoader();
        requestTask.loadAdDefault(context, configure, this);
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
        // The splash click is reported after the listener has been told.
        if (null != splashAd && splashAd.isReady()) {
            AdLog.info("adx 补 SplashAd onAdClicked 点击");
            splashAd.reportClick();
        }
    }

    @Override
    public void onAdFailed(String error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    /**
     * Loads the candidate at once if its SDK is already initialized; otherwise it initializes the
     * SDK first and loads the candidate the initializer returns. An init failure is passed to
     * showItem as a finished candidate with no loader, so the group's count still advances.
     */
    public final void prepareItem(AdWaterfall.AdCandidate item) {
        if (item.getSource().isInitialized()) {
            loadItem(item);
        } else {
            SdkInitializer.getInstance().initSdk(context, item, new AdItemListener() {
                @Override
                public void onSuccess(AdWaterfall.AdCandidate initializedItem) {
                    loadItem(initializedItem);
                }

                @Override
                public void fail(int errorCode, String message) {
                    showItem(item, null, message, false, 0);
                }
            });
        }
    }

    // 处理失败情况的方法
    public void advanceOrFail(String msg) {
        // With nothing pending, the request ends. Otherwise this method acts only when itemGroups
        // exists and every candidate of the current group has been counted.
        if (pendingItems == null || pendingItems.size() == 0) {
            requestActive.set(false);
            notifyFailed(msg);
        } else if (itemGroups != null) {
            if (itemIndex >= pendingItems.size()) {
                // Example: after group 0 of 3, groupIndex becomes 1, groupsLeft drops to 2,
                // itemIndex resets and group 1 is requested.
                groupIndex++;
                if (groupsLeft > 0 && groupIndex < itemGroups.size()) {
                    groupsLeft--;
                    itemIndex = 0;
                    pendingItems = itemGroups.get(groupIndex);
                    requestItems();
                } else if (pendingByPrice.size() > 0) {
                    // No later group remains but parked two-bid winners exist. onItemLoaded with
                    // no loader skips storing and, because itemIndex is still at the group's size,
                    // reaches the end-of-group step again; at bid level 2 that step may move the
                    // parked ads into loadedByPrice before showAd.
                    onItemLoaded(currentItem, null);//双竞胜出的广告
                } else {
                    requestActive.set(false);
                    notifyFailed(msg);
                }
            }
        }
    }

    /**
     * Moves every parked ad into loadedByPrice and raises topPrice and highestPrice to the best
     * parked price. This happens only when something is parked and highestPrice beats the
     * candidate's with-price. Example: with parked prices 4.0 and 6.0, highestPrice 6.0 and a
     * with-price of 5.0, both ads move and topPrice becomes at least 6.0.
     */
    public final void releasePendingAds(AdWaterfall.AdCandidate item) {
        if (pendingByPrice.size() > 0 && highestPrice > item.getWithPrice()) {
            for (float price : pendingByPrice.keySet()) {
                BannerAdManager nativeLoader = pendingByPrice.get(price);

                if (nativeLoader != null) {
                    loadedByPrice.put(price, nativeLoader);
                    if (topPrice < price) topPrice = price;
                    if (highestPrice < price) highestPrice = price;
                }

            }
            pendingByPrice.clear();
        }
    }

    // 检查是否中断广告请求
    public final boolean checkInterrupted() {
        // Fails the request with code 40002 once requestActive is cleared, logging the current
        // candidate and whether the ad was destroyed.
        if (!requestActive.get()) {
            // 添加中断日志
            if (trackingLogs == null) {
                trackingLogs = new ArrayList<>();
            }
            if (currentItem != null) {
                AdResult syslog = new AdResult(currentItem.getOwnerAppId(),
                        currentItem.getOwnerSlotId(),
                        "STOP_REQUESTAD" + ",isAdDestroyed: " + adDestroyed,
                        "CloooudSDK",
                        currentItem.getSourceType(),
                        currentItem.getStrategySort(),
                        currentItem.getPrice());
                trackingLogs.add(syslog);
            }
            notifyFailed("40002 Request " + "interrupted");
            return true;
        }
        return false;
    }

    // 单个SDK数据请求结果触发合并层回调
    public void onItemLoaded(AdWaterfall.AdCandidate item, BannerAdManager nativeLoader) {
        // Records one candidate's result on a ThreadUtil post. A loaded ad is stored under its
        // price, so of two ads at the same price only the later one is kept, and topPrice tracks
        // the maximum.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (item != null) {
                        if (nativeLoader != null) {
                            if (topPrice < item.getPrice())
                                topPrice = item.getPrice();//用本次的结果与之前的结果做比较
                            loadedByPrice.put(item.getPrice(), nativeLoader);
                        }
                        // Such an ad sits in both maps; releasePendingAds later copies it back
                        // under the same key.
                        if (item.getGroupIndex() == 2 && item.getAdMode() == 1 && item.getPrice() > item.getWithPrice()) {//双竞且自渲染胜出广告缓存到pendingByPrice中
                            highestPrice = item.getPrice();
                            if (nativeLoader != null) {
                                pendingByPrice.put(item.getPrice(), nativeLoader);
                            }
                        }
                        // Only the result that completes the group goes on to pick a winner;
                        // earlier results are just stored.
                        if (itemIndex >= pendingItems.size()) {//理论上只会相等
                            if (response.getBidLevel() == 2) {
                                releasePendingAds(item);
                                // 获取当前胜出的nativeLoader及其配置
                                BannerAdManager currentWinner = loadedByPrice.get(topPrice);
                                int adMode = 0;
                                if (currentWinner != null) {
                                    AdWaterfall.AdCandidate winItem = currentWinner.getBidConfig(); // 获取胜出的AdItem配置
                                    if (winItem != null) {
                                        adMode = winItem.getAdMode();
                                    }
                                }

                                // 判断是否需要触发新轮次
                                if (loadedByPrice.size() == 1 && adMode == 1 &&
                                        groupsLeft > 0 && itemGroups != null && groupIndex < itemGroups.size() - 1) {
                                    // A single self-rendered winner may still be beaten by the
                                    // next group, and only that group's first candidate is
                                    // compared. Example: a winner at 5.0 against a next group led
                                    // by 8.0 is parked and that group is requested; a leader at
                                    // 4.0 means the winner is shown now.
                                    pendingItems = itemGroups.get(groupIndex + 1);
                                    AdWaterfall.AdCandidate winner = currentWinner.getBidConfig();
                                    if (pendingItems == null || !(pendingItems.size() > 0) || !(winner.getPrice() < pendingItems.get(0).getPrice())) {//已经是最低价
                                        showAd();
                                        return;
                                    }
                                    pendingByPrice.put(winner.getPrice(), currentWinner);
                                    // Setting itemIndex to the new group's size makes
                                    // advanceOrFail treat the round as done, so it steps
                                    // groupIndex to that same group, resets itemIndex to 0 and
                                    // requests the group. Clearing loadedByPrice and topPrice
                                    // leaves the parked winner only in pendingByPrice.
                                    itemIndex = pendingItems.size();
                                    loadedByPrice.clear();
                                    topPrice = 0;
                                    advanceOrFail("Request data is null");
                                    return;
                                }
                            }
                            showAd();
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged with the prefix 47001, and the listener hears nothing from
                    // this path.
                    AdLog.error("47001" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    // 通知广告请求失败
    public void notifyFailed(String msg) {
        // Runs on a ThreadUtil post: it clears the current loader's banner, stops the timer, then
        // sends the failure followed by an empty status to the listener.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (nativeLoader != null) {
                    nativeLoader.removeBannerView();
                }
                if (requestTask != null) {
                    requestTask.cancelTimer();
                }
                listener.onAdFailed(msg);
                listener.onAdStatus("");
            }
        });
    }

    public AdView getAdView() {
        return adView;
    }
}
