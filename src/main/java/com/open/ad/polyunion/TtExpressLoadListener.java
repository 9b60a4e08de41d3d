/*
 * Handles ByteDance express interstitial load results for one request and keeps only the first ad.
 * Outside bidding mode (group index 2 with ad mode 1), the ad is accepted without a price change.
 * In bidding mode the mediation manager's best ECPM sets the price, which must beat both the floor
 * and the slot's ecpm. An accepted ad gets download and video listeners and is marked ready and
 * passed to the callback. Only after that is its interaction listener attached and render called.
 * Failures report a request failure and, unless the request is finished, call reportFailure and
 * pass a null ad to the callback.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.dsp.AdLog;

import java.util.List;

public class TtExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Context context;
    public final PolyUnionInterstitialAd request;

    public void onError(int i, String str) {
        AdLog.info("TT InterstialAd 请求失败" + i + str);
        this.request.cancelTimeout();
        // Code and message are joined without a separator, as in the other load listeners, under
        // the fixed code "40000".
        AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "onError: " + i + str);
        if (!this.request.finished.get()) {
            PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "onError: " + i + str);
            if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "TT onError: " + i + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
            }
        }
    }

    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        this.request.cancelTimeout();
        // A null or empty list is a failed request even though the SDK called its load method.
        if (list == null || list.size() == 0) {
            AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "onNativeExpressAdLoad: ads null");
            if (!this.request.finished.get()) {
                PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "onNativeExpressAdLoad: ads null");
                if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                    PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "40010 onNativeExpressAdLoad: ads null", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                }
            }
        } else {
            // Only the first express ad is kept; the rest of the list is ignored.
            PolyUnionInterstitialAd.setToutiaoExpressAd(this.request, list.get(0));
            if (PolyUnionInterstitialAd.getToutiaoExpressAd(this.request) == null) {
                AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "onNativeExpressAdLoad: ads null");
                if (!this.request.finished.get()) {
                    PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "onNativeExpressAdLoad: ads null");
                    if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                        PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "40010 onNativeExpressAdLoad: ads null", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                    }
                }
            } else if (PolyUnionInterstitialAd.getAdSlotOf(this.request).getGroupIndex() != 2 || PolyUnionInterstitialAd.getAdSlotOf(this.request).getAdMode() != 1) {
                // On this non-bidding path the price is not taken from the ad, so the log shows
                // whatever price the slot already held.
                PolyUnionInterstitialAd.attachExpressDownload(this.request, PolyUnionInterstitialAd.getToutiaoExpressAd(this.request));
                PolyUnionInterstitialAd.attachExpressVideoListener(this.request, PolyUnionInterstitialAd.getToutiaoExpressAd(this.request));
                AdLog.info("TT InterstialAd onAdReady 请求成功" + PolyUnionInterstitialAd.getAdSlotOf(this.request).getPrice());
                PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "success");
                AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                PolyUnionInterstitialAd.setInterstitialAdOk(this.request, true);
                if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                    // The caller is notified before the ad has a listener or has rendered, so the
                    // render outcome arrives later through the interaction listener.
                    PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), PolyUnionInterstitialAd.getSelf(this.request), "", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                }
                // The listener is attached before render so that render success or failure reaches
                // it.
                PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).setExpressInteractionListener(new TtInterstitialExpressInteractionListener(this));
                PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).render();
            } else {
                // A missing best ECPM, or an empty one, counts as 0.0. A non-numeric string makes
                // Float.parseFloat throw out of this method.
                float parseFloat = PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).getMediationManager().getBestEcpm() != null && !TextUtils.isEmpty(PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).getMediationManager().getBestEcpm().getEcpm()) ? Float.parseFloat(PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).getMediationManager().getBestEcpm().getEcpm()) : 0.0f;
                // The parsed ECPM is divided by 100, so "1200" gives a price of 12.0.
                PolyUnionInterstitialAd.getAdSlotOf(this.request).setPrice(parseFloat / 100.0f);
                // The win needs a price strictly above both the floor and the slot's ecpm; a zero
                // ECPM therefore loses unless both are negative.
                if (!(parseFloat / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) || !(parseFloat / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getEcpm())) {
                    String str;
                    if (parseFloat / 100.0f < PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) {
                        str = "Bidding failure :竞价价格小于最低价";
                    } else {
                        str = "Bidding failure";
                    }
                    // Success is reported for a lost bid because an ad was returned; the loss goes
                    // through reportFailure.
                    AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                    if (!this.request.finished.get()) {
                        PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), str);
                        AdLog.info("KS interstialAd onNoAD" + str);
                        if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                            PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "KS interstialAd onNoAD: " + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                        }
                    }
                } else {
                    // A won bid marks the slot as from cache; unlike the KS path, no bid price is
                    // written back to the ad, and the success steps then repeat the non-bidding
                    // path.
                    PolyUnionInterstitialAd.getAdSlotOf(this.request).setFromCache(true);
                    PolyUnionInterstitialAd.attachExpressDownload(this.request, PolyUnionInterstitialAd.getToutiaoExpressAd(this.request));
                    PolyUnionInterstitialAd.attachExpressVideoListener(this.request, PolyUnionInterstitialAd.getToutiaoExpressAd(this.request));
                    AdLog.info("TT InterstialAd onAdReady 请求成功" + PolyUnionInterstitialAd.getAdSlotOf(this.request).getPrice());
                    PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "success");
                    AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                    PolyUnionInterstitialAd.setInterstitialAdOk(this.request, true);
                    if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                        PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), PolyUnionInterstitialAd.getSelf(this.request), "", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                    }
                    PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).setExpressInteractionListener(new TtInterstitialExpressInteractionListener(this));
                    PolyUnionInterstitialAd.getToutiaoExpressAd(this.request).render();
                }
            }
        }
    }

    public TtExpressLoadListener(PolyUnionInterstitialAd adRequest, Context context) {
        this.request = adRequest;
        this.context = context;
    }
}
