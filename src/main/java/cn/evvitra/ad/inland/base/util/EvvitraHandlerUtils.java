package cn.evvitra.ad.inland.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs SDK callbacks on the main thread.
 */
public class EvvitraHandlerUtils {
    private static volatile EvvitraHandlerUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EvvitraHandlerUtils instant() {
        if (instance == null) {
            synchronized (EvvitraHandlerUtils.class) {
                if (instance == null) {
                    instance = new EvvitraHandlerUtils();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
