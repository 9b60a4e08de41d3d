/*
 * Delivers a Cloooud load failure when run. It adds the message to the loader's result list, then
 * sends a null holder to the load listener with the timeout flag and the next sequence number.
 */
package com.open.ad.polyunion;

public class CloooudFailRunnable implements Runnable {
    public final CloooudSplashListener listener;

    /**
     * The raw SDK error text, prefixed with "onNoAD: " in the result list.
     */
    public final String message;

    @Override
    public void run() {
        SplashAdLoader2.runAddFailedResult(listener.loader, SplashAdLoader2.getSlotConfigOf(listener.loader), "onNoAD: " + message);
        SplashAdLoader2.getLoadListener(listener.loader).onAdResult(SplashAdLoader2.getSlotConfigOf(listener.loader), null,
                message, listener.loader.isTimeout.get(), SplashAdLoader2.nextSequence(listener.loader));
    }

    public CloooudFailRunnable(CloooudSplashListener outer, String message) {
        this.listener = outer;
        this.message = message;
    }
}
