/*
 * Receives the callbacks of the Cloooud CAdView that SplashAdLoader2 creates and turns them into
 * slot updates, reports and listener calls. onAdReady and onAdFailed end the load: both cancel the
 * loader's timer and deliver either a holder or a null result to the load listener, the failure
 * going through CloooudFailRunnable. Show, click, dismiss and skip are reported to AdReporter at
 * once, while the matching AdViewListener call is posted through AdThreadPool.postToMain as one of
 * the small Runnable classes. All state lives on the loader and its slot config, reached through
 * SplashAdLoader2's static accessors.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.open.ad.cloooud.api.listener.CAdViewListener;

import ad.core.AdConfig;
import ad.core.AdExtraInfo;
import ad.core.AdThreadPool;
import ad.core.AdViewHolder;

import app.dsp.AdLog;

import java.util.ArrayList;

public class CloooudSplashListener implements CAdViewListener {
    /**
     * The loader whose slot config, timeout flag and listeners every callback here reads and
     * writes.
     */
    public final SplashAdLoader2 loader;

    /**
     * Used for the tracking URL calls and handed to the exposure report by CloooudShowRunnable.
     */
    public final Context context;

    /**
     * Reports a close and posts the status call; onAdSkip does the same through its own Runnable.
     */
    @Override
    public void onAdDismissed() {
        AdReporter.getInstance().reportClose(SplashAdLoader2.getSlotConfigOf(loader));
        AdThreadPool.postToMain(new CloooudDismissRunnable(this));
    }

    /**
     * Fires the URL held in adTitle as a tracking call, then reports exposure and posts the
     * AdViewListener call. After a successful onAdReady, adTitle comes from config.packageName and
     * sdkVersion from config.md5, so those are the values used here.
     */
    @Override
    public void onAdShow() {
        Log.e("CLOOOUD_", "url = " + SplashAdLoader2.getSlotConfigOf(loader).getAdTitle() + "\n" + SplashAdLoader2.getSlotConfigOf(loader).getPosId());
        if (!TextUtils.isEmpty(SplashAdLoader2.getSlotConfigOf(loader).getAdTitle())) {
            AdExtraInfo adExtraInfo = new AdExtraInfo(SplashAdLoader2.getSlotConfigOf(loader).getSdkVersion(), 0, 0, 0, 0, 0, 0, 0L, 0L);
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(SplashAdLoader2.getSlotConfigOf(loader).getAdTitle());
            // The price is sent times 100 as a float string, so a price of 3.5 goes out as
            // "350.0".
            AdUtil.fireTrackingUrls(context, urlList,
                    String.valueOf(SplashAdLoader2.getSlotConfigOf(loader).getPrice() * 100), adExtraInfo);
        }
        AdReporter.getInstance().reportExpose(SplashAdLoader2.getSlotConfigOf(loader));
        AdThreadPool.postToMain(new CloooudShowRunnable(this));
    }

    /**
     * The click URL is not passed on; only the report and the posted onAdClick happen.
     */
    @Override
    public void onAdClick(String clickUrl) {
        AdReporter.getInstance().reportClick(SplashAdLoader2.getSlotConfigOf(loader));
        AdThreadPool.postToMain(new CloooudClickRunnable(this));
    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onAdSkip() {
        AdReporter.getInstance().reportClose(SplashAdLoader2.getSlotConfigOf(loader));
        AdThreadPool.postToMain(new CloooudSkipRunnable(this));
    }

    /**
     * Handles a loaded Cloooud ad. It cancels the timer and takes config.code/100 as the price, so
     * 250 becomes 2.5. It runs the bidding check when adMode is 2 and bidLevel is 1. On success it
     * copies config fields into the slot and delivers a holder whose ad object is the CAdView.
     */
    @Override
    public void onAdReady(AdConfig config) {
        loader.cancelTimeout();
        AdLog.info("adx loadCloooudSplashAd 请求成功: " + config.code);
        SplashAdLoader2.getSlotConfigOf(loader).setPrice(config.code / 100.0f);

        if (SplashAdLoader2.getSlotConfigOf(loader).getAdMode() == 2 && SplashAdLoader2.getSlotConfigOf(loader).getBidLevel() == 1) {

            // Same division as the price above. A code of 350 is compared as 3.5, so it
            // wins against a withPrice of 3.
            if ((config.code / 100.0f) > SplashAdLoader2.getSlotConfigOf(loader).getWithPrice()) {
                SplashAdLoader2.getSlotConfigOf(loader).setFromCache(true);
            } else {
                // On a lost bid, config.description is fired as a tracking URL with the raw code,
                // not the times-100 float string that onAdShow sends.
                if (!TextUtils.isEmpty(config.description)) {
                    AdExtraInfo adExtraInfo = new AdExtraInfo(config.md5, 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(config.description);
                    AdUtil.fireTrackingUrls(context, urlList,
                            String.valueOf(config.code), adExtraInfo);
                }
                // A lost bid still counts as a request success for AdReporter; the failure result
                // is skipped if the timer has already fired.
                AdReporter.getInstance().reportRequestSuccess(SplashAdLoader2.getSlotConfigOf(loader));
                if (loader.isTimeout.get()) {
                    return;
                }
                SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "Bidding failure :竞价价格小于最低价");
                if (SplashAdLoader2.getLoadListener(loader) != null) {
                    SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                            "onNoAD: Bidding failure :竞价价格小于最低价", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
                }
                return;
            }
        }

        // The success path has no isTimeout check, so the holder is sent even after a timeout,
        // together with the current flag.
        AdReporter.getInstance().reportRequestSuccess(SplashAdLoader2.getSlotConfigOf(loader));
        // Field mapping: name to slotName, iconUrl to cacheUrl, url to dspName, description to
        // posId, packageName to adTitle, md5 to sdkVersion. onAdShow reads the last two.
        SplashAdLoader2.getSlotConfigOf(loader).setSlotName(config.name);
        SplashAdLoader2.getSlotConfigOf(loader).setCacheUrl(config.iconUrl);
        SplashAdLoader2.getSlotConfigOf(loader).setDspName(config.url);
        SplashAdLoader2.getSlotConfigOf(loader).setPosId(config.description);
        SplashAdLoader2.getSlotConfigOf(loader).setAdTitle(config.packageName);
        SplashAdLoader2.getSlotConfigOf(loader).setSdkVersion(config.md5);

        AdViewHolder holder = new AdViewHolder();
        holder.setLoader(SplashAdLoader2.getSelf(loader));
        holder.setAdView(SplashAdLoader2.getSplashContainer(loader));
        holder.setAdObject(SplashAdLoader2.getCloooudView(loader));
        SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), holder, "", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
    }

    @Override
    public void onAdSwitch() {

    }

    /**
     * Cancels the timer and reports the failure before checking isTimeout, so AdReporter sees
     * every failure. Only the result to the load listener is skipped after a timeout; otherwise it
     * is posted through CloooudFailRunnable.
     */
    @Override
    public void onAdFailed(String s) {
        AdLog.info("adx loadCloooudSplashAd 请求失败: " + s);

        loader.cancelTimeout();

        AdReporter.getInstance().reportRequestFail(SplashAdLoader2.getSlotConfigOf(loader), "40000", "onError: " + s);

        if (loader.isTimeout.get()) {
            return;
        }

        AdThreadPool.postToMain(new CloooudFailRunnable(this, s));
    }

    public CloooudSplashListener(SplashAdLoader2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
