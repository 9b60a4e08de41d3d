/*
 * Keeps a process-wide store of cached native ads and slot bindings, reached through a lazily
 * created singleton. cacheAd lifts each request's timeout to at least 10 s and hands it to
 * NativeAdCacheLoader. adsMap holds cached ads by scene and then by price, and getCacheAd merges
 * them with higher-priced SAAS ads, drops expired entries and removes what it hands out.
 * sceneSlotMap binds scenes to slot IDs, and mS2SSceneSlotMaps, filled by updateS2SAdSlots, feeds
 * the per-source bid tokens built by getS2SAdSlotToken. Most read and update methods are
 * synchronized on the instance; the single-pair updateSceneSlotMap and getAdsMap are not.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.AdReporter;
import com.open.ad.polyunion.NativeAdCacheLoader;
import com.open.ad.polyunion.SdkInitializer;
import com.open.ad.polyunion.bean.AdSource;

import ad.core.AdBatch;

import app.dsp.AdFetcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * “原生缓存广告”管理器
 * <p>
 * 本类为单例结构，负责发起缓存请求、管理广告缓存池与S2S广告位信息。
 * <br>
 * 主要功能：
 * <ul>
 *   <li>接收广告缓存请求，并交给缓存加载器</li>
 *   <li>维护广告缓存池，支持取用与过期清理</li>
 *   <li>维护各场景的S2S广告位，生成对应的Token列表</li>
 * </ul>
 *
 * <br>
 * 使用注意：
 * <ul>
 *   <li>S2S 广告位通过 {@link #updateS2SAdSlots(Context, String, List)} 更新</li>
 *   <li>推荐通过 {@link #getInstance()} 获取实例</li>
 * </ul>
 */
public class NativeCachedAdUtil {

    // 管理器单例实例
    public static volatile NativeCachedAdUtil instance;
    // 场景的嵌套广告缓存映射表，最外层使用场景ID作为key，次层以广告价格为key，广告集合为value
    public final ConcurrentHashMap<String, ConcurrentHashMap<Float, AdBatch>> adsMap;
    // 场景ID与广告位ID的映射
    public final ConcurrentHashMap<String, String> sceneSlotMap;
    // key：场景ID，value：广告源编号到广告位ID列表的映射
    public final ConcurrentHashMap<String, SparseArray<List<String>>> mS2SSceneSlotMaps;

    // 构造函数，初始化缓存池与S2S配置映射
    public NativeCachedAdUtil() {
        adsMap = new ConcurrentHashMap<>();
        sceneSlotMap = new ConcurrentHashMap<>();
        mS2SSceneSlotMaps = new ConcurrentHashMap<>();
    }

