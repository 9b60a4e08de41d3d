package cn.evvitra.ad.inland.base.util.event;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.DigestAuthUtil;
import cn.evvitra.ad.inland.base.TrustAllHttpClient;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports ad events (request, fill, fill failure, show trigger) to the ad server's "event"
 * endpoint, one POST per event on a background thread, signed with DigestAuthUtil.
 */
public class EvvitraADEventManager {
    public static final String EVENT_PATH = "/event";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void submitReq(EvvitraAdapterADConfig config) {
        submit("request", config, null);
    }

    public static void submitTrigger(EvvitraAdapterADConfig config) {
        submit("trigger", config, null);
    }

    public static void submitFillSuccess(EvvitraAdapterADConfig config, double price) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("price", price);
        } catch (Throwable ignored) {
        }
        submit("fill", config, extra);
    }

    public static void submitFillFail(EvvitraAdapterADConfig config, String code, boolean late) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("code", code);
            extra.put("late", late);
        } catch (Throwable ignored) {
        }
        submit("fill_fail", config, extra);
    }

    private static void submit(String event, EvvitraAdapterADConfig config, JSONObject extra) {
        try {
            JSONObject body = extra == null ? new JSONObject() : extra;
            body.put("event", event);
            body.put("ts", System.currentTimeMillis());
            if (config != null) {
                body.put("requestId", config.getRequestId());
                body.put("showId", config.getShowId());
                body.put("adType", config.getAdType());
                body.put("groupId", config.getGroupId());
                body.put("sourceId", config.getSourceId());
                body.put("sourceName", config.getSourceName());
                body.put("platform", config.getPlatform());
            }
            LogEvvitra.e("EvvitraADEventManager " + body);
            final String json = body.toString();
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    post(json);
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }

    private static void post(String json) {
        EvvitraSDkManager manager = EvvitraSDkManager.getInstance();
        String serverUrl = manager.getServerUrl();
        if (TextUtils.isEmpty(serverUrl)) return;
        String url = serverUrl.endsWith("/") ? serverUrl + EVENT_PATH.substring(1) : serverUrl + EVENT_PATH;
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", DigestAuthUtil.buildDigestAuth(EVENT_PATH, manager.getAppKey(), manager.getAppId(), "1"))
                .post(RequestBody.create(json, JSON))
                .build();
        try (Response response = TrustAllHttpClient.CLIENT.newCall(request).execute()) {
            LogEvvitra.e("EvvitraADEventManager sent code=" + response.code());
        } catch (Throwable e) {
            // an event that cannot be sent is dropped
            LogEvvitra.e("EvvitraADEventManager send failed " + e);
        }
    }
}
