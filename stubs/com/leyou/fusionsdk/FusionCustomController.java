/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk;

/**
 * What the app lets the SDK collect.
 */
public abstract class FusionCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }
}
