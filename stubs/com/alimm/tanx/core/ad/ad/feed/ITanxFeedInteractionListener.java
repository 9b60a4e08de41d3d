// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener): a bound feed ad's events.
package com.alimm.tanx.core.ad.ad.feed;

import com.alimm.tanx.core.ad.view.TanxAdView;

public interface ITanxFeedInteractionListener {
    void onAdShow(ITanxFeedAd ad);

    void onAdClicked(TanxAdView view, ITanxFeedAd ad);
}
