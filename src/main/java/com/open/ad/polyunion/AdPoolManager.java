package com.open.ad.polyunion;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.Iterator;
import java.util.List;

import ad.core.AdCacheManager;
import ad.core.AdLoadCallback;
import ad.core.PriceBids;

/**
 * Reads and changes the cached splash/interstitial ads of a slot (ad.core.AdCacheManager.cacheByPosId),
 * as AdCacheHelper does for the reward video cache.
 */
public class AdPoolManager {

    /** Requests the slot's plan with its cached price and cache count. */
    public void requestAd(Context context, AdLoader loader, AdRequestConfig config, String slotId, int type, AdLoadCallback callback) {
        float price = AdCacheManager.getInstance().getPrice(slotId);
        loader.loadAdWithType(context, config, type, price, AdCacheManager.getInstance().getCacheInfo(slotId), callback);
    }

    /** Drops the ads whose ttl (seconds) has passed since they loaded, then resets the top price. */
    public void pruneExpired(PriceBids bids) {
        if (bids == null || bids.getBidsByPrice() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (Float price : bids.getBidsByPrice().keySet()) {
            List<PolyUnionInterstitialAd> ads = bids.getBidsByPrice().get(price);
            Iterator<PolyUnionInterstitialAd> it = ads.iterator();
            while (it.hasNext()) {
                AdWaterfall.AdCandidate info = it.next().adSlot;
                if (info == null || now - info.getLoadedAt() > info.getTtl() * 1000L) {
                    if (info != null) {
                        AdReporter.getInstance().reportTimeout(info);
                    }
                    it.remove();
                }
            }
            if (ads.isEmpty()) {
                bids.getBidsByPrice().remove(price);
            }
        }
        resetPrice(bids);
    }

    /** With remove set, takes the first ad at the top price out of the cache. */
    public void consumeFirst(PriceBids bids, String slotId, boolean remove) {
        if (!remove || bids == null || bids.getBidsByPrice() == null) {
            return;
        }
        List<PolyUnionInterstitialAd> ads = bids.getBidsByPrice().get(bids.getPrice());
        if (ads != null && !ads.isEmpty()) {
            ads.remove(0);
            if (ads.isEmpty()) {
                bids.getBidsByPrice().remove(bids.getPrice());
            }
        }
        resetPrice(bids);
    }

    private static void resetPrice(PriceBids bids) {
        float top = 0f;
        for (Float price : bids.getBidsByPrice().keySet()) {
            top = Math.max(top, price);
        }
        bids.setPrice(top);
    }
}
