/*
 * After onSourceFailed has advanced sourceIndex through tryNextSource, proceed loads the reward
 * video source that is now current on the same loader.
 */
package cn.evvitra.ad.inland.core;

public class RewardVideoRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final RewardVideoInitCallback callback;

    public RewardVideoRetryCallback(RewardVideoInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadRewardVideoAtCurrent();
    }
}
