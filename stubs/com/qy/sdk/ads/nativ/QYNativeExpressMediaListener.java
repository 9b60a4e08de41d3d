// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeExpressMediaListener): an express native video's events.
package com.qy.sdk.ads.nativ;

public interface QYNativeExpressMediaListener {
    void onVideoStartPlay();

    void onVideoError(int what, int extra);
}
