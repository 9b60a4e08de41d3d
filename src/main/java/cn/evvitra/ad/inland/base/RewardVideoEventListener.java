/*
 * Passes ad click events, with their click type, to the reward-video activity given to the
 * constructor. Close events are not acted on.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.reward.EvvitraRewardVideoActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

 public final class RewardVideoEventListener implements AdEventListener {
    /**
     * The activity that receives each click. It is fixed when the listener is created.
     */
    public final EvvitraRewardVideoActivity activity;

     @Override
     public final void onClose() {
     }

     @Override
     public final void onClick(EvvitraADClickType clickType) {
        this.activity.onAdClick(clickType);
     }

     public RewardVideoEventListener(EvvitraRewardVideoActivity rewardVideoActivity) {
        this.activity = rewardVideoActivity;
    }
 }
