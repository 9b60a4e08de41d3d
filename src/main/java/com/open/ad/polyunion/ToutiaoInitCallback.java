/*
 * Receives the Toutiao SDK start result for one candidate and hands both outcomes to
 * ThreadUtil.post, as a ToutiaoSuccessTask or ToutiaoFailureTask, so the listener is called from
 * the posted task rather than inside the SDK callback.
 */
package com.open.ad.polyunion;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.core.ThreadUtil;
import listener.AdItemListener;

public class ToutiaoInitCallback implements TTAdSdk.Callback {

    /**
     * Read by the posted tasks, which skip a null listener.
     */
    public final AdItemListener listener;

    public ToutiaoInitCallback(final SdkInitializer outer, AdItemListener adItemListener, AdWaterfall.AdCandidate adItem) {
        this.outer = outer;
        this.listener = adItemListener;
        this.adItem = adItem;
    }

    public final SdkInitializer outer;
    public final AdWaterfall.AdCandidate adItem;

    @Override
    public void success() {
        ThreadUtil.post(new ToutiaoSuccessTask(this));
    }

    @Override
    public void fail(int code, String msg) {
        ThreadUtil.post(new ToutiaoFailureTask(this, code, msg));
    }
}
