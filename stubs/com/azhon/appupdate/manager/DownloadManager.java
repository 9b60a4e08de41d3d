// Stands in for azhon appupdate's com.azhon.appupdate.manager.DownloadManager (io.github.azhon:appupdate, not
// served by any registry here). download() fetches the APK over HTTP into the download folder (the app's external
// cache folder, as the library's default) under apkName, reports start, progress and the end to the listener on the
// main thread, and hands the finished file on through OnDownloadListener.done. No notification is shown.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final OnDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean downloading;

    private DownloadManager(Builder builder) {
        this.context = builder.activity.getApplicationContext();
        this.apkUrl = builder.apkUrl;
        this.apkName = builder.apkName;
        this.listener = builder.listener;
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl = "";
        private String apkName = "";
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /** The notification icon; this stand-in shows no notification. */
        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }

    private static String downloadPath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        post(() -> listener.start());
        Thread thread = new Thread(this::run, "appupdate-download");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        File dir = new File(downloadPath(context));
        File apk = new File(dir, apkName);
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(30_000);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
                }
                int max = connection.getContentLength();
                int written = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        int percent = max > 0 ? (int) (written * 100L / max) : -1;
                        if (percent != lastPercent || max <= 0) {
                            lastPercent = percent;
                            int progress = written;
                            post(() -> listener.downloading(max, progress));
                        }
                    }
                }
                int size = written;
                if (max <= 0) {
                    post(() -> listener.downloading(size, size));
                }
            } finally {
                connection.disconnect();
            }
            downloading = false;
            post(() -> listener.done(apk));
        } catch (Exception e) {
            downloading = false;
            apk.delete();
            post(() -> listener.error(e));
        }
    }

    private void post(Runnable r) {
        if (listener != null) {
            mainHandler.post(r);
        }
    }
}
