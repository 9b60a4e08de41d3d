/*
 * Keeps pools of loaded ads for six ad types, each a static map from showId to a list that
 * insertByPrice keeps in descending price order, and hands out the highest-priced ad. insertCache
 * goes through cacheOrTake into insertByPrice, which merges the new entry into its pool, drops
 * expired entries, caps the size at the entry's cacheNum and tells a rejected adapter it lost the
 * bid. takeBestAd goes through cacheOrTake into selectHighestBid, which weighs the caller's entry
 * against the first live pooled entry, returns the winner and stores the rest back. refreshCache,
 * called when placement config is reloaded, trims each pool to entries of the configured group.
 * Every method is synchronized on the class, so rewrites of a pool never interleave.
 */
package cn.evvitra.ad.inland.core;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The six maps below are created lazily by refreshCache and cacheOrTake, so each stays null until
 * the first call for its type; the list under a showId is replaced by a new list on every insert,
 * take or refresh rather than edited in place.
 */
public class AdCacheManager {

    /**
     * 广告类型1的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType1;

    /**
     * 广告类型4的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType4;

    /**
     * 广告类型2的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType2;

    /**
     * 广告类型5的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType5;

    /**
     * 广告类型3的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType3;

    /**
     * 广告类型6的缓存，key为showId
     */
    public static ConcurrentHashMap<String, List<AdAdapterCache>> adCacheType6;

