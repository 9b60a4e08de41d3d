package com.bririvan.sdk.platform.base;

import android.content.Context;

import com.bririvan.sdk.log.Logger;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;

/**
 * Base of the channel adapters: the bid price after the profit rate, and the reports of bidding
 * results, shows and clicks (kept on the request's tracker).
 */
public class ChannelBaseAd {
    public static final String REPORT_BIDDING_SUCCESS = "bidding_success";
    public static final String REPORT_BIDDING_FAILED = "bidding_failed";
    public static final String REPORT_SHOW = "show";
    public static final String REPORT_CLICK = "click";

    /**
     * The channel's price (cents) less the profit rate (percent), e.g. 300 at 10 gives 270.
     */
    public long getPrice(int ecpm, int rate) {
        int kept = Math.max(0, Math.min(100, rate));
        return (long) ecpm * (100 - kept) / 100;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public void platformAdBiddingSuccessReport(Context context, ChannelAdTracker tracker, String tip) {
        report(tracker, REPORT_BIDDING_SUCCESS, tip);
    }

    public void platformAdBiddingFailedReport(Context context, ChannelAdTracker tracker, String tip) {
        report(tracker, REPORT_BIDDING_FAILED, tip);
    }

    public void platformAdShowReport(Context context, ChannelAdTracker tracker, String tip) {
        report(tracker, REPORT_SHOW, tip);
    }

    public void platformAdClickReport(Context context, ChannelAdTracker tracker, String tip) {
        report(tracker, REPORT_CLICK, tip);
    }

    private void report(ChannelAdTracker tracker, String event, String tip) {
        Logger.info(tip + event + (tracker == null ? " (no tracker)" : " codeId=" + tracker.getChannelCodeId()));
        if (tracker != null) {
            tracker.getReports().add(event);
        }
    }
}
