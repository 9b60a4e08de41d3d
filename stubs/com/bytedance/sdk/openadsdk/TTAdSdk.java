// Stand-in for the CSJ/GroMore SDK class com.bytedance.sdk.openadsdk.TTAdSdk (only the members the app calls).
// init keeps the config; start initializes the custom network its setting names (CustomNetwork) and reports success
// on the main looper (fail when no app id was given).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;

public class TTAdSdk {
    private static TTAdConfig config;
    private static volatile boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final MediationManager MEDIATION = new MediationManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        TTAppContextHolder.setContext(context);
        config = adConfig;
    }

    public static void start(Callback callback) {
        StandIn.post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                ready = false;
                if (callback != null) callback.fail(4000, "app id is empty");
                return;
            }
            ready = true;
            CustomNetwork.init(TTAppContextHolder.getContext());
            if (callback != null) callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static MediationManager getMediationManager() {
        return MEDIATION;
    }
}
