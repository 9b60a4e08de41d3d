/*
 * Handles Kuaishou interstitial load results for one request. The first returned ad is stored on
 * the request, and its ECPM sets the slot price. In bidding mode (group index 2 with ad mode 1)
 * the ad must beat both the floor and the slot's ecpm. A usable ad gets a
 * KsInterstitialInteractionListener, and the request is marked ready and passed to the callback.
 * Every failure reports a request failure and, unless the request is finished, calls reportFailure
 * and passes a null ad to the callback.
 */
package com.open.ad.polyunion;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import app.dsp.AdLog;

import java.util.List;

public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final Context context;
    public final PolyUnionInterstitialAd request;

    public void onRequestResult(int i) {
        // Only logs the SDK's request result count; the outcome arrives through onError or
        // onInterstitialAdLoad.
        AdLog.info("KS interstialAd onRequestResult" + i);
    }

    public void onError(int i, String str) {
        this.request.cancelTimeout();
        // Code and message are joined without a separator, so code 40003 with "no ad" becomes
        // "onError: 40003no ad".
        AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "onError: " + i + str);
        if (!this.request.finished.get()) {
            AdLog.info("KS interstialAd onError:失败 " + i + "-" + str);
            PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "KS interstialAd onError: " + i + "-" + str);
            if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "Ks Interstial onError: " + i + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
            }
        }
    }

    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        this.request.cancelTimeout();
        // A null or empty list counts as a failed request even though the SDK reported a load.
        if (list == null || list.size() == 0) {
            AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "KS interstialAd list null or empty");
            if (!this.request.finished.get()) {
                PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "KS interstialAd list null or empty");
                if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                    PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "40010 KS interstialAd list null or empty", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                }
            }
        } else {
            // Only the first ad is kept; any further ads in the list are ignored.
            PolyUnionInterstitialAd.setKsInterstitialAd(this.request, list.get(0));
            if (PolyUnionInterstitialAd.getKsInterstitialAd(this.request) == null) {
                AdReporter.getInstance().reportRequestFail(PolyUnionInterstitialAd.getAdSlotOf(this.request), "40000", "KS interstialAd return null");
                if (!this.request.finished.get()) {
                    PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "KS interstialAd return null");
                    if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                        PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "40010KS interstialAd return null", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                    }
                }
            } else {
                // Price changes only for a positive ECPM, for example 1500 gives 15.0; otherwise
                // the slot keeps its earlier price outside bidding mode.
                if (PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() > 0) {
                    PolyUnionInterstitialAd.getAdSlotOf(this.request).setPrice(PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() / 100.0f);
                }
                if (PolyUnionInterstitialAd.getAdSlotOf(this.request).getGroupIndex() == 2 && PolyUnionInterstitialAd.getAdSlotOf(this.request).getAdMode() == 1) {
                    // In bidding mode the price is overwritten even for a zero ECPM, giving 0.0,
                    // which loses whenever the floor or the slot's ecpm is zero or more.
                    PolyUnionInterstitialAd.getAdSlotOf(this.request).setPrice(PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() / 100.0f);
                    // The win needs a price strictly above both the floor and the slot's ecpm; a
                    // tie with either loses.
                    if (!(PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) || !(PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() / 100.0f > PolyUnionInterstitialAd.getAdSlotOf(this.request).getEcpm())) {
                        String str;
                        if (PolyUnionInterstitialAd.getKsInterstitialAd(this.request).getECPM() / 100.0f < PolyUnionInterstitialAd.getAdSlotOf(this.request).getWithPrice()) {
                            str = "Bidding failure :竞价价格小于最低价";
                        } else {
                            str = "Bidding failure";
                        }
                        AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                        if (!this.request.finished.get()) {
                            PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), str);
                            AdLog.info("KS interstialAd onNoAD" + str);
                            if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                                PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), null, "KS interstialAd onNoAD: " + str, this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                            }
                        }
                        // The return keeps a lost bid from reaching the success steps below.
                        return;
                    } else {
                        PolyUnionInterstitialAd.getAdSlotOf(this.request).setFromCache(true);
                        // The won price is sent back to the ad as an int: 15.0 becomes 1500, and
                        // any fraction below one unit is cut off.
                        PolyUnionInterstitialAd.getKsInterstitialAd(this.request).setBidEcpm((int) (PolyUnionInterstitialAd.getAdSlotOf(this.request).getPrice() * 100.0f));
                    }
                }
                AdLog.info("KS interstialAd 请求成功" + PolyUnionInterstitialAd.getAdSlotOf(this.request).getPrice());
                // Both accepted paths reach here: the non-bidding path and a won bid. Each passes
                // the message "success" to reportFailure.
                PolyUnionInterstitialAd.reportFailure(this.request, PolyUnionInterstitialAd.getAdSlotOf(this.request), "success");
                AdReporter.getInstance().reportRequestSuccess(PolyUnionInterstitialAd.getAdSlotOf(this.request));
                // The interaction listener is attached before the request is marked ready, so show
                // and click events from the returned ad are caught.
                PolyUnionInterstitialAd.getKsInterstitialAd(this.request).setAdInteractionListener(new KsInterstitialInteractionListener(this));
                PolyUnionInterstitialAd.setInterstitialAdOk(this.request, true);
                // Unlike the failure paths, the success callback is not guarded by the finished
                // flag; the flag's current value is passed along instead.
                if (PolyUnionInterstitialAd.getCallback(this.request) != null) {
                    PolyUnionInterstitialAd.getCallback(this.request).requestAd(PolyUnionInterstitialAd.getAdSlotOf(this.request), PolyUnionInterstitialAd.getSelf(this.request), "", this.request.finished.get(), PolyUnionInterstitialAd.nextRequestSeq(this.request));
                }
            }
        }
    }

    public KsInterstitialLoadListener(PolyUnionInterstitialAd adRequest, Context context) {
        this.request = adRequest;
        this.context = context;
    }
}
