// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (only the members the app calls).
// showFullScreenVideoAd covers the activity with a coloured placeholder: onAdShow fires, a tap fires
// onAdVideoBarClick, after the play time onVideoComplete, and a moment later, as the user closes it, onAdClose,
// and the placeholder goes away.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;
    private MediationCustomInterstitialLoader custom;

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** Loads through the custom interstitial adapter the setting names for the slot; false when it names none. */
    boolean loadCustom(Context context, AdSlot slot, TTAdNative.FullScreenVideoAdListener load) {
        custom = CustomNetwork.load(context, slot, MediationCustomInterstitialLoader.class, 0, e -> {
            if (e.equals("loadSuccess")) {
                load.onFullScreenVideoAdLoad(this);
                load.onFullScreenVideoCached(this);
            } else if (e.startsWith("loadFail")) {
                CustomNetwork.fail(e, load::onError);
            } else if (listener != null && e.equals("show")) {
                listener.onAdShow();
            } else if (listener != null && e.equals("click")) {
                listener.onAdVideoBarClick();
            } else if (listener != null && e.equals("close")) {
                listener.onAdClose();
            }
        });
        return custom != null;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (custom != null) {
            custom.showAd(activity);
            return;
        }
        View cover = StandIn.cover(activity, StandIn.VIDEO_COLOR);
        cover.setOnClickListener(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow();
            StandIn.postDelayed(() -> {
                if (listener != null) listener.onVideoComplete();
                StandIn.postDelayed(() -> {
                    StandIn.remove(cover);
                    if (listener != null) listener.onAdClose();
                }, StandIn.CLOSE_MS);
            }, StandIn.PLAY_MS);
        });
    }
}
