/*
 * Main-thread task run on a CLOOOUD dismiss: it detaches the banner, then sends an empty status to
 * the callback.
 */
package com.open.ad.polyunion;

public class DismissTask implements Runnable {
    private final CloudBannerListener cloud;

    public DismissTask(CloudBannerListener cloud) {
        this.cloud = cloud;
    }

    @Override
    public void run() {
        cloud.manager.removeBannerView();
        cloud.manager.callback.onAdStatus("");
    }
}