    /**
     * 插入某种类型缓存
     *
     * @param baseAdAdapterCache baseAdAdapterCache
     */
    public synchronized static void insertCache(AdAdapterCache baseAdAdapterCache) {
        try {
            AdRequestParams adRequestParams = null;
            // An entry without request params has no type, showId or limit to be filed under, so
            // it is dropped without any loss notification.
            if (baseAdAdapterCache != null) {
                adRequestParams = baseAdAdapterCache.getAdRequestParams();
            }
            if (adRequestParams == null) {
                return;
            }
            // The limit comes from the new entry's own request params, so successive inserts for
            // one showId can trim the pool to different sizes.
            cacheOrTake(adRequestParams.getAdType(), adRequestParams.getShowId(), baseAdAdapterCache, true, adRequestParams.getCacheNum());
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 从某种类型缓存读取广告
     *
     * @param adType      type
     * @param baseAdAdapt baseAdAdapt
     * @return AdAdapterCache 当前类型对象
     */
    public synchronized static AdAdapterCache takeBestAd(int adType, String showId, AdAdapterCache baseAdAdapt) {
        // Take mode ignores cacheNum; the returned pooled ad leaves the pool, and with an empty
        // pool the passed entry itself is returned, possibly null.
        return cacheOrTake(adType, showId, baseAdAdapt, false, 0);
    }

    /**
     * 刷新某种类型缓存
     *
     * @param adType     type
     * @param group_id   group_id
     * @param group_name group_name
     */
    public synchronized static void refreshCache(int adType, String showId, long group_id, String group_name, int cacheNum) {
        try {
            // An empty showId leaves every map untouched.
            if (TextUtils.isEmpty(showId)) return;
            switch (adType) {
                case 1:
                    if (adCacheType1 == null) {
                        adCacheType1 = new ConcurrentHashMap<>();
                    }
                    // The pool is always replaced by the filtered copy, so a group_id of 0 or
                    // less, which loadPlacements passes for a placement without groups, leaves
                    // this showId with an empty list and discards its cached ads.
                    List<AdAdapterCache> baseAdAdapterCaches1 = adCacheType1.get(showId);
                    adCacheType1.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches1, cacheNum));
                    break;
                case 2:
                    if (adCacheType2 == null) {
                        adCacheType2 = new ConcurrentHashMap<>();
                    }
                    List<AdAdapterCache> baseAdAdapterCaches2 = adCacheType2.get(showId);
                    adCacheType2.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches2, cacheNum));
                    break;
                case 3:
                    if (adCacheType3 == null) {
                        adCacheType3 = new ConcurrentHashMap<>();
                    }
                    List<AdAdapterCache> baseAdAdapterCaches3 = adCacheType3.get(showId);
                    adCacheType3.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches3, cacheNum));
                    break;
                case 4:
                    if (adCacheType4 == null) {
                        adCacheType4 = new ConcurrentHashMap<>();
                    }
                    List<AdAdapterCache> baseAdAdapterCaches4 = adCacheType4.get(showId);
                    adCacheType4.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches4, cacheNum));
                    break;
                case 5:
                    if (adCacheType5 == null) {
                        adCacheType5 = new ConcurrentHashMap<>();
                    }
                    List<AdAdapterCache> baseAdAdapterCaches5 = adCacheType5.get(showId);
                    adCacheType5.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches5, cacheNum));
                    break;
                case 6:
                    if (adCacheType6 == null) {
                        adCacheType6 = new ConcurrentHashMap<>();
                    }
                    List<AdAdapterCache> baseAdAdapterCaches6 = adCacheType6.get(showId);
                    adCacheType6.put(showId, filterByGroupId(showId, group_id, group_name, baseAdAdapterCaches6, cacheNum));
                    break;
                // Types outside 1 to 6 have no pool, so nothing is refreshed.
                default:
                    break;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 根据group_id对缓存进行过滤
     *
     * @param showId           showId
     * @param group_id         分组id
     * @param group_name       分组名称
     * @param adapterCacheList 现有缓存列表
     * @param cacheNum         最大缓存数
     * @return 过滤后的缓存列表
     */
    public synchronized static List<AdAdapterCache> filterByGroupId(String showId, long group_id, String group_name, List<AdAdapterCache> adapterCacheList, int cacheNum) {
        //按照group_id匹配AdAdapterCache
        List<AdAdapterCache> filterBaseAdAdapterCaches = new ArrayList<>();
        try {
            // A null or empty input list, or a group_id of 0 or less, yields an empty result;
            // otherwise the input order is kept, so the highest-priced matches are the ones that
            // survive the cap.
            if (adapterCacheList != null && !adapterCacheList.isEmpty() && group_id > 0) {
                for (int i = 0; i < adapterCacheList.size(); i++) {
                    AdAdapterCache baseAdAdapterCache = adapterCacheList.get(i);
                    if (baseAdAdapterCache != null && baseAdAdapterCache.matchesGroupId(group_id)) {
                        filterBaseAdAdapterCaches.add(baseAdAdapterCache);
                        // The size check runs after the add, so one match is kept even when
                        // cacheNum is 0 or less; with cacheNum 2 and matches at positions 0, 2 and
                        // 3, only positions 0 and 2 are kept.
                        if (filterBaseAdAdapterCaches.size() >= cacheNum) break;
                    }
                }
            }
            LogEvvitra.e("EvvitraCacheUtils checkGroupId tagId=" + showId + "  group_id=" + group_id + " group_name=" + group_name + "  size=" + filterBaseAdAdapterCaches.size());
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        // On an exception the matches collected so far are returned and stored by refreshCache.
        return filterBaseAdAdapterCaches;
    }

    /**
     * 缓存或读取某种类型缓存
     *
     * @param adType             type
     * @param cache              cache
     * @param baseAdAdapterCache baseAdAdapterCache
     * @return AdAdapterCache 当前类型对象
     */
    public synchronized static AdAdapterCache cacheOrTake(int adType, String showId, AdAdapterCache baseAdAdapterCache, boolean cache, int cacheNum) {
        try {
            // An empty showId returns null in both modes, so an insert is lost and a take yields
            // nothing, not even the passed entry.
            if (TextUtils.isEmpty(showId)) return null;
            List<AdAdapterCache> adapterCacheList = null;
            ConcurrentHashMap<String, List<AdAdapterCache>> adapterCacheHashMap = null;
            // An adType outside 1 to 6 leaves both map and list null: an insert stores nothing,
            // and a take returns the passed entry without touching any pool.
            switch (adType) {
                case 1:
                    if (adCacheType1 == null) {
                        adCacheType1 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType1;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
                case 2:
                    if (adCacheType2 == null) {
                        adCacheType2 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType2;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
                case 3:
                    if (adCacheType3 == null) {
                        adCacheType3 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType3;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
                case 4:
                    if (adCacheType4 == null) {
                        adCacheType4 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType4;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
                case 5:
                    if (adCacheType5 == null) {
                        adCacheType5 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType5;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
                case 6:
                    if (adCacheType6 == null) {
                        adCacheType6 = new ConcurrentHashMap<>();
                    }
                    adapterCacheHashMap = adCacheType6;
                    adapterCacheList = adapterCacheHashMap.get(showId);
                    break;
            }
            if (cache) {
                // A null entry skips the merge; insertCache never passes one.
                if (baseAdAdapterCache != null) {
                    adapterCacheList = insertByPrice(adapterCacheList, baseAdAdapterCache, cacheNum);
                }
                if (adapterCacheHashMap != null) {
                    adapterCacheHashMap.put(showId, adapterCacheList);
                }
                // Insert mode always returns null; a winner is only picked in take mode.
                return null;
            } else {
                return selectHighestBid(baseAdAdapterCache, adapterCacheList, showId, adapterCacheHashMap);
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return null;
    }

    /**
     * 缓存策略
     * 按价格把新来的对象插入缓存列表，最多保留cacheNum个未过期的对象
     *
     * @param adapterCacheList  adapterCacheList
     * @param baseAdAdapterCache baseAdAdapterCache
     */
    public synchronized static List<AdAdapterCache> insertByPrice(List<AdAdapterCache> adapterCacheList, AdAdapterCache baseAdAdapterCache, int cacheNum) {
        // newList is built from scratch, so any old entry not copied into it (null, expired or
        // beyond the limit) leaves the pool once the caller stores the result.
        List<AdAdapterCache> newList = new ArrayList<>();
        try {
            LogEvvitra.e("EvvitraCacheUtils insertList ********最大缓存数：" + cacheNum + " (null != adapterCacheList)=" + (null != adapterCacheList) + " (null!=baseAdAdapterCache)=" + (null != baseAdAdapterCache));
            // With no new entry an empty list is returned, which would empty the pool if stored.
            if (baseAdAdapterCache == null) {
                return newList;
            }
            // An empty pool takes the new entry without checking cacheNum, so even a cacheNum of 0
            // stores one ad here.
            if (adapterCacheList == null || adapterCacheList.isEmpty()) {
                LogEvvitra.e("EvvitraCacheUtils insertList 缓存为空，直接添加 价格=" + baseAdAdapterCache.getPrice());
                newList.add(baseAdAdapterCache);
                return newList;
            }
            int size = adapterCacheList.size();
            LogEvvitra.e("EvvitraCacheUtils insertList 缓存数量=" + size + " 最大缓存数：" + cacheNum);
            //是否已经插入缓存池
            boolean isAlreadyInsertList = false;
            // The walk relies on the old list being highest first and keeps it so. Example with
            // cacheNum 3, old prices 10, 8, 5 and new price 9: 10 is copied, 8 is below 9 so 9
            // then 8 are added, and the pool is full before 5 is reached, giving 10, 9, 8.
            for (int i = 0; i < size; i++) {
                boolean isSizeFull = newList.size() >= cacheNum;
                LogEvvitra.e("EvvitraCacheUtils insertList 缓存池是否满了=" + (isSizeFull ? "满了终止循环" : "不满继续循环"));
                if (isSizeFull) {
                    break;
                }
                AdAdapterCache cachedEntry = adapterCacheList.get(i);
                if (cachedEntry != null) {
                    //缓存过期时间判断 放入缓存池先判断过期时间
                    boolean isExpired = cachedEntry.isExpired();
                    LogEvvitra.e("EvvitraCacheUtils insertList 缓存池第" + i + "个 isExpired=" + isExpired + " CacheTime=" + cachedEntry.getExpirationTime());
                    if (!isExpired) {
                        if (isAlreadyInsertList) {
                            //新来的已经插入缓存池
                            newList.add(cachedEntry);
                            LogEvvitra.e("EvvitraCacheUtils insertList 新来的已经插入缓存池 添加缓存池剩余 tem=" + cachedEntry.getPrice() + " 此刻缓存池大小=" + newList.size());
                        } else {
                            //新来的没有插入缓存池
                            LogEvvitra.e("EvvitraCacheUtils insertList 缓存池当前的价格=" + cachedEntry.getPrice() + "  新来的价格=" + baseAdAdapterCache.getPrice());
                            // The comparison is strict, so on an equal price the cached entry
                            // stays ahead and the new one is compared with the next entry.
                            if (cachedEntry.getPrice() < baseAdAdapterCache.getPrice()) {//新来的价格比缓存价格高进入缓存池
                                newList.add(baseAdAdapterCache);
                                isAlreadyInsertList = true;
                                LogEvvitra.e("EvvitraCacheUtils insertList 新来的价格更高 入池" + baseAdAdapterCache.getPrice() + " 此刻缓存池大小=" + newList.size() + " 最大缓存数：" + cacheNum);
                                //缓存的也可以放入缓存池
                                if (newList.size() < cacheNum) {
                                    //仍然小于池子大小
                                    newList.add(cachedEntry);
                                    LogEvvitra.e("EvvitraCacheUtils insertList 缓存的价格更低 也入池" + cachedEntry.getPrice() + " 此刻缓存池大小=" + newList.size() + " 最大缓存数：" + cacheNum);
                                }
                            } else {//缓存的价格更高进入缓存池，新来的和下一个继续比价
                                newList.add(cachedEntry);
                                LogEvvitra.e("EvvitraCacheUtils insertList 缓存的价格高入池，新来的下次比价 此刻缓存池大小=" + newList.size() + " 最大缓存数：" + cacheNum);
                            }
                        }
                    }
                }
            }
            // An entry that lost every comparison goes at the tail only while room remains; with
            // old prices 10, 8, 5, cacheNum 3 and new price 4 the pool is already full and the new
            // entry is rejected.
            if (!isAlreadyInsertList && newList.size() < cacheNum) {
                LogEvvitra.e("EvvitraCacheUtils insertList newList.add list last=" + baseAdAdapterCache.getPrice());
                newList.add(baseAdAdapterCache);
                isAlreadyInsertList = true;
            }
            LogEvvitra.e("EvvitraCacheUtils insertList newList.size()=" + newList.size() + " isAlreadyInsert=" + isAlreadyInsertList);
            // A rejected entry is told it lost the bid, carrying the price and brand of the head
            // of the kept list, which is the highest kept price.
            if (!isAlreadyInsertList) {
                //当前新的对象没有插入缓存，则通知竞价失败
                AdAdapterCache highestKept = null;
                // Price stays 0 and the brand is looked up for null when nothing was kept, which
                // happens when cacheNum is 0 or less and the old list was not empty.
                int price = 0;
                if (!newList.isEmpty()) {//池子里面有价格高的对象
                    highestKept = newList.get(0);
                    if (highestKept != null) {
                        // The cast to int drops any fractional part of the price.
                        price = (int) highestKept.getPrice();
                    }
                }
                BaseAdAdapter baseAdAdapter = baseAdAdapterCache.getAdAdapter();
                if (baseAdAdapter != null) {
                    EvvitraLossBiddingReason evvitraLossBiddingReason = new EvvitraLossBiddingReason();
                    evvitraLossBiddingReason.setBiddingPrice(price);
                    evvitraLossBiddingReason.setEvvitraLossReason(EvvitraLossReason.BidFailure);
                    evvitraLossBiddingReason.setBrandName(BrandNameUtils.getBrandName(highestKept));
                    LogEvvitra.e("EvvitraCacheUtils insert failure notifyFailPrice");
                    baseAdAdapter.notifyFailPrice(evvitraLossBiddingReason);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        // On an exception the partly built list is returned, and cacheOrTake stores it as the new
        // pool.
        return newList;
    }

    /**
     * 拿到缓存列表中最大的那个对象
     *
     * @param baseAdAdapterCache  baseAdAdapterCache
     * @param adapterCacheList    adapterCacheList
     * @param showId              存入新缓存列表用的key
     * @param adapterCacheHashMap 存放新缓存列表的map
     * @return AdAdapterCache
     */
    public synchronized static AdAdapterCache selectHighestBid(AdAdapterCache baseAdAdapterCache, List<AdAdapterCache> adapterCacheList, String showId, Map<String, List<AdAdapterCache>> adapterCacheHashMap) {
        AdAdapterCache adapter = null;
        // list gathers the live entries left after the pick and becomes the new pool, so the
        // returned pooled entry and every null or expired entry leave the cache.
        List<AdAdapterCache> list = new ArrayList<>();
        try {
            LogEvvitra.e("EvvitraCacheUtils getList *******");
            // With an empty pool the passed entry is returned and an empty list is stored.
            if (adapterCacheList == null || adapterCacheList.isEmpty()) {//缓存数据为空，直接返回
                LogEvvitra.e("EvvitraCacheUtils getList 缓存数据为空，直接返回传进来的数据");
                adapter = baseAdAdapterCache;
            } else {
                //是否已经拿到最大值对象
                boolean isHaveBid = false;
                //循环数据找到要返回的数据
                for (int i = 0; i < adapterCacheList.size(); i++) {
                    AdAdapterCache adapterCacheInner = adapterCacheList.get(i);
                    if (adapterCacheInner != null) {
                        //缓存过期时间判断 放入缓存池先判断过期时间
                        boolean isExpired = adapterCacheInner.isExpired();
                        LogEvvitra.e("EvvitraCacheUtils getList  缓存池第" + i + "个 isExpired" + isExpired + "  expirationTime=" + adapterCacheInner.getExpirationTime() + " isHaveBid=" + isHaveBid);
                        if (!isExpired) {
                            // Only the first live entry is compared with the passed one, relying
                            // on the pool being highest first. Example: pool 10, 8 with passed 9
                            // returns 10 and leaves 8; passed 12 returns 12 and leaves 10, 8
                            // pooled, while the passed entry itself is never added to the pool.
                            if (baseAdAdapterCache != null && !isHaveBid) {//查找最大的数
                                LogEvvitra.e("EvvitraCacheUtils getList  缓存池第" + i + "个价格=" + adapterCacheInner.getPrice() + " 新来的价格=" + baseAdAdapterCache.getPrice());
                                //取出最大价格
                                if (adapterCacheInner.getPrice() < baseAdAdapterCache.getPrice()) {
                                    LogEvvitra.e("EvvitraCacheUtils getList  缓存池第" + i + "个小于新来的价格最高 返回新来的 价格=" + baseAdAdapterCache.getPrice() + " 并且增加缓存池最大的对象");
                                    //新来的价格高
                                    list.add(adapterCacheInner);
                                    adapter = baseAdAdapterCache;
                                    isHaveBid = true;
                                } else {
                                    //旧的价格高
                                    LogEvvitra.e("EvvitraCacheUtils getList  缓存池第" + i + "个价格大于新来的 价格=" + adapterCacheInner.getPrice());
                                    isHaveBid = true;
                                    adapter = adapterCacheInner;
                                }
                            } else {
                                //没有新来的对象或已经确定最高价
                                LogEvvitra.e("EvvitraCacheUtils getList  缓存池第" + i + "个 缓存池 价格=" + adapterCacheInner.getPrice());
                                // Without a passed entry, the first live pooled entry is returned
                                // and each later live entry stays pooled.
                                if (adapter != null) {
                                    list.add(adapterCacheInner);
                                } else {
                                    adapter = adapterCacheInner;
                                }
                            }
                        }
                    }
                }
                // Every pooled entry was null or expired, so the passed entry is returned,
                // possibly null, and the pool is stored empty.
                if (adapter == null) {
                    LogEvvitra.e("EvvitraCacheUtils getList 循环数据找不到数据要返回的数据，直接返回传进来的数据");
                    adapter = baseAdAdapterCache;
                }
            }
            String insert = "新缓存池大小=" + list.size();
            String adText = adapter == null ? "为null" : "价格=" + adapter.getPrice();
            LogEvvitra.e("EvvitraCacheUtils getList " + insert + "  返回的最高价对象" + adText);
            // The put runs only when no exception came first; on an exception the old list stays
            // in the map. The map is null only for an unknown adType.
            if (adapterCacheHashMap != null) {
                adapterCacheHashMap.put(showId, list);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        return adapter;
    }
}
