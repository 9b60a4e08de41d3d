// Stand-in for the Tanx ad SDK (com.alimm.tanx.ui.TanxSdk): init answers success on the main looper (fail without an app id);
// the SDK manager makes the ad loaders.
package com.alimm.tanx.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.config.TanxConfig;

public class TanxSdk {
    private static final SDKManager MANAGER = new SDKManager();
    private static TanxConfig config;

    public static class SDKManager {
        public ITanxAdLoader createAdLoader(Context context) {
            return new StandInAdLoader(context);
        }
    }

    public static void init(Application app, TanxConfig c, TanxInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c == null || TextUtils.isEmpty(c.appId)) {
                listener.fail(StandInAdLoader.ERROR_NO_ID, "appId is empty");
                return;
            }
            config = c;
            listener.success();
        });
    }

    public static SDKManager getSDKManager() {
        return MANAGER;
    }
}
