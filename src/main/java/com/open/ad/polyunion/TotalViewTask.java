/*
 * Main-thread task that offers a ready CLOOOUD banner to the strategy through onViewClick.
 */
package com.open.ad.polyunion;

public class TotalViewTask implements Runnable {
    private final CloudBannerListener cloud;

    public TotalViewTask(CloudBannerListener cloud) {
        this.cloud = cloud;
    }

    @Override
    public void run() {
        cloud.manager.onViewClick(cloud.view.getBannerTotalView());
    }
}
