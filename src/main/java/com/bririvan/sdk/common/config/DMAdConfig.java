package com.bririvan.sdk.common.config;

/**
 * What the app asks of an ad: the size of its view in dp (0 = the SDK's default).
 */
public class DMAdConfig {
    private final float viewWidth;
    private final float viewHeight;

    public DMAdConfig(float viewWidth, float viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }
}
