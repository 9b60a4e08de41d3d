// Stand-in for the GroMore SDK interface com.bytedance.sdk.openadsdk.mediation.IMediationManager (what TTAdSdk.getMediationManager() returns; only the members the app calls).
// Preloading is remembered only; the stand-in's loads answer at once anyway.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MediationManager {
    private final List<IMediationPreloadRequestInfo> preloaded = new ArrayList<>();

    public void preload(Activity activity, List<IMediationPreloadRequestInfo> infoList, int concurrent, int intervalS) {
        if (infoList != null) preloaded.addAll(infoList);
    }
}
