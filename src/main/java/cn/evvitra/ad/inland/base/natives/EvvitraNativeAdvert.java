package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

import java.util.List;

/**
 * A loaded native ad as the caller gets it: its material, a rendered view, and click binding.
 */
public class EvvitraNativeAdvert {
    private final Context context;
    private final EvvitraNativeAdDataPrivate data;
    private final EvvitraNativeAdImpMaterialListener materialListener;

    public EvvitraNativeAdvert(Context context, EvvitraNativeAdDataPrivate data, EvvitraNativeAdImpMaterialListener materialListener) {
        this.context = context;
        this.data = data;
        this.materialListener = materialListener;
    }

    public EvvitraNativeAdDataPrivate getEvvitraNativeAdData() {
        return data;
    }

    /**
     * Renders the material into the adapter's layout; the view is then in getAdMediaView().
     */
    public void render() {
        if (materialListener != null) {
            materialListener.onAdRender(context, data);
        }
    }

    public View getAdMediaView() {
        return materialListener == null ? null : materialListener.getAdMediaView();
    }

    public void setVideoListener(EvvitraNativeVideoListener videoListener) {
        if (materialListener != null) {
            materialListener.videoListener = videoListener;
        }
    }

    public void registerNativeView(Activity activity, ViewGroup advertView, List<View> clickable, List<View> creativeViewList, List<View> closeViewList, EvvitraNativeADEventListener listener) {
        if (materialListener != null) {
            materialListener.registerNativeView(activity, advertView, clickable, creativeViewList, closeViewList, listener);
        }
    }

    public void notifyWinPrice(double price, EvvitraBidderSource bidderSource) {
        if (materialListener != null) {
            materialListener.notifyWinPrice(price, bidderSource);
        }
    }

    public void notifyWinPriceFailure(double price, EvvitraBidderSource bidderSource, EvvitraLossBiddingReason reason) {
        if (materialListener != null) {
            materialListener.notifyWinPriceFailure(price, bidderSource, reason);
        }
    }

    public void destroy() {
        if (materialListener != null) {
            materialListener.destroy();
        }
    }
}
