/*
 * Loads stored download counters into the shared strategy object on a background Runnable, then
 * signals completion. run() reads all stored preference entries and gives
 * evvitraAdDownStrategyUtils a fresh ConcurrentHashMap. Only when StrategyStorage reports storage
 * enabled does it sort each entry into the stored date, the overall count, or a per-app count
 * whose encrypted key is decrypted first. initCompleted() is called after the work even when it
 * threw, so a caller waiting on it is released.
 */
package cn.evvitra.ad.inland.base.util.down;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.base.PreferenceStore;
import cn.evvitra.ad.inland.base.StrategyStorage;
import cn.evvitra.ad.inland.base.util.EvvitraAESUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *   缓存数据加载类
 */
public final class AdDownCacheLoader implements Runnable {

    /**
     * Shared target: run() writes historyDate and a new downStrategyEntityHashMap straight into
     * this object.
     */
    public final EvvitraAdDownStrategyUtils evvitraAdDownStrategyUtils;
    public final EvvitraAdDownStrategyUtils.AdDownStrategyListener downStrategyListener;
    public final Context context;

    public AdDownCacheLoader(EvvitraAdDownStrategyUtils evvitraAdDownStrategyUtils, Context context, EvvitraAdDownStrategyUtils.AdDownStrategyListener downStrategyListener) {
        this.evvitraAdDownStrategyUtils = evvitraAdDownStrategyUtils ;
        this.context = context ;
        this.downStrategyListener = downStrategyListener;
    }

    @Override
    public final void run() {
        try {
            Map<String, ?> map = null;
            // A null context skips all loading and leaves the previous map in place, but the
            // listener below still fires.
            if (context != null) {
                StrategyStorage.getInstance();
                try {
                    map = PreferenceStore.getInstance().getAll("");
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().logCatchException(e);
                }
                Set<String> strings = map.keySet();
                // The map is replaced rather than cleared, so code holding the old reference keeps
                // the old values; with storage disabled the new map stays empty.
                evvitraAdDownStrategyUtils.downStrategyEntityHashMap = new ConcurrentHashMap<>();
                if (StrategyStorage.getInstance().isStorageEnabled()) {
                    for (String key : strings) {
                        Object value = map.get(key);

                        // The date is kept as a string in historyDate and never enters the count
                        // map.
                        if ("evvitra_key_down_date".equals(key)) {
                            evvitraAdDownStrategyUtils.historyDate = value.toString();
                            if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                LogEvvitra.e("Down 策略 : EvvitraAdDownStrategyUtils - 缓存日期 =" + key + "   value = " + evvitraAdDownStrategyUtils.historyDate);
                            }
                        } else if ("evvitra_ad_down_allcount".equals(key)) {
                            if (value != null) {
                                try {
                                    // A non-numeric total is logged and dropped, leaving no total
                                    // entry; for example "12" is stored as 12L.
                                    long appcount = Long.valueOf(value.toString());
                                    if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                        LogEvvitra.e("Down 策略 : EvvitraAdDownStrategyUtils - 缓存总数 =" + key + "   value = " + appcount);
                                    }
                                    evvitraAdDownStrategyUtils.downStrategyEntityHashMap.put(key, appcount);
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().logCatchException(e);
                                }
                            }

                        } else {
                            // Unlike the total, a missing or unparsable per-app value is still
                            // stored, as 0.
                            long count = 0;
                            if (value != null) {
                                try {
                                    count = Long.valueOf(value.toString());
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().logCatchException(e);
                                }
                            }
                            // 缓存的 key 是加密保存的，需要先解密
                            if (!TextUtils.isEmpty(key)) {
                                // The decrypted name becomes the map key, so two stored keys that
                                // decrypt to the same name overwrite each other, and the one
                                // iterated later wins.
                                String appKey = EvvitraAESUtils.decrypt(key, "AES_KEY_PLACEHOLDER", "0123abcdef456789");
                                if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                    LogEvvitra.e("Down 策略 : EvvitraAdDownStrategyUtils  -SharedPreferences 缓存数据 key =" + appKey + "   value = " + count);
                                }
                                evvitraAdDownStrategyUtils.downStrategyEntityHashMap.put(appKey, count);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
        // This sits outside the outer try, so completion is reported even when loading failed part
        // way.
        if (downStrategyListener != null) {
            downStrategyListener.initCompleted();
        }
    }
}
