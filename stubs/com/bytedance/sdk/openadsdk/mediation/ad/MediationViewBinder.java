// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder (only the members the app calls).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int mainImageId;
}
