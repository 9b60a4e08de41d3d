// Stand-in for the iFly ad SDK (com.shu.priory.IFLYBannerAd): loadAd answers onAdLoaded (onAdFailed for an empty ad unit id);
// showAd puts the placeholder in, which reports onAdShow and onAdExposure once on screen and onAdClick on a tap.
package com.shu.priory;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYAdListener;
import standin.StandInAds;

public class IFLYBannerAd extends FrameLayout {
    private final String adUnitId;
    private final StandIn.Params params = new StandIn.Params();
    private IFLYAdListener listener;

    private IFLYBannerAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
        return new IFLYBannerAd(context, adUnitId);
    }

    public void setParameter(String key, Object value) {
        params.set(key, value);
    }

    public void loadAd(IFLYAdListener l) {
        listener = l;
        StandIn.post(() -> {
            AdError error = StandIn.noAdUnitId(adUnitId);
            if (error != null) l.onAdFailed(error);
            else l.onAdLoaded();
        });
    }

    public void showAd() {
        removeAllViews();
        View ad = StandInAds.placeholder(getContext(), StandIn.COLOR);
        ad.setOnClickListener(v -> listener.onAdClick());
        StandInAds.onShown(ad, () -> {
            listener.onAdShow();
            listener.onAdExposure();
        });
        addView(ad);
    }

    public int getEcpm() {
        return StandInAds.ecpmOf(adUnitId);
    }
}
