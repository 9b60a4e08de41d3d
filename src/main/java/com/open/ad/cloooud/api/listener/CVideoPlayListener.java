package com.open.ad.cloooud.api.listener;

/**
 * Playback of an own-network video ad.
 */
public interface CVideoPlayListener {
    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayPause();

    void onVideoError();
}
