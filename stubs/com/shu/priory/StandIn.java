// Stand-in for the iFly ad SDK (com.shu.priory): the placeholder ad logic its stand-in classes share, not an SDK class.
package com.shu.priory;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shu.priory.config.AdError;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    public static final int ERROR_NO_AD_UNIT_ID = 70001;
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

    /** The eCPM (cents) of an ad unit id's ad: the number after its last '_', 0 when there is none. */
    public static int ecpmOf(String adUnitId) {
        try {
            return Integer.parseInt(adUnitId.substring(adUnitId.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static View placeholder(Context context) {
        View v = new View(context);
        v.setBackgroundColor(Color.rgb(0x11, 0x88, 0xee));
        v.setContentDescription("stand-in ad");
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /** Runs r once v is on screen (attached to a window), as the SDK reports an exposure. */
    public static void onShown(View v, Runnable r) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /** An ad's request parameters, kept as set. */
    public static class Params {
        public final Map<String, Object> values = new HashMap<>();

        public void set(String key, Object value) {
            values.put(key, value);
        }
    }
}
