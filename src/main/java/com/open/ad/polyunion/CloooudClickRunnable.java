/*
 * Runnable posted by CloooudSplashListener.onAdClick; when run, it calls onAdClick on the loader's
 * AdViewListener.
 */
package com.open.ad.polyunion;

public class CloooudClickRunnable implements Runnable {
    public final CloooudSplashListener listener;

    @Override
    public void run() {
        SplashAdLoader2.getAdViewListener(listener.loader).onAdClick();
    }

    public CloooudClickRunnable(CloooudSplashListener outer) {
        this.listener = outer;
    }
}
