// Stand-in for the GDT/YLH SDK (com.qq.e): the placeholder ad logic its stand-in classes share, not an SDK class.
package com.qq.e.comm;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import standin.StandInAds;

public final class StandIn {
    public static final int ERROR_NO_POS_ID = 4003;
    public static final int COLOR = Color.rgb(0x22, 0x77, 0xcc);
    /** How late a load with a "slow" position id answers, as on a slow network. */
    public static final long SLOW_MILLIS = 10000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Posts a load's answer: SLOW_MILLIS late when the position id contains "slow". */
    public static void answer(String posId, Runnable r) {
        MAIN.postDelayed(r, posId != null && posId.contains("slow") ? SLOW_MILLIS : 0);
    }

    /** The error a load with an empty position id answers, or null when the id is there. */
    public static AdError noPosId(String posId) {
        return TextUtils.isEmpty(posId) ? new AdError(ERROR_NO_POS_ID, "posId is empty") : null;
    }

    /** The bidding calls each ad class takes, kept in its Bid. */
    public interface Bidding {
        Bid bid();

        default int getECPM() {
            return bid().ecpm;
        }

        default void setBidECPM(int price) {
            bid().bidEcpm = price;
        }

        default void sendWinNotification(int price) {
            bid().win(price);
        }

        default void sendLossNotification(int price, int reason, String winner) {
            bid().loss(price, reason, winner);
        }

        default void setDownloadConfirmListener(DownloadConfirmListener l) {
            bid().downloadConfirmListener = l;
        }
    }

    /** An ad's price and the bidding notices the caller sends it. */
    public static class Bid {
        public final String posId;
        public final int ecpm;
        public int bidEcpm;
        public int winPrice = -1;
        public int lossPrice = -1;
        public int lossReason;
        public String winnerId;
        public DownloadConfirmListener downloadConfirmListener;

        public Bid(String posId) {
            this.posId = posId;
            this.ecpm = StandInAds.ecpmOf(posId);
        }

        public void win(int price) {
            winPrice = price;
        }

        public void loss(int price, int reason, String winner) {
            lossPrice = price;
            lossReason = reason;
            winnerId = winner;
        }
    }
}
