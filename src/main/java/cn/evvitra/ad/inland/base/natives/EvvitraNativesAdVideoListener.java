package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativesAdVideoListener {
    void onAdVideoPlayError(String msg);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdComplete();

    void onVideoAdContinuePlay();
}
