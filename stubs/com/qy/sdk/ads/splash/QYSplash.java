// Stand-in for the QY ad SDK (com.qy.sdk.ads.splash.QYSplash): fetchOnly answers onLoaded() and onLoaded(false) (onError for
// an empty ad id); the eCPM (cents) is the number after the ad id's last '_'.
package com.qy.sdk.ads.splash;

import android.app.Activity;

import com.qy.sdk.ads.StandIn;
import standin.StandInAds;

public class QYSplash {
    private final String adId;
    private final QYSplashEventListener listener;

    public QYSplash(Activity activity, String adId, QYSplashEventListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void fetchOnly() {
        StandIn.post(() -> {
            if (StandIn.empty(adId)) {
                listener.onError(StandIn.ERROR_NO_ID, StandIn.NO_ID);
                return;
            }
            listener.onLoaded();
            listener.onLoaded(false);
        });
    }

    public int getEcpm() {
        return StandInAds.ecpmOf(adId);
    }
}
