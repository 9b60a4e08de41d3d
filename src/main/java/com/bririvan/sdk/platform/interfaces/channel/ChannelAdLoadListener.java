package com.bririvan.sdk.platform.interfaces.channel;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;

/**
 * Load and render of a channel's splash ad.
 */
public interface ChannelAdLoadListener {
    void onLoadSuccess(TemplateAd templateAd, ChannelAdTracker tracker);

    void onLoadFail(ChannelAdTracker tracker, String msg);

    void onRenderSuccess(TemplateAd templateAd);

    void onRenderFail(int code, String msg);
}
