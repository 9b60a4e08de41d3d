package cn.evvitra.ad.inland.base.bid;

public interface EvvitraBiddingActionRewardListener {
    void onAdVideoStart();

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdVideoPlayComplete();

    void onAdReward();

    void onAdShowFailure(int code, String msg);

    void onAdRenderSuccess();

    void onAdRenderFailure(int code, String msg);
}
