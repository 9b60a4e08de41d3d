// Stand-in for the GroMore SDK interface com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    int getAdType();

    AdSlot getAdSlot();

    List<String> getPrimeRitList();
}
