package cn.evvitra.ad.inland.core.init;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.TrustAllHttpClient;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.PlacementCache;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the ad config from the ad server's "config" endpoint and fills PlacementCache. A config
 * fetched less than CONFIG_TTL ago is reused without a request.
 */
public class AdConfigLoader {
    public static final long CONFIG_TTL = 5 * 60 * 1000L;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile long loadedAt = 0;

    public interface ConfigCallback {
        void onFail(EvvitraAdBaseError error);

        void onSuccess();
    }

    /**
     * Forgets the last config, so the next load asks the server again.
     */
    public static void reset() {
        loadedAt = 0;
    }

    public static void loadConfig(final ConfigCallback callback) {
        if (loadedAt > 0 && System.currentTimeMillis() - loadedAt < CONFIG_TTL) {
            EvvitraHandlerUtils.instant().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final EvvitraAdBaseError error = fetch();
                EvvitraHandlerUtils.instant().post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(error);
                        }
                    }
                });
            }
        });
    }

    private static EvvitraAdBaseError fetch() {
        EvvitraSDkManager manager = EvvitraSDkManager.getInstance();
        String serverUrl = manager.getServerUrl();
        if (TextUtils.isEmpty(serverUrl) || HttpUrl.parse(serverUrl) == null) {
            return EvvitraAdBaseError.AD_SDK_NOT_INIT;
        }
        HttpUrl url = HttpUrl.parse(serverUrl).newBuilder().addPathSegment("config")
                .addQueryParameter("appId", manager.getAppId()).build();
        try (Response response = TrustAllHttpClient.CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogEvvitra.e("AdConfigLoader http " + response.code());
                return EvvitraAdBaseError.AD_AD_CONFIG_REQUEST_ERROR;
            }
            EvvitraServiceConfig config = new Gson().fromJson(response.body().string(), EvvitraServiceConfig.class);
            if (config == null || config.getData() == null) {
                return EvvitraAdBaseError.AD_AD_CONFIG_EMPTY;
            }
            PlacementCache.loadPlacements(config);
            manager.setBlockWords(config.getData().getBlockWords());
            loadedAt = System.currentTimeMillis();
            return null;
        } catch (Throwable e) {
            LogEvvitra.e("AdConfigLoader " + e);
            return EvvitraAdBaseError.AD_AD_CONFIG_REQUEST_ERROR;
        }
    }
}
