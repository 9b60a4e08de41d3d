// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.MediationConstant (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY,
        AD_IS_EXPIRED
    }
}
