package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

import java.util.List;

/**
 * What a channel adapter implements for a self-rendered native ad: rendering the material into a
 * view, binding clicks, and the bid result notices.
 */
public abstract class EvvitraNativeAdImpMaterialListener {
    public EvvitraNativeVideoListener videoListener;
    private View adMediaView;

    public abstract void notifyWinPrice(double winPrice, EvvitraBidderSource evvitraBidderSource);

    public abstract void notifyWinPriceFailure(double winPrice, EvvitraBidderSource evvitraBidderSource, EvvitraLossBiddingReason lossBiddingReason);

    public abstract void onAdRender(Context context, EvvitraNativeAdDataPrivate evvitraNativeAdData);

    public void registerNativeView(Activity activity, ViewGroup advertView, List<View> clickable, List<View> creativeViewList, List<View> closeViewList, EvvitraNativeADEventListener evvitraNativeADEventListener) {
    }

    public void setAdMediaView(View view) {
        this.adMediaView = view;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public void destroy() {
        adMediaView = null;
        videoListener = null;
    }
}
