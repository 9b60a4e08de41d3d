/*
 * Starts an ad request and guards it with a countdown on the main thread. loadAd resets the
 * timeout flag, logs the request under a generated id, starts the countdown and then asks the DSP
 * fetcher, passing an AdLoadCallback that holds this loader. The countdown's onTick keeps
 * remainingMillis current, and its onFinish marks the loader timed out and reports error 40000.
 * AdLoadCallback cancels or restarts the countdown through the public and static helpers, which
 * also expose the config, remaining time and attempt count.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.List;

import org.json.JSONObject;

import ad.core.AdFileNames;
import ad.core.AdInfo;
import ad.core.AdThreadPool;
import ad.core.SdkState;
import app.dsp.AdFetcher;

public class AdLoader {


    public CountDownTimer timer;
    public List<AdWaterfall.AdCandidate> adList;

    public ad.core.AdLoadCallback listener;
    public int adType = 0;
    public AdRequestConfig config;

    public long remainingMillis;

    /**
     * The tasks report 3 minus this value, which is 1 at its initial 2.
     */
    public int attemptCount = 2;
    public boolean timedOut = false;

    public final void loadAd(Context context, AdRequestConfig config, int type, float ecpm, JSONObject extensionInfo, String realSlotId, ad.core.AdLoadCallback listener) {
        // With no context the call returns without starting a timer or calling the listener.
        if (context == null) {
            return;
        }
        this.config = config;
        this.adType = config.getAdStyle();
        this.listener = listener;

        try {
            timedOut = false;
            // The request id is built from the app id plus the current time, so loads made in
            // different milliseconds get different ids.
            String requestId = AdFileNames.create(this.config.getAppId() + System.currentTimeMillis());
            AdReporter.getInstance().logAdRequest(config.getAppId(),
                    SdkState.getAppId(), type, config.getSlotId(), requestId);

            // The countdown starts before the fetch so that the timeout covers the whole request.
            startCountdown(this.config.getTimeoutMillis());

            AdFetcher.requestDsp(context, requestId, SdkState.getAppId(), this.config,
                    config.getAppId(), type, ecpm, new AdLoadCallback(this, this.config, listener, type, requestId, context, ecpm, extensionInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void startCountdown(final long duration) {
        // CountDownTimer delivers its callbacks on the thread that creates it, so creating it
        // inside this main-thread task keeps onTick and onFinish on the main thread.
        AdThreadPool.postToMain(new Runnable() {
            @Override
            public void run() {
                Log.e("CLOOOUD_POLY", "run: " + duration);
                // Dropping the old timer first means a restart replaces the countdown instead of
                // running a second one.
                cancelTimer();
                timer = new CountDownTimer(duration, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Updated about every 100 ms; AdLoadCallback uses it to work out how much
                        // time has elapsed.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        timedOut = true;
                        cancelTimer();
                        if (listener != null) {
                            // Error 40000 carries a fresh AdInfo that has not been filled in.
                            listener.onAdError(40000, "请求超时", new AdInfo());
                        }
                    }
                }.start();
            }
        });
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public static AdRequestConfig getConfig(AdLoader loader) {
        return loader.config;
    }

    public static void loadAdInternal(AdLoader loader, Context context, AdRequestConfig config, int type, float ecpm, JSONObject extensionInfo, String realSlotId, ad.core.AdLoadCallback listener) {
        loader.loadAd(context, config, type, ecpm, extensionInfo, realSlotId, listener);
    }

    public static long getRemainingMillis(AdLoader loader) {
        return loader.remainingMillis;
    }

    public static void restartCountdown(AdLoader loader, long duration) {
        loader.startCountdown(duration);
    }

    public static int getAttemptCount(AdLoader loader) {
        return loader.attemptCount;
    }

    public void loadAdWithType(Context context, AdRequestConfig config, int type, float ecpm, JSONObject extensionInfo, final ad.core.AdLoadCallback listener) {
        loadAd(context, config, type, ecpm, extensionInfo, config.getSlotId(), listener);
    }

    /**
     * Uses the defaults: request type 1, ecpm 0 and no extension info.
     */
    public void loadAdDefault(Context context, AdRequestConfig config, ad.core.AdLoadCallback listener) {
        float currentSpend = 0.0f;
        String logSlotId = config.getSlotId();
        JSONObject extensionInfo = null;
        loadAd(context, config, 1, currentSpend, extensionInfo, logSlotId, listener);
    }

}
