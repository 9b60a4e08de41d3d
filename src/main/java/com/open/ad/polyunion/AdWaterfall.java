/*
 * Turns a slot's JSON ad configuration into candidates for loading: one flat list of direct
 * entries and one nested list of grouped entries. The constructor passes each JSON entry to
 * buildCandidate, which drops entries whose channel code has no AdSource or whose appId or slotId
 * is empty. It then fills the rest of the candidate's settings from the same entry and from the
 * constructor arguments. Each candidate keeps a reference to its waterfall and reports the owner's
 * appId and slotId through it. The other fields hold request settings and progress, such as floor
 * price, timeout, load count and finished state, behind plain accessors.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

public class AdWaterfall {

    public String appId;
    public String slotId;
    /**
     * Starts empty and is replaced by the constructor's userId argument.
     */
    public String userId = "";
    public String slotKey;
    /**
     * Stays 2 until setFloorPrice changes it; the constructor does not set it.
     */
    public double floorPrice = 2;
    /**
     * Stays 5000 unless setTimeout changes it.
     */
    public int timeout = 5000;
    public List<String> keywords = new ArrayList<>();
    public int channel;
    public int retryCount;
    public int pageIndex;
    public String dspName;
    /**
     * Direct candidates from dspAreaList. It stays null when that array is null or empty, so
     * callers must check before iterating.
     */
    public List<AdCandidate> adList;
    /**
     * Three levels: tiers, the groups within a tier, and the candidates within a group. The
     * constructor always creates this list and adds at most one tier, holding only the non-empty
     * groups from groupAreaList.
     */
    public List<List<List<AdCandidate>>> groupedAds;
    public int loadCount = 0;
    /**
     * The default of 1 is always overwritten by the constructor's maxLoad argument.
     */
    public int maxLoad = 1;
    public double waitSeconds = 2;
    public int bidLevel;
    public boolean finished;
    public boolean bidding;
    public String requestId;
    public int sourceType = 0;
    /**
     * Set by buildCandidate to the slotId of the last CLOOOUD candidate it built; stays empty if
     * there is none.
     */
    public String cloudSlotId = "";

    /**
     * The retryCount field stays 0 until setRetryCount. The dspName argument only goes into
     * keywords, and the dspName field is left empty. The bidding argument goes to each candidate;
     * the waterfall's own bidding field stays false until setBidding.
     */
    public AdWaterfall(AdRequestConfig requestConfig, String slotKey, String appId, String slotId,
                String userId, int channel, JSONArray dspAreaList, JSONArray groupAreaList, int pageIndex, int bidLevel, int maxLoad, int ecpm, String dspName, int revenueType, boolean bidding, int cacheTimeout) {
        this.appId = appId;
        this.slotId = slotId;
        this.slotKey = slotKey;
        this.maxLoad = maxLoad;
        this.userId = userId;
        this.bidLevel = bidLevel;
        this.channel = channel;
        this.dspName = "";
        // The request id is taken from AdFetcher.getVersion() when the waterfall is built.
        this.requestId = AdFetcher.getVersion();
        // This list holds only the dspName argument. The same instance becomes the keywords field
        // and is handed to every candidate, so a change to it shows up in all of them.
        ArrayList<String> keywordsList = new ArrayList<>();
        keywordsList.add(dspName);
        keywords = keywordsList;
        // adList is built only when there are direct entries; otherwise it stays null.
        if (dspAreaList != null && dspAreaList.length() > 0) {
            List<AdCandidate> candidates = new ArrayList<>();
            // Records accepted slotIds so that the first entry for a slotId wins and later repeats
            // are skipped. Only accepted candidates are recorded, so an entry rejected by
            // buildCandidate does not block a later entry with the same slotId.
            List<String> slotIds = new ArrayList<>();
            for (int i = 0; i < dspAreaList.length(); i++) {
                JSONObject j = dspAreaList.optJSONObject(i);
                String sId = j.optString("slotId");
                if (slotIds.contains(sId)) {
                    continue;
                }

                // renderType is read twice. Here, with default 0, it becomes the candidate's
                // adType; below, with default 1, it becomes renderType. pageIndex is stored as the
                // candidate's sortIndex and revenueType as its tier. The ttl is 30 * 60 = 1800.
                AdCandidate candidate = buildCandidate(this, j.optString("appId"), j.optString("slotId"), j.optInt("channel"), j.optInt("renderType", 0), false, j.optDouble("price", 0), 30 * 60, "", 0, keywordsList, pageIndex, revenueType);
                if (candidate == null) continue;
                candidate.setSdkVersion(requestConfig.getSdkVersion());
                candidate.setSubType(j.optInt("subType", 0));
                // Direct entries get adMode 1 and sourceType 2; grouped entries below get adMode 2
                // and sourceType 1.
                candidate.setAdMode(1);
                // The candidate's dspName is the slotKey, not the dspName argument.
                candidate.setDspName(slotKey);
                candidate.setAccount(j.optString("account"));
                candidate.setHost(j.optString("host"));
                candidate.setAppKey(j.optString("appKey"));
                candidate.setRenderType(j.optInt("renderType", 1));
                // Integer division drops the remainder: an ecpm of 250 gives withPrice 2, and 0 to
                // 99 gives 0. Grouped candidates read isWithPrice from their entry instead.
                candidate.setWithPrice(ecpm / 100);
                candidate.setBidLevel(bidLevel);
                candidate.setBidding(bidding);
                candidate.setCacheTimeout(cacheTimeout);
                candidate.setSourceType(2);
                candidates.add(candidate);
                slotIds.add(sId);

            }
            this.adList = candidates;
        }
        // Created even when there are no groups, so getGroupedAds returns a list rather than null
        // after construction.
        groupedAds = new ArrayList<>();
        if (groupAreaList != null && groupAreaList.length() > 0) {
            List<List<AdCandidate>> groupAreas = new ArrayList<>();
            for (int i = 0; i < groupAreaList.length(); i++) {
                JSONArray group = groupAreaList.optJSONArray(i);
                ArrayList<AdCandidate> groupList = new ArrayList<>();
                for (int j = 0; j < group.length(); j++) {
                    JSONObject item = group.optJSONObject(j);
                    // strategySort defaults to the entry's position in its group, so an entry at
                    // index 2 without the key gets 2.
                    int sortIndex = item.optInt("strategySort", j);
                    int groupType = item.optInt("groupType");
                    AdCandidate candidate = buildCandidate(this, item.optString("appId"), item.optString("slotId"), item.optInt("channel"), item.optInt("renderType", 0), false, item.optDouble("price", 0), 30 * 60, "", 0, keywordsList, pageIndex, revenueType);
                    if (candidate == null) continue;
                    candidate.setDspName(slotKey);
                    candidate.setSdkVersion(requestConfig.getSdkVersion());
                    // The config's groupId becomes the candidate's groupIndex, with 0 when the key
                    // is absent.
                    candidate.setGroupIndex(item.optInt("groupId", 0));
                    candidate.setSubType(item.optInt("subType", 0));
                    candidate.setHost(item.optString("host"));
                    candidate.setAdMode(2);
                    candidate.setAccount(item.optString("account"));
                    candidate.setRenderType(item.optInt("renderType", 1));
                    candidate.setAppKey(item.optString("appKey"));
                    candidate.setStrategySort(sortIndex);
                    candidate.setBidLevel(this.bidLevel);
                    candidate.setGroupType(groupType);
                    candidate.setWithPrice(item.optInt("isWithPrice", 0));
                    candidate.setSourceType(1);
                    candidate.setBidding(bidding);
                    candidate.setCacheTimeout(cacheTimeout);
                    groupList.add(candidate);

                }
                // Groups whose entries were all rejected are left out, and the tier itself is
                // added only if at least one group remains.
                if (groupList.size() != 0) {
                    groupAreas.add(groupList);
                }
            }
            if (groupAreas.size() > 0) {
                groupedAds.add(groupAreas);
            }
        }
    }

    /**
     * Returns null, after a debug log, when the channel has no AdSource or either id fails
     * AdFetcher.isNotEmpty; both constructor loops skip such entries. The checks run in that
     * order, so an unknown channel is reported even when the ids are also empty. ownerPlan becomes
     * the candidate's owner, while the enclosing instance is this waterfall.
     */
    public final AdCandidate buildCandidate(AdWaterfall ownerPlan, String candidateAppId, String candidateSlotId, int channel, int adType, boolean preload, double priceFen, long ttl, String tagsJson, int seqId, ArrayList<String> tags, int priority, int subPriority) {
        AdSource source = AdSource.getAdSourceByCode(channel);
        if (source == null) {
            AdLog.debug("Unsupported ad source: " + channel);
            return null;
        }
        if (!AdFetcher.isNotEmpty(candidateAppId)) {
            AdLog.debug("Invalid dsp appId: " + candidateAppId);
            return null;
        }
        if (!AdFetcher.isNotEmpty(candidateSlotId)) {
            AdLog.debug("Invalid dsp slotId: " + candidateSlotId);
            return null;
        }
        // Records the slotId on this waterfall as a side effect; when there are several CLOOOUD
        // entries, the last one built wins.
        if (source.getCode() == AdSource.CLOOOUD.getCode()) {
            cloudSlotId = candidateSlotId;
        }
        return new AdCandidate(ownerPlan, candidateAppId, candidateSlotId, channel, source, adType, preload, priceFen, ttl, tagsJson, seqId, tags, priority, subPriority);
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public void setWaitSeconds(double waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public double getWaitSeconds() {
        return waitSeconds;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<AdCandidate> getAdList() {
        return adList;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<List<List<AdCandidate>>> getGroupedAds() {
        return groupedAds;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * One loadable ad entry. Because it is an inner class, each instance also carries an implicit
     * link to the waterfall that created it, alongside ownerRef.
     */
    public class AdCandidate {
        public AdWaterfall ownerRef;
        public String appId;

        /**
         * Holds the revenueType value that the waterfall passes through buildCandidate.
         */
        public int tier;
        public int strategySort = 0;
        public int priority = 1;
        public int weight = 0;
        public AdSource source;
        public int adType;
        public String slotId;
        public String configValue;
        public int channel;
        public boolean preload;
        public String placementTag;
        public long ttl;
        /**
         * The constructor sets this to the priceFen argument divided by 100; setPrice overwrites
         * it directly, without that scaling.
         */
        public float price;
        /**
         * Stays 0 until recordLoadTime stamps it with the current epoch time in milliseconds.
         */
        public long loadedAt = 0;
        /**
         * The waterfall's shared keywords list, not a per-candidate copy; getTags returns this
         * same instance.
         */
        public ArrayList<String> keywords;
        public int loadTimeout;
        /**
         * Holds the waterfall's pageIndex argument.
         */
        public int sortIndex;
        public int subType;
        public String slotName;
        public String dspName;
        public int groupIndex;
        public String host;
        public String account;
        public String posId;
        public float ecpm;
        public int renderType;
        public String customData = "";
        public String adTitle;
        public String appKey;
        public int adMode;
        public String cacheUrl;
        public int withPrice;
        public String sessionId;
        public int cacheTimeout;
        public String extra;
        public boolean bidding;
        public int bidLevel;
        public int sourceType = 0;
        public String sdkVersion;
        public String token;
        /**
         * Backs setLoading and isLoading. The separate loading field below is written only by
         * setFromCache.
         */
        public boolean loadingFlag = false;
        public boolean shake = false;
        /**
         * Written only by setFromCache; isLoading reads loadingFlag instead.
         */
        public boolean loading;
        public int groupType = 0;
        public String bidResponse;

        public AdCandidate(AdWaterfall ownerRef, String appId, String slotId, int channel, AdSource source, int adType, boolean preload, double priceFen, long ttl, String placementTag, int loadTimeout, ArrayList<String> keywords, int configSort, int tier) {
            this.ownerRef = ownerRef;
            this.appId = appId;
            this.slotId = slotId;
            this.channel = channel;
            this.source = source;
            this.adType = adType;
            this.preload = preload;
            this.placementTag = placementTag;
            // The cast comes before the division, so the division is done in float: a priceFen of
            // 1234 gives about 12.34.
            this.price = (float) priceFen / 100;
            this.ttl = ttl;
            this.keywords = keywords;
            // The waterfall passes seqId 0 here, so loadTimeout starts at 0 for every candidate it
            // builds.
            this.loadTimeout = loadTimeout;
            this.sortIndex = configSort;
            this.tier = tier;

        }

        public void setLoading(boolean loading) {
            this.loadingFlag = loading;
        }

        public boolean isLoading() {
            return loadingFlag;
        }

        /**
         * Whether the channel may show its shake interaction for this candidate (config key
         * "shake"); off unless the config turns it on.
         */
        public boolean isShake() {
            return shake;
        }

        public void setShake(boolean shake) {
            this.shake = shake;
        }

        public void setAdMode(int adMode) {
            this.adMode = adMode;
        }


        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppKey() {
            return appKey;
        }


        public AdWaterfall getOwner() {
            return ownerRef;
        }

        /**
         * Reads the owner's field at call time, so a later change to the waterfall's appId shows
         * up here.
         */
        public String getOwnerAppId() {
            return getAppIdOf(ownerRef);
        }

        public String getOwnerSlotId() {
            return getSlotIdOf(ownerRef);
        }

        public String getAppId() {
            return appId;
        }

        public String getSlotId() {
            return slotId;
        }

        public int getTier() {
            return tier;
        }

        public int getPriority() {
            return priority;
        }

        public int getAdType() {
            return adType;
        }


        public int getChannel() {
            return channel;
        }

        public long getTtl() {
            return ttl;
        }

        public AdSource getSource() {
            return source;
        }

        public String getPlacementTag() {
            return placementTag;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public String getCustomData() {
            return customData;
        }

        public void setCustomData(String customData) {
            this.customData = customData;
        }

        public int getRenderType() {
            return renderType;
        }

        public void setRenderType(int renderType) {
            this.renderType = renderType;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getDspName() {
            return dspName;
        }

        public void setDspName(String dspName) {
            this.dspName = dspName;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        /**
         * The config's groupId; 2 marks a candidate that bids on the client.
         */
        public int getGroupIndex() {
            return groupIndex;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getSlotName() {
            return slotName;
        }

        public void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPosId() {
            return posId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public int getStrategySort() {
            return strategySort;
        }

        public void setStrategySort(int strategySort) {
            this.strategySort = strategySort;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public int getAdMode() {
            return adMode;
        }

        public int getWithPrice() {
            return withPrice;
        }

        public void setWithPrice(int withPrice) {
            this.withPrice = withPrice;
        }

        public int getCacheTimeout() {
            return cacheTimeout;
        }

        public void setCacheTimeout(int cacheTimeout) {
            this.cacheTimeout = cacheTimeout;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void
        setBidding(boolean bidding) {
            this.bidding = bidding;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidLevel(int bidLevel) {
            this.bidLevel = bidLevel;
        }

        public int getBidLevel() {
            return bidLevel;
        }

        public void setFromCache(boolean fromCache) {
            loading = fromCache;
        }

        public String getToken() {
            return token;
        }

        public void recordLoadTime() {
            this.loadedAt = System.currentTimeMillis();
        }

        public long getLoadedAt() {
            return loadedAt;
        }

        public String getCacheUrl() {
            return cacheUrl;
        }

        public void setCacheUrl(String cacheUrl) {
            this.cacheUrl = cacheUrl;
        }

        public String getBidResponse() {
            return bidResponse;
        }

        /**
         * Returns the shared keywords list itself; adding to it changes the tags of every
         * candidate from the same waterfall.
         */
        public ArrayList<String> getTags() {
            return keywords;
        }

        public float getPrice() {
            return price;
        }

        public float getEcpm() {
            return ecpm;
        }

        public void setEcpm(float ecpm) {
            this.ecpm = ecpm;
        }


        public void setPrice(float price) {
            this.price = price;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

    }

    /**
     * Reads the field directly; a null ownerPlan throws NullPointerException.
     */
    public static String getAppIdOf(AdWaterfall ownerPlan) {
        return ownerPlan.appId;
    }

    public static String getSlotIdOf(AdWaterfall ownerPlan) {
        return ownerPlan.slotId;
    }
}
