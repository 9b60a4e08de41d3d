/*
 * Runs on the main thread after a successful DSP response. It logs the success and fills an AdInfo
 * with the waterfall's ids, retry count and page index. It then hands the waterfall, timestamp,
 * slot id and AdInfo to the request's listener.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;

import ad.core.AdInfo;
import ad.core.SdkState;

public class AdSuccessTask implements Runnable {
    public final AdLoadCallback callback;
    public final AdWaterfall waterfall;
    public final String slotId;
    public final long elapsed;

    public AdSuccessTask(AdLoadCallback callback, AdWaterfall waterfall,
                  String slotId, long elapsed) {
        this.callback = callback;
        this.waterfall = waterfall;
        this.slotId = slotId;
        this.elapsed = elapsed;
    }

    @Override
    public void run() {
        // Without a listener nothing is logged and nothing is delivered.
        if (callback.listener == null) {
            return;
        }

        AdReporter.getInstance().logRequestSuccess(
                waterfall.getUserId(),
                callback.config.getAppId(),
                callback.config.getSlotId()
        );

        AdInfo info = new AdInfo();
        // With attemptCount at its initial 2, the AdInfo records 3 - 2 = 1.
        int retryCount = AdLoader.getAttemptCount(callback.loader);

        String msg;
        // slotId is the one passed to onLoadSuccess. The value 900011 selects the
        // slot-id-mismatch message; anything else, or empty, gives the success text.
        if (TextUtils.isEmpty(slotId) || !slotId.equals("900011")) {
            msg = "成功";
        } else {
            msg = "900011:广告位id不匹配，重新拉取最新配置";
        }

        info.populate(
                SdkState.getAppId(),
                waterfall.getSlotId(),
                waterfall.getSlotKey(),
                0,
                3 - retryCount,
                msg,
                callback.config.getSlotId(),
                "",
                callback.requestType,
                waterfall.getRetryCount(),
                waterfall.getPageIndex()
        );

        callback.listener.onAdResult(waterfall, elapsed, slotId, info);
    }
}
