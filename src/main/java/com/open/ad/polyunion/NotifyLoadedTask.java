package com.open.ad.polyunion;

/**
 * Posted to the main thread. It marks the ad ready before the callback runs, so a show started
 * from the callback finds it usable.
 */
public class NotifyLoadedTask implements Runnable {
        public final CloudInterstitialListener listener;

        @Override
        public void run() {
            AdRequest.setInterstitialAdOk(this.listener.request, true);
            if (AdRequest.getCallback(this.listener.request) != null) {
                AdRequest.getCallback(this.listener.request).onAdResult(AdRequest.getAdSlotOf(this.listener.request), AdRequest.getSelf(this.listener.request), "", this.listener.request.finished.get(), AdRequest.nextRequestSeq(this.listener.request));
            }
        }

        public NotifyLoadedTask(CloudInterstitialListener listener) {
            this.listener = listener;
        }
}
