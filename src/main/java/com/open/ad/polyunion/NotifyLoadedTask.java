/*
 * Runnable posted by the cloud listener after a successful load; it marks the request ready and
 * hands the request to its callback.
 */
package com.open.ad.polyunion;

public class NotifyLoadedTask implements Runnable {
        public final CloudInterstitialListener listener;

        @Override
        public void run() {
            // Ready is set before the callback so the receiver sees a usable ad. The finished flag
            // and sequence number are read at run time, not when the task was posted.
            PolyUnionInterstitialAd.setInterstitialAdOk(this.listener.request, true);
            if (PolyUnionInterstitialAd.getCallback(this.listener.request) != null) {
                PolyUnionInterstitialAd.getCallback(this.listener.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.listener.request), PolyUnionInterstitialAd.getSelf(this.listener.request), "", this.listener.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.listener.request));
            }
        }

        public NotifyLoadedTask(CloudInterstitialListener listener) {
            this.listener = listener;
        }
}
