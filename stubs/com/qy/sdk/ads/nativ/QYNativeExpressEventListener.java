// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeExpressEventListener): an express native ad's events.
package com.qy.sdk.ads.nativ;

public interface QYNativeExpressEventListener {
    void onShow();

    void onClickAd();

    void onClickButton();

    void onDismiss();

    void onError(int code, String msg);
}
