/*
 * When onSourceFailed has advanced sourceIndex, proceed loads the native source now current on the
 * same loader.
 */
package cn.evvitra.ad.inland.core;

public class NativeRetryCallback implements BiddingSourceLoader.NextSourceCallback {
    public final NativeInitCallback callback;

    public NativeRetryCallback(NativeInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void proceed() {
        callback.loader.loadNativeAtCurrent();
    }
}
