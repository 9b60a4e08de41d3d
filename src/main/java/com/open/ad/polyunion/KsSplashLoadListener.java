/*
 * Turns Kuaishou splash load callbacks into a load outcome for SplashAdLoader2. An error, a null
 * ad or a lost bid ends with a null holder after the usual timeout check. A loaded ad has its info
 * data and price copied into the slot and its view built with a KsSplashInteractionListener. The
 * view is placed full size into the loader's container with a 200 ms fade and delivered in a
 * holder. Both handling callbacks cancel the timer before anything else.
 */
package com.open.ad.polyunion;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.core.AdViewHolder;

import app.dsp.AdLog;

public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    /**
     * Shared with KsSplashInteractionListener, which reaches the loader through this field.
     */
    public final SplashAdLoader2 loader;

    /**
     * Needed to build the ad view; if it is null, a loaded ad is dropped.
     */
    public final Context context;

    /**
     * An error ends the load: the timer is cancelled and the error reported, then a result-list
     * entry and a null result follow unless the timer fired first.
     */
    @Override
    public void onError(int code, String msg) {
        AdLog.info("KS SplashAd onError 请求失败" + msg);
        loader.cancelTimeout();
        AdReporter.getInstance().reportRequestFail(SplashAdLoader2.getSlotConfigOf(loader), "40000", "onError: " + code + msg);

        if (loader.isTimeout.get()) {
            return;
        }
        SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "onError: " + code + msg);
        SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                "onError: " + code + msg, loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));

    }

    @Override
    public void onRequestResult(int code) {

    }

    /**
     * Handles a loaded Kuaishou ad. In order: context and null checks, copying info data, price
     * and bidding, success record, building the view, placing and fading it, then delivering the
     * holder.
     */
    @Override
    public void onSplashScreenAdLoad(final KsSplashScreenAd ksSplashScreenAd) {
        loader.cancelTimeout();
        // With no context the callback returns right after cancelling the timer, and no result is
        // sent.
        if (context == null) {
            return;
        }
        if (ksSplashScreenAd == null) {
            AdReporter.getInstance().reportRequestFail(SplashAdLoader2.getSlotConfigOf(loader), "40000", "onSplashScreenAdLoad: null");
            if (loader.isTimeout.get()) {
                return;
            }
            SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "onSplashScreenAdLoad: null");
            SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), null,
                    "40004 onSplashScreenAdLoad: null", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
            return;
        }

        // Info data, when present, fills dspName from the description and slotName from the app
        // name.
        if (ksSplashScreenAd.getKSAdInfoData() != null) {
            SplashAdLoader2.getSlotConfigOf(loader).setDspName(ksSplashScreenAd.getKSAdInfoData().getAdDescription());
            SplashAdLoader2.getSlotConfigOf(loader).setSlotName(ksSplashScreenAd.getKSAdInfoData().getAppName());
            // The first image URL becomes cacheUrl, or an empty string when the list is null or
            // empty.
            SplashAdLoader2.getSlotConfigOf(loader).setCacheUrl(ksSplashScreenAd.getKSAdInfoData().getImageUrlArray() != null && ksSplashScreenAd.getKSAdInfoData().getImageUrlArray().size() > 0 ? (String) ksSplashScreenAd.getKSAdInfoData().getImageUrlArray().get(0) : "");
        }

        // A positive ECPM sets the price, so 450 becomes 4.5; an ECPM of 0 keeps the configured
        // price outside bidding.
        if (ksSplashScreenAd.getECPM() > 0) {
            SplashAdLoader2.getSlotConfigOf(loader).setPrice(ksSplashScreenAd.getECPM() / 100.0f);
        }
        if (SplashAdLoader2.getSlotConfigOf(loader).getAdMode() == 2 && SplashAdLoader2.getSlotConfigOf(loader).getBidLevel() == 1) {

            // In bidding the price is set even for an ECPM of 0, which then cannot beat a
            // withPrice of 0 or more.
            SplashAdLoader2.getSlotConfigOf(loader).setPrice(ksSplashScreenAd.getECPM() / 100.0f);
            if ((ksSplashScreenAd.getECPM() / 100.0f) > SplashAdLoader2.getSlotConfigOf(loader).getWithPrice()) {
                // The winning price goes back to Kuaishou in cents after the int cast: 4.5 becomes
                // 450.
                ksSplashScreenAd.setBidEcpm((int) (SplashAdLoader2.getSlotConfigOf(loader).getPrice() * 100));
                SplashAdLoader2.getSlotConfigOf(loader).setFromCache(true);
            } else {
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
        SplashAdLoader2.runAddFailedResult(loader, SplashAdLoader2.getSlotConfigOf(loader), "success"); // success
        AdReporter.getInstance().reportRequestSuccess(SplashAdLoader2.getSlotConfigOf(loader));
        AdLog.info("KS SplashAd onSplashScreenAdLoad 请求成功，ecpm:" + SplashAdLoader2.getSlotConfigOf(loader).getPrice() + "----" + SplashAdLoader2.getSlotConfigOf(loader).getSlotId());

        // The view is built with a new interaction listener, so display events for this ad go to
        // KsSplashInteractionListener.
        View splashAdView = ksSplashScreenAd.getView(context, new KsSplashInteractionListener(this));
        AdLog.info("KS SplashAd onSplashScreenAdLoad22222222222 请求成功，ecpm:" + SplashAdLoader2.getSlotConfigOf(loader).getPrice() + "----" + SplashAdLoader2.getSlotConfigOf(loader).getSlotId());
        SplashAdLoader2.getSplashContainer(loader).removeAllViews();
        // The view is set to match the parent in both directions before it goes into the
        // container.
        splashAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SplashAdLoader2.getSplashContainer(loader).addView(splashAdView);

        AdViewHolder holder = new AdViewHolder();
        holder.setLoader(SplashAdLoader2.getSelf(loader));
        holder.setAdView(SplashAdLoader2.getSplashContainer(loader));
        // The ad object in the holder is the view itself, not the KsSplashScreenAd.
        holder.setAdObject(splashAdView);

        // fade in the splash container
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(SplashAdLoader2.getSplashContainer(loader), "alpha", 0f, 1f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // This runs whether or not the timer fired, and the current isTimeout value is sent along.
        SplashAdLoader2.getLoadListener(loader).onAdResult(SplashAdLoader2.getSlotConfigOf(loader), holder, "", loader.isTimeout.get(), SplashAdLoader2.nextSequence(loader));
    }

    public KsSplashLoadListener(SplashAdLoader2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
