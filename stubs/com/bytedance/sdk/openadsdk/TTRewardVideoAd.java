// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTRewardVideoAd (only the members the app calls).
// showRewardVideoAd covers the activity with a coloured placeholder: onAdShow fires, a tap fires onAdVideoBarClick,
// and after the play time onVideoComplete, onRewardVerify/onRewardArrived (valid) and onAdClose fire.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        manager = new MediationBaseManager(slot.getCodeId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setShowDownLoadBar(boolean show) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        View cover = StandIn.cover(activity, StandIn.VIDEO_COLOR);
        cover.setOnClickListener(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow();
            StandIn.postDelayed(() -> {
                if (listener == null) {
                    StandIn.remove(cover);
                    return;
                }
                listener.onVideoComplete();
                MediationAdSlot m = slot.getMediationAdSlot();
                int amount = m == null ? 1 : Math.max(1, m.getRewardAmount());
                String name = m == null ? "" : m.getRewardName();
                listener.onRewardVerify(true, amount, name, 0, "");
                Bundle extra = new Bundle();
                extra.putString("transId", UUID.randomUUID().toString());
                extra.putInt("rewardAmount", amount);
                listener.onRewardArrived(true, 0, extra);
                StandIn.remove(cover);
                listener.onAdClose();
            }, StandIn.PLAY_MS);
        });
    }
}
