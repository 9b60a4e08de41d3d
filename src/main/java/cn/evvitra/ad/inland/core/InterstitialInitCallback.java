package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Receives the adapter init result for one interstitial source and carries everything the bid step
 * needs. On success the bid is posted through EvvitraHandlerUtils instead of running inside this
 * callback; on failure it counts as a source failure.
 */
public class InterstitialInitCallback implements EvvitraMediaInitCallback {
    public final BiddingSourceLoader loader;
    public final AdRequestParams params;
    public final String logPrefix;
    public final BaseAdAdapter adapter;
    public final EvvitraAdapterADConfig config;

    public InterstitialInitCallback(BiddingSourceLoader loader, AdRequestParams params, String logPrefix, BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        this.loader = loader;
        this.params = params;
        this.logPrefix = logPrefix;
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onSuccess() {
        EvvitraHandlerUtils.instant().post(new InterstitialInitRunnable(this));
    }

    @Override
    public void onFail(String s) {
        try {
            // Null params or config reports nothing and does not move on, so only the pending
            // timeout can advance the chain.
            if (params == null || config == null) return;
            LogEvvitra.e(loader.logTag + " " + logPrefix + " code=20013 desc=" + s + "   onFail  isNotFinished=" + loader.timeOutService);
            // 20013 is the fixed code for init failures in every format.
            loader.onSourceFailed(config, params, 20013, s, new InterstitialRetryCallback(this));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }
}
