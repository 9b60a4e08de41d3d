/*
 * Called by onSourceFailed after tryNextSource advanced the index, it loads the next current feed
 * source.
 */
package cn.evvitra.ad.inland.core;

public class FeedRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final FeedInitCallback callback;

    public FeedRetryCallback(FeedInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadFeedAtCurrent();
    }
}
