/*
 * Ends a banner candidate when the wait expires. onFinish records a Timeout result, sets the
 * manager's finished flag and passes the candidate to the strategy with null. Ticks are ignored.
 */
package com.open.ad.polyunion;

import android.os.CountDownTimer;

public class BannerTimeoutTimer extends CountDownTimer {
    private final TimeoutStarter starter;

    public BannerTimeoutTimer(TimeoutStarter starter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.starter = starter;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        starter.manager.recordResult(starter.bid, "Timeout");
        // The flag is set before showItem, so showItem receives true.
        starter.manager.finished.set(true);
        if (starter.manager.strategy != null) {
            starter.manager.strategy.showItem(starter.manager.bidConfig, null, "40000Timeout", starter.manager.finished.get(), starter.manager.requestCount++);
        }
    }
}
