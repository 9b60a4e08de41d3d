// Stand-in for the iFly ad SDK (com.shu.priory.IFLYSplashAd): loadAd answers onAdLoaded (onError for an empty ad unit id).
package com.shu.priory;

import android.content.Context;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;
import standin.StandInAds;

public class IFLYSplashAd {
    private final String adUnitId;
    private final IFLYSplashListener listener;
    private final StandIn.Params params = new StandIn.Params();
    private boolean destroyed;

    public IFLYSplashAd(Context context, String adUnitId, IFLYSplashListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
        params.set(key, value);
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (destroyed) return;
            AdError error = StandIn.noAdUnitId(adUnitId);
            if (error != null) listener.onError(this, error.getErrorCode(), error.getErrorDescription());
            else listener.onAdLoaded(this);
        });
    }

    public int getECPM() {
        return StandInAds.ecpmOf(adUnitId);
    }

    public void destroy() {
        destroyed = true;
    }
}
