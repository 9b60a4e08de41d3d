// Stand-in for the QY ad SDK (com.qy.sdk.ads): the placeholder ad logic its stand-in classes share, not an SDK class.
package com.qy.sdk.ads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class StandIn {
    public static final int ERROR_NO_ID = 20001;
    public static final String NO_ID = "ad id is empty";
    public static final int COLOR = Color.rgb(0x00, 0x99, 0x88);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static boolean empty(String adId) {
        return TextUtils.isEmpty(adId);
    }

}
