/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.app.Application;
import android.text.TextUtils;

import com.leyou.fusionsdk.model.FusionConfig;

public class AdSdk {
    private static Application application;
    private static FusionConfig config;
    private static final AdManager MANAGER = new AdManager();

    public interface Callback {
        void onSuccess();

        void onFail(int code, String msg);
    }

    public static void init(Application app, FusionConfig fusionConfig) {
        application = app;
        config = fusionConfig;
    }

    /**
     * Starts the SDK: fails without init or without an app id.
     */
    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            callback.onFail(10001, "app id is empty");
        } else {
            callback.onSuccess();
        }
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static class AdManager {
        public FusionAdNative createAdNative(android.content.Context context) {
            return new FusionAdNative(context);
        }
    }
}
