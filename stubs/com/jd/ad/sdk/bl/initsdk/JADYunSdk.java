/* Stand-in for the JD union ad SDK (com.jd.ad.sdk), which is not served here: only the members the com.bririvan JD adapters and the com.open.ad library call. */
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

/**
 * The SDK's entry: init keeps the config.
 */
public class JADYunSdk {
    private static JADYunSdkConfig config;

    public static void init(Context context, JADYunSdkConfig c) {
        config = c;
    }
}
