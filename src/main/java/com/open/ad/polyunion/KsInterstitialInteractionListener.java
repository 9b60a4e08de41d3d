/*
 * Relays Kuaishou interstitial interaction events for the request held by its load listener.
 * Exposure, click and close are reported through AdReporter, then passed to the request's ad
 * listener when one is set; show goes through showAd instead of a direct listener call. Listener
 * calls run on the SDK's calling thread, with no posting to the main thread.
 */
package com.open.ad.polyunion;

import com.kwad.sdk.api.KsInterstitialAd;

import app.dsp.AdLog;

public class KsInterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
    /**
     * The request and context are reached through this load listener, which attaches this object
     * once a load succeeds.
     */
    public final KsInterstitialLoadListener loadListener;

    public void onAdShow() {
        AdLog.info("KS interstialAd onAdPresent 展示");
        AdReporter.getInstance().reportExpose(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));
        // Exposure is reported even when no ad listener is set; only the showAd call depends on
        // it.
        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            PolyUnionInterstitialAd.showAd(this.loadListener.request, this.loadListener.context, PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request), PolyUnionInterstitialAd.getAdListener(this.loadListener.request));
        }
    }

    public void onAdClosed() {
        AdLog.info("KS interstitialAD onAdClosed 关闭");
    }

    /**
     * Close is reported on page dismissal, not on onAdClosed, and is signalled to the listener as
     * onAdStatus with an empty string.
     */
    public void onPageDismiss() {
        AdLog.info("KS interstitialAD onPageDismiss");
        AdReporter.getInstance().reportClose(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));
        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            PolyUnionInterstitialAd.getAdListener(this.loadListener.request).onAdStatus("");
        }
    }

    public void onVideoPlayError(int i, int i2) {
        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            // A playback error reaches the listener as onAdFailed with both SDK codes, for example
            // "...: 3---7"; nothing is sent to AdReporter.
            PolyUnionInterstitialAd.getAdListener(this.loadListener.request).onAdFailed("KS interstialAd onVideoPlayError: " + i + "---" + i2);
        }
    }

    public void onVideoPlayEnd() {
    }

    public void onVideoPlayStart() {
    }

    public void onAdClicked() {
        AdLog.info("KS interstialAd onAdClicked 点击");
        AdReporter.getInstance().reportClick(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));
        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            PolyUnionInterstitialAd.getAdListener(this.loadListener.request).onAdClick();
        }
    }

    public void onSkippedAd() {
        AdLog.info("KS interstialAd onSkippedAd");
    }

    public KsInterstitialInteractionListener(KsInterstitialLoadListener ksfullscreenloadlistener) {
        loadListener = ksfullscreenloadlistener;
    }
}
