/*
 * Posted by CloooudSplashListener.onAdSkip; when run, it sends the same empty onAdStatus that a
 * dismissal sends.
 */
package com.open.ad.polyunion;

public class CloooudSkipRunnable implements Runnable {
    public final CloooudSplashListener listener;

    @Override
    public void run() {
        SplashAdLoader2.getAdViewListener(listener.loader).onAdStatus("");
    }

    public CloooudSkipRunnable(CloooudSplashListener outer) {
        this.listener = outer;
    }
}
