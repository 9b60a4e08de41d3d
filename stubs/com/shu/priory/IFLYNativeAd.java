// Stand-in for the iFly ad SDK (com.shu.priory.IFLYNativeAd): loadAd answers onAdLoaded with one placeholder ad's data
// (onAdFailed for an empty ad unit id).
package com.shu.priory;

import android.content.Context;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.NativeDataRef;
import com.shu.priory.listener.IFLYBaseAdListener;

public class IFLYNativeAd {
    private final String adUnitId;
    private final IFLYBaseAdListener<NativeDataRef> listener;
    private final StandIn.Params params = new StandIn.Params();

    public IFLYNativeAd(Context context, String adUnitId, IFLYBaseAdListener<NativeDataRef> listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
        params.set(key, value);
    }

    public void loadAd() {
        StandIn.post(() -> {
            AdError error = StandIn.noAdUnitId(adUnitId);
            if (error != null) listener.onAdFailed(error);
            else listener.onAdLoaded(new NativeDataRef(adUnitId));
        });
    }
}
