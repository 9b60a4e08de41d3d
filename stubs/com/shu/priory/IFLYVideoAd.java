// Stand-in for the iFly ad SDK (com.shu.priory.IFLYVideoAd): a rewarded video request; the library's listener takes no event.
package com.shu.priory;

import android.content.Context;

import com.shu.priory.listener.IFLYVideoListener;

public class IFLYVideoAd {
    private final String adUnitId;
    private final StandIn.Params params = new StandIn.Params();
    private boolean loaded;

    public IFLYVideoAd(Context context, String adUnitId, int orientation, IFLYVideoListener listener) {
        this.adUnitId = adUnitId;
    }

    public void setParameter(String key, Object value) {
        params.set(key, value);
    }

    public void loadAd() {
        StandIn.post(() -> loaded = StandIn.noAdUnitId(adUnitId) == null);
    }
}
