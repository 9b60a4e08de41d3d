// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean ready = true;

    public MediationBaseManager(String slotId) {
        ecpm = new MediationAdEcpmInfo(slotId, "100", java.util.UUID.randomUUID().toString());
    }

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public void destroy() {
        ready = false;
    }
}
