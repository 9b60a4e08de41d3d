package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Base of interstitial adapters: showInterstitialAD runs showAd.
 */
public abstract class EvvitraBaseAdAdapterInterstitial extends BaseAdAdapter {

    public EvvitraBaseAdAdapterInterstitial(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
    }

    @Override
    public void showInterstitialAD(Activity activity) {
        showAd(activity);
    }

    public abstract void showAd(Activity activity);
}
