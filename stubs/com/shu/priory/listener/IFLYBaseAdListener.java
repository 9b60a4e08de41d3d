// Stand-in for the iFly ad SDK (com.shu.priory.listener.IFLYBaseAdListener): a native load's answer.
package com.shu.priory.listener;

import com.shu.priory.config.AdError;

public interface IFLYBaseAdListener<T> {
    void onAdLoaded(T ad);

    void onAdFailed(AdError error);
}