    /**
     * 获取单例实例
     */
    public static NativeCachedAdUtil getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to threads
        // that skip the lock.
        if (instance == null) {
            synchronized (NativeCachedAdUtil.class) {
                if (instance == null) {
                    instance = new NativeCachedAdUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存广告
     *
     * @param context                    Android上下文
     * @param nativeCachedAdRequestList 多场景广告缓存请求列表
     */
    public void cacheAd(Context context, ArrayList<AdRequestConfig> nativeCachedAdRequestList) {

        // 遍历所有请求，超时时间不低于10s，逐一发起缓存加载
        for (int i = 0; i < nativeCachedAdRequestList.size(); i++) {
            // Lifts each timeout below 10000 ms to 10000 in place, changing the caller's configs,
            // then starts one loader per request with mode 2.
            if (nativeCachedAdRequestList.get(i).getTimeoutMillis() < 10 * 1000) {
                nativeCachedAdRequestList.get(i).setTimeoutMillis(10 * 1000);
            }

            new NativeAdCacheLoader(context)
                    .loadCache(nativeCachedAdRequestList.get(i), 2);
        }
    }

    /**
     * 根据场景id获取其绑定的广告位id
     *
     * @param sceneId 场景id
     * @return 广告位id，未绑定则返回null
     */
    public synchronized String getBindSlotIdByScene(String sceneId) {
        // Later bindings overwrite earlier ones, and an unbound scene gives null. A null sceneId
        // makes ConcurrentHashMap.get throw NullPointerException.
        return sceneSlotMap.get(sceneId);
    }

    /**
     * 获取一定数量的已缓存广告
     *
     * <p>功能说明：</p>
     * <ul>
     *   <li>先按价格从高到低，从 {@code saasPriceList} 每个价格取一条广告加入结果</li>
     *   <li>再根据 {@code sceneId} 查找缓存池，按价格从高到低清理过期广告并补充结果</li>
     * </ul>
     *
     * @param sceneId         当前场景唯一标识（用于定位缓存池）
     * @param number          期望的广告数量
     * @param adList          已有广告列表，结果也将添加到此列表中
     * @param saasPriceList   按价格分组的广告
     *
     * @return 广告列表
     */
    public synchronized List<NativeAdsResponse> getCacheAd(String sceneId,
                                                           int number,
                                                           List<NativeAdsResponse> adList,
                                                           ConcurrentHashMap<Float, List<NativeAdsResponse>> saasPriceList) {
        try {
            // A null adList is replaced by a new list, so callers must use the return value rather
            // than their own reference.
            if (adList == null) {
                adList = new ArrayList<>();
            }

            // 与 adList 对应的价格列表，用于后续填充时的优先级比较
            List<Float> adnPriceList = new ArrayList<>();
            // STEP 1: 优先将 SAAS 渠道价格高的广告加入 adList
            if (saasPriceList.size() > 0) {
                // 遍历 saasPriceList，将价格排序（由高到低）
                for (Float key : saasPriceList.keySet()) {
                    // adnPriceList records the price of each ad added in this call, highest first,
                    // and serves as the ranking that later cache ads are slotted into. It is
                    // filled by insertion sort: keys 3, 5, 1 give [3], then [5, 3]; 1 then fails
                    // both comparisons and is appended at the last index, giving [5, 3, 1].
                    if (adnPriceList.size() == 0) {
                        adnPriceList.add(key);
                    } else {
                        for (int i = 0; i < adnPriceList.size(); i++) {
                            if (key > adnPriceList.get(i)) {
                                adnPriceList.add(i, key);
                                break;
                            } else {
                                if (i == adnPriceList.size() - 1) {
                                    adnPriceList.add(key);
                                    break;
                                }
                            }
                        }
                    }
                }

                // 按价格从高到低，每个价格取第一条广告加入 adList
                for (Float key : adnPriceList) {
                    List<NativeAdsResponse> list = saasPriceList.get(key);
                    if (list != null && list.size() > 0) {
                        // Only the first ad of each SAAS price is taken, and the SAAS lists are
                        // left unchanged.
                        adList.add(list.get(0));
                    }
                }
            }

            // 判断是否有缓存
            if (adsMap.size() <= 0) {
                // 没有任何缓存广告，直接返回当前 adList
                return adList;
            }

            // 根据当前 sceneId 获取对应场景下的广告缓存 Map
            ConcurrentHashMap<Float, AdBatch> nativeCachedAdsMap = adsMap.get(sceneId);
            // 未获取到场景广告，直接返回当前结果
            if (nativeCachedAdsMap == null || nativeCachedAdsMap.size() <= 0) {
                return adList;
            }

            // 初始化原生广告价格列表
            List<Float> nativePriceList = new ArrayList<>();
            // 从缓存池中提取广告价格并按降序插入列表
            for (Float key : nativeCachedAdsMap.keySet()) {
                // The same descending insertion sort, applied to the cache's price keys so that
                // the highest-priced batches are used first.
                if (nativePriceList.size() == 0) {
                    nativePriceList.add(key);
                } else {
                    for (int i = 0; i < nativePriceList.size(); i++) {
                        float priceOld = nativePriceList.get(i);
                        if (key > priceOld) {
                            nativePriceList.add(i, key);
                            break;
                        } else {
                            if (i == nativePriceList.size() - 1) {
                                nativePriceList.add(key);
                                break;
                            }
                        }
                    }
                }
            }

            // 按照价格顺序处理缓存广告，确保先加入高价广告
            for (Float price : nativePriceList) {
                AdBatch adBatch = nativeCachedAdsMap.get(price);
                if (adBatch != null && adBatch.getBatches() != null
                        && adBatch.getBatches().size() > 0) {

                    Iterator<List<NativeAdsResponse>> iterator = adBatch.getBatches().iterator();
                    while (iterator.hasNext()) {
                        List<NativeAdsResponse> batch = iterator.next();

                        // 遍历当前广告组中的所有广告
                        Iterator<NativeAdsResponse> iterator_item = batch
                                .iterator();
                        while (iterator_item.hasNext()) {
                            NativeAdsResponse nativeAdResponseCached = iterator_item.next();
                            // Age in ms is compared with ttl in seconds times 1000. An ad loaded
                            // 600000 ms ago with ttl 300 gives 600000 > 300000, so it is reported
                            // as timed out and removed from its batch before any ads are handed
                            // out.
                            AdWaterfall.AdCandidate adItem = nativeAdResponseCached.getCurrentChannel();

                            // 如果缓存已过期
                            if (System.currentTimeMillis() - adItem.getLoadedAt() > adItem.getTtl() * 1000L) {
                                // 上报过期事件并删除无效广告
                                AdReporter.getInstance().reportTimeout(adItem);
                                iterator_item.remove();
                            }
                        }

                        // 价格列表为空时，依次取出该批次的广告
                        if (adnPriceList.size() == 0) {
                            // With no SAAS ads, the batch is taken in order until the target is
                            // met, and each ad is removed from the cache as it is returned.
                            Iterator<NativeAdsResponse> iterator_a = batch
                                    .iterator();
                            while (iterator_a.hasNext()) {
                                adnPriceList.add(price);
                                adList.add(iterator_a.next());
                                iterator_a.remove();

                                // This stop test is used throughout: at least number ads are held
                                // and the number-th best price is at least the current cache
                                // price, so cheaper cache ads cannot improve the top number. For
                                // number 2, prices [5, 3] and cache price 2, 3 >= 2 stops. A
                                // number of 0 or less makes get(number - 1) throw, and the outer
                                // catch then returns adList as built so far.
                                if (adnPriceList.size() >= number && adnPriceList.get(number - 1) >= price) {
                                    break;
                                }
                            }
                        }

                        // 按位置插入缓存广告及其价格
                        for (int i = 0; i < adnPriceList.size(); i++) {
                            if (adnPriceList.size() >= number && adnPriceList.get(number - 1) >= price) {
                                break;
                            }

                            // pos is i when the cache price beats the price at i, the end of the
                            // list when i is the last index, and otherwise -1 to try the next
                            // index. With [5, 3], price 4 and number 3, i = 0 is skipped and i = 1
                            // gives pos 1, so the ad lands between them as [5, 4, 3].
                            int pos = price > adnPriceList.get(i) ? i
                                    : (i == adnPriceList.size() - 1 ? i + 1 : -1);
                            if (pos < 0) {
                                continue;
                            }

                            Iterator<NativeAdsResponse> iterator_a = batch
                                    .iterator();
                            while (iterator_a.hasNext()) {
                                NativeAdsResponse nativeAdResponseCachedInner = iterator_a.next();

                                // Each ad is inserted into both lists at pos and removed from the
                                // batch. The rest of the batch follows at pos + 1, and the same ad
                                // is never returned twice.
                                adnPriceList.add(pos, price);
                                adList.add(pos, nativeAdResponseCachedInner);
                                iterator_a.remove();
                                pos++;

                                if (adnPriceList.size() >= number && adnPriceList.get(number - 1) >= price) {
                                    break;
                                }
                            }
                        }
                        if (batch.size() == 0) {
                            // Emptied batches are removed so that getCachedAdNumber and
                            // getCachedAdSize stop counting them.
                            iterator.remove();
                        }

                        // 如果已满足目标数量，则立即返回（不再查看更低价格广告）
                        if (adnPriceList.size() >= number && adnPriceList.get(number - 1) >= price) {
                            // Returns as soon as the target is met, leaving lower-priced batches
                            // and the rest of this one in the cache.
                            return adList;
                        }
                    }
                }

                // Checked again after each price level, which covers levels whose batch is missing
                // or empty.
                if (adnPriceList.size() >= number && adnPriceList.get(number - 1) >= price) {
                    return adList;
                }
            }

            // 返回最终结果
            return adList;
        } catch (Throwable t) {
            // On any error the list is returned as built so far, and ads already taken out of the
            // cache stay in it.
            t.printStackTrace();
        }

        // 出现异常时，返回已填充的数据
        return adList;
    }

    /**
     * 获取指定场景的缓存广告批次数量
     *
     * @param sceneId 场景ID
     * @return 缓存广告批次数量，未命中为0
     */
    public synchronized int getCachedAdNumber(String sceneId) {
        try {
            // Counts batches, not single ads: prices holding 2 and 1 batches give 3. An empty
            // store, an unknown scene or an error gives 0.
            if (adsMap.size() > 0) {
                ConcurrentHashMap<Float, AdBatch> nativeCachedAdsMap = adsMap.get(sceneId);
                if (nativeCachedAdsMap != null && nativeCachedAdsMap.size() > 0) {

                    int count = 0;
                    for (Float key : nativeCachedAdsMap.keySet()) {

                        AdBatch adBatch = nativeCachedAdsMap.get(key);
                        if (adBatch != null && adBatch.getBatches() != null && adBatch.getBatches().size() > 0) {
                            count = count + adBatch.getBatches().size();
                        }
                    }
                    return count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取指定场景下缓存广告的最高价格
     *
     * @param sceneId 场景ID
     * @return 最高广告价格，未命中为0f
     */
    public synchronized float getCachedAdPrice(String sceneId) {
        // Starts at 0f, so an empty or unknown scene, an empty sceneId, or only non-positive
        // prices all return 0f; otherwise the largest price key wins.
        float priceMax = 0f;
        try {
            if (adsMap.size() > 0) {
                if (TextUtils.isEmpty(sceneId)) {
                    return priceMax;
                }
                ConcurrentHashMap<Float, AdBatch> nativeCachedAdsMap = adsMap.get(sceneId);
                if (nativeCachedAdsMap != null && nativeCachedAdsMap.size() > 0) {

                    Iterator<Float> iterator = nativeCachedAdsMap.keySet().iterator();

                    while (iterator.hasNext()) {
                        float priceKey = iterator.next();

                        if (priceMax < priceKey) {
                            priceMax = priceKey;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return priceMax;
    }

    /**
     * 获取指定场景缓存广告批次数量（返回为JSON对象）
     *
     * @param sceneId 场景ID
     * @return JSONObject，命中时包含 cacheNum 字段，未命中时为空对象
     */
    public synchronized JSONObject getCachedAdSize(String sceneId) {
        JSONObject retObj = new JSONObject();
        try {
            if (adsMap.size() > 0) {
                ConcurrentHashMap<Float, AdBatch> nativeCachedAdsMap = adsMap.get(sceneId);
                if (nativeCachedAdsMap != null && nativeCachedAdsMap.size() > 0) {

                    int count = 0;
                    for (Float key : nativeCachedAdsMap.keySet()) {

                        AdBatch adBatch = nativeCachedAdsMap.get(key);
                        if (adBatch != null && adBatch.getBatches() != null && adBatch.getBatches().size() > 0) {
                            count = count + adBatch.getBatches().size();
                        }
                    }

                    // The same batch count as getCachedAdNumber. On a miss or any error the object
                    // stays empty, with no cacheNum key.
                    retObj.put("cacheNum", count);
                    return retObj;
                }
            }
        } catch (Throwable e) {
        }

        return retObj;
    }

    /**
     * 获取当前场景下所有S2S广告位Token信息（包含广告源ID与广告位ID）
     *
     * <ul>
     *   <li>返回的JSON数组中每一项包含字段：key（竞价信息）、sourceId（广告源编号）、adSlotId（广告位ID）</li>
     * </ul>
     *
     * @param sceneId 场景ID
     * @return JSONArray 包含所有已安装广告源的竞价信息与广告位ID列表
     */
    public synchronized JSONArray getS2SAdSlotToken(String sceneId) {
        JSONArray s2sSlotArray = new JSONArray();
        try {
            // 判断是否有该场景的S2S广告位
            SparseArray<List<String>> sparseArray = mS2SSceneSlotMaps.get(sceneId);
            if (sparseArray != null) {
                for (int i = 0; i < sparseArray.size(); i++) {
                    int sourceId = sparseArray.keyAt(i);
                    // Sources whose code is unknown or whose SDK class cannot be loaded are
                    // skipped, as are slots for which buildBidInfo returns null.
                    AdSource adSource = AdSource.getAdSourceByCode(sourceId);
                    if (adSource == null) {
                        continue;
                    }
                    List<String> slotIds = sparseArray.get(sourceId);
                    if (slotIds == null) {
                        continue;
                    }
                    for (String slotId : slotIds) {
                        JSONObject tokenInfo = SdkInitializer.buildBidInfo(adSource, slotId);
                        if (!(tokenInfo == null)) {
                            try {
                                // Each entry is {key: bid info, sourceId: code, adSlotId: slot},
                                // one per slot, so a source with two slots yields two entries.
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("key", tokenInfo);
                                jSONObject.put("sourceId", sourceId);
                                jSONObject.put("adSlotId", slotId);

                                s2sSlotArray.put(jSONObject);
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            }
            return s2sSlotArray;
        } catch (Throwable e) {
        }

        return s2sSlotArray;
    }

    /**
     * 更新S2S广告位配置，按广告源编号归类广告位ID并更新对应场景的映射关系。
     *
     * @param context Context
     * @param sceneId 场景ID
     * @param adItems AdItem列表，包含广告位信息
     */
    public synchronized void updateS2SAdSlots(Context context, String sceneId, List<AdWaterfall.AdCandidate> adItems) {
        // A null context or an empty sceneId leaves the existing mapping for that scene unchanged.
        if (context == null || !AdFetcher.isNotEmpty(sceneId)) {
            return;
        }

        // 存储不同sourceId对应的slotId列表
        SparseArray<List<String>> sparseArray = new SparseArray<>();

        if (adItems != null) {
            for (AdWaterfall.AdCandidate adItem : adItems) {
                // Only bidding sources are kept. A source not yet marked initialized gets a
                // default SDK init before its slot is recorded.
                if (adItem == null || !SdkInitializer.isBiddingSource(adItem.getSource())) {
                    continue;
                }
                if (!adItem.getSource().isInitialized()) {
                    SdkInitializer.getInstance().initSdkWithDefaults(context, adItem);
                }

                int sourceId = adItem.getSource().getCode();
                // Slots are grouped by source code in input order, and duplicate slot IDs are kept
                // as repeated entries.
                List<String> list = sparseArray.get(sourceId);
                if (list == null) {
                    list = new ArrayList<>();
                    sparseArray.put(sourceId, list);
                }
                list.add(adItem.getSlotId());
            }
        }

        // The scene's whole mapping is replaced. An input with no qualifying items removes it, so
        // a null or empty list clears the scene.
        if (sparseArray.size() <= 0) {
            mS2SSceneSlotMaps.remove(sceneId);
        } else {
            // 更新该场景下的映射关系
            mS2SSceneSlotMaps.put(sceneId, sparseArray);
        }

    }

    /**
     * 将每个场景ID绑定到指定的广告位ID。
     *
     * @param sceneIds 场景ID列表，作为键（Key）存储
     * @param adId     广告位ID，作为值（Value）存储
     */
    public synchronized void updateSceneSlotMap(List<String> sceneIds, String adId) {
        // Every listed scene is bound to the same slot, overwriting earlier bindings. A null
        // sceneIds or an empty adId does nothing, while a null entry in the list makes
        // ConcurrentHashMap.put throw.
        if (sceneIds != null && AdFetcher.isNotEmpty(adId)) {
            for (String id : sceneIds) {
                sceneSlotMap.put(id, adId);
            }
        }
    }

    /**
     * 更新场景ID与广告位ID的映射关系
     *
     * @param sceneId 场景ID
     * @param adId    广告位ID
     */
    public void updateSceneSlotMap(String sceneId, String adId) {
        // Not synchronized: it relies on ConcurrentHashMap for the single put, and it ignores
        // empty IDs.
        if (AdFetcher.isNotEmpty(sceneId)
                && AdFetcher.isNotEmpty(adId)) {
            sceneSlotMap.put(sceneId, adId);
        }
    }

    /**
     * 触发单个广告请求的缓存加载，超时时间不低于10s
     *
     * <p>类似于 {@link #cacheAd(Context, ArrayList)}
     */
    public void cacheAd(Context context, AdRequestConfig pangleNativeAdRequest) {
        // The same 10000 ms floor as the list version, applied in place to the given config.
        if (pangleNativeAdRequest.getTimeoutMillis() < 10 * 1000) {
            pangleNativeAdRequest.setTimeoutMillis(10 * 1000);
        }

        new NativeAdCacheLoader(context)
                .loadCache(pangleNativeAdRequest, 2);
    }

    /**
     * 获取当前广告缓存映射表（adsMap）
     * <p>包含所有场景下已缓存的广告数据</p>
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<Float, AdBatch>> getAdsMap() {
        // Returns the live map, not a copy, so changes made through it bypass this object's lock.
        return adsMap;
    }
}
