/*
 * Runnable that forwards a click from the cloud listener to the request's ad listener, reading
 * that listener only at run time and doing nothing when it is absent.
 */
package com.open.ad.polyunion;

public class NotifyClickedTask implements Runnable {
        public final CloudInterstitialListener listener;

        @Override
        public void run() {
            if (PolyUnionInterstitialAd.getAdListener(this.listener.request) != null) {
                PolyUnionInterstitialAd.getAdListener(this.listener.request).onAdClick();
            }
        }

        public NotifyClickedTask(CloudInterstitialListener listener) {
            this.listener = listener;
        }
}
