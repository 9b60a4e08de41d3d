// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomNativeDislikeDialog {
}
