// Stand-in for the QY ad SDK (com.qy.sdk.ads.rewardvideo.QYRewardVideoEventListener): a rewarded video's events.
package com.qy.sdk.ads.rewardvideo;

import java.util.Map;

public interface QYRewardVideoEventListener {
    void onRewardVideoLoadSuccess();

    void onRewardVideoLoadFailed(int code, String msg);

    void onVideoCached();

    void onVideoPrepared();

    void onVideoBufferingUpdate(int percent);

    void onRewardVideoShow();

    void onRewardVideoShowFailed(int code, String msg);

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onReward(Map<String, Object> map);

    void onRewardVideoClick();

    void onRewardVideoClose();
}
