package com.open.ad.cloooud.api.listener;

/**
 * Shown, closed and clicked events of a native ad.
 */
public interface NativeListener {
    void onAdShow();

    void onAdClose();

    void onAdClick();
}
