/*
 * Main-thread task that reports a CLOOOUD show to the callback through notifyAdShow with the
 * manager's bidConfig.
 */
package com.open.ad.polyunion;

public class ShowReportTask implements Runnable {
    private final CloudBannerListener cloud;

    public ShowReportTask(CloudBannerListener cloud) {
        this.cloud = cloud;
    }

    @Override
    public void run() {
        cloud.manager.notifyAdShow(cloud.context, cloud.manager.bidConfig, cloud.manager.callback);
    }
}
