/*
 * Handles interaction events for the ByteDance express interstitial of the request held by its
 * load listener. Click and dismiss are reported through AdReporter and forwarded to the ad
 * listener. Show first refreshes the slot price from the mediation show ECPM, then reports
 * exposure and calls showAd. A render failure goes to reportFailure and clears the request's self
 * ad.
 */
package com.open.ad.polyunion;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtInterstitialExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final TtExpressLoadListener loadListener;

    public void onAdClicked(View view, int i) {
        AdReporter.getInstance().reportClick(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));

        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            PolyUnionInterstitialAd.getAdListener(this.loadListener.request).onAdClick();
        }
    }

    public void onAdShow(View view, int i) {
        PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request).getPrice();
        // The show ECPM replaces the load-time price before exposure is reported, so "800" reports
        // at 8.0. A missing ad or an empty ECPM keeps the earlier price.
        if (PolyUnionInterstitialAd.getToutiaoExpressAd(this.loadListener.request) != null && PolyUnionInterstitialAd.getToutiaoExpressAd(this.loadListener.request).getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(PolyUnionInterstitialAd.getToutiaoExpressAd(this.loadListener.request).getMediationManager().getShowEcpm().getEcpm())) {
            float parseFloat = Float.parseFloat(PolyUnionInterstitialAd.getToutiaoExpressAd(this.loadListener.request).getMediationManager().getShowEcpm().getEcpm());
            PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request).setPrice(parseFloat / 100.0f);
        }
        AdReporter.getInstance().reportExpose(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));

        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            PolyUnionInterstitialAd.showAd(this.loadListener.request, this.loadListener.context, PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request), PolyUnionInterstitialAd.getAdListener(this.loadListener.request));
        }
    }

    public void onAdDismiss() {
        AdReporter.getInstance().reportClose(PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request));

        if (PolyUnionInterstitialAd.getAdListener(this.loadListener.request) != null) {
            // Dismissal reaches the listener as onAdStatus with an empty string, the same signal
            // the KS and cloud paths use.
            PolyUnionInterstitialAd.getAdListener(this.loadListener.request).onAdStatus("");
        }
    }

    public void onRenderFail(View view, String str, int i) {
        // Render failure is sent only to reportFailure and setSelf(null); neither the callback nor
        // the ad listener is called here.
        PolyUnionInterstitialAd.reportFailure(this.loadListener.request, PolyUnionInterstitialAd.getAdSlotOf(this.loadListener.request), "TT ExpressInterstialAd onRenderFail" + i + str);
        PolyUnionInterstitialAd.setSelf(this.loadListener.request, null);
    }

    /**
     * Render success needs no action because the load listener has already marked the request
     * ready and notified the callback.
     */
    public void onRenderSuccess(View view, float f, float f2) {
    }

    public TtInterstitialExpressInteractionListener(TtExpressLoadListener ttexpressinteractionlistener) {
        this.loadListener = ttexpressinteractionlistener;
    }
}
