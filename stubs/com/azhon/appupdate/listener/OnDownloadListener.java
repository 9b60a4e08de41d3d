// Stands in for azhon appupdate's com.azhon.appupdate.listener.OnDownloadListener (io.github.azhon:appupdate, not
// served by any registry here): what DownloadManager reports while it downloads.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max is the file's size in bytes (-1 when the server does not say), progress the bytes written so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
