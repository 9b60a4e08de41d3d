// Stand-in for the QY ad SDK (com.qy.sdk.ads.QYAdSdk): init keeps the app id.
package com.qy.sdk.ads;

import android.content.Context;

public class QYAdSdk {
    private static String appId;

    public static void init(Context context, QYSdkConfig config) {
        appId = config.appId;
    }
}
