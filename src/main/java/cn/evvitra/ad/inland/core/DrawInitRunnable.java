/*
 * Runs the bid step for one draw source after its adapter init succeeded, on whatever
 * EvvitraHandlerUtils posts to. It reads the loader, params, log prefix, adapter and config from
 * the wrapped DrawInitCallback, and calls bidDraw, which takes no Activity.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class DrawInitRunnable implements Runnable {
    public final DrawInitCallback callback;

    public DrawInitRunnable(DrawInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (callback.params != null) {
                LogEvvitra.e(callback.loader.logTag + " " + callback.logPrefix + " plat=" + callback.params.getPlatform() + " setBindingInitSuccess  timeOutService=" + callback.loader.timeOutService);
            }
            // If adapter, params or config is null, nothing is bid or reported. The bid runs only
            // while the loader is not stopped and the source has not reached state 4.
            if (callback.adapter != null && callback.params != null && callback.config != null)
                if (!callback.loader.timeOutService && 4 != callback.params.state) {
                    //竞价广告加载
                    callback.loader.bidDraw(callback.adapter, callback.logPrefix, callback.params, callback.config);
                } else {
                    // The init success arrived after the timer fired or the loader stopped, so the
                    // source is reported as an init-timeout fill failure.
                    EvvitraADEventManager.submitFillFail(callback.config, EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode() + "", callback.loader.timeOutService);
                }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().logCatchException(throwable);
        }
    }
}
