/*
 * Pre-caches native ads for one request. loadCache asks AdLoader for a waterfall, and onAdResult
 * receives its candidates as groups of batches. The loader walks group 0 one batch at a time and
 * loads every candidate in a batch at once; a group is removed from the front when it runs out of
 * batches. pendingCount counts outstanding loads, and whichever success or failure callback brings
 * it to zero decides the next step. Loaded ads reach the WaterfallFilter through saveAds, and
 * notifyFinished marks the run done once adInfo is known.
 */
package com.open.ad.polyunion;

import android.content.Context;

import ad.core.AdBatch;
import ad.core.AdInfo;
import ad.core.AdLoadCallback;
import ad.core.AdResult;
import ad.core.SdkState;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdLoader;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import listener.AdItemListener;
import listener.AdLoadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NativeAdCacheLoader implements AdLoadCallback, AdLoadListener {
    public AdRequestConfig config;
    public Context context;
    public AdLoader requestor;
    /**
     * Loads still outstanding in the current batch; requestAllAds sets it to the batch size.
     */
    public int pendingCount;
    /**
     * Request mode from loadCache; only mode 4 lets onAdResult drop every group when the slot is
     * disabled.
     */
    public int mode;
    /**
     * Nested as groups, then batches, then candidates; index 0 is always the group being walked.
     */
    public List<List<List<AdWaterfall.AdCandidate>>> adGroups;
    /**
     * Walks the batches of adGroups.get(0) and is replaced whenever the front group changes.
     */
    public Iterator<List<AdWaterfall.AdCandidate>> adIterator;
    public ArrayList<AdResult> results = new ArrayList<>();
    public AdInfo adInfo;
    public boolean finished = false;
    /**
     * Created in loadCache; receives loaded ads via saveAds and filters the remaining groups on
     * the one-time restart.
     */
    public WaterfallFilter store;

    /**
     * Allows the restart in onLoadSuccess to happen at most once per loader.
     */
    public boolean backtracked;


    public NativeAdCacheLoader(Context context) {
        if (context == null) {
            return;
        }
        // Prefers the context cached by AdReporter, then the application context. With a null
        // argument context stays null, and requestAllAds then ends the run without loading.
        this.context = AdReporter.getCachedContext() != null ? AdReporter.getCachedContext() : context.getApplicationContext();
        backtracked = false;
    }


    @Override
    public void saveAds(List<NativeAdsResponse> nativeResponses,AdWaterfall.AdCandidate c, Float price) {
        // Relies on config and store, which only loadCache sets, so loadCache must run first.
        if(nativeResponses!=null&&nativeResponses.size()>0){
            AdLog.info("NativeCacheAd saveAds: "+ price );

            store.update(this.config.getAppId(),nativeResponses,price);

        }

    }


    /**
     * 单条广告加载成功回调
     */
    @Override
    public void onLoadSuccess(AdResult adResult) {
        pendingCount--;
        results.add(adResult);
        if (pendingCount <= 0) {

            // Example: with groups [G0, G1, G2], if a G0 batch ends on a success, G0 is removed,
            // store filters [G1, G2], and loading restarts at G1's first batch if G1 has one. A
            // later batch ending on a success finishes the run because backtracked is now true.
            if (!this.backtracked && adGroups != null && adGroups.size() > 0) {
                this.backtracked = true;
                adGroups.remove(0);
                if (store != null && adGroups.size() > 0) {
                    AdLog.error("NativeCacheAd 迭代器回归起点: ");

                    store.filterWaterfall(adGroups);
                    if (adGroups.get(0).size() > 0) {
                        AdLog.error("NativeCacheAd 迭代器回归起点: " + adGroups.get(0).size());

                        adIterator = adGroups.get(0).iterator();
                        cacheNext();
                        return;
                    }
                }
            }
            notifyFinished();//真正完成
        }

    }

    /**
     * DSP 下发广告信息回调
     */
    @Override
    public void onAdResult(AdWaterfall waterfall,long elapsed,String slotId,AdInfo info) {
        try {
            this.adInfo = info;
            AdLog.info("NativeCacheAd onDspInfosBack: ");
            // 若开关关闭 清空待加载的广告
            if (!AdFetcher.isSlotEnabled(waterfall.getSlotId()) && waterfall.getGroupedAds() != null && this.mode == 4) {
                waterfall.getGroupedAds().clear();
                info.addNote("无法缓存广告");
            }

            // The keyword-to-slot mapping is updated even when no ads will load.
            NativeCachedAdUtil.getInstance().updateSceneSlotMap(waterfall.getKeywords(), waterfall.getSlotId());
            if (waterfall.getGroupedAds() != null && !waterfall.getGroupedAds().isEmpty() && waterfall.getGroupedAds().size()> 0) {
                adGroups = waterfall.getGroupedAds();

                // 从第一组开始加载
                adIterator = adGroups.get(0).iterator();
                cacheNext();

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 单条广告加载失败回调
     */
    @Override
    public void onLoadFailure(AdResult adResult, String msg) {
        // A failure with a null adResult still counts against the batch but adds nothing to
        // results.
        pendingCount--;

        if (adResult != null) {
            results.add(adResult);
        }

        // Using <= lets a count that went negative still move on. For example, loadCache's
        // empty-app-id path arrives with pendingCount 0, drops it to -1, and cacheNext then ends
        // the run.
        if (pendingCount <= 0) {
            // 当前批次全部结束（含失败） -> 继续后续批次
            AdLog.info("NativeCacheAd cacheFailure: ");

            cacheNext();
        }
    }

    public final void cacheNext() {

        if(adGroups==null||adGroups.isEmpty()){
            notifyFinished();
            return;
        }


        AdLog.info("NativeCacheAd doAdCache: ");

        // With no iterator set yet, walking starts from the first group.
        if (adIterator == null) {
            adIterator = adGroups.get(0).iterator();
        }
        // Each call takes exactly one batch; the next is requested only after every load in this
        // one reports back.
        if (adIterator.hasNext()) {
            List<AdWaterfall.AdCandidate> batch = adIterator.next();
            requestAllAds(batch);
        } else {
            // When the group is used up, it is dropped and the method recurses, so empty groups
            // are skipped one call at a time.
            if(adGroups.size()>0){
                adGroups.remove(0);
                //降级到下一组
                if(adGroups.size()>0){
                    adIterator = adGroups.get(0).iterator();
                    cacheNext();
                }else{
                    notifyFinished();//真正完成
                }
            }else{
                notifyFinished();//真正完成
            }

        }

    }

    @Override
    public void onAdError(int code, String message, AdInfo adInfo) {
        this.adInfo = adInfo;
        // Code 40000 leaves the run open; any other code finishes it.
        if (code != 40000) {
            notifyFinished();
        }
    }

    /**
     * 渲染单条广告，SDK 未初始化时先初始化
     */
    public final void renderAd(Context context, NativeAdLoader nal, AdResult adResult, AdWaterfall.AdCandidate ad, int id) {
        if (ad == null || context == null) {
            return;
        }

        // Sources already initialized load at once. Others go through loadThenRender, whose
        // failure path still reports through onLoadFailure, so pendingCount keeps dropping.
        if (ad.getSource().isInitialized()) {
            ad.setLoading(true);
            nal.loadAdsAsync(context, ad, adResult, id);
        } else {
            loadThenRender(context, nal, ad, adResult, id);
        }
    }

    /**
     * Records an AdBatch under the candidate's price in the scene map for config's app id, and
     * creates that price map if none exists. A later candidate with the same price replaces the
     * earlier entry.
     */
    public final void saveAdToMap(AdWaterfall.AdCandidate ad, AdRequestConfig config) {
        if (ad == null) {
            return;
        }

        if (NativeCachedAdUtil.getInstance().getAdsMap() == null) {
            return;
        }

        ConcurrentHashMap<Float, AdBatch> adBatches = new ConcurrentHashMap<>();

        if (NativeCachedAdUtil.getInstance().getAdsMap().get(config.getAppId()) != null) {
            adBatches = NativeCachedAdUtil.getInstance().getAdsMap().get(config.getAppId());
            // The map is read twice, so this check covers the entry vanishing between the two
            // reads.
            if (adBatches == null) {
                return;
            }
        }
        adBatches.put(ad.getPrice(), new AdBatch(config,ad.getTags()));//先存此批次
        NativeCachedAdUtil.getInstance().getAdsMap().put(config.getAppId(), adBatches);

    }


    /**
     * 加载当前批次的所有广告
     */
    public final void requestAllAds(List<AdWaterfall.AdCandidate> batchAd) {
        // An empty batch or missing context ends the whole run instead of moving on to the next
        // batch.
        if (batchAd == null || batchAd.size() == 0 || context == null) {
            notifyFinished();
            return;
        }
        // The count is set before any load starts, so a load that reports back during the loop
        // decrements the right total.
        pendingCount = batchAd.size();
        AdLog.info("NativeCacheAd requestAllAd: " + batchAd.size());
        for (int i = 0; i < batchAd.size(); i++) {
            // Each candidate gets its own ChannelAdLoader, built with this loader as its first
            // argument.
            ChannelAdLoader nal = new ChannelAdLoader(this, config);
            saveAdToMap(batchAd.get(i), config);
            AdWaterfall.AdCandidate cd = batchAd.get(i);
            AdResult adResult = new AdResult(cd.getAppId(), cd.getSlotId(), "", "" + cd.getChannel(), cd.getSourceType(), cd.getStrategySort(), cd.getPrice());
            renderAd(context, nal, adResult, cd, i);

        }
    }

    public void notifyFinished() {
        AdLog.error("NativeCacheAd sendRealResMonitor: ");

        // finished flips only once, and only after a result or error has set adInfo.
        if (adInfo != null && !finished) {
            finished = true;
        }
    }


    //load cache
    public void loadCache(AdRequestConfig config, int mode) {
        // store is kept across repeated loadCache calls on the same loader.
        if (store == null) {
            store = new WaterfallFilter();
        }
        this.mode = mode;
        this.config = config;
        // Raises a low timeout on the caller's own config object, for example 3000 becomes 10000.
        if(config.getTimeoutMillis()<10000){
            config.setTimeoutMillis(10000);
        }

        // The check uses the SDK-wide app id from SdkState, not config's.
        if (!AdFetcher.isNotEmpty(SdkState.getAppId())) {
            onLoadFailure(null, "40003 应用ID为空");
            return;
        }
        // The request's app id keys the local cache lookups here and the entries written by
        // saveAds and saveAdToMap.
        String sceneKey = config.getAppId();
        try {
            if (this.requestor == null) {
                requestor = new AdLoader();
            }
            float localCachedPrice = NativeCachedAdUtil.getInstance().getCachedAdPrice(sceneKey);
            JSONObject localCachedAdSize = NativeCachedAdUtil.getInstance().getCachedAdSize(sceneKey);
            // The current cached price and size go out with the request; the answer comes back
            // through onAdResult or onAdError on this object.
            requestor.loadAdWithType(this.context, config, mode, localCachedPrice, localCachedAdSize, this);
        } catch (Exception e) {
            AdLog.errorThrowable(e);
        }
    }

    //SDK 初始化完成后再渲染广告
    public final void loadThenRender(Context context, NativeAdLoader nal, AdWaterfall.AdCandidate ad, AdResult adResult, int id) {
        // Loading starts only after initialization succeeds; on failure the ad is counted as a
        // failed load.
        SdkInitializer.getInstance().initSdk(context, ad, new AdItemListener() {
            @Override
            public void onSuccess(AdWaterfall.AdCandidate item) {
                ad.setLoading(true);
                nal.loadAdsAsync(context, ad, adResult, id);
            }

            @Override
            public void fail(int code, String msg) {
                NativeAdCacheLoader.this.onLoadFailure(adResult, msg);
            }
        });
    }




}
