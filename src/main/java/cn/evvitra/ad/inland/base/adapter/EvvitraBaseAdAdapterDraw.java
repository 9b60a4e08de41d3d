package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

/**
 * Base of draw (full-screen video feed) adapters: renderAD hands the view to the action listener,
 * video events go to evvitraNativesAdVideoListener.
 */
public abstract class EvvitraBaseAdAdapterDraw extends BaseAdAdapter {
    public EvvitraNativesAdVideoListener evvitraNativesAdVideoListener;

    public EvvitraBaseAdAdapterDraw(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener, EvvitraNativesAdVideoListener evvitraNativesAdVideoListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        this.evvitraNativesAdVideoListener = evvitraNativesAdVideoListener;
    }

    public void setEvvitraNativesAdVideoListener(EvvitraNativesAdVideoListener evvitraNativesAdVideoListener) {
        this.evvitraNativesAdVideoListener = evvitraNativesAdVideoListener;
    }
}
