/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttpClient, and turns SDK
 * feed ad objects into small JSONObject summaries. getClient checks the shared field before and
 * after locking on SdkLock.class, so the client is built once with short timeouts and two
 * interceptors. postJsonWithTag builds a request with fixed headers, enqueues it, and passes each
 * outcome to the caller's Callback before logging it. buildTtAdInfo and buildKsAdInfo map SDK
 * integer codes onto "action", "media_type" and "media_style" keys and return an empty object for
 * null input.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import core.HeaderInterceptor;
import ad.core.RequestBodyEncodeInterceptor;
import core.SdkLock;

import app.dsp.AdFetcher;
import app.dsp.AdLog;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpPoster {
    /**
     * Built on first use by getClient and then reused by every postJsonWithTag call.
     */
    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (HttpPoster.client == null) {
            synchronized (SdkLock.class) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building a client.
                if (HttpPoster.client == null) {
                    // Connect and write time out after 3000 ms and read after 2000 ms, and failed
                    // connections are not retried. Interceptors run in the order they are added,
                    // so the body-encoding interceptor runs before the header interceptor.
                    HttpPoster.client = new OkHttpClient.Builder()
                            .connectTimeout(3000, TimeUnit.MILLISECONDS)
                            .writeTimeout(3000, TimeUnit.MILLISECONDS)
                            .readTimeout(2000, TimeUnit.MILLISECONDS)
                            .retryOnConnectionFailure(false)
                            .addInterceptor(new RequestBodyEncodeInterceptor())
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                }
            }
        }

        return HttpPoster.client;
    }

    public static JSONObject buildTtAdInfo(TTNativeExpressAd ttAd) {
        JSONObject result = new JSONObject();
        if (ttAd != null) {
            // An exception from the SDK getters or from put is swallowed, so the result keeps only
            // the keys written before it.
            try {
                int interactionType = ttAd.getInteractionType();
                // Interaction types 2 to 5 each map to an action one lower, for example 5 becomes
                // action 4. Any other type leaves "action" unset.
                switch (interactionType) {
                    case 5:
                        result.put("action", 4);
                        break;
                    case 4:
                        result.put("action", 3);
                        break;
                    case 3:
                        result.put("action", 2);
                        break;
                    case 2:
                        result.put("action", 1);
                        break;
                    default:
                        break;
                }

                // Image mode 2 gives media_type 1 with style 2, 4 gives 1 with style 3, and 3 or
                // 16 give 1 with style 1. Mode 5 or 15 gives media_type 2 with no style, and any
                // other mode writes -1 and 0.
                switch (ttAd.getImageMode()) {
                    case 2:
                        result.put("media_type", 1);
                        result.put("media_style", 2);
                        break;
                    case 15:
                    case 5:
                        result.put("media_type", 2);
                        break;
                    case 4:
                        result.put("media_type", 1);
                        result.put("media_style", 3);
                        break;
                    case 3:
                    case 16:
                        result.put("media_type", 1);
                        result.put("media_style", 1);
                        break;
                    default:
                        result.put("media_type", -1);
                        result.put("media_style", 0);
                }

            } catch (Exception e) {
            }
        }
        return result;
    }

    public static JSONObject buildKsAdInfo(KsFeedAd ksAd) {
        JSONObject result = new JSONObject();
        if (ksAd != null) {
            try {
                // Unlike the TT variant, this one also records the ad's ecpm.
                result.put("ecpm", ksAd.getECPM());

                // Interaction type 1 gives action 3; every other value, unknown ones included,
                // gives action 2.
                if (ksAd.getInteractionType() == 1) {
                    result.put("action", 3);
                } else {
                    result.put("action", 2);
                }

                // Material type 1 gives media_type 2, type 2 gives media_type 1, and type 3 gives
                // media_type 1 with media_style 3. Any other type adds no media keys.
                switch (ksAd.getMaterialType()) {
                    case 2:
                        result.put("media_type", 1);
                        break;
                    case 3:
                        result.put("media_type", 1);
                        result.put("media_style", 3);
                        break;
                    case 1:
                        result.put("media_type", 2);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static void postJson(Context context, String url, String json, Callback callback) {
        // The tag is empty, so log lines from this path show "<>" in place of a tag.
        postJsonWithTag(context, "", url, json, callback);
    }

    public static void postJsonWithTag(Context context, String tag, String url, String json, Callback callback) {
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            // Only the version name (first) is sent, as the app-version header.
            Pair<String, Integer> appVersion = DeviceIdUtils.getAppVersion(context);

            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", AdFetcher.getUserAgent(context))
                    .addHeader("os", "1")
                    .addHeader("sdk-version", "5.90.4-gbcy")
                    .addHeader("app-version", appVersion.first)
                    .post(requestBody)
                    .build();

            // enqueue returns at once; both callbacks below run later on OkHttp's dispatcher
            // thread, not on the caller's thread.
            HttpPoster.getClient()
                    .newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            // The caller is told before the failure is logged and the call is
                            // cancelled.
                            if (callback != null) {
                                callback.onFailure(call, e);
                            }

                            AdLog.info("<" + tag + "> FAILED: " + tag);
                            StringWriter stringWriter = new StringWriter();
                            PrintWriter printWriter = new PrintWriter(stringWriter);
                            e.printStackTrace(printWriter);
                            AdLog.info(stringWriter.toString());

                            if (call != null) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // The caller's onResponse runs before this method closes the response,
                            // so the caller must read the body inside that callback. Once the
                            // response is closed here, the body can no longer be read.
                            if (callback != null) {
                                callback.onResponse(call, response);
                            }

                            if (response == null || !response.isSuccessful()) {
                                AdLog.info("<" + tag + "> FAILED: " + response.code() + " Response: " + tag);
                            } else {
                                AdLog.info("<" + tag + "> SUCCESS: " + response.code() + "Response: " + tag);
                            }

                            if (response != null) {
                                response.close();
                            }
                        }
                    });
        } catch (Throwable t) {
            // Errors while building or enqueueing the request, such as an invalid url, land here.
            // They are only logged, and the caller's callback is never invoked.
            AdLog.info("<" + tag + "> FAILED: " + tag);
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            t.printStackTrace(printWriter);
            AdLog.info(stringWriter.toString());
        }
    }
}
