/*
 * Holds one shared OkHttpClient that is built once when the class is initialized. Callers
 * therefore reuse its connection pool and its 5 second connect and 20 second read and write
 * timeouts.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class TrustAllHttpClient {
    public static final OkHttpClient CLIENT;
    static {
        // Uses the platform's default certificate and hostname verification.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        try {
            builder.connectTimeout(5, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogEvvitra.e("OkHttpClientUtils Exception:" + e);
        }
        // This build happens outside the try block, so the final CLIENT field is always assigned.
        CLIENT = builder.build();
    }
}
