// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.model.SplashAdExtraData): extra splash settings.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    private boolean disableShake;

    public void setDisableShakeStatus(boolean disable) {
        disableShake = disable;
    }
}
