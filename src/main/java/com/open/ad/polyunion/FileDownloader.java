/*
 * Downloads a URL into a cache file on a background thread using the shared OkHttp client, copying
 * the body in 1 KB chunks and reporting through a DownloadCallback. download stores the callback
 * and starts the work, and downloadToFile does the transfer. cancelDownload, called from another
 * thread, sets a flag that the copy loop checks after each chunk. The two volatile flags are the
 * state shared between the caller and the download thread.
 */
package com.open.ad.polyunion;

import android.content.Context;

import ad.core.AdFileCache;
import ad.core.AdLogger;
import ad.core.HttpClientHolder;
import ad.core.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public final OkHttpClient httpClient;

    public FileDownloader() {
        httpClient = HttpClientHolder.getClient();
    }

    /**
     * Set by download and read by downloadToFile and cancelDownload, so it must be set before
     * either of them runs.
     */
    public DownloadCallback callback;
    public volatile boolean isSuccess = false;
    public volatile boolean isCancelled = false;

    /**
     * Has no effect once a download has succeeded; otherwise the copy loop stops at its next
     * chunk.
     */
    public void cancelDownload() {
        if (isSuccess)
            return;
        isCancelled = true;
        callback.onStart();
    }

    public void download(Context context, final String url, final DownloadCallback callbackParam) {
        callback = callbackParam;
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                callbackParam.onComplete();
                // The target file for this url is created by AdFileCache.
                File file = AdFileCache.createVideoFile(context, url);
                downloadToFile(url, file.getAbsolutePath());
            }
        });
    }


    public final void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void downloadToFile(String url, String path) {
        // Both flags are reset at the start, so a cancel issued before the transfer begins is
        // cleared.
        isSuccess = false;
        isCancelled = false;
        InputStream is = null;
        // Each read fills at most 1 KB, so a 10 KB body takes at least ten passes of the loop.
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        Response response = null;
        try {
            AdLogger.error("okHttpDownloadFile 开始下载: " + url);
            Request request = new Request.Builder().url(url).build();
            response = httpClient.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                is = response.body().byteStream();
                File file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                long downloadedSize = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    downloadedSize = downloadedSize + len;
                    // Cancellation is checked after each chunk is written; the partial file is
                    // deleted and no callback fires.
                    if (isCancelled) {
                        deleteFile(path);
                        AdLogger.error("okHttpDownloadFile Break And Delete File ");
                        return;
                    }
                }
                fos.flush();
                response.close();
                isSuccess = true;
                AdLogger.error("okHttpDownloadFile success: " + path);
                AdLogger.error("okHttpDownloadFile success: downloadedSize = " + downloadedSize);
                callback.onSuccess(path);
            }
        } catch (Exception ex) {
            // Any failure deletes the partial file and passes the exception message, which can be
            // null, to onError.
            AdLogger.errorThrowable(ex);
            deleteFile(path);
            callback.onError(ex.getMessage());
        } finally {
            // Close errors are ignored so they cannot replace the outcome already reported.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {

            }
            // On success the response was already closed above; it is closed again here on every
            // path.
            if (response != null)
                response.close();
        }
    }

    public interface DownloadCallback {
        void onSuccess(String targetFilePath);

        /**
         * Only onSuccess must be implemented; the defaults log errors and ignore the other two
         * events.
         */
        default void onError(String msg) {
            AdLogger.error(msg);
        }

        default void onStart() {

        }

        default void onComplete() {

        }
    }
}
