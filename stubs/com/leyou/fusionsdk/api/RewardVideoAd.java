/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends FusionBaseAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onVideoComplete();

        void onReward(String transId);
    }

    private final Screen screen;
    private AdInteractionListener rewardListener;

    RewardVideoAd(Context context, String codeId) {
        super(context, codeId);
        screen = new Screen(context, codeId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.rewardListener = listener;
    }

    /**
     * Shows the placeholder like an interstitial; the "video" ends at once and rewards the user.
     */
    public void showAd(Activity activity) {
        screen.showAd(activity);
    }

    private class Screen extends InterstitialAd {
        Screen(Context context, String codeId) {
            super(context, codeId);
            setAdInteractionListener(new InterstitialAd.AdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClicked() {
                    if (rewardListener != null) rewardListener.onAdClicked();
                }

                @Override
                public void onAdClose() {
                    RewardVideoAd.this.valid = false;
                    if (rewardListener != null) rewardListener.onAdClose();
                }
            });
        }

        @Override
        protected String kind() {
            return "reward video";
        }

        @Override
        protected void shown() {
            if (rewardListener == null) return;
            rewardListener.onAdShow();
            rewardListener.onVideoComplete();
            rewardListener.onReward(codeId + ":" + System.currentTimeMillis());
        }
    }
}
