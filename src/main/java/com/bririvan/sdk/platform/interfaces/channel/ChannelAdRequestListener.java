package com.bririvan.sdk.platform.interfaces.channel;

import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;

/**
 * Request of a channel's feed ad; success comes with the rendered, priced ad.
 */
public interface ChannelAdRequestListener {
    void onSuccess(TemplateAd templateAd, ChannelAdTracker tracker);

    void onFailed(ChannelAdTracker tracker, String msg);
}
