// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTAdManager (only the members the app calls).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
