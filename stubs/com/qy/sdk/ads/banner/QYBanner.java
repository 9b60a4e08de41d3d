// Stand-in for the QY ad SDK (com.qy.sdk.ads.banner.QYBanner): loadAD puts the placeholder banner into the container (nothing
// for an empty ad id).
package com.qy.sdk.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qy.sdk.ads.StandIn;
import standin.StandInAds;

public class QYBanner {
    private final Activity activity;
    private final String adId;
    private final ViewGroup container;
    private final QYBannerEventListener listener;

    public QYBanner(Activity activity, String adId, ViewGroup container, QYBannerEventListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.empty(adId) || container == null) return;
            container.removeAllViews();
            container.addView(StandInAds.placeholder(activity, StandIn.COLOR));
        });
    }
}
