/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter calls. */
package com.kwad.sdk.api.model;

/**
 * Why a loaded ad was not shown: the price of the ad that won instead.
 */
public class AdExposureFailedReason {
    private int winEcpm;

    public void setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
    }

    public int getWinEcpm() {
        return winEcpm;
    }
}
