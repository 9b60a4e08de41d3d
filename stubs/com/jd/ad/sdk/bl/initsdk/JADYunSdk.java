/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

/**
 * The SDK's entry: init keeps the config; the SDK is ready once an app id is given.
 */
public class JADYunSdk {
    private static JADYunSdkConfig config;

    public static void init(Context context, JADYunSdkConfig c) {
        config = c;
    }

    public static boolean isReady() {
        return config != null && config.appId != null && !config.appId.isEmpty();
    }
}
