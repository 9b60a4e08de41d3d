/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served here: only the members the com.bririvan Kuaishou splash adapter, the com.open.ad library
 * and the app (init state, content pages) call. */
package com.kwad.sdk.api;

import android.content.Context;

/**
 * The SDK's entry: its load manager.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static boolean init;

    public static boolean init(Context context, SdkConfig config) {
        init = config != null;
        return init;
    }

    /** Starts the SDK once init has run; answers whether it is ready. */
    public static boolean start() {
        return init;
    }

    public static boolean haseInit() {
        return init;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
