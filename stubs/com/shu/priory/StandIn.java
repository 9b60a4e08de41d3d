// Stand-in for the iFly ad SDK (com.shu.priory): the placeholder ad logic its stand-in classes share, not an SDK class.
package com.shu.priory;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shu.priory.config.AdError;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    public static final int ERROR_NO_AD_UNIT_ID = 70001;
    public static final int COLOR = Color.rgb(0x11, 0x88, 0xee);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error a load with an empty ad unit id answers, or null when the id is there. */
    public static AdError noAdUnitId(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new AdError(ERROR_NO_AD_UNIT_ID, "adUnitId is empty") : null;
    }

    /** An ad's request parameters, kept as set. */
    public static class Params {
        public final Map<String, Object> values = new HashMap<>();

        public void set(String key, Object value) {
            values.put(key, value);
        }
    }
}
