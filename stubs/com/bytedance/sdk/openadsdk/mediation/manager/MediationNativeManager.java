// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(String slotId, boolean express) {
        super(slotId);
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
