package com.open.ad.cloooud.api.listener;

/**
 * Playback and action events of an own-network native video ad.
 */
public interface CNativeVideoActionListener {
    void onVideoStartPlay();

    void onVideoResumePlay();

    void onVideoPlayComplete();

    void onVideoPlayPause();

    void onVideoReadyPlay();

    void onVideoSourceSuccess();

    void onVideoSourceFailed(String message);

    void onVideoError(String message);

    void onAdClick(String clickUrl);

    void onAdShow();
}
