package ad.core;

import com.open.ad.polyunion.AdPoolManager;
import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.view.AdRequestConfig;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide store of the cached interstitial and splash ads (PolyUnionInterstitialAd) per slot
 * id, grouped by price.
 */
public class AdCacheManager {
    public static AdCacheManager instance;
    public ConcurrentHashMap<String, PriceBids> cacheByPosId = new ConcurrentHashMap<>();

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    /** The highest cached price of the slot after expired ads are dropped; 0 when none. */
    public synchronized float getPrice(String slotId) {
        PriceBids bids = slotId == null ? null : cacheByPosId.get(slotId);
        if (bids == null || bids.getBidsByPrice() == null) {
            return 0.0f;
        }
        new AdPoolManager().pruneExpired(bids);
        return bids.getPrice();
    }

    /** {"cacheNum": n}, the number of cached ads of the slot; {} for an unknown slot. */
    public synchronized JSONObject getCacheInfo(String slotId) {
        JSONObject info = new JSONObject();
        PriceBids bids = slotId == null ? null : cacheByPosId.get(slotId);
        if (bids != null && bids.getBidsByPrice() != null) {
            int num = 0;
            for (List<?> ads : bids.getBidsByPrice().values()) {
                num += ads.size();
            }
            try {
                info.put("cacheNum", num);
            } catch (Exception ignore) {
            }
        }
        return info;
    }

    /** Maps the plan's keywords to its slot, as for the other cached ad types. */
    public void cacheAds(AdWaterfall data, AdRequestConfig config) {
        com.open.ad.polyunion.AdCacheManager.getInstance().cacheAdSlots(data, config);
    }
}
