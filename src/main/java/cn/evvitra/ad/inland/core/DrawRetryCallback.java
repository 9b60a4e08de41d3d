/*
 * When onSourceFailed has advanced sourceIndex, proceed loads the draw source that is now current
 * on the same loader.
 */
package cn.evvitra.ad.inland.core;

public class DrawRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final DrawInitCallback callback;

    public DrawRetryCallback(DrawInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadDrawAtCurrent();
    }
}
