/*
 * After onSourceFailed has advanced sourceIndex through tryNextSource, proceed loads the banner
 * source that is now current on the same loader.
 */
package cn.evvitra.ad.inland.core;

public class BannerRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final BannerInitCallback callback;

    public BannerRetryCallback(BannerInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadBannerAtCurrent();
    }
}
