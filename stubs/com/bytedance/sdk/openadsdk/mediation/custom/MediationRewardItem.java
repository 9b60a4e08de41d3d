// Stand-in for the GroMore SDK interface com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
