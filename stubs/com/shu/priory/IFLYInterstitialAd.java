// Stand-in for the iFly ad SDK (com.shu.priory.IFLYInterstitialAd): loadAd answers onAdLoaded (onAdFailed for an empty ad unit
// id).
package com.shu.priory;

import android.content.Context;
import android.widget.FrameLayout;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYAdListener;

public class IFLYInterstitialAd extends FrameLayout {
    private final String adUnitId;
    private final StandIn.Params params = new StandIn.Params();

    private IFLYInterstitialAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public static IFLYInterstitialAd createInterstitialAd(Context context, String adUnitId) {
        return new IFLYInterstitialAd(context, adUnitId);
    }

    public void setParameter(String key, Object value) {
        params.set(key, value);
    }

    public void loadAd(IFLYAdListener l) {
        StandIn.post(() -> {
            AdError error = StandIn.noAdUnitId(adUnitId);
            if (error != null) l.onAdFailed(error);
            else l.onAdLoaded();
        });
    }
}
