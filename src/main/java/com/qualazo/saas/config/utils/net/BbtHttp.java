package com.qualazo.saas.config.utils.net;

import com.qualazo.saas.config.utils.net.bean.Response;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads for the SDK, on its thread pool; the callback runs on that thread.
 */
public class BbtHttp {

    /**
     * Fetches url; success gets the open stream of the body (the callback closes it).
     */
    public static void getFile(final String url, final IJsonDataTrans<InputStream> callback) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    int code = conn.getResponseCode();
                    if (code / 100 != 2) {
                        conn.disconnect();
                        callback.onFailure(code, "http " + code);
                        return;
                    }
                    callback.onSuccess(new Response<>(code, conn.getInputStream()));
                } catch (Exception e) {
                    callback.onFailure(-1, String.valueOf(e));
                }
            }
        });
    }
}
