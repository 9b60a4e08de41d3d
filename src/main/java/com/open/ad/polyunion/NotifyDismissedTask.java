package com.open.ad.polyunion;

/**
 * Runnable that signals dismissal to the request's ad listener as onAdStatus with an empty string,
 * skipping the call if no listener is set when it runs.
 */
public class NotifyDismissedTask implements Runnable {
        public final CloudInterstitialListener listener;

        @Override
        public void run() {
            if (PolyUnionInterstitialAd.getAdListener(this.listener.request) != null) {
                PolyUnionInterstitialAd.getAdListener(this.listener.request).onAdStatus("");
            }
        }

        public NotifyDismissedTask(CloudInterstitialListener listener) {
            this.listener = listener;
        }
}
