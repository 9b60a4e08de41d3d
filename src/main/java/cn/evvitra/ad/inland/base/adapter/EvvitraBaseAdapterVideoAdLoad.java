package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

/**
 * Base of reward video adapters: the load runs loadRewardVideoAd, the show showRewardVideoAd, and
 * play events go to evvitraBiddingActionRewardListener.
 */
public abstract class EvvitraBaseAdapterVideoAdLoad extends BaseAdAdapter {
    public EvvitraBiddingActionRewardListener evvitraBiddingActionRewardListener;

    public EvvitraBaseAdapterVideoAdLoad(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
    }

    public void setEvvitraBiddingActionRewardListener(EvvitraBiddingActionRewardListener evvitraBiddingActionRewardListener) {
        this.evvitraBiddingActionRewardListener = evvitraBiddingActionRewardListener;
    }

    @Override
    public void loadAd() {
        loadRewardVideoAd();
    }

    @Override
    public void renderAD() {
        renderRewardVideoAD();
    }

    @Override
    public void showRewardVideoAD(Activity activity) {
        showRewardVideoAd(activity);
    }

    public void loadRewardVideoAd() {
    }

    public void showRewardVideoAd(Activity activity) {
    }

    public void renderRewardVideoAD() {
    }

    public int getAdStatusErrorCode() {
        return EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorCode();
    }

    public String getAdStatusErrorMessage() {
        return EvvitraAdBaseError.OTHER_AD_IS_EMPTY.getErrorMessage();
    }
}
