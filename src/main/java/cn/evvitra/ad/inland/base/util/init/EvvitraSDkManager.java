package cn.evvitra.ad.inland.base.util.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the SDK: holds the application and settings, starts channel SDKs and creates
 * their adapters. Channel classes are found by name, so a channel that is not packaged is simply
 * unavailable.
 * The ad server (config and events) is the setting serverUrl: init's argument, else the system
 * property "evvitra.server.url".
 */
public class EvvitraSDkManager {
    public static final String SERVER_URL_PROPERTY = "evvitra.server.url";

    private static volatile EvvitraSDkManager instance;

    /** platform -> SDK initializer class (a singleton with getInstance() and init(Application, EvvitraAdapterInitConfig, EvvitraMediaInitCallback)) */
    private static final Map<String, String> INITIALIZERS = new HashMap<>();
    /** platform + ":" + format -> adapter class */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        String fusion = "cn.evvitra.ad.inland.fusion.";
        INITIALIZERS.put("fusion", fusion + "FusionSdkInitializer");
        ADAPTERS.put("fusion:splash", fusion + "ZySplashAdapter");
        ADAPTERS.put("fusion:banner", fusion + "FusionBannerAdapter");
        ADAPTERS.put("fusion:interstitial", fusion + "ZyInterstitialAdapter");
        ADAPTERS.put("fusion:rewardVideo", fusion + "FusionRewardVideoAdapter");
        ADAPTERS.put("fusion:feed", fusion + "ZyFeedAdapter");
        ADAPTERS.put("fusion:draw", fusion + "FusionDrawAdapter");
        ADAPTERS.put("fusion:native", fusion + "FusionNativeAdapter");
    }

    private Application application;
    private String appId;
    private String appKey;
    private String serverUrl;
    private boolean enableLog = true;
    private boolean enablePersonalizedAdState = true;
    private volatile List<String> blockWords = new ArrayList<>();

    public static EvvitraSDkManager getInstance() {
        if (instance == null) {
            synchronized (EvvitraSDkManager.class) {
                if (instance == null) {
                    instance = new EvvitraSDkManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param serverUrl base URL of the ad server, ending in "/"; null reads the system property
     */
    public void init(Application application, String appId, String appKey, String serverUrl) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.serverUrl = TextUtils.isEmpty(serverUrl) ? System.getProperty(SERVER_URL_PROPERTY) : serverUrl;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public boolean isEnablePersonalizedAdState() {
        return enablePersonalizedAdState;
    }

    public void setEnablePersonalizedAdState(boolean enablePersonalizedAdState) {
        this.enablePersonalizedAdState = enablePersonalizedAdState;
    }

    public void setBlockWords(List<String> blockWords) {
        this.blockWords = blockWords == null ? new ArrayList<String>() : new ArrayList<>(blockWords);
    }

    /**
     * True when the title or a URL of the material contains a word of the block list.
     */
    public boolean isBlocked(EvvitraReportMaterialBean material) {
        if (material == null) return false;
        for (String word : blockWords) {
            if (TextUtils.isEmpty(word)) continue;
            String[] fields = {material.getTitle(), material.getImg_url(), material.getVideo_url(), material.getLandingpage_url(), material.getDeeplink_url(), material.getPackage_name()};
            for (String field : fields) {
                if (field != null && field.contains(word)) return true;
            }
        }
        return false;
    }

    public void logCatchException(Throwable throwable) {
        if (throwable != null) {
            Log.w("Evvitra", "caught", throwable);
        }
    }

    /**
     * Starts the channel SDK of a platform once; the callback hears the result.
     */
    public void initMedia(EvvitraAdapterInitConfig initConfig, EvvitraMediaInitCallback callback) {
        try {
            String name = initConfig == null ? null : INITIALIZERS.get(initConfig.getPlatform());
            if (name == null) {
                callback.onFail("no sdk for platform " + (initConfig == null ? null : initConfig.getPlatform()));
                return;
            }
            Class<?> cls = Class.forName(name);
            Object initializer = cls.getMethod("getInstance").invoke(null);
            cls.getMethod("init", Application.class, EvvitraAdapterInitConfig.class, EvvitraMediaInitCallback.class)
                    .invoke(initializer, application, initConfig, callback);
        } catch (Throwable e) {
            logCatchException(e);
            callback.onFail(String.valueOf(e));
        }
    }

    /**
     * Creates the adapter of a platform for one format (splash, banner, interstitial, rewardVideo,
     * feed, draw, native), or null when the platform has none.
     */
    public BaseAdAdapter createAdapter(String platform, String format, Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        String name = ADAPTERS.get(platform + ":" + format);
        if (name == null) return null;
        try {
            Class<?> cls = Class.forName(name);
            if ("draw".equals(format)) {
                return (BaseAdAdapter) cls.getConstructor(Context.class, EvvitraAdapterADConfig.class, EvvitraBiddingLoadListener.class, EvvitraNativesAdVideoListener.class)
                        .newInstance(context, config, listener, null);
            }
            return (BaseAdAdapter) cls.getConstructor(Context.class, EvvitraAdapterADConfig.class, EvvitraBiddingLoadListener.class)
                    .newInstance(context, config, listener);
        } catch (Throwable e) {
            logCatchException(e);
            return null;
        }
    }
}
