/*
 * Receives TT express banner interaction and render events through the TtBannerLoadListener that
 * created it, and reaches the manager and context through that loader. A successful render is what
 * hands the manager to the strategy, while a failed render records a result and fails the
 * candidate. On show, the price is refreshed from the mediation show ECPM before the exposure is
 * reported.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.dsp.AdLog;

public class TtExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final TtBannerLoadListener loader;

    public TtExpressInteractionListener(TtBannerLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLog.info("TT ExpressBanner onAdClicked 点击");
        AdReporter.getInstance().reportClick(loader.manager.bidConfig);
        loader.manager.callback.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        // A close image attached directly to the strategy's ad view is removed when the ad shows.
        if (loader.manager.closeImage != null && loader.manager.closeImage.getParent() == loader.manager.strategy.getAdView()) {
            loader.manager.strategy.getAdView().removeView(loader.manager.closeImage);
        }
        float realPrice = loader.manager.bidConfig.getPrice();
        // The show ECPM is a string in hundredths, so "1500" sets the price to 15.0; without one,
        // the stored price is left as it is.
        if (loader.manager.ttExpressAd != null && loader.manager.ttExpressAd.getMediationManager().getShowEcpm() != null
                && !TextUtils.isEmpty(loader.manager.ttExpressAd.getMediationManager().getShowEcpm().getEcpm())) {
            String ecpm = loader.manager.ttExpressAd.getMediationManager().getShowEcpm().getEcpm();
            realPrice = Float.parseFloat(ecpm);
            loader.manager.bidConfig.setPrice(realPrice / 100f);
        }

        AdLog.info("TT ExpressBanner onAdShow 展示");
        AdReporter.getInstance().reportExpose(loader.manager.bidConfig);
        loader.manager.notifyAdShow(loader.context, loader.manager.bidConfig, loader.manager.callback);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.info("TT ExpressBanner onRenderFail:渲染失败 " + code + msg);
        loader.manager.cancelTimer();
        // After a timeout, a render failure is dropped without a record.
        if (loader.manager.finished.get()) return;
        if (loader.manager.bidConfig == null) return;
        loader.manager.recordResult(loader.manager.bidConfig, "TT ExpressBanner onRenderFail: " + code + msg);
        loader.manager.strategy.showItem(loader.manager.bidConfig, null, "TT ExpressBanner onRenderFail: " + code + msg, loader.manager.finished.get(), loader.manager.requestCount++);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLog.info("TT ExpressBanner onRenderSuccess 渲染成功");
        loader.manager.cancelTimer();
        if (loader.manager.bidConfig == null) return;
        // This callback does not return early after a timeout; it passes the finished flag to
        // showItem instead. The rendered view becomes realView only when the strategy has an ad
        // view.
        if (loader.manager.strategy.getAdView() != null) {
            loader.manager.realView = view;
            loader.manager.strategy.showItem(loader.manager.bidConfig, loader.manager, "", loader.manager.finished.get(), loader.manager.requestCount++);
        }
    }
}
