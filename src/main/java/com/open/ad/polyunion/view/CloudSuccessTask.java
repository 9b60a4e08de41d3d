/*
 * Runs on the main thread after CloudVideoAdListener posts it: it writes "success" into the
 * listener's result, then hands the loader's current responses to deliverAds with the candidate's
 * priority and index.
 */
package com.open.ad.polyunion.view;

public class CloudSuccessTask implements Runnable {
    public final CloudVideoAdListener listener;

    public CloudSuccessTask(CloudVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.loader.reportResult(listener.result, listener.candidate, "success");
        listener.loader.deliverAds(listener.context, listener.result,
                NativeAdLoader.getResponses(listener.loader), listener.candidate.getPriority(),
                listener.candidate, listener.index);
    }
}
