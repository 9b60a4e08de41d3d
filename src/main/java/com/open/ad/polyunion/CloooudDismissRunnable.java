/*
 * When run, sends an empty onAdStatus to the loader's AdViewListener; CloooudSplashListener posts
 * it when the ad is dismissed.
 */
package com.open.ad.polyunion;

public class CloooudDismissRunnable implements Runnable {
    public final CloooudSplashListener listener;

    @Override
    public void run() {
        SplashAdLoader2.getAdViewListener(listener.loader).onAdStatus("");
    }

    public CloooudDismissRunnable(CloooudSplashListener outer) {
        this.listener = outer;
    }
}
