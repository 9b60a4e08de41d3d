package cn.evvitra.ad.inland.base.util.down;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Download strategy of the self-render ads: how many times each app (and all apps together) was
 * downloaded, and on which day counting began. {@link #init} loads the counts kept on the device.
 */
public class EvvitraAdDownStrategyUtils {
    public ConcurrentHashMap<String, Long> downStrategyEntityHashMap = new ConcurrentHashMap<>();
    public String historyDate;

    public interface AdDownStrategyListener {
        void initCompleted();
    }

    public void init(Context context, AdDownStrategyListener listener) {
        new Thread(new AdDownCacheLoader(this, context, listener), "evvitra-down-cache").start();
    }
}
