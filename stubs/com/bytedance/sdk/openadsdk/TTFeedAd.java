// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTFeedAd (only the members the app calls).
// An express feed ad renders to a coloured placeholder view sized as its AdSlot asks: render() reports onRenderSuccess, and onAdShow fires
// once the view is on screen; a tap fires onAdClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {
    private final MediationNativeManager manager;
    private final View adView;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTFeedAd(Context context, AdSlot slot, boolean express) {
        super("stand-in ad " + slot.getCodeId());
        manager = new MediationNativeManager(slot.getCodeId(), express);
        adView = StandIn.sized(StandIn.placeholder(context, StandIn.FEED_COLOR), slot);
        adView.setOnClickListener(v -> {
            if (renderListener != null) renderListener.onAdClick();
        });
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (renderListener == null) return;
            renderListener.onRenderSuccess(adView, -1, -1, manager.isExpress());
            StandIn.onShown(adView, () -> {
                if (renderListener != null) renderListener.onAdShow();
            });
        });
    }

    public View getAdView() {
        return adView;
    }

    @Override
    public void destroy() {
        manager.destroy();
    }
}
