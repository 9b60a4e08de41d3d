package com.open.ad.cloooud.api;

/**
 * Formats of the own ad network; the value is also the bid type sent to the bid server.
 */
public enum CAdType {
    Banner(1),
    SplashAd(3),
    VideoAd(4),
    InterstitialAd(6),
    NativeBanner(7);

    private final int value;

    CAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
