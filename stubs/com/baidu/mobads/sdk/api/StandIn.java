// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): the placeholder ad logic its stand-in classes share,
// not an SDK class.
package com.baidu.mobads.sdk.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public final class StandIn {
    public static final int ERROR_NO_AD_PLACE_ID = 1040001;
    public static final String NO_AD_PLACE_ID = "adPlaceId is empty";
    static final int COLOR = Color.rgb(0x29, 0x62, 0xff);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static boolean empty(String adPlaceId) {
        return TextUtils.isEmpty(adPlaceId);
    }

    /** The eCPM (cents, as text) of an ad place id's ad: the number after its last '_', "0" when there is none. */
    static String ecpmOf(String adPlaceId) {
        String s = adPlaceId == null ? "" : adPlaceId.substring(adPlaceId.lastIndexOf('_') + 1);
        return s.matches("\\d+") ? s : "0";
    }

    /** The bidding calls each ad class takes, kept in its Bid. */
    public interface Bidding {
        Bid bid();

        default String getECPMLevel() {
            return bid().ecpmLevel;
        }

        default void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener l) {
            bid().success(info, l);
        }

        default void biddingFail(LinkedHashMap<String, Object> info, BiddingListener l) {
            bid().fail(info, l);
        }
    }

    /** An ad's price and the bidding results the caller sends it; each result is acknowledged to its listener. */
    public static class Bid {
        public final String adPlaceId;
        public final String ecpmLevel;
        public LinkedHashMap<String, Object> win;
        public LinkedHashMap<String, Object> loss;

        Bid(String adPlaceId) {
            this.adPlaceId = adPlaceId;
            this.ecpmLevel = ecpmOf(adPlaceId);
        }

        void success(LinkedHashMap<String, Object> info, BiddingListener l) {
            win = info;
            if (l != null) l.onBiddingResult(true, "win", null);
        }

        void fail(LinkedHashMap<String, Object> info, BiddingListener l) {
            loss = info;
            if (l != null) l.onBiddingResult(true, "loss", null);
        }
    }
}
