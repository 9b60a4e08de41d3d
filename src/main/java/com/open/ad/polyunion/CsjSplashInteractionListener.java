/*
 * Handles display events of a loaded CSJ splash ad. Each callback reports to AdReporter for the
 * loader reached through the outer load listener, then forwards to that loader's AdViewListener. A
 * show event also replaces the price with the shown ECPM. The loader's isShowed flag limits the
 * exposure reports to one per loader.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.dsp.AdLog;

public class CsjSplashInteractionListener implements CSJSplashAd.SplashAdListener {
    /**
     * Gives access to the loader and context that the load used.
     */
    public final CsjSplashLoadListener listener;

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        AdLog.info("TT SplashAd onAdClicked 点击");
        AdReporter.getInstance().reportClick(SplashAdLoader2.getSlotConfigOf(listener.loader));
        SplashAdLoader2.getAdViewListener(listener.loader).onAdClick();
    }

    /**
     * Every close type ends the same way: a close report and an empty status.
     */
    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
        AdLog.info("TT SplashAd onAdSkip 跳过");
        AdReporter.getInstance().reportClose(SplashAdLoader2.getSlotConfigOf(listener.loader));
        SplashAdLoader2.getAdViewListener(listener.loader).onAdStatus("");
    }

    /**
     * Only the first show per loader goes through. The flag is set before the reports, so a
     * repeated show callback adds nothing.
     */
    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        AdLog.info("TT SplashAd onAdShow 展示");

        if (!SplashAdLoader2.isShowedFlag(listener.loader)) {
            SplashAdLoader2.getSlotConfigOf(listener.loader).getPrice();
            // A non-empty shown ECPM replaces the price, so "1250" becomes 12.5; without one, the
            // price set at load time stays.
            if (csjSplashAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(csjSplashAd.getMediationManager().getShowEcpm().getEcpm())) {
                float aftPrice = Float.parseFloat(csjSplashAd.getMediationManager().getShowEcpm().getEcpm());
                SplashAdLoader2.getSlotConfigOf(listener.loader).setPrice(aftPrice / 100.0F);
            }
            SplashAdLoader2.setShowedFlag(listener.loader, true);
            AdReporter.getInstance().reportExpose(SplashAdLoader2.getSlotConfigOf(listener.loader));
            SplashAdLoader2.runReportExposure(listener.loader, listener.context, SplashAdLoader2.getSlotConfigOf(listener.loader), SplashAdLoader2.getAdViewListener(listener.loader));
        }
    }

    public CsjSplashInteractionListener(CsjSplashLoadListener outer) {
        this.listener = outer;
    }
}
