/*
 * Receives the outcome of one DSP request started by AdLoader and turns it into listener calls on
 * the main thread. A failure whose message is 900011 reports a retry error through RetryTask and
 * starts a new load of type 1 with the app id cleared. Any other failure reports empty data
 * through EmptyDataTask. On success it may stretch the loader's countdown to the server's timeout,
 * stores the ad list on the loader and hands the waterfall to AdSuccessTask.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import org.json.JSONObject;

import callback.AdListener;
import ad.core.AdInfo;
import ad.core.AdThreadPool;

public class AdLoadCallback implements AdListener {
    public final AdLoader loader;
    public final AdRequestConfig config;
    public final ad.core.AdLoadCallback listener;
    public final int requestType;
    public final String requestId;
    public final Context context;
    public final float price;
    public final JSONObject extras;

    @Override
    public void onLoadFailed(String placementId, String slotKey, int width, String msg, long loadTime, int adWidth, int adHeight, int placementType) {
        final AdInfo adInfo = new AdInfo();
        // 处理实时请求错误
        if (!TextUtils.isEmpty(msg) && msg.equals("900011")) {
            // Stopping the countdown first keeps its timeout error from firing alongside the error
            // reported here.
            loader.cancelTimer();
            AdThreadPool.postToMain(new RetryTask(this, adInfo, slotKey, placementId, adWidth, adHeight, placementType));
            adInfo.reset();
            // The reload reuses this same config object, so clearing the app id and auto-close
            // here changes what the new request sends.
            config.setAppId("");
            config.setAutoClose(false);
            AdLoader.loadAdInternal(loader, context, config, 1, price, extras, slotKey, listener);
        } else {
            loader.cancelTimer();
            AdThreadPool.postToMain(new EmptyDataTask(this, adInfo, slotKey, placementId, adWidth, adHeight, placementType));
            adInfo.reset();
        }
    }

    @Override
    public void onLoadSuccess(AdWaterfall response, long timestamp, String slotId) {
        try {
            // 若配置超时时间短于服务端下发，始终使用服务端下发时间
            if (AdLoader.getConfig(loader).getTimeoutMillis() < response.getTimeout()) {
                // The new countdown is the server timeout minus the time already spent; e.g.
                // configured 3000 ms, server 5000 ms and 1800 ms left give 5000 - (3000 - 1800) =
                // 3800 ms.
                long customRemaining = response.getTimeout() - (AdLoader.getConfig(loader).getTimeoutMillis() - AdLoader.getRemainingMillis(loader));
                AdLoader.restartCountdown(loader, customRemaining);
            }
            loader.adList = response.getAdList();
            // From here on the config carries the server's slot id as its app id, and
            // AdSuccessTask logs that value.
            config.setAppId(response.getSlotId());
            AdSuccessTask successTask = new AdSuccessTask(this, response, slotId, timestamp);
            AdThreadPool.postToMain(successTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdLoadCallback(AdLoader adLoader, AdRequestConfig config, ad.core.AdLoadCallback listener, int requestType, String requestId, Context context, float price, JSONObject extras) {
        this.loader = adLoader;
        this.config = config;
        this.listener = listener;
        this.requestType = requestType;
        this.requestId = requestId;
        this.context = context;
        this.price = price;
        this.extras = extras;
    }

}
