/*
 * Runnable that calls showAd with the request's context, slot and ad listener when it runs;
 * nothing happens if no ad listener is set at that moment.
 */
package com.open.ad.polyunion;

public class NotifyShownTask implements Runnable {
        public final CloudInterstitialListener listener;

        @Override
        public void run() {
            if (PolyUnionInterstitialAd.getAdListener(this.listener.request) != null) {
                PolyUnionInterstitialAd.showAd(this.listener.request, this.listener.context, PolyUnionInterstitialAd.getAdSlotOf(this.listener.request), PolyUnionInterstitialAd.getAdListener(this.listener.request));
            }
        }

        public NotifyShownTask(CloudInterstitialListener listener) {
            this.listener = listener;
        }
}
