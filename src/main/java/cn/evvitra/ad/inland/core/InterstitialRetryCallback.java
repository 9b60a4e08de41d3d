/*
 * After onSourceFailed has moved sourceIndex forward, proceed loads the interstitial source now
 * current on the same loader, without resetting the index.
 */
package cn.evvitra.ad.inland.core;

public class InterstitialRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final InterstitialInitCallback callback;

    public InterstitialRetryCallback(InterstitialInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadInterstitialAtCurrent();
    }
}
