package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * SDK log: writes to logcat under the "Evvitra" tag while logging is enabled in EvvitraSDkManager.
 */
public class LogEvvitra {
    public static final String TAG = "Evvitra";

    public static void e(String msg) {
        if (EvvitraSDkManager.getInstance().isEnableLog()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
