// Stand-in for the QY ad SDK (com.qy.sdk.ads): the placeholder ad logic its stand-in classes share, not an SDK class.
package com.qy.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public final class StandIn {
    public static final int ERROR_NO_ID = 20001;
    public static final String NO_ID = "ad id is empty";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static boolean empty(String adId) {
        return TextUtils.isEmpty(adId);
    }

    /** The eCPM (cents) of an ad id's ad: the number after its last '_', 0 when there is none. */
    public static int ecpmOf(String adId) {
        try {
            return Integer.parseInt(adId.substring(adId.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static View placeholder(Context context) {
        View v = new View(context);
        v.setBackgroundColor(Color.rgb(0x00, 0x99, 0x88));
        v.setContentDescription("stand-in ad");
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }
}
