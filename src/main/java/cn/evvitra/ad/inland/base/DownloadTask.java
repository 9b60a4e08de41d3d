/*
 * Downloads a video from url, writes the response body to path on a single-thread executor, then
 * points the loader's video view at that file and reports the outcome to the loader's listener.
 * Network failures and write failures both reach the listener as onAdRenderFailure with a
 * LoadError carrying the same code and message; a finished write reaches it as onAdRenderSuccess.
 * The loader's dispatcher is replaced on every successful download, so the loader keeps only the
 * latest one.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.video.EvvitraBaseVideoView;
import cn.evvitra.ad.inland.base.network.VideoCallback;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

public final class DownloadTask implements Runnable {


    public final String url;
    public final String path;
    public final VideoLoader loader;

    public DownloadTask(VideoLoader videoLoader, String url, String path) {
        this.loader = videoLoader;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            HttpRequestUtil.downloadVideo(url, new VideoCallback() {
                @Override
                public final void onFail(EvvitraAdBaseError errorInfo) {
                    try {
                        AdLoader2 listener = loader.listener;
                        // A failure without error info is dropped, so the listener gets no
                        // callback at all for it.
                        if (listener != null && errorInfo != null) {
                            listener.onAdRenderFailure(new LoadError(errorInfo.getErrorCode(), errorInfo.getErrorMessage()));
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }

                @Override
                public final void onSuccess(ResponseBody responseBody) {
                    try {
                        // Each successful download installs a fresh dispatcher on the loader, and
                        // the file write below runs through it.
                        loader.dispatcher = new MessageDispatcher();
                        MessageDispatcher dispatcher = loader.dispatcher;
                        MessageDispatcher.ActionCallback callback = new MessageDispatcher.ActionCallback() {
                            @Override
                            public final void onStart() {

                            }

                            @Override
                            public final void onFailed(EvvitraAdBaseError errorInfo) {
                                try {
                                    AdLoader2 listener = loader.listener;
                                    if (listener != null) {
                                        listener.onAdRenderFailure(new LoadError(errorInfo.getErrorCode(), errorInfo.getErrorMessage()));
                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().logCatchException(e);
                                }
                            }

                            @Override
                            public final void onSuccess() {
                                try {
                                    // The data source is set only when the loader has both a view
                                    // and dataSource; either way the listener is told success,
                                    // possibly with a null view.
                                    if (loader.videoView != null && loader.dataSource != null && path != null) {
                                        loader.videoView.setDataSource(path);
                                    }
                                    AdLoader2 listener = loader.listener;
                                    if (listener != null) {
                                        listener.onAdRenderSuccess(loader.videoView);
                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().logCatchException(e);
                                }
                            }
                        };
                        try {
                            // Any executor already on this dispatcher is stopped with shutdownNow,
                            // which interrupts a running write, before a new one replaces it.
                            if (dispatcher.executor != null) {
                                LogEvvitra.e("WriteFileUtils shutdownNow  path: " + path);
                                dispatcher.executor.shutdownNow();
                            }
                            dispatcher.executor = Executors.newSingleThreadExecutor();
                            // The write task reports through this handler, which wraps the
                            // callback above.
                            MessageDispatcher.ResultHandler handler = new MessageDispatcher.ResultHandler(callback);
                            dispatcher.executor.execute(new WriteFileTask(path, responseBody, handler));
                            // shutdown lets the queued write finish but refuses further tasks, so
                            // the thread ends once the file is written.
                            dispatcher.executor.shutdown();
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().logCatchException(e);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().logCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            // Exceptions thrown while starting the request are only logged; the listener is not
            // notified.
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }
}
