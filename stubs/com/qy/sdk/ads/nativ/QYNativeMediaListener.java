// Stand-in for the QY ad SDK (com.qy.sdk.ads.nativ.QYNativeMediaListener): a self-render native video's events.
package com.qy.sdk.ads.nativ;

public interface QYNativeMediaListener {
    void onVideoStartPlay();

    void onVideoPause();

    void onVideoContinuePlay();

    void onVideoPlayComplete();

    void onVideoError(int what, int extra);
}
