package cn.evvitra.ad.inland.base.network.ok;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.TrustAllHttpClient;
import cn.evvitra.ad.inland.base.network.BitmapCallback;
import cn.evvitra.ad.inland.base.network.VideoCallback;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads ad material: images (kept in a memory cache) and videos.
 */
public class HttpRequestUtil {
    private static final LruCache<String, Bitmap> BITMAPS = new LruCache<>(32);

    /**
     * Loads an image into the view, from the cache when it was loaded before.
     */
    public static void downloadBitmapNeedCache(ImageView imageView, final String url, final BitmapCallback callback) {
        final WeakReference<ImageView> viewRef = new WeakReference<>(imageView);
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.onFail(EvvitraAdBaseError.OTHER_AD_IS_EMPTY);
            return;
        }
        Bitmap cached = BITMAPS.get(url);
        if (cached != null) {
            if (imageView != null) imageView.setImageBitmap(cached);
            if (callback != null) callback.onSuccess(cached);
            return;
        }
        TrustAllHttpClient.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } finally {
                    response.close();
                }
                if (bitmap != null) BITMAPS.put(url, bitmap);
                final Bitmap result = bitmap;
                EvvitraHandlerUtils.instant().post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView view = viewRef.get();
                        if (view != null && result != null) view.setImageBitmap(result);
                    }
                });
                post(callback, result);
            }
        });
    }

    private static void post(final BitmapCallback callback, final Bitmap bitmap) {
        if (callback == null) return;
        EvvitraHandlerUtils.instant().post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFail(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR);
                }
            }
        });
    }

    /**
     * Fetches a video; the callback gets the open body on a background thread.
     */
    public static void downloadVideo(String url, final VideoCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFail(EvvitraAdBaseError.VIDEO_DOWNLOAD_ERROR);
            return;
        }
        TrustAllHttpClient.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(EvvitraAdBaseError.VIDEO_DOWNLOAD_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    response.close();
                    callback.onFail(EvvitraAdBaseError.VIDEO_DOWNLOAD_ERROR);
                }
            }
        });
    }
}
