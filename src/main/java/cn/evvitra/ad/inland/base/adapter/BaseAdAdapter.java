package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * Base of every channel adapter. The loaders call the loadXAD/showXAD entry points; a channel
 * adapter implements loadAd (reporting its price to evvitraBiddingLoadListener), renderAD
 * (reporting its view to evvitraBiddingActionListener) and, for full-screen formats, showAd.
 */
public abstract class BaseAdAdapter {
    public Context context;
    public String slotID;
    public float widthPx;
    public float heightPx;
    public int price;
    public EvvitraAdapterADConfig evvitraAdapterADConfig;
    public EvvitraBiddingLoadListener evvitraBiddingLoadListener;
    public EvvitraBiddingActionListener evvitraBiddingActionListener;

    public BaseAdAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        this.context = context;
        this.evvitraAdapterADConfig = evvitraAdapterADConfig;
        this.evvitraBiddingLoadListener = evvitraBiddingLoadListener;
        if (evvitraAdapterADConfig != null) {
            this.slotID = evvitraAdapterADConfig.getSlotId();
            this.widthPx = evvitraAdapterADConfig.getWidthPx();
            this.heightPx = evvitraAdapterADConfig.getHeightPx();
        }
    }

    public void setEvvitraBiddingListener(EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        this.evvitraBiddingLoadListener = evvitraBiddingLoadListener;
    }

    public void setEvvitraBiddingActionListener(EvvitraBiddingActionListener evvitraBiddingActionListener) {
        this.evvitraBiddingActionListener = evvitraBiddingActionListener;
    }

    /**
     * True when the material holds a word of the config's block list.
     */
    public boolean isAdblock(EvvitraReportMaterialBean materialBean) {
        return EvvitraSDkManager.getInstance().isBlocked(materialBean);
    }

    public EvvitraAdapterADConfig getEvvitraAdapterADConfig() {
        return evvitraAdapterADConfig;
    }

    private void startLoad(Context context, EvvitraAdapterADConfig config) {
        if (context != null) {
            this.context = context;
        }
        if (config != null) {
            this.evvitraAdapterADConfig = config;
        }
        loadAd();
    }

    public void loadBannerAD(Activity activity, EvvitraAdapterADConfig config) {
        startLoad(activity, config);
    }

    public void loadInterstitialAD(Activity activity, EvvitraAdapterADConfig config) {
        startLoad(activity, config);
    }

    public void loadFeedAD(Context context, EvvitraAdapterADConfig config) {
        startLoad(context, config);
    }

    public void loadNativeAD(Context context, EvvitraAdapterADConfig config) {
        startLoad(context, config);
    }

    public void loadSplashAD(Context context, EvvitraAdapterADConfig config) {
        startLoad(context, config);
    }

    public void loadDrawAD(Context context, EvvitraAdapterADConfig config) {
        startLoad(context, config);
    }

    public void loadRewardVideoAD(Context context, EvvitraAdapterADConfig config) {
        startLoad(context, config);
    }

    public void showInterstitialAD(Activity activity) {
        showFailure();
    }

    public void showRewardVideoAD(Activity activity) {
        showFailure();
    }

    public void showSplashAD(Context context, ViewGroup container) {
        showFailure();
    }

    private void showFailure() {
        if (evvitraBiddingActionListener != null) {
            EvvitraAdBaseError error = EvvitraAdBaseError.OTHER_AD_SHOW_ERROR;
            evvitraBiddingActionListener.onAdShowFailure(error.getErrorCode(), error.getErrorMessage());
        }
    }

    public void loadAd() {
    }

    public void renderAD() {
    }

    public int getPrice() {
        return price;
    }

    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }

    public EvvitraReportMaterialBean handleReportMaterialBean() {
        return new EvvitraReportMaterialBean();
    }

    public void destroy() {
    }
}
