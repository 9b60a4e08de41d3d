package app.dsp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.open.ad.polyunion.AdWaterfall;
import com.open.ad.polyunion.view.AdRequestConfig;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ad.core.SdkConfig2;
import callback.AdListener;
import core.HeaderInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the waterfall of a slot from the configuration server (SdkConfig2.getConfigUrl()) and
 * builds the AdWaterfall the loaders walk; plus the small helpers the requests need.
 *
 * <p>Request: POST JSON {reqId, appId, slotId, sceneId, type, ecpm, sdkVersion, deviceId}.
 * Answer: {code, msg, data}; code 0 carries the plan in data (the keys read below), code 900011
 * says the slot id does not belong to the scene, any other code is a failure.
 */
public class AdFetcher {
    public static final String VERSION = "5.90.4-gbcy";
    private static final Set<String> cacheEnabledSlots = new HashSet<>();
    private static String deviceId;
    private static String userAgent;
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return client;
    }

    public static void requestDsp(final Context context, final String requestId, String appId, final AdRequestConfig config,
                                  final String slotId, final int type, float ecpm, final AdListener listener) {
        final long start = System.currentTimeMillis();
        final String sceneId = config.getSlotId();
        try {
            JSONObject body = new JSONObject();
            body.put("reqId", requestId);
            body.put("appId", appId);
            body.put("slotId", slotId == null ? "" : slotId);
            body.put("sceneId", sceneId);
            body.put("type", type);
            body.put("adStyle", config.getAdStyle());
            body.put("ecpm", ecpm);
            body.put("sdkVersion", VERSION);
            body.put("deviceId", getDeviceId(context));
            Request request = new Request.Builder()
                    .url(SdkConfig2.getConfigUrl())
                    .header("User-Agent", getUserAgent(context))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                    .build();
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onLoadFailed(sceneId, slotId, 0, "请求失败:" + e.getMessage(), System.currentTimeMillis() - start, 0, 0, type);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    long elapsed = System.currentTimeMillis() - start;
                    try {
                        JSONObject json = new JSONObject(text);
                        int code = json.optInt("code", -1);
                        JSONObject data = json.optJSONObject("data");
                        if (code == 0 && data != null) {
                            AdWaterfall waterfall = parseWaterfall(config, data);
                            listener.onLoadSuccess(waterfall, elapsed, waterfall.getSlotId());
                        } else if (code == 900011) {
                            listener.onLoadFailed(sceneId, slotId, 0, "900011", elapsed, 0, 0, type);
                        } else {
                            listener.onLoadFailed(sceneId, slotId, 0, json.optString("msg"), elapsed, 0, 0, type);
                        }
                    } catch (Exception e) {
                        listener.onLoadFailed(sceneId, slotId, 0, "解析失败:" + e.getMessage(), elapsed, 0, 0, type);
                    }
                }
            });
        } catch (Exception e) {
            listener.onLoadFailed(sceneId, slotId, 0, e.getMessage(), System.currentTimeMillis() - start, 0, 0, type);
        }
    }

    /** Builds the plan of one slot from the data object of the configuration answer. */
    public static AdWaterfall parseWaterfall(AdRequestConfig config, JSONObject data) {
        JSONArray dspAreaList = data.optJSONArray("dspAreaList");
        JSONArray groupAreaList = data.optJSONArray("groupAreaList");
        AdWaterfall waterfall = new AdWaterfall(config, data.optString("slotKey"), data.optString("appId"),
                data.optString("slotId"), data.optString("userId"), data.optInt("channel"), dspAreaList, groupAreaList,
                data.optInt("pageIndex"), data.optInt("bidLevel"), data.optInt("maxLoad", 1), data.optInt("ecpm"),
                data.optString("dspName"), data.optInt("revenueType"), data.optBoolean("bidding"), data.optInt("cacheTimeout"));
        waterfall.setTimeout(data.optInt("timeout", 5000));
        waterfall.setFloorPrice(data.optDouble("floorPrice", 2));
        waterfall.setWaitSeconds(data.optDouble("waitSeconds", 2));
        waterfall.setLoadCount(data.optInt("loadCount", 0));
        synchronized (cacheEnabledSlots) {
            if (data.optBoolean("cacheEnable", false)) {
                cacheEnabledSlots.add(waterfall.getSlotId());
            } else {
                cacheEnabledSlots.remove(waterfall.getSlotId());
            }
        }
        return waterfall;
    }

    /** Whether the configuration allows the slot's ads to be cached. */
    public static boolean isSlotEnabled(String slotId) {
        synchronized (cacheEnabledSlots) {
            return cacheEnabledSlots.contains(slotId);
        }
    }

    public static String getVersion() {
        return VERSION;
    }

    /** A device id kept in the library's preferences. */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("com.adx.sdk.device", Context.MODE_PRIVATE);
        String stored = preferences.getString("sid", null);
        if (TextUtils.isEmpty(stored)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            stored = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
            preferences.edit().putString("sid", stored).apply();
        }
        deviceId = stored;
        return deviceId;
    }

    /** A search id for one batch of events: the device id and the time. */
    public static String buildSearchId(Context context) {
        return getDeviceId(context) + "_" + System.currentTimeMillis();
    }

    public static synchronized String getUserAgent(Context context) {
        if (userAgent != null) {
            return userAgent;
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("com.adx.sdk.ua", Context.MODE_PRIVATE);
        String ua = preferences.getString("ua", null);
        if (TextUtils.isEmpty(ua)) {
            try {
                ua = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
                ua = null;
            }
            if (TextUtils.isEmpty(ua)) {
                ua = System.getProperty("http.agent");
            }
            if (TextUtils.isEmpty(ua)) {
                ua = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
            }
            preferences.edit().putString("ua", ua).apply();
        }
        userAgent = ua;
        return userAgent;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0 && !"null".equals(text);
    }

    public static boolean isBlank(String text) {
        return !isNotEmpty(text);
    }

    /** A fresh view id. */
    public static int nextRequestId() {
        return View.generateViewId();
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** A translucent dark rounded background, as behind the skip text of a splash ad. */
    public static void setRoundedBackground(Context context, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0x66000000);
        drawable.setCornerRadius(SizeUtil.dp2px(context, 16));
        view.setBackground(drawable);
    }
}
