/*
 * Turns CSJ load and render callbacks into one load outcome for SplashAdLoader2. A render failure,
 * a null ad, a lost bid or a thrown error each end with a null holder. A rendered ad is placed
 * into the loader's container and delivered in a holder. After that, CsjSplashInteractionListener,
 * the click-eye setup and the download listener are attached. The handling callbacks cancel the
 * loader's timer first, and most paths check isTimeout so that no result follows the timer's own
 * Timeout result.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import ad.core.AdViewHolder;

import app.dsp.AdLog;

public class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    /**
     * Shared with CsjSplashInteractionListener, which reaches the loader through this field.
     */
    public final SplashAdLoader2 loader;

    /**
     * Used for the click-eye setup, which needs it to be an Activity, and for exposure reports.
     */
    public final Context context;

    /**
     * Only logs the error; it does not cancel the timer or send a result.
     */
    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        AdLog.info("TT SplashAd onLoadFail: 请求失败 slotId = " + SplashAdLoader2.getSlotConfigOf(loader).getSlotId()
                + ", errorCode = " + csjAdError.getCode() + ", errorMsg = " + csjAdError.getMsg());
    }

    /**
     * A render failure ends the load. The timer is cancelled and the failure is reported; unless
     * the timer fired first, an entry is added to the result list and a null result is sent.
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        AdLog.info("TT SplashAd onRenderFail:请求失败22 " + csjAdError.getCode() + csjAdError.getMsg());

        loader.cancelTimeout();

        AdReporter.getInstance().reportRequestFail(SplashAdLoader2.getSlotConfigOf(loader), "40000", "onError: " + csjAdError.getCode() + csjAdError.getMsg());

        if (loader.isTimeout.get()) {
            return;
        }
        SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "TT SplashAd onError: " + csjAdError.getCode() + csjAdError.getMsg());
        SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                "onError: " + csjAdError.getCode() + csjAdError.getMsg(), loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

    /**
     * Handles a rendered CSJ ad. In order: null check, bidding check on the best ECPM, success
     * record, click-eye setup, placing the view, delivering the holder, then attaching the
     * interaction and download listeners. Any Throwable on the way ends with a null result.
     */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        try {
            loader.cancelTimeout();
            // A null ad is reported as a failure; the result message carries a "40004" prefix that
            // the result-list entry lacks.
            if (ad == null) {
                AdReporter.getInstance().reportRequestFail(SplashAdLoader2.getSlotConfigOf(loader), "40000", "onSplashAdLoad: ttSplashAd null");
                if (loader.isTimeout.get()) {
                    return;
                }
                SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "onSplashAdLoad: ttSplashAd null");
                SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                        "40004onSplashAdLoad: ttSplashAd null", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
                return;
            }

            // The bidding check runs only when adMode is 2 and bidLevel is 1; the price is the
            // best ECPM divided by 100.
            if (SplashAdLoader2.getSlotConfigOf(loader).getAdMode() == 2 && SplashAdLoader2.getSlotConfigOf(loader).getBidLevel() == 1) {

                float price = 0;

                // An empty best ECPM leaves the price at 0, which loses against any withPrice of 0
                // or more; "800" gives 8.0.
                if (!TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                    price = Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                }
                AdLog.info("TT SplashAd  " + ad.getMediationManager().getBestEcpm().getEcpm());
                SplashAdLoader2.getSlotConfigOf(loader).setPrice(price / 100.0F);
                if ((price / 100.0f) > SplashAdLoader2.getSlotConfigOf(loader).getWithPrice()) {
                    SplashAdLoader2.getSlotConfigOf(loader).setFromCache(true);
                } else {
                    // A lost bid counts as a request success for AdReporter, but the load still
                    // ends with a null result.
                    AdReporter.getInstance().reportRequestSuccess(SplashAdLoader2.getSlotConfigOf(loader));
                    if (loader.isTimeout.get()) {
                        return;
                    }
                    SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "Bidding failure :竞价价格小于最低价");
                    if (SplashAdLoader2.getLoadListener(loader) != null) {
                        SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                                "onNoAD: Bidding failure :竞价价格小于最低价", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
                    }
                    return;
                }
            }

            AdLog.info("TT SplashAd onSplashAdLoad 请求成功" + SplashAdLoader2.getSlotConfigOf(loader).getPrice() + "----" + SplashAdLoader2.getSlotConfigOf(loader).getSlotId());
            // The success outcome is recorded with status 1 before the view is attached.
            SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "success"); // success
            AdReporter.getInstance().reportRequestSuccess(SplashAdLoader2.getSlotConfigOf(loader));

            View splashView = ad.getSplashView();
            // The click-eye setup needs an Activity; with any other Context it is skipped and the
            // load goes on.
            if (context instanceof Activity) {
                SplashAdLoader2.runSetupClickEye(loader, (Activity) context, ad, splashView);
            }

            // The holder and result are sent only when the container exists, and the CSJ view
            // replaces whatever the container held.
            if (SplashAdLoader2.getSplashContainer(loader) != null) {
                SplashAdLoader2.getSplashContainer(loader).removeAllViews();
                SplashAdLoader2.getSplashContainer(loader).addView(splashView);

                AdViewHolder holder = new AdViewHolder();
                holder.setLoader(SplashAdLoader2.getSelf(loader));
                holder.setAdView(SplashAdLoader2.getSplashContainer(loader));
                // The ad object is the loader's TTAdNative, not the CSJSplashAd.
                holder.setAdObject(SplashAdLoader2.getTtAdNative(loader));
                SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), holder, "", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));

            }
            // The interaction and download listeners are attached after the result is sent, and
            // also when there was no container.
            ad.setSplashAdListener(new CsjSplashInteractionListener(this));
            SplashAdLoader2.runSetupDownload(loader, ad);
        } catch (Throwable t) {
            // Any Throwable above ends with a null result carrying its message, with no entry in
            // the result list and no timeout check.
            if (SplashAdLoader2.getLoadListener(loader) != null) {
                SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                        "onNoAD: " + t.getMessage(), loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
            }
        }
    }

    public CsjSplashLoadListener(SplashAdLoader2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
