// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.listener.ITanxAdLoader): loads each kind of ad. A load listener's callbacks
// have no-op defaults: the SDK answers through each of them and the caller overrides the ones it takes.
package com.alimm.tanx.core.ad.listener;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;

import java.util.List;

public interface ITanxAdLoader {
    interface OnAdLoadListener<T> {
        default void onAdLoad(List<T> ads) {
        }

        default void onAdLoad(T ad) {
        }

        default void onAdLoaded(T ad) {
        }

        default void onError(int code, String msg) {
        }

        default void onAdError(int code, String msg) {
        }

        default void onTimeout() {
        }
    }

    interface OnRewardAdLoadListener<T> {
        void onLoadSuccess(T ad);

        void onLoadError(int code, String msg);
    }

    void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener);

    void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener);

    void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> listener, long timeoutMs);

    void loadRewardAd(TanxAdSlot slot, OnRewardAdLoadListener<ITanxRewardExpressAd> listener, long timeoutMs);

    void request(TanxAdSlot slot, ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> listener);

    void destroy();
}
