// Stand-in for the CSJ/GroMore SDK interface com.bytedance.sdk.openadsdk.TTRewardVideoAd (only the members the app calls).
// showRewardVideoAd covers the activity with a coloured placeholder: onAdShow fires, a tap fires onAdVideoBarClick,
// after the play time onVideoComplete and onRewardVerify/onRewardArrived (valid) fire, and a moment later, as the
// user closes it, onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.CustomNetwork;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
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
    private MediationCustomRewardVideoLoader custom;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        manager = new MediationBaseManager(slot.getCodeId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** Loads through the custom reward adapter the setting names for the slot; false when it names none. */
    boolean loadCustom(Context context, TTAdNative.RewardVideoAdListener load) {
        custom = CustomNetwork.load(context, slot, MediationCustomRewardVideoLoader.class, 0, e -> {
            if (e.equals("loadSuccess")) {
                load.onRewardVideoAdLoad(this);
                load.onRewardVideoCached(this);
            } else if (e.startsWith("loadFail")) {
                CustomNetwork.fail(e, load::onError);
            } else if (listener == null) {
                return;
            } else if (e.equals("show")) {
                listener.onAdShow();
            } else if (e.equals("click")) {
                listener.onAdVideoBarClick();
            } else if (e.equals("complete")) {
                listener.onVideoComplete();
            } else if (e.startsWith("reward:")) {
                reward(e.endsWith("true"));
            } else if (e.equals("close")) {
                listener.onAdClose();
            }
        });
        return custom != null;
    }

    private void reward(boolean valid) {
        MediationAdSlot m = slot.getMediationAdSlot();
        int amount = m == null ? 1 : Math.max(1, m.getRewardAmount());
        listener.onRewardVerify(valid, amount, m == null ? "" : m.getRewardName(), 0, "");
        Bundle extra = new Bundle();
        extra.putString("transId", UUID.randomUUID().toString());
        extra.putInt("rewardAmount", amount);
        listener.onRewardArrived(valid, 0, extra);
    }

    public void showRewardVideoAd(Activity activity) {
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
                if (listener == null) {
                    StandIn.remove(cover);
                    return;
                }
                listener.onVideoComplete();
                reward(true);
                StandIn.postDelayed(() -> {
                    StandIn.remove(cover);
                    listener.onAdClose();
                }, StandIn.CLOSE_MS);
            }, StandIn.PLAY_MS);
        });
    }
}
