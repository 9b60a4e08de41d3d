/*
 * Main-thread task that forwards a CLOOOUD banner click to the manager's callback.
 */
package com.open.ad.polyunion;

public class ClickTask implements Runnable {
    private final CloudBannerListener cloud;

    public ClickTask(CloudBannerListener cloud) {
        this.cloud = cloud;
    }

    @Override
    public void run() {
        cloud.manager.callback.onAdClick();
    }
}
