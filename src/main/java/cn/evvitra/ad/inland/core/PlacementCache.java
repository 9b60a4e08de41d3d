/*
 * Holds the placement configs from the service config, one list per ad type, and finds them by
 * type and showId. loadPlacements rebuilds the lists and, for each placement, calls
 * AdCacheManager.refreshCache with the first group of its first flow, so that showId's ad pool is
 * trimmed to that group and its cacheNum; findPlacement then searches the lists. A config without
 * placements leaves both the lists and the ad pools as they were.
 */
package cn.evvitra.ad.inland.core;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each list is created lazily by loadPlacements and stays null until a placement of that type is
 * loaded; findPlacement treats a null list like an empty one.
 */
public class PlacementCache {

    /**
     * 广告类型1的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType1;

    /**
     * 广告类型4的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType4;

    /**
     * 广告类型2的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType2;

    /**
     * 广告类型5的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType5;

    /**
     * 广告类型3的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType3;

    /**
     * 广告类型6的广告位
     */
    public static CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placementsType6;

    /**
     * 加载ad数据
     *
     * @param evvitraServiceConfig evvitraServiceConfig
     */
    public static void loadPlacements(EvvitraServiceConfig evvitraServiceConfig) {
        // Any exception is reported through logCatchException and swallowed. A load that fails
        // midway leaves the lists holding only the placements handled before the failure.
        try {
            // The guard needs a non-empty placement list; otherwise the method returns before
            // clearing anything, so the previously loaded placements stay in effect.
            if (evvitraServiceConfig != null && evvitraServiceConfig.getData() != null && evvitraServiceConfig.getData().getAd() != null && evvitraServiceConfig.getData().getAd().getPlacement() != null && !evvitraServiceConfig.getData().getAd().getPlacement().isEmpty()) {
                EvvitraServiceConfig.DataBean.AdBean ad = evvitraServiceConfig.getData().getAd();
                if (ad != null) {
                    // Existing lists are cleared rather than replaced, so the same list objects
                    // live across reloads and a type missing from the new config is left with an
                    // empty list.
                    if (placementsType1 != null) {
                        placementsType1.clear();
                    }
                    if (placementsType4 != null) {
                        placementsType4.clear();
                    }
                    if (placementsType2 != null) {
                        placementsType2.clear();
                    }
                    if (placementsType5 != null) {
                        placementsType5.clear();
                    }
                    if (placementsType3 != null) {
                        placementsType3.clear();
                    }
                    if (placementsType6 != null) {
                        placementsType6.clear();
                    }
                    List<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placement = ad.getPlacement();
                    if (placement != null && !placement.isEmpty()) {
                        for (int i = 0; i < placement.size(); i++) {
                            // Null placements are skipped without affecting any list or pool.
                            EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean = placement.get(i);
                            if (placementBean != null) {
                                String showId = placementBean.getShowId();
                                // Defaults for a placement without flows or groups: a group_id of
                                // 0 makes refreshCache empty this showId's ad pool.
                                long group_id = 0;
                                String group_name = "";
                                int cache_num = 0;
                                if (placementBean.getFlows() != null && !placementBean.getFlows().isEmpty()) {
                                    // Later flows and later groups are never read.
                                    EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean flowBean = placementBean.getFlows().get(0);//只取第一个流量配置
                                    if (flowBean.getGroups() != null && !flowBean.getGroups().isEmpty()) {
                                        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean groupsBean = flowBean.getGroups().get(0);//只取第一个分组
                                        if (groupsBean != null) {
                                            group_id = groupsBean.getGroupId();
                                            group_name = groupsBean.getGroupName();
                                            cache_num = groupsBean.getCacheNum();
                                        }
                                    }
                                }
                                // A type outside 1 to 6 matches no case, so the placement is
                                // neither listed nor used to refresh the ad cache.
                                int adType = placementBean.getAdType();
                                switch (adType) {
                                    // Each case adds before refreshing; a showId listed twice is
                                    // added twice, findPlacement returns the first copy, and its
                                    // pool is filtered once per copy, the last time with the later
                                    // copy's group. Pools of showIds absent from the new config
                                    // are never refreshed and keep their entries.
                                    case 1:
                                        if (placementsType1 == null) {
                                            placementsType1 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType1.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                    case 2:
                                        if (placementsType2 == null) {
                                            placementsType2 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType2.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                    case 3:
                                        if (placementsType3 == null) {
                                            placementsType3 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType3.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                    case 4:
                                        if (placementsType4 == null) {
                                            placementsType4 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType4.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                    case 5:
                                        if (placementsType5 == null) {
                                            placementsType5 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType5.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                    case 6:
                                        if (placementsType6 == null) {
                                            placementsType6 = new CopyOnWriteArrayList<>();
                                        }
                                        placementsType6.add(placementBean);
                                        //刷新缓存
                                        AdCacheManager.refreshCache(placementBean.getAdType(), showId, group_id, group_name, cache_num);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    /**
     * 寻找某种类型的广告位
     *
     * @param adType type
     * @param showId showId
     * @return PlacementBean
     */
    public synchronized static EvvitraServiceConfig.DataBean.AdBean.PlacementBean findPlacement(int adType, String showId) {
        try {
            CopyOnWriteArrayList<EvvitraServiceConfig.DataBean.AdBean.PlacementBean> placements = null;
            // An unknown type leaves placements null, so null is returned.
            switch (adType) {
                case 1:
                    placements = placementsType1;
                    break;
                case 2:
                    placements = placementsType2;
                    break;
                case 3:
                    placements = placementsType3;
                    break;
                case 4:
                    placements = placementsType4;
                    break;
                case 5:
                    placements = placementsType5;
                    break;
                case 6:
                    placements = placementsType6;
                    break;
            }
            if (placements != null && !placements.isEmpty()) {
                for (int i = 0; i < placements.size(); i++) {
                    EvvitraServiceConfig.DataBean.AdBean.PlacementBean placementBean = placements.get(i);
                    // TextUtils.equals treats two nulls as equal, so a null showId matches the
                    // first placement whose showId is also null.
                    if (placementBean != null && TextUtils.equals(showId, placementBean.getShowId())) {
                        return placementBean;
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        // Null means the type is unknown, its list is null or empty, no showId matched, or the
        // search threw.
        return null;
    }
}
