// Stand-in for the GroMore SDK class com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader (only the members the adapters call).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomNativeLoader extends MediationCustomLoaderBase {
    private boolean expressRender = true;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public final boolean isExpressRender() {
        return expressRender;
    }

    /** Set by the mediation side before load: template (express) or self-rendered ads. */
    public final void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }
}
