/*
 * Callbacks a reward video ad reports to its caller: load success with its config, failure with a
 * reason, showing, clicks with a URL, skipping, playback completion and dismissal.
 */
package com.open.ad.cloooud.api.listener;

import ad.core.AdConfig;

public interface CRewardVideoListener {
    //视频播放完成后的回调
    void onPlayCompleted();
    //广告加载失败
    void onAdFailed(String reason);
    //广告加载成功
    void onAdReady(AdConfig config);
    //广告展示
    void onAdShow();
    //广告点击事件
    void onAdClick(String url);
    //广告点击跳过
    void onAdSkip();
    //广告消失
    void onAdDismiss();
}
