// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final int subAdtype;

    public MediationCustomServiceConfig(String adnNetworkSlotId, int subAdtype) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.subAdtype = subAdtype;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public int getSubAdtype() {
        return subAdtype;
    }
}
