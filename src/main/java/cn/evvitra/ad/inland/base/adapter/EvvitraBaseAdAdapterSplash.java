package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Base of splash adapters: showSplashAD runs showAd into the container.
 */
public abstract class EvvitraBaseAdAdapterSplash extends BaseAdAdapter {

    public EvvitraBaseAdAdapterSplash(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
    }

    @Override
    public void showSplashAD(Context context, ViewGroup container) {
        showAd(context, container);
    }

    public abstract void showAd(Context context, ViewGroup container);
}
