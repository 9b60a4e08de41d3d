package ad.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP clients of the own-network ad views: tracking calls, bid requests, GIFs and images.
 */
public class HttpClientHolder {
    private static OkHttpClient client;
    private static OkHttpClient apiClient;
    private static OkHttpClient gifClient;
    private static OkHttpClient imageClient;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public static synchronized OkHttpClient getApiClient() {
        if (apiClient == null) {
            apiClient = getClient().newBuilder().readTimeout(3, TimeUnit.SECONDS).build();
        }
        return apiClient;
    }

    public static synchronized OkHttpClient getGifClient() {
        if (gifClient == null) {
            gifClient = getClient().newBuilder().readTimeout(15, TimeUnit.SECONDS).build();
        }
        return gifClient;
    }

    public static synchronized OkHttpClient getImageClient() {
        if (imageClient == null) {
            imageClient = getClient().newBuilder().readTimeout(10, TimeUnit.SECONDS).build();
        }
        return imageClient;
    }
}
