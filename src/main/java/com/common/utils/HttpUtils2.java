/*
 * Sends an asynchronous GET with OkHttp and reports the outcome through ResultCallback as a
 * success flag plus the body text. Each call builds a new client with 20-second connect, write and
 * read timeouts. It also records its Call in the static currentCall, which holds only the most
 * recent request.
 */
package com.common.utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils2 {
    public static Call currentCall;

    public static void httpGet(String url, ResultCallback cb) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写数据超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读数据超时时间
                .build();

        Request.Builder builder = new Request.Builder().url(url).get();
        Call call = okHttpClient.newCall(builder.build());
        // This field is overwritten on each request, so it refers only to the latest call.
        currentCall=call;
        // OkHttp runs these callbacks on its own worker thread, not on the caller's thread, so cb
        // must not touch the UI directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures and non-2xx responses both report false with text prefixed by
                // error:, so callers can tell them apart only by the rest of the message.
                cb.onResult(false, "error:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it.
                    final String res = Objects.requireNonNull(response.body()).string();
                    LogUtils.debug("res>>" + res);
                    cb.onResult(true, res);
                } else {
                    // the body can be read only once
                    final String errorBody = response.body().string();
                    LogUtils.debug("response error>>" + errorBody);
                    cb.onResult(false, "error:" + errorBody);
                }
            }
        });
    }

    public interface ResultCallback {
        void onResult(boolean success, String resBody);
    }

}
