package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;

/**
 * A filled ad kept for later show: its source, its adapter, its price and when it expires.
 */
public class AdAdapterCache {
    private final AdRequestParams adRequestParams;
    private final BaseAdAdapter adAdapter;
    private final long expirationTime;

    public AdAdapterCache(AdRequestParams adRequestParams, BaseAdAdapter adAdapter) {
        this.adRequestParams = adRequestParams;
        this.adAdapter = adAdapter;
        long cacheTime = adRequestParams == null ? 0 : adRequestParams.getCacheTime();
        this.expirationTime = System.currentTimeMillis() + (cacheTime > 0 ? cacheTime : 30 * 60 * 1000L);
    }

    public AdRequestParams getAdRequestParams() {
        return adRequestParams;
    }

    public BaseAdAdapter getAdAdapter() {
        return adAdapter;
    }

    public double getPrice() {
        return adRequestParams == null ? 0 : adRequestParams.getFillPrice();
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expirationTime;
    }

    public boolean matchesGroupId(long groupId) {
        return adRequestParams != null && adRequestParams.getGroupId() == groupId;
    }
}
