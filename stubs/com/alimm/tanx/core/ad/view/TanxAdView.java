// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.ad.view.TanxAdView): the view a self-render feed ad is bound to.
package com.alimm.tanx.core.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TanxAdView extends FrameLayout {
    public TanxAdView(Context context) {
        super(context);
    }
}
