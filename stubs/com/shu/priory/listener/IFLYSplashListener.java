// Stand-in for the iFly ad SDK (com.shu.priory.listener.IFLYSplashListener): a splash ad's events.
package com.shu.priory.listener;

import com.shu.priory.IFLYSplashAd;

public interface IFLYSplashListener {
    void onAdLoaded(IFLYSplashAd ad);

    void onError(IFLYSplashAd ad, int code, String msg);

    void onAdShow();

    void onAdClick();

    void onAdClosed();
}
