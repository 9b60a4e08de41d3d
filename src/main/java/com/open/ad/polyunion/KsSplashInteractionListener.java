/*
 * Handles display events of a loaded Kuaishou splash ad for the loader reached through the outer
 * KsSplashLoadListener. Clicks, show start and skip are reported to AdReporter and then forwarded
 * to the loader's AdViewListener. Show errors and the normal end go only to the AdViewListener,
 * and the download-tip callbacks only log. No flag limits how often exposure is reported.
 */
package com.open.ad.polyunion;

import com.kwad.sdk.api.KsSplashScreenAd;

import app.dsp.AdLog;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * Gives access to the loader and context that the load used.
     */
    public final KsSplashLoadListener listener;

    @Override
    public void onAdClicked() {
        AdLog.info("KS SplashAd: onAdClicked 点击");
        AdReporter.getInstance().reportClick(SplashAdLoader2.getSlotConfigOf(listener.loader));
        SplashAdLoader2.getAdViewListener(listener.loader).onAdClick();
    }

    /**
     * A show error goes to AdViewListener.onAdFailed as text such as "code: 1 extra: x"; nothing
     * is sent to AdReporter.
     */
    @Override
    public void onAdShowError(int code, String extra) {
        AdLog.info("KS SplashAd: onAdShowError 展示失败");
        SplashAdLoader2.getAdViewListener(listener.loader).onAdFailed("code: " + code + " extra: " + extra);
    }

    /**
     * The normal end sends an empty status, while a skip sends "callback:onSkippedAd".
     */
    @Override
    public void onAdShowEnd() {
        AdLog.info("KS SplashAd: onAdShowEnd");
        SplashAdLoader2.getAdViewListener(listener.loader).onAdStatus("");
    }

    /**
     * Each show start is reported and forwarded, through reportEmptyAd, as onAdLoaded.
     */
    @Override
    public void onAdShowStart() {
        AdLog.info("KS SplashAd: onAdShowStart 展示");
        AdReporter.getInstance().reportExpose(SplashAdLoader2.getSlotConfigOf(listener.loader));
        SplashAdLoader2.runReportExposure(listener.loader, listener.context, SplashAdLoader2.getSlotConfigOf(listener.loader), SplashAdLoader2.getAdViewListener(listener.loader));
    }

    @Override
    public void onSkippedAd() {
        AdLog.info("kuaishou SplashAd: onSkippedAd");
        AdReporter.getInstance().reportClose(SplashAdLoader2.getSlotConfigOf(listener.loader));
        SplashAdLoader2.getAdViewListener(listener.loader).onAdStatus("callback:onSkippedAd");
    }

    /**
     * The three download-tip callbacks only log.
     */
    @Override
    public void onDownloadTipsDialogShow() {
        AdLog.info("kuaishou onDownloadTipsDialogShow");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdLog.info("kuaishou onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        AdLog.info("kuaishou onDownloadTipsDialogCancel");
    }

    public KsSplashInteractionListener(KsSplashLoadListener outer) {
        this.listener = outer;
    }
}
