// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsAppDownloadListener): an app ad's download progress.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
