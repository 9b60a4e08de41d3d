// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.FeedNativeView): the SDK's view of a feed ad; setAdData
// shows the ad's placeholder, reporting its exposure and clicks through the ad's listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import standin.StandInAds;

public class FeedNativeView extends FrameLayout {
    private XAdNativeResponse ad;
    private StyleParams style;

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse ad) {
        this.ad = ad;
        removeAllViews();
        addView(StandInAds.placeholder(getContext(), StandIn.COLOR));
    }

    public void changeViewLayoutParams(StyleParams params) {
        style = params;
    }
}
