// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd): a rendered feed ad.
package com.alimm.tanx.core.ad.ad.template.rendering.feed;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxFeedExpressAd extends ITanxAd {
    interface OnFeedAdListener {
        void onAdShow(ITanxAd ad);

        void onClick(ITanxAd ad);

        void onAdClose(ITanxAd ad);

        void onError(String msg);
    }

    View getAdView();

    void setOnFeedAdListener(OnFeedAdListener listener);
}
