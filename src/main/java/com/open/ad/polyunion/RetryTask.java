/*
 * Runs on the main thread after a DSP failure with message 900011. It fills the AdInfo with app,
 * slot and placement data and reports error 900011, a slot id mismatch that triggers a new
 * real-time request, to the request's listener. It then logs the failure under the request id.
 * AdLoadCallback starts the reload right after posting this task.
 */
package com.open.ad.polyunion;

import ad.core.AdInfo;
import ad.core.SdkState;

public class RetryTask implements Runnable {
    public final AdLoadCallback callback;
    public final AdInfo info;
    public final String slotKey;
    public final String placementId;
    public final int width;
    public final int height;
    public final int duration;

    public RetryTask(
            AdLoadCallback callback,
            AdInfo info,
            String slotKey,
            String placementId,
            int width,
            int height,
            int duration
    ) {
        this.callback = callback;
        this.info = info;
        this.slotKey = slotKey;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The config is shared with the reload that AdLoadCallback starts, which clears its app
        // id. If this task runs after that, the app id read here is the cleared value.
        info.populate(
                SdkState.getAppId(),
                callback.config.getAppId(),
                slotKey,
                0,
                3 - AdLoader.getAttemptCount(callback.loader),
                placementId,
                callback.config.getSlotId(),
                "",
                width, height, duration);

        callback.listener.onAdError(
                900011,
                "广告位id不匹配，重新发起实时请求",
                info
        );

        AdReporter.getInstance().logRequestFail(
                callback.requestId,
                callback.config.getAppId(),
                callback.config.getSlotId(),
                "900011",
                "900011:广告位id不匹配，重新发起实时请求"
        );
    }
}
