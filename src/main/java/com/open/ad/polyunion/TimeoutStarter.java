/*
 * Starts the banner timeout on the main thread and stores it in manager.timeoutTimer, where
 * cancelTimer can reach it. The seconds come from the owner's wait time, or from its floor price
 * in ad mode 1, and are multiplied by 1000. So 1.5 gives 1500 ms, while 0 falls back to 2000 ms.
 */
package com.open.ad.polyunion;

import android.os.CountDownTimer;

public class TimeoutStarter implements Runnable {
    public final BannerAdManager manager;
    public final AdWaterfall.AdCandidate bid;

    public TimeoutStarter(BannerAdManager manager, AdWaterfall.AdCandidate bid) {
        this.manager = manager;
        this.bid = bid;
    }

    @Override
    public void run() {
        double timeOut = bid.getOwner().getWaitSeconds();
        if (bid.getAdMode() == 1) {
            timeOut = bid.getOwner().getFloorPrice();
        }
        if (timeOut == 0) {
            timeOut = 2000;
        } else {
            timeOut = timeOut * 1000;
        }
        CountDownTimer timeoutTimer = new BannerTimeoutTimer(this, (long) timeOut, 100);
        timeoutTimer.start();
        manager.timeoutTimer = timeoutTimer;
    }
}
