/*
 * When onSourceFailed has moved sourceIndex forward, proceed loads the splash source now current
 * on the same loader.
 */
package cn.evvitra.ad.inland.core;

public class SplashRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final SplashInitCallback callback;

    public SplashRetryCallback(SplashInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadSplashAtCurrent();
    }
}
