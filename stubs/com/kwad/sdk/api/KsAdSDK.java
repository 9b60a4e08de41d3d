/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter calls. */
package com.kwad.sdk.api;

/**
 * The SDK's entry: its load manager.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
