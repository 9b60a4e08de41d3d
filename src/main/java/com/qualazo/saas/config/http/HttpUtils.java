package com.qualazo.saas.config.http;

import android.net.Uri;
import android.text.TextUtils;

import com.qualazo.saas.config.utils.net.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP calls of the SDK on its thread pool; the reply reaches the listener on the main thread
 * (through ResponseCall): the body on 2xx, the Location on a redirect, an error otherwise.
 */
public class HttpUtils {

    /**
     * Headers sent with every call.
     */
    public Map<String, String> getHeaders() {
        return new java.util.HashMap<>();
    }

    public void doGet(String url, HttpCallbackStringListener listener) {
        request("GET", url, null, listener);
    }

    /**
     * Posts body (JSON) to url with params as query parameters.
     */
    public void doPost(String url, Map<String, String> params, String body, HttpCallbackStringListener listener) {
        String full = url;
        if (!TextUtils.isEmpty(url) && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            full = builder.build().toString();
        }
        request("POST", full, body, listener);
    }

    private void request(final String method, final String url, final String body, HttpCallbackStringListener listener) {
        final ResponseCall<String> call = new ResponseCall<>(listener);
        if (TextUtils.isEmpty(url)) {
            call.doFail(new IOException("empty url"));
            return;
        }
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    for (Map.Entry<String, String> h : getHeaders().entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = conn.getResponseCode();
                    if (code == 301 || code == 302) {
                        call.doJump(conn.getHeaderField("Location"));
                    } else if (code / 100 == 2) {
                        call.doSuccess(read(conn.getInputStream()));
                    } else {
                        call.doFail(new IOException("http " + code));
                    }
                } catch (Exception e) {
                    call.doFail(e);
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
