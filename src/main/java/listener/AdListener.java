package listener;

import com.quabelio.qckj.yhc.bean.YhcAd;

/**
 * Events of a YHC ad: show, click and close, and for videos prepared, complete and the reward.
 * onRewardVerify and onRewarded are the two names of the reward.
 */
public interface AdListener {
    void onAdShow(YhcAd ad);

    void onAdClick(YhcAd ad);

    void onAdClose();

    default void onVideoPrepared() {
    }

    default void onVideoPlayComplete() {
    }

    default void onRewardVerify(boolean rewardVerify) {
        onRewarded(rewardVerify);
    }

    default void onRewarded(boolean success) {
    }
}
