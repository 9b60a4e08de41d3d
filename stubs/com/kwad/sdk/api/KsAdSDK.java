// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsAdSDK (only the members the app calls).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static boolean init;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        init = config != null;
        return init;
    }

    public static boolean haseInit() {
        return init;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
