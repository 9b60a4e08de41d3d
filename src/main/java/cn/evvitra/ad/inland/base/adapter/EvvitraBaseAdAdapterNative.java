package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Base of self-rendered native adapters: the load reports an EvvitraNativeAdvert.
 */
public abstract class EvvitraBaseAdAdapterNative extends BaseAdAdapter {
    public ImageView.ScaleType imageScale = ImageView.ScaleType.CENTER_CROP;
    public boolean is_circulation;
    public EvvitraNativeActionListener evvitraNativeActionListener;

    public EvvitraBaseAdAdapterNative(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
    }

    public void setEvvitraNativeActionListener(EvvitraNativeActionListener evvitraNativeActionListener) {
        this.evvitraNativeActionListener = evvitraNativeActionListener;
    }

    /**
     * Whether a click is passed back to the caller's event listener; touch-tracked slots report
     * clicks themselves.
     */
    public boolean isClickBack(EvvitraAdapterADConfig config) {
        return config == null || !config.isOnTouch();
    }
}
