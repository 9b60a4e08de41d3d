package listener;

import event.AdEventData;

/**
 * What a host hears about a reward video: ready (onVideoCached, then onAdProgress with the price),
 * shown (onResult), clicked, rewarded, completed, closed, or failed.
 */
public interface AdListener2 {

    void onResult(AdEventData data);

    void onAdProgress(int price);

    void onAdClick(String msg);

    void onAdClose();

    void onAdFailed(String msg);

    void onAdReward();

    void onVideoCached();

    void onVideoComplete();
}
