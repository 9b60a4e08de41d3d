// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (only the members the app calls).
// showFullScreenVideoAd covers the activity with a coloured placeholder: onAdShow fires, a tap fires
// onAdVideoBarClick, and after the play time onVideoComplete then onAdClose, and the placeholder goes away.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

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

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View cover = StandIn.cover(activity, StandIn.VIDEO_COLOR);
        cover.setOnClickListener(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow();
            StandIn.postDelayed(() -> {
                if (listener != null) listener.onVideoComplete();
                StandIn.remove(cover);
                if (listener != null) listener.onAdClose();
            }, StandIn.PLAY_MS);
        });
    }
}
