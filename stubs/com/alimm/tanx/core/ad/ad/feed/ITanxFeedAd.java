// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd): a self-render feed ad.
package com.alimm.tanx.core.ad.ad.feed;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.view.TanxAdView;

public interface ITanxFeedAd extends ITanxAd {
    BidInfo getBidInfo();

    void bindFeedAdView(TanxAdView adView, ViewGroup clickView, View closeView, ITanxFeedInteractionListener listener);
}
