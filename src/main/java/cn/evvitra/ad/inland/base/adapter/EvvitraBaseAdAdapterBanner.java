package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Base of banner adapters: renderAD hands the ad view to the action listener.
 */
public abstract class EvvitraBaseAdAdapterBanner extends BaseAdAdapter {

    public EvvitraBaseAdAdapterBanner(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
    }
}
