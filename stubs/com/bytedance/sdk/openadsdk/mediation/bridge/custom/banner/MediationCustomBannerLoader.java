// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomBannerLoader extends MediationCustomLoaderBase {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract View getAdView();

    public final void callBannerAdShow() {
        report("show");
    }

    public final void callBannerAdClick() {
        report("click");
    }

    public final void callBannerAdClosed() {
        report("close");
    }
}
