/*
 * When run, passes the exposure to the loader's reportEmptyAd, which calls onAdLoaded on the
 * AdViewListener; CloooudSplashListener.onAdShow posts it.
 */
package com.open.ad.polyunion;

public class CloooudShowRunnable implements Runnable {
    public final CloooudSplashListener listener;

    @Override
    public void run() {
        SplashAdLoader2.runReportExposure(listener.loader, listener.context, SplashAdLoader2.getSlotConfigOf(listener.loader), SplashAdLoader2.getAdViewListener(listener.loader));
    }

    public CloooudShowRunnable(CloooudSplashListener outer) {
        this.listener = outer;
    }
}
