package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * Whether the SDK's click and download strategies may be kept on the device: only once the SDK
 * has an application to store them with.
 */
public class StrategyStorage {
    private static final StrategyStorage INSTANCE = new StrategyStorage();

    public static StrategyStorage getInstance() {
        return INSTANCE;
    }

    public boolean isStorageEnabled() {
        return EvvitraSDkManager.getInstance().getApplication() != null;
    }
}
