// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeEventListener): a self-render native ad's events.
package com.qy.sdk.ads.nativ;

public interface QYNativeEventListener {
    void onShow();

    void onClickAd();

    void onClickButton();

    void onScreenClick();

    void onDismiss();
}
