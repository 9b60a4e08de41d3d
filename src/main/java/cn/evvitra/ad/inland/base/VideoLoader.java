package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.video.EvvitraBaseVideoView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an ad's video: downloads it to a local file and sets that file on the video view, then
 * tells the listener.
 */
public class VideoLoader {
    private static final ExecutorService DOWNLOADS = Executors.newCachedThreadPool();

    public AdLoader2 listener;
    public MessageDispatcher dispatcher;
    public EvvitraBaseVideoView videoView;
    public String dataSource;

    public VideoLoader(EvvitraBaseVideoView videoView, AdLoader2 listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    /**
     * Downloads url to path in the background.
     */
    public void load(String url, String path) {
        this.dataSource = url;
        DOWNLOADS.execute(new DownloadTask(this, url, path));
    }
}
