package com.bririvan.sdk.platform.utils;

import android.content.Context;

import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;

/**
 * Sizes and trackers for the channel adapters.
 */
public class OpenUtils {

    public static UnionTracker.UnionDspTracker createChannelTracker(ChannelAdTracker tracker, String note) {
        return new UnionTracker.UnionDspTracker(tracker == null ? "" : tracker.getChannelCodeId(),
                tracker == null ? 0 : tracker.getBidPrice(), note);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
