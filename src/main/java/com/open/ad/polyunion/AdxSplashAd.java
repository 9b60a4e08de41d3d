package com.open.ad.polyunion;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ad.core.AdExtraInfo;
import ad.core.SdkConfig2;
import ad.core.ThreadUtil;

/**
 * An ad of the library's own network (cloooud slot of the plan) that runs beside the channel ad
 * shown: it is fetched at once, and the show and click of the channel ad are also reported as its
 * impression and click.
 */
public class AdxSplashAd {
    private final Context context;
    private volatile BidResponse.BidAd ad;
    private String bidId;

    public AdxSplashAd(Context context, final String slotId, final int adType, int timeout) {
        this.context = context.getApplicationContext();
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                BidResponse.BidResult bid = AdUtil.requestAd(AdxSplashAd.this.context, SdkConfig2.getAdUrl(), slotId, adType, 0, 0);
                if (bid != null && bid.getResult() != null && bid.getResult().getAds().size() > 0) {
                    bidId = bid.getBidId();
                    ad = bid.getResult().getAds().get(0);
                }
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void bindView(View view) {
        AdUtil.fireTrackingUrlsWithMacros(context, ad.getImpressionUrls(), bidId, "" + ad.getId(), view.getWidth(), view.getHeight());
    }

    public void reportClick() {
        List<String> clickUrls = new ArrayList<>();
        for (BidResponse.AdEvent e : ad.getEvents()) {
            if (e.getType() == 11) {
                clickUrls.addAll(e.getUrls());
            }
        }
        AdUtil.fireTrackingUrls(context, clickUrls, "" + ad.getId(), new AdExtraInfo(bidId, 0, 0, 0, 0, 0, 0, 0L, 0L));
    }
}
