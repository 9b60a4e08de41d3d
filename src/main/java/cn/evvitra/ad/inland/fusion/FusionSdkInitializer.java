/*
 * Initializes the AdSdk library once per process through a lazily created singleton. init skips
 * the work when a previous start succeeded and reports success immediately; otherwise initAdSdk
 * configures the SDK with the app ID, extra user data, a personalization limit and a privacy
 * controller, then starts it. The volatile initSuccess flag is shared state, set only by the
 * asynchronous start callbacks, so every init call made before start reports success runs the full
 * initialization again.
 */
package cn.evvitra.ad.inland.fusion;

import android.app.Application;

import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.leyou.fusionsdk.api.AdSdk;
import com.leyou.fusionsdk.model.FusionConfig;

import java.util.HashMap;

/**
 * 初始化
 */
public final class FusionSdkInitializer {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile FusionSdkInitializer instance;
    public volatile boolean initSuccess = false;

    public static FusionSdkInitializer getInstance() {
        // The unsynchronized check avoids locking once the instance exists; the second check
        // inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (FusionSdkInitializer.class) {
                if (instance == null) {
                    instance = new FusionSdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法，已初始化成功时直接回调成功
     *
     * @param application            应用上下文
     * @param evvitraAdapterInitConfig 应用参数
     * @param initCallback           初始化状态回调
     */
    public void init(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig, EvvitraMediaInitCallback initCallback) {
        try {
            // The flag is read without a lock, so concurrent calls made before success can each
            // start initialization.
            if (!initSuccess) {
                initAdSdk(application, evvitraAdapterInitConfig, initCallback);
            } else {
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
                LogEvvitra.e("EvvitraZySdk initSDK  --isInitSuccess=");
            }
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraZySdk initSDK Throwable=" + e.getMessage());
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (initCallback != null) {
                initCallback.onFail(e.getMessage());
            }
            // Only exceptions escaping initAdSdk reach this catch; initAdSdk catches its own
            // exceptions and reports them itself.
            initSuccess = false;
        }
    }

    public void initAdSdk(Application application, final EvvitraAdapterInitConfig adapterInitConfig, final EvvitraMediaInitCallback callback) {
        try {
            FusionPrivacyController privacyController = new FusionPrivacyController();
            // Only the app ID is logged; the key is masked.
            LogEvvitra.e("EvvitraWmSdk getAppId() | Token =" + adapterInitConfig.getAppId() + " evvitraAdapterADConfig.getAppKey()=***");
            HashMap<String, Object> customLog = new HashMap<>();
            // 传递渠道标识
            customLog.put("logo", "samplemedia");
            // The SDK is configured before start is called, and the start callbacks depend on that
            // configuration.
            AdSdk.init(application,
                    new FusionConfig.Builder()
                            .appId(adapterInitConfig.getAppId())
                            .setExtraUserData(customLog)
                            .limitPersonalAds(!EvvitraSDkManager.getInstance().isEnablePersonalizedAdState())
                            .customController(privacyController)
                            .build());
            AdSdk.start(new AdSdk.Callback() {
                @Override
                public void onSuccess() {
                    try {
                        LogEvvitra.e("EvvitraWmSdk onInitSuccess ");
                        // Setting the flag here makes later init calls return success without
                        // touching the SDK.
                        initSuccess = true;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    try {
                        initSuccess = false;
                        if (callback != null) {
                            // The SDK's failure code goes only to the log; the callback receives
                            // just the message text.
                            callback.onFail("error=" + s);
                        }
                        LogEvvitra.e("EvvitraZySdk init fail:" + adapterInitConfig.getAppId() + ",code:" + i + ",message:" + s);
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraZySdk initSDK Throwable=" + e.getMessage());
            EvvitraSDkManager.getInstance().logCatchException(e);
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        }
    }

}
