package cn.evvitra.ad.inland.base.natives;

/**
 * Video events of a self-rendered native ad.
 */
public interface EvvitraNativeVideoListener {
    void onVideoLoad();

    void onVideoError(int what, int extra);

    void onVideoAdStartPlay();

    void onVideoAdComplete();

    void onVideoAdContinuePlay();

    void onVideoAdPaused();
}
